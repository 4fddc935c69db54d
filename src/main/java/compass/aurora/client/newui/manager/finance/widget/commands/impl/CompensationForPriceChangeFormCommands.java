/*
 * Two header actions switch the compensation-for-price-change form between its sold-to and bill-to
 * filter modes. Each action is enabled only while the transformer reports the opposite mode, so at
 * most one of them is enabled at a time, and neither is when the filter type is null. The enable
 * check caches the WidgetDirector and the transformer in the action's fields, and doIt uses those
 * cached references, so a check must have run before the action fires. doIt toggles the filter on
 * the transformer, then calls the director's afterLoading.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.finance.data.impl.CompensationForPriceChangeFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionChecker;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class CompensationForPriceChangeFormCommands
{
    /**
     * Action keys, each passed as the first constructor argument of the matching action below.
     */
    public static final String BILLTO = "BILLTO";
    public static final String SOLDTO = "SOLDTO";

    @SuppressWarnings("serial")
    public static class BillTo
            extends BackgroundAction
    {

        /**
         * Set by the checker on every check, not by the constructor; they stay null until the
         * first check has run.
         */
        private WidgetDirector widgetDirector;
        private CompensationForPriceChangeFormTransformer transformer;

        public BillTo(Director director)
        {

            // Label and tooltip are the same fixed text; the icon is a FontAwesome ID card at size
            // 11, tinted with the UIManager color Widget.headerTextColor.
            super(
                  BILLTO,
                  "Плательщик",
                  UiUtils.createDefaultIcon(
                                            FontAwesome.ID_CARD,
                                            11f,
                                            UIManager.getColor("Widget.headerTextColor")),
                  "Плательщик",
                  null,
                  null,
                  director);

            setActionCode(0);

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new ActionChecker()
            {

                // Enabled only while the filter is set to sold-to
                @Override
                public boolean check()
                        throws Exception
                {
                    // The director is read again and cast on every check, so it must be a
                    // WidgetDirector; a null director disables the action.
                    widgetDirector = (WidgetDirector) BillTo.this.director;
                    if (widgetDirector == null)
                    {
                        return false;
                    }
                    transformer = (CompensationForPriceChangeFormTransformer) widgetDirector.getTransformer();

                    if (transformer == null)
                    {
                        return false;
                    }

                    CompensationForPriceChangeFormTransformer.FilterType selectedFilterType = transformer.getSelectedFilterType();
                    if (selectedFilterType == null)
                    {
                        return false;
                    }
                    // Example: with the filter at SOLD_TO this returns true and BillTo is enabled;
                    // at BILL_TO it returns false and the button is disabled.
                    return selectedFilterType.equals(CompensationForPriceChangeFormTransformer.FilterType.SOLD_TO);
                }
            });

            setChecker(actionChecker);
        }

        @Override
        protected void doIt()
                throws Exception
        {
            // changeFilterType takes no argument, so the new mode follows from the transformer's
            // current one; the switch is done before afterLoading is called on the director.
            transformer.changeFilterType();
            widgetDirector.afterLoading();
        }

    }

    @SuppressWarnings("serial")
    public static class SoldTo
            extends BackgroundAction
    {

        /**
         * Same caching as in BillTo: filled by the checker below, then read by doIt.
         */
        private WidgetDirector widgetDirector;
        private CompensationForPriceChangeFormTransformer transformer;

        public SoldTo(Director director)
        {

            super(
                  SOLDTO,
                  "Клиент",
                  UiUtils.createDefaultIcon(
                                            FontAwesome.USER,
                                            11f,
                                            UIManager.getColor("Widget.headerTextColor")),
                  "Клиент",
                  null,
                  null,
                  director);

            setActionCode(0);

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new ActionChecker()
            {

                // Enabled only while the filter is set to bill-to
                @Override
                public boolean check()
                        throws Exception
                {
                    widgetDirector = (WidgetDirector) SoldTo.this.director;
                    if (widgetDirector == null)
                    {
                        return false;
                    }
                    transformer = (CompensationForPriceChangeFormTransformer) widgetDirector.getTransformer();

                    if (transformer == null)
                    {
                        return false;
                    }
                    
                    CompensationForPriceChangeFormTransformer.FilterType selectedFilterType = transformer.getSelectedFilterType();
                    if (selectedFilterType == null)
                    {
                        return false;
                    }
                    // Mirror of the BillTo check: true only while the filter is BILL_TO.
                    return selectedFilterType.equals(CompensationForPriceChangeFormTransformer.FilterType.BILL_TO);
                }
            });

            setChecker(actionChecker);
        }

        @Override
        protected void doIt()
                throws Exception
        {
            // Same toggle-then-afterLoading order as BillTo, using the references cached by the
            // last check.
            transformer.changeFilterType();
            widgetDirector.afterLoading();
        }

    }
}
