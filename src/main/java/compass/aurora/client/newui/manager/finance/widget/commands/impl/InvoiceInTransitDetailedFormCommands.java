/*
 * Provides two opposing toggle actions for the in-transit invoice form that switch its transformer
 * between the BILL_TO and SOLD_TO filter types. Each action's checker reads the director's
 * transformer and enables the action only while the other filter type is selected, so for a given
 * transformer at most one of the two is enabled. The checker also stores the director and
 * transformer in the action's own fields, and doIt reads those fields, so the checker must have
 * run before doIt. doIt asks the transformer to change its filter type and then calls afterLoading
 * on the director.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.finance.data.impl.InvoiceInTransitDetailedFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionChecker;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class InvoiceInTransitDetailedFormCommands
{
    public static final String BILLTO = "BILLTO";
    public static final String SOLDTO = "SOLDTO";

    public static class BillTo extends BackgroundAction
    {
        /**
         * Filled in by the checker, not the constructor, and null until check has run at least
         * once.
         */
        private WidgetDirector widgetDirector;
        private InvoiceInTransitDetailedFormTransformer transformer;

        public BillTo(Director director)
        {
            super(BILLTO, "Плательщик", UiUtils.createDefaultIcon(FontAwesome.ID_CARD, 11, UIManager.getColor("Widget" + ".headerTextColor")),
                "Плательщик", null, null, director);

            setActionCode(0);

            // The checker returns false at the first null among the director, its transformer and
            // the selected filter type, so the action stays disabled until the transformer reports
            // a filter type.
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new ActionChecker()
            {
                @Override
                public boolean check() throws Exception
                {
                    widgetDirector = (WidgetDirector) BillTo.this.director;
                    if (widgetDirector == null) return false;

                    transformer = (InvoiceInTransitDetailedFormTransformer) widgetDirector.getTransformer();
                    if (transformer == null) return false;

                    InvoiceInTransitDetailedFormTransformer.FilterType selectedFilterType = transformer.getSelectedFilterType();
                    if (selectedFilterType == null) return false;

                    // BillTo is enabled only while SOLD_TO is selected; with BILL_TO already
                    // active the check returns false.
                    return selectedFilterType.equals(InvoiceInTransitDetailedFormTransformer.FilterType.SOLD_TO);
                }
            });

            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception
        {
            // No target type is passed; the only guarantee here is the checker's, that SOLD_TO was
            // selected when check last ran.
            transformer.changeFilterType();
            // afterLoading runs only after changeFilterType has returned, so the director is
            // called once the transformer's filter type has been changed.
            widgetDirector.afterLoading();
        }
    }

    public static class SoldTo extends BackgroundAction
    {
        /**
         * Same lifecycle as BillTo's fields: assigned inside check and read by doIt.
         */
        private WidgetDirector widgetDirector;
        private InvoiceInTransitDetailedFormTransformer transformer;

        public SoldTo(Director director)
        {
            super(SOLDTO, "Клиент", UiUtils.createDefaultIcon(FontAwesome.USER, 11, UIManager.getColor("Widget" + ".headerTextColor")),
                "Клиент", null, null, director);

            setActionCode(0);

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new ActionChecker()
            {
                @Override
                public boolean check() throws Exception
                {
                    widgetDirector = (WidgetDirector) SoldTo.this.director;
                    if (widgetDirector == null) return false;

                    transformer = (InvoiceInTransitDetailedFormTransformer) widgetDirector.getTransformer();
                    if (transformer == null) return false;

                    InvoiceInTransitDetailedFormTransformer.FilterType selectedFilterType = transformer.getSelectedFilterType();
                    if (selectedFilterType == null) return false;

                    // Mirror of BillTo's check: SoldTo is enabled only while BILL_TO is selected.
                    return selectedFilterType.equals(InvoiceInTransitDetailedFormTransformer.FilterType.BILL_TO);
                }
            });

            setChecker(actionChecker);

        }

        @Override
        protected void doIt() throws Exception
        {
            // As in BillTo, the transformer used here is the one the checker cached, not a fresh
            // lookup.
            transformer.changeFilterType();
            widgetDirector.afterLoading();
        }
    }
}
