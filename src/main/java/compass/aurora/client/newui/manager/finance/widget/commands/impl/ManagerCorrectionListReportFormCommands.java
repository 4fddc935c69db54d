/*
 * Defines the switch, export and refresh actions of the manager correction report form, typed
 * against ManagerCorrectionListReportForm and its transformer but otherwise built like the list
 * form's actions of the same names. Each switch action sets the report transformer's bill-to flag,
 * reloads the header and center grids with an empty filter stub, and asks the director to recheck
 * action rights. Export copies the transformer's correction list into the inherited bo and its
 * DateFrom and DateTo criteria into application properties before CommandExport runs. Refresh
 * passes the form to the director's back method, and no action here creates, edits or deletes
 * rows.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerCorrectionListReportFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerCorrectionListReportForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerCorrectionListReportFormCommands
{
    /**
     * These hold the same string values as the list form's command constants, so an identifier
     * alone does not tell the two forms apart.
     */
    public static final String SWITCHTOBILLTO = "SWITCHTOBILLTO";
    public static final String SWITCHTOSOLDTO = "SWITCHTOSOLDTO";
    public static final String EXPORT = "EXPORT";
    public static final String REFRESH = "REFRESH";

    /**
     * Переключает в режим "Плательщик"
     */
    public static class SwitchToBillTo extends BackgroundAction
    {
        /**
         * Reassigned from formNode's children on every doIt using the report form's widget names.
         */
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public SwitchToBillTo(Director director)
        {
            super(SWITCHTOBILLTO, "Плательщик", UiUtils.createDefaultIcon(FontAwesome.ADDRESS_CARD, 11, UIManager.getColor("Widget" + ".headerTextColor")),
                "Плательщик", null, null, director);
            // Code 26, the same as SwitchToSoldTo and Refresh in this class.
            setActionCode(26);
        }

        @Override
        protected void doIt() throws Exception
        {
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCorrectionListReportForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerCorrectionListReportForm.CENTER_WIDGET_NAME);

            ManagerCorrectionListReportFormTransformer transformer = (ManagerCorrectionListReportFormTransformer) ((WidgetDirector) director).getTransformer();
            // The flag is set before both refreshes, so the header and center grids reload after
            // the transformer is already in bill-to mode.
            transformer.setFilterByBillTo(true);

            headerWidget.refresh(new EmptyFilterStub());
            centerWidget.refresh(new EmptyFilterStub());

            ((WidgetDirector) director).checkActionRights();
        }
    }


    /**
     * Переключает в режим "Клиент"
     */
    public static class SwitchToSoldTo extends BackgroundAction
    {
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public SwitchToSoldTo(Director director)
        {
            super(SWITCHTOSOLDTO, "Клиент", UiUtils.createDefaultIcon(FontAwesome.USER, 11, UIManager.getColor("Widget" + ".headerTextColor")),
                "Клиент", null, null, director);
            setActionCode(26);
        }

        @Override
        protected void doIt() throws Exception
        {
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCorrectionListReportForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerCorrectionListReportForm.CENTER_WIDGET_NAME);

            ManagerCorrectionListReportFormTransformer transformer = (ManagerCorrectionListReportFormTransformer) ((WidgetDirector) director).getTransformer();
            // Only this false flag, the identifier, the caption and the icon distinguish this
            // action from SwitchToBillTo.
            transformer.setFilterByBillTo(false);

            headerWidget.refresh(new EmptyFilterStub());
            centerWidget.refresh(new EmptyFilterStub());

            ((WidgetDirector) director).checkActionRights();
        }
    }


    /**
     * Export sets no action code or checker of its own, unlike the switch and refresh actions.
     */
    public static class Export extends CommandExport
    {
        public Export(Director director)
        {
            super(ManagerCorrectionListReportFormCommands.EXPORT, "Экспорт в Excel",
                UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11, UIManager.getColor("Widget" + ".headerTextColor")), "Экспорт в Excel", null,
                null, director);
        }

        @Override
        protected void doIt() throws Exception
        {
            // bo and the report's period must be assigned before super.doIt, which exports whatever
            // bo holds under the DateFrom and DateTo properties.
            ManagerCorrectionListReportFormTransformer transformer = (ManagerCorrectionListReportFormTransformer) ((WidgetDirector) director).getTransformer();
            // getParam has to be an AuCriteria for the two casts below to succeed.
            bo = transformer.getCorrectionList();
            ((MainApplet) appNode).getApplication().putProperty("DateFrom", ((AuCriteria) transformer.getParam()).getCriterion("DateFrom"));
            ((MainApplet) appNode).getApplication().putProperty("DateTo", ((AuCriteria) transformer.getParam()).getCriterion("DateTo"));

            super.doIt();
        }
    }

    /**
     * Обновляет данные формы
     */
    public static class Refresh extends BaseAction
    {
        public Refresh(Director director)
        {
            super(REFRESH, Glossary.get("glossary.button.refresh"),
                UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11, UIManager.getColor("Widget" + ".headerTextColor")),
                Glossary.get("glossary.button.refresh"), null, null, director);
            setActionCode(26);
        }

        /**
         * Refresh reloads no grid itself; it passes formNode to the director's back method.
         */
        @Override
        protected void doIt() throws Exception
        {
            ((WidgetDirector) director).back(formNode);
        }
    }


}
