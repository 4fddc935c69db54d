/*
 * Defines the two commands of the prefilter dialog. Ok reads the search criteria that the form's
 * director has built and passes them to destroyModal on the dialog. Close passes null instead.
 * Whoever opened the modal dialog can therefore tell a confirmed search from a cancel by whether
 * the result is null. Both commands reach their dialog through the inherited formNode field, which
 * must be a DialogForm when doIt runs.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlListPrefilterFormDirector;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlListPrefilterFormCommands {


    /**
     * These are the command identifiers handed to the BaseAction constructor, one for each nested
     * action.
     */
    public static final String OK = "OK";
    public static final String CANCEL = "CANCEL";

    public static class Ok extends BaseAction {
        public Ok(final Director director) {
            // The same glossary text is passed twice. The CLIPBOARD icon is drawn at size 11 in
            // the look-and-feel colour Widget.headerTextColor.
            super(OK, Glossary.get("glossary.button.find"),
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11, UIManager.getColor(
                            "Widget.headerTextColor")),
                    Glossary.get("glossary.button.find"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            // The director must be a ManagerMatDetControlListPrefilterFormDirector, otherwise this
            // cast throws ClassCastException before the dialog is touched.
            AuCriteria criteria = ((ManagerMatDetControlListPrefilterFormDirector)widgetDirector).getSearchCriteria();
            ((DialogForm) formNode).destroyModal(criteria);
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
