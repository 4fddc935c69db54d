/*
 * Provides the save command for its form: the action pushes the data set named
 * "MATDETMODEL_MODEL_DS" through the widget director's transformer and then reports success in a
 * message box.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetDistrChannelPlantFormCommands
{
    public static final String SAVECHANGES = "SAVECHANGES";

    public static class SaveChanges extends BaseAction
    {
        public SaveChanges(Director d)
        {
            super(SAVECHANGES, "Сохранить", UiUtils.createDefaultIcon(
                    FontAwesome.FLOPPY_O, 11f,
                    UIManager.getColor("Widget.headerTextColor")),
                    "Сохранить", null, null, d);
            setActionCode(334);
        }

        /**
         * The send comes first and the box second, so the success text ("Changes saved
         * successfully!") shows only when send returns normally; any exception from send skips the
         * box and leaves doIt. The director must be a WidgetDirector and appNode a MainApplet, or
         * the casts throw.
         */
        @Override
        protected void doIt() throws Exception
        {
            ((WidgetDirector) director)
                    .getTransformer().send("MATDETMODEL_MODEL_DS");

            ((FormDirector) ((MainApplet) appNode).getFormDirector())
                    .showMessageBox("Изменения сохранены успешно!", formNode,
                            NotifyDialogForm.Type.SUCCESS);
        }
    }
}
