/*
 * Supplies the toolbar actions of the manager discount list form: two that switch the list between
 * payer (bill-to) and client (sold-to) filtering, one that exports the discount list, and one that
 * refreshes the form. The switch actions set a flag on the transformer held by the director,
 * reload only the center grid with an empty filter, and then recheck action rights. Export takes
 * its data from that same transformer, so it follows whichever filter mode was chosen last.
 * Refresh hands the form node back to the director instead of reloading any widget itself.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerDiscountListFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerDiscountListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerDiscountListFormCommands {

    /**
     * Command identifiers; each nested action passes one of these to its base class as its name.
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
            // Both switch actions and Export use action code 26, while Refresh uses 0.
            this.setActionCode(26);
        }

        @Override
        protected void doIt() throws Exception {
            // The header widget is also looked up and cast, so a widget of another type under that
            // name throws ClassCastException even though only the center grid is refreshed.
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDiscountListForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerDiscountListForm.CENTER_WIDGET_NAME);
            ManagerDiscountListFormTransformer transformer = (ManagerDiscountListFormTransformer) ((WidgetDirector) director).getTransformer();
            // The flag must change before the refresh; otherwise the grid reloads in the old mode.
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
            // Same lookups and casts as SwitchToBillTo; only the flag value differs.
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDiscountListForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerDiscountListForm.CENTER_WIDGET_NAME);
            ManagerDiscountListFormTransformer transformer = (ManagerDiscountListFormTransformer) ((WidgetDirector) director).getTransformer();
            // False selects sold-to filtering, and the center grid is then reloaded under that
            // mode.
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
            // The discount list is read from the transformer at export time, so the export
            // reflects the filter mode that is current.
            ManagerDiscountListFormTransformer transformer = (ManagerDiscountListFormTransformer) ((WidgetDirector) director).getTransformer();
            // bo is assigned before super.doIt() so that the inherited export step runs on this
            // list.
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
         * Refresh extends BaseAction rather than BackgroundAction and passes this form node to the
         * director's back method.
         */
        @Override
        protected void doIt() throws Exception {
            ((WidgetDirector) director).back(formNode);
        }

    }

}
