/*
 * Provides import and save actions for a quota import form whose header and grid widgets are
 * looked up by name among the form's children. Import accepts any file name, points the inherited
 * import at the transformer's imported quota, then in afterDoing records the imported file name
 * and clears the quota when the import result is -1. Save asks the transformer to save, then shows
 * a success message. Both actions capture the widgets in doIt and refresh them in onSuccess, so
 * onSuccess depends on doIt having run first.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerQuotaImportFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerQuotaImportForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandImport;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import java.io.IOException;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerQuotaImportFormCommands {
    public static final String IMPORT = "IMPORT";
    public static final String SAVE = "SAVE";

    public static class Import extends CommandImport {
        private GridWidget gridWidget;
        private GridObjectWidget headerWidget;

        public Import(Director director) {
            super(
                    IMPORT,
                    "Импорт из файла",
                    UiUtils.createDefaultIcon(
                            FontAwesome.FILE_EXCEL_O,
                            11,
                            UIManager.getColor("Widget.headerTextColor")
                    ),
                    "Импорт из файла",
                    null,
                    null, director
            );
            this.setActionCode(88);
        }

        @Override
        protected boolean checkFileName(StringBuilder errLog) {
            // Any file name is accepted and nothing is written to errLog.
            return true;
        }

        @Override
        protected void doIt() throws Exception {
            // beforeImport runs first, then the widgets are captured for onSuccess and bo is set
            // to the transformer's imported quota before the inherited import runs.
            super.beforeImport();
            headerWidget = (GridObjectWidget) formNode.getChildrens()
                    .get(ManagerQuotaImportForm.HEADER_WIDGET_NAME);
            gridWidget = (GridWidget) formNode.getChildrens()
                    .get(ManagerQuotaImportForm.CENTER_WIDGET_NAME);
            ManagerQuotaImportFormTransformer transformer = (ManagerQuotaImportFormTransformer) ((WidgetDirector) this.director)
                    .getTransformer();
            bo = transformer.getImportedQuota();
            super.doIt();
        }
        @Override
        protected void afterDoing() throws Exception {
            ManagerQuotaImportFormTransformer transformer = (ManagerQuotaImportFormTransformer) ((WidgetDirector) this.director)
                    .getTransformer();
            // The file name is read from the application property and passed to the transformer
            // whatever the import result is.
            String quotaFileName = (String) application.getProperty("import-filename-for-quota");
            transformer.setQuotaFileName(quotaFileName);
            // A result of -1 clears the transformer's quota; every other result keeps it, and
            // super.afterDoing runs in both cases.
            switch (getImportResult()) {
                case -1:
                    transformer.clearQuota();
                    break;
                default:
                    break;
            }
            super.afterDoing();
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            // Uses the widgets captured in doIt; the grid is refreshed before the header.
            gridWidget.refresh(new EmptyFilterStub());
            headerWidget.refresh(new EmptyFilterStub());
        }

        @Override
        protected void showStandardErrorMessage(String message, String logFileName) throws IOException {
            // Asks a yes/no question with the given message; the log file is opened only when the
            // OK button is chosen.
            if (formDirector.showMessageBox(message,
                    formNode, NotifyDialogForm.Type.QUESTION,
                    new NotifyDialogForm.OnCancelAction("Нет", null),
                    new NotifyDialogForm.OnOkAction("Да", null))
                    == NotifyDialogForm.DialogActions.RESULT_OK) {
                try {
                    // The log is first opened through a cmd start command; if that exec throws,
                    // notepad is tried instead, and an exception from this second call reaches the
                    // caller.
                    exec("cmd /c start EXCEL.EXE " + logFileName);
                } catch (Exception e) {
                    exec("notepad.exe " + logFileName);
                }
            }
        }
    }

    public static class Save extends BaseAction {
        private GridWidget gridWidget;
        private GridObjectWidget headerWidget;
        public Save(Director director) {
            super(
                    SAVE,
                    "Сохранить",
                    UiUtils.createDefaultIcon(
                            FontAwesome.FLOPPY_O,
                            11,
                            UIManager.getColor("Widget.headerTextColor")
                    ),
                    "Сохранить",
                    null,
                    null, director
            );
            this.setActionCode(88);
        }

        @Override
        protected void doIt() throws Exception {
            // The widgets are captured here because onSuccess refreshes them after the save.
            gridWidget = (GridWidget) formNode.getChildrens()
                    .get(ManagerQuotaImportForm.CENTER_WIDGET_NAME);
            headerWidget = (GridObjectWidget) formNode.getChildrens()
                    .get(ManagerQuotaImportForm.HEADER_WIDGET_NAME);
            ManagerQuotaImportFormTransformer transformer = (ManagerQuotaImportFormTransformer) ((WidgetDirector) this.director)
                    .getTransformer();
            transformer.save("");

        }
        /**
         * Shows the success message through the main applet's form director, which requires
         * appNode to be a MainApplet, then refreshes grid and header.
         */
        @Override
        protected void onSuccess(Object result) throws Exception {
            ((FormDirector)((MainApplet)this.appNode).getFormDirector())
                    .showMessageBox("Данные сохранены успешно!",
                            formNode, NotifyDialogForm.Type.SUCCESS);
            gridWidget.refresh(new EmptyFilterStub());
            headerWidget.refresh(new EmptyFilterStub());
        }
    }

}
