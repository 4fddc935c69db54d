/*
 * Defines the two buttons of a modal question-type selection dialog. Ok closes the dialog and
 * hands back the question type chosen in the director's transformer as the dialog result. Close
 * also closes it but hands back null. Both buttons reach the dialog and the director through the
 * formNode and director fields inherited from BaseAction.
 */
package compass.aurora.client.newui.manager.quiz.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.quiz.data.impl.NewQuizQuestionTypeFilterTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class NewQuizQuestionTypeFilterFormCommands {

    public static final String OK = "OK";
    public static final String CANCEL = "CANCEL";

    public static class Ok extends BaseAction {

        public Ok(Director director) {
            super(OK, "Далее", UiUtils.createDefaultIcon(FontAwesome.CHECK, 11, UIManager.getColor("Widget.headerTextColor")), "Далее", null, null, director);

            setActionCode(0);
        }

        /**
         * Ok assumes it is registered with a WidgetDirector whose transformer is a
         * NewQuizQuestionTypeFilterTransformer, on a DialogForm; any other wiring makes these
         * casts throw ClassCastException when the button is pressed.
         */
        @Override
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(((NewQuizQuestionTypeFilterTransformer) ((WidgetDirector) director).getTransformer()).getSelectedQuestionType());
        }
    }

    public static class Close extends BaseAction {

        public Close(Director director) {
            super(CANCEL, Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")), Glossary.get("glossary.button.cancel"), null, null, director);

            setActionCode(0);
        }

        /**
         * The null result is what tells the code that opened the dialog that it was cancelled,
         * whereas Ok passes the current selection.
         */
        @Override
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }
    }
}
