/*
 * Holds the OK and Cancel commands of the plant prefilter dialog. OK pulls the AuCriteria built by
 * ManagerMatDetPlantPrefilterFormDirector and closes the modal dialog with it as the result.
 * Cancel closes the same dialog with null, so the opener receives either the criteria or null from
 * destroyModal.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetPlantPrefilterFormDirector;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetPlantPrefilterFormCommands
{
    public static final String CANCEL = "CANCEL";
    public static final String OK = "OK";

    public static class Ok extends BaseAction
    {
        public Ok(Director director)
        {
            // Passes the fixed text "Get permissions" as the fourth argument, where the other
            // prefilter OK commands repeat the glossary OK label.
            super(OK, Glossary.get("glossary.button.ok"), UiUtils
                    .createDefaultIcon(FontAwesome.CLIPBOARD, 11f,
                    UIManager.getColor("Widget.headerTextColor")),
                    "Получить разрешения", null, null,
                    director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception
        {
            // The cast to the plant prefilter director fails with ClassCastException for any other
            // director, and the dialog then stays open.
            WidgetDirector filter = (WidgetDirector) director;
            AuCriteria searchCriteria = ( (ManagerMatDetPlantPrefilterFormDirector)
                    filter ).getSearchCriteria();

            ( (DialogForm) formNode ).destroyModal(searchCriteria);
        }
    }

    public static class Close extends BaseAction
    {
        public Close(Director director)
        {
            super(CANCEL, Glossary.get("glossary.button.cancel"), UiUtils
                    .createDefaultIcon(FontAwesome.TIMES, 14f,
                    UIManager.getColor("Widget.headerTextColor")),
                    "Отмена", null, null, director);
            setActionCode(0);
        }

        /**
         * Ends the dialog without reading the director, so no criteria leave the form.
         */
        @Override
        protected void doIt() throws Exception
        {
            ( (DialogForm) formNode ).destroyModal(null);
        }
    }
}
