/*
 * Provides the print and file-export actions of the manager's order form. Each one fetches the
 * current Order from the form's ManagerOrderFormTransformer just before running, then hands it to
 * the inherited print or export logic.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.business.Order;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerOrderFormTransformer;
import compass.aurora.client.newui.print.impl.OrderDelegate;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.ui.tracking.print.OrderBOPrintableForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerOrderFormCommands {

    public static final String PRINT = "PRINT";
    public static final String EXPORTTOEXCEL = "EXPORTTOEXCEL";

    public static class Print extends CommandPrint {

        public Print(final Director director) {
            super(director, PRINT);
        }

        @Override
        protected void doIt() throws Exception {
            // The order is read when the action runs, not when it is built, so the printout shows
            // the transformer's current order.
            Order order = ((ManagerOrderFormTransformer) ((WidgetDirector) director).getTransformer()).getOrder();
            // The delegate must be assigned before super.doIt, because the inherited print step
            // works from businessObjectDelegate.
            businessObjectDelegate = new OrderDelegate(order, OrderBOPrintableForm.class.getName());
            super.doIt();
        }
    }

    public static class ExportToExcel extends CommandExport {

        public ExportToExcel(Director director) {
            super(EXPORTTOEXCEL, "Экспорт в файл",
                    UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Экспортировать заказ в файл", null, null,
                    director, false);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // As with Print, the order is taken from the transformer at run time and stored in bo
            // before the inherited export uses it.
            bo = ((ManagerOrderFormTransformer) ((WidgetDirector) director).getTransformer()).getOrder();
            super.doIt();
        }
    }
}
