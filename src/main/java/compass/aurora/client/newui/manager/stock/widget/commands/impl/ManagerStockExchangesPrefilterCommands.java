/*
 * Defines the two buttons of the stock exchanges prefilter dialog. Ok asks the prefilter
 * transformer for a checked business object and closes the modal with it; when null comes back it
 * shows a warning built from the selected date and closes with null only if the user picks cancel
 * there, otherwise the dialog stays open. Close ends the modal with null. formNode must be a
 * DialogForm for either action.
 */
package compass.aurora.client.newui.manager.stock.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockExchangesPrefilterTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.datatypes.AuDate;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerStockExchangesPrefilterCommands {

    public static final String OK = "OK";

    public static final String CANCEL = "CANCEL";

    public static class Ok extends BackgroundAction {

        public Ok(Director director) {
            super(OK,
                    Glossary.get("glossary.button.ok"),
                    UiUtils.createDefaultIcon(FontAwesome.CHECK, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.ok"),
                    null,
                    null,
                    director);

            this.setActionCode(304);
        }

        @Override
        protected void doIt() throws Exception {

            ManagerStockExchangesPrefilterTransformer transformer = (ManagerStockExchangesPrefilterTransformer) ((WidgetDirector) this.director).getTransformer();
            // A null result takes the warning path; any non-null object is passed to destroyModal
            // as it is.
            Object bo  = transformer.getAndCheckBo();
            if(bo != null) {
                ((DialogForm)formNode).destroyModal(bo);
            } else {
                // Choosing OK in the warning returns false, so the dialog stays open for another
                // date; choosing cancel closes it with null.
                if(showErrorMessage(transformer.getSelectedDate())) {
                    ((DialogForm)formNode).destroyModal(null);
                }
            }
        }

        /**
         * Returns true only when the dialog result is RESULT_CANCEL; the glossary text serves as a
         * String.format pattern filled with the formatted date, so a null date fails at
         * date.format().
         */
        private boolean showErrorMessage(AuDate date) {
            return ((FormDirector)((MainApplet) appNode).getFormDirector()).showMessageBox(
                    String.format(Glossary.get("glossary.no_stock_exchanges_rules_for_date"), date.format()),
                    formNode,
                    NotifyDialogForm.Type.WARNING,
                    new NotifyDialogForm.OnCancelAction(
                            Glossary.get("glossary.button.cancel"),
                            null
                    ),
                    new NotifyDialogForm.OnOkAction(
                            Glossary.get("glossary.button.ok"),
                            null
                    ))
            == NotifyDialogForm.DialogActions.RESULT_CANCEL;
        }
    }

    /**
     * Uses the CANCEL command name and closes the dialog with null, the same result Ok gives when
     * the user cancels the warning.
     */
    public static class Close extends BaseAction {

        public Close(Director director) {
            super(
                    CANCEL,
                    Glossary.get("glossary.button.cancel"),
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 14f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.cancel"),
                    null,
                    null,
                    director
            );
            this.setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            ((DialogForm)formNode).destroyModal(null);
        }
    }
}
