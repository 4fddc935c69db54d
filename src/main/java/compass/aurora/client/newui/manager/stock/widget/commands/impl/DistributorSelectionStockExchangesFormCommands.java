/*
 * Provides one toolbar action that opens the stock exchanges form for the distributor picked in a
 * grid. The constructor attaches a single-selection checker bound to that grid. doIt reads the
 * selected row and puts its id into an AuCriteria under "DistributorId". It passes that criterion
 * to a CommandSwitchForm as its filter, together with the target form name and a fixed root level
 * caption.
 */
package compass.aurora.client.newui.manager.stock.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.stock.widget.impl.ManagerStockExchangesForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class DistributorSelectionStockExchangesFormCommands {
    public static final String STOCK_MOVING = "STOCK_MOVING";

    public static class StockMoving extends BaseAction{

        /**
         * Grid that supplies the distributor. The same widget is given to the selection checker,
         * so the selection the checker tests is the row that doIt reads.
         */
        private GridWidget distributorsGrid;

        public StockMoving(Director director, GridWidget distributorsGrid) {
            // The caption and tooltip are hard-coded strings rather than Glossary lookups, unlike
            // the other commands in this package.
            super(STOCK_MOVING, "Перемещение продуктов между складами", UiUtils.createDefaultIcon(FontAwesome.EXCHANGE, 11, UIManager.getColor("Widget.headerTextColor")), "Перемещение продуктов между складами", null, null, director);
            this.distributorsGrid = distributorsGrid;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, distributorsGrid));
            setChecker(actionChecker);
            setActionCode(17);
        }

        @Override
        protected void doIt() throws Exception {

            // Reads the row the single-selection checker tested; the cast requires the grid's rows
            // to be DataModel instances.
            DataModel model = (DataModel)distributorsGrid.getSelectedObject();

            // Integer.valueOf turns the row id into the boxed Integer that the target form
            // receives as its "DistributorId" filter value.
            AuCriteria crit = new AuCriteria("DistributorId", Integer.valueOf(model.getId()));

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);


            // The form name is the class name and a glossary caption joined by '#', giving
            // "<ManagerStockExchangesForm class name>#<caption>".
            commandSwitchForm.putParameter("param_form_name", ManagerStockExchangesForm.class.getName()+"#"+Glossary.get("glossary.forms.distributor_selection_stock_exchanges_form_commands.manager_stock_exchanges_form"));
            commandSwitchForm.putParameter("param_filter", crit);
            commandSwitchForm.putParameter("param_root_level_name", "Выбор дистрибьюторов");

            // Starts the switch through actionPerformed with a null event, whereas the other
            // commands here call invokeManually.
            commandSwitchForm.actionPerformed(null);
        }
    }
    

}
