/*
 * Supplies the OK and Cancel actions for the ship-to edit dialog of the MatDet control manager. Ok
 * gets the ship-to transformer from its WidgetDirector and runs prepareResult, save and reloadMD
 * in that order. It then closes the modal DialogForm and returns the transformer's result. Close
 * dismisses the same dialog and passes null back instead.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlEditForShipToFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlEditForShipToFormCommands {
    public final static String CANCEL = "CANCEL";

    public final static String OK = "OK";

    public static class Ok extends BackgroundAction {

        public Ok(Director director) {
            // The label and the tooltip use the same ok glossary text, and the icon is a size-11
            // clipboard tinted with Widget.headerTextColor.
            super(OK, Glossary.get("glossary.button.ok"),
                    UiUtils
                            .createDefaultIcon(FontAwesome.CLIPBOARD, 11,
                                    UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.ok"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // These casts throw ClassCastException unless the director is a WidgetDirector whose
            // transformer is a ManagerMatDetControlEditForShipToFormTransformer.
            WidgetDirector sequentFormDirector = (WidgetDirector) director;
            ManagerMatDetControlEditForShipToFormTransformer transformer =
                    (ManagerMatDetControlEditForShipToFormTransformer)sequentFormDirector.getTransformer();
            // The result is built before saving and the data is reloaded after it, and the dialog
            // closes only if none of these steps throws.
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
         * The null result marks a cancel for the code that opened the dialog, because Ok always
         * passes the transformer's result.
         */
        @Override
        protected void doIt() throws Exception {
            ((DialogForm)formNode).destroyModal(null);
        }
    }
}
