/*
 * Holds a single Close action that shuts a modal quiz view dialog through its DialogForm and
 * returns null, with no icon and glossary-driven labels.
 */
package compass.aurora.client.newui.manager.quiz.widget.commands.impl;

import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

public class ViewQuizFormCommands {

    public static final String CLOSE = "CLOSE";

    public static class Close extends BaseAction {

        public Close(Director director) {
            super(CLOSE, Glossary.get("glossary.button.close"), null, Glossary.get("glossary.button.close"), null, null, director);

            setActionCode(0);
        }

        /**
         * The node must be a DialogForm, or the cast fails at click time; null as the modal result
         * means nothing was chosen.
         */
        @Override
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }
    }
}
