/*
 * Closes the payment identification details dialog by destroying its modal form when the action
 * runs.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

public class PaymentIdentificationDetailsFormCommands {
    /**
     * The action identifier is the string "OK", not the constant's name.
     */
    public static final String CLOSE = "OK";

    public static class Close extends BaseAction {
        public Close(Director director) {
            super(CLOSE, Glossary.get("glossary.button.close"), null, Glossary.get("glossary.button.close"),
                    null, null, director);
            setActionCode(0);
        }

        /**
         * formNode is cast to DialogForm, so this action works only on a dialog form.
         */
        protected void doIt() throws Exception {
            ((DialogForm)formNode).destroyModal(null);
        }
    }
}
