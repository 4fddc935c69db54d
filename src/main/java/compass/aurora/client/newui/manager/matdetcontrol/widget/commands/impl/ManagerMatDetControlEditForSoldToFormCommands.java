/*
 * Supplies the OK and Cancel actions for the sold-to edit dialog of the MatDet control manager. Ok
 * fetches the sold-to transformer through its WidgetDirector, builds the result, saves, reloads,
 * and closes the modal dialog with that result. Close closes the dialog with null. Each action
 * casts formNode to DialogForm.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlEditForSoldToFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlEditForSoldToFormCommands {
    public final static String CANCEL = "CANCEL";

    public final static String OK = "OK";

    public static class Ok extends BackgroundAction {

        public Ok(Director director) {
            // The ok glossary text is used for both the button label and the tooltip, and the icon
            // is a size-11 clipboard in Widget.headerTextColor.
            super(OK, Glossary.get("glossary.button.ok"),
                    UiUtils
                            .createDefaultIcon(FontAwesome.CLIPBOARD, 11,
                                    UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.ok"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // A director that is not a WidgetDirector, or one holding another transformer type,
            // fails here with ClassCastException.
            WidgetDirector sequentFormDirector = (WidgetDirector) director;
            ManagerMatDetControlEditForSoldToFormTransformer transformer =
                    (ManagerMatDetControlEditForSoldToFormTransformer)sequentFormDirector.getTransformer();
            // An exception thrown by any of these three calls skips destroyModal, which keeps the
            // dialog on screen.
            transformer.prepareResult();
            transformer.save(null);
            transformer.reloadMD();
            ((DialogForm)formNode).destroyModal(transformer.getResult());
        }
    }

    public static class Close extends BaseAction {

        public Close(Director director) {
            super(CANCEL, Glossary.get("glossary.button.cancel"),
                    UiUtils
                            .createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.cancel"), null, null, director);
            setActionCode(0);
        }

        /**
         * Returning null instead of a result is how a cancel differs from Ok to whoever opened the
         * dialog.
         */
        @Override
        protected void doIt() throws Exception {
            ((DialogForm)formNode).destroyModal(null);
        }
    }
}
