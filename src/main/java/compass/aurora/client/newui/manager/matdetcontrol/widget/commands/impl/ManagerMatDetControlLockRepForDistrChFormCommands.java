/*
 * Defines the commands of the dialog backed by
 * ManagerMatDetControlLockRepForDistrChFormTransformer. Ok, a BackgroundAction, has the director's
 * transformer prepare its result, save and reload, and then hands that result to destroyModal on
 * the dialog. Close, a plain BaseAction, hands null instead. Callers of the modal dialog therefore
 * receive either the transformer's result or null. Ok's steps run in a fixed order. An exception
 * from any of them leaves doIt before destroyModal is reached.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlLockRepForDistrChFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlLockRepForDistrChFormCommands {


    public static final String OK = "OK";
    public static final String CANCEL = "CANCEL";

    public static class Ok extends BackgroundAction {
        public Ok(final Director director) {
            // The same glossary text is passed twice, with a CLIPBOARD icon of size 11 coloured by
            // Widget.headerTextColor.
            super(OK, Glossary.get("glossary.button.ok"),
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11, UIManager.getColor(
                            "Widget.headerTextColor")),
                    Glossary.get("glossary.button.ok"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            // getTransformer must return a ManagerMatDetControlLockRepForDistrChFormTransformer,
            // otherwise this cast fails with ClassCastException.
            ManagerMatDetControlLockRepForDistrChFormTransformer transformer = (ManagerMatDetControlLockRepForDistrChFormTransformer) widgetDirector.getTransformer();
            transformer.prepareResult();
            // save is given null and its return value is ignored. prepareResult has already run,
            // and getResult is read only after reloadMD.
            transformer.save(null);
            transformer.reloadMD();
            ((DialogForm) formNode).destroyModal(transformer.getResult());
        }
    }

    public static class Close extends BaseAction {
        public Close(final Director director) {
            super(CANCEL, Glossary.get("glossary.button.cancel"),
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor(
                            "Widget.headerTextColor")),
                    Glossary.get("glossary.button.cancel"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }
    }

}
