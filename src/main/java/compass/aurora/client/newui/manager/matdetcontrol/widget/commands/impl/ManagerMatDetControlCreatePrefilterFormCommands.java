/*
 * Supplies the two buttons of the prefilter dialog, each of which closes the modal DialogForm with
 * its own result. Ok passes the transformer's criteria and Close passes null, so the code that
 * opened the dialog can tell a cancel by the null.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlCreatePrefilterFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Ok closes the dialog with the criteria of the level and rep code chosen. Close closes it with
 * null.
 */
public class ManagerMatDetControlCreatePrefilterFormCommands {


    /**
     * Command keys handed to the action constructors as their first argument.
     */
    public static final String OK = "OK";
    public static final String CANCEL = "CANCEL";

    /**
     * Ok extends BackgroundAction, so its doIt runs under that class's handling, whereas Close is
     * a plain BaseAction.
     */
    public static class Ok extends BackgroundAction {
        public Ok(final Director director) {
            super(OK, Glossary.get("glossary.button.ok"),
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11, UIManager.getColor(
                            "Widget.headerTextColor")),
                    Glossary.get("glossary.button.ok"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The director given to the constructor must be a WidgetDirector whose transformer is
            // a ManagerMatDetControlCreatePrefilterFormTransformer, or these casts throw
            // ClassCastException.
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlCreatePrefilterFormTransformer transformer = (ManagerMatDetControlCreatePrefilterFormTransformer) widgetDirector.getTransformer();
            // A refusal (no level, no rep code) leaves doIt before destroyModal, so the dialog
            // stays open with the message.
            ((DialogForm) formNode).destroyModal(transformer.getCriteria());
        }
    }

    /**
     * Cancels without asking the transformer, so nothing entered in the dialog is checked.
     */
    public static class Close extends BaseAction {
        public Close(final Director director) {
            super(CANCEL, Glossary.get("glossary.button.cancel"),
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor(
                            "Widget.headerTextColor")),
                    Glossary.get("glossary.button.cancel"), null, null, director);
            setActionCode(0);
        }

        /**
         * formNode must be a DialogForm, as in Ok, or the cast throws before the dialog closes.
         */
        @Override
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }
    }

}
