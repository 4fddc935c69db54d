/*
 * Provides the toolbar actions of the manager Fr discount list form: switching between payer
 * (bill-to) and client (sold-to) filtering, exporting the discount list, and refreshing. Both
 * switch actions change a single flag on the transformer obtained from the director, then reload
 * the center grid with an empty filter and recheck action rights. Export reads its list from that
 * transformer, so its content follows the most recent switch. Refresh passes the form node back to
 * the director rather than refreshing widgets itself.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerFrDiscountListFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerFrDiscountListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerFrDiscountListFormCommands {

    /**
     * Names under which the nested actions register with their base classes.
     */
    public final static String SWITCHTOBILLTO = "SWITCHTOBILLTO";
    public final static String SWITCHTOSOLDTO = "SWITCHTOSOLDTO";
    public final static String EXPORT = "EXPORT";
    public final static String REFRESH = "REFRESH";

    public static class SwitchToBillTo extends BackgroundAction {

        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public SwitchToBillTo(Director director) {
            super(SWITCHTOBILLTO, "Плательщик",
                    UiUtils.createDefaultIcon(FontAwesome.ADDRESS_CARD, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Плательщик", null, null, director);
            // Action code 26 is shared by both switch actions and Export; Refresh uses 0.
            this.setActionCode(26);
        }

        @Override
        protected void doIt() throws Exception {
            // Both lookups cast their results, so a widget of another type under either name
            // throws ClassCastException; only the center grid is refreshed afterwards.
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerFrDiscountListForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerFrDiscountListForm.CENTER_WIDGET_NAME);
            // The director must be a WidgetDirector holding this form's transformer, or the casts
            // throw ClassCastException.
            ManagerFrDiscountListFormTransformer transformer = (ManagerFrDiscountListFormTransformer) ((WidgetDirector) director).getTransformer();
            // True selects bill-to filtering and must be set before the refresh so the grid loads
            // with it.
            transformer.setFilterByBillTo(true);
            centerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
        }

    }

    public static class SwitchToSoldTo extends BackgroundAction {

        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public SwitchToSoldTo(Director director) {
            super(SWITCHTOSOLDTO, "Клиент",
                    UiUtils.createDefaultIcon(FontAwesome.USER, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Клиент", null, null, director);
            this.setActionCode(26);
        }

        @Override
        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerFrDiscountListForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerFrDiscountListForm.CENTER_WIDGET_NAME);
            ManagerFrDiscountListFormTransformer transformer = (ManagerFrDiscountListFormTransformer) ((WidgetDirector) director).getTransformer();
            // Clearing the flag selects sold-to filtering; the steps are otherwise identical to
            // SwitchToBillTo.
            transformer.setFilterByBillTo(false);
            centerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
        }

    }

    public static class Export extends CommandExport {

        public Export(Director director) {
            super(EXPORT, "Экспорт в Excel",
                    UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Экспорт в Excel", null, null, director);
            this.setActionCode(26);
        }

        @Override
        protected void doIt() throws Exception {
            // The list is taken from the transformer when the export runs, so it follows the
            // filter mode that is current at that moment.
            ManagerFrDiscountListFormTransformer transformer = (ManagerFrDiscountListFormTransformer) ((WidgetDirector) director).getTransformer();
            // bo must be set before super.doIt() so the inherited export works on this list.
            bo = transformer.getDiscountList();
            super.doIt();
        }

    }

    public static class Refresh extends BaseAction {

        public Refresh(Director director) {
            super(REFRESH, "Обновить",
                    UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Обновить", null, null, director);
            this.setActionCode(0);
        }

        /**
         * Unlike the other actions this one is a BaseAction; it only hands this form node to the
         * director's back method.
         */
        @Override
        protected void doIt() throws Exception {
            ((WidgetDirector) director).back(formNode);
        }

    }

}
