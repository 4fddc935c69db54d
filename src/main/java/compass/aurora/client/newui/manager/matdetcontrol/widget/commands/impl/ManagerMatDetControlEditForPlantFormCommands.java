/*
 * Supplies the OK and Cancel actions for the plant edit dialog of the MatDet control manager. Ok
 * takes the transformer from its director and has it prepare its result, save and reload. It then
 * closes the modal dialog and hands back that result. Close closes the same dialog with a null
 * result, and both actions expect formNode to be a DialogForm.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlEditForPlantFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlEditForPlantFormCommands {
    public final static String CANCEL = "CANCEL";

    public final static String OK = "OK";

    public static class Ok extends BackgroundAction {

        public Ok(Director director) {
            // One glossary text serves as both the label and the tooltip, and the icon is a
            // size-11 clipboard tinted with the look-and-feel colour Widget.headerTextColor.
            super(OK, Glossary.get("glossary.button.ok"),
                    UiUtils
                            .createDefaultIcon(FontAwesome.CLIPBOARD, 11,
                                    UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.ok"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The director must be a WidgetDirector holding a
            // ManagerMatDetControlEditForPlantFormTransformer, or one of these casts throws
            // ClassCastException.
            WidgetDirector sequentFormDirector = (WidgetDirector) director;
            ManagerMatDetControlEditForPlantFormTransformer transformer =
                    (ManagerMatDetControlEditForPlantFormTransformer)sequentFormDirector.getTransformer();
            // destroyModal is reached only after all three calls return, so an exception from
            // prepareResult, save or reloadMD leaves the dialog open.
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
         * Passing null rather than a transformer result lets the code that opened the dialog tell
         * a cancel from a save.
         */
        @Override
        protected void doIt() throws Exception {
            ((DialogForm)formNode).destroyModal(null);
        }
    }
}
