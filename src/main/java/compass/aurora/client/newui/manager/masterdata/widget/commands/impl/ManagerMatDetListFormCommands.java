/*
 * Supplies the save command for its list form, built on BackgroundAction rather than BaseAction:
 * it sends the "MATDETMODEL_MODEL_DS" data set through the director's transformer and then shows a
 * success notice.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetListFormCommands
{
    public static final String SAVECHANGES = "SAVECHANGES";

    public static class SaveChanges extends BackgroundAction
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
         * The success box follows the send, so it is reached only when send completes without an
         * exception; a failure propagates out of doIt and no notice appears. The casts require a
         * WidgetDirector director and a MainApplet application node.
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
