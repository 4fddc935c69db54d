/*
 * Supplies import and save actions for a quota import form, each built with a caption, icon and
 * its command key. Import creates a new ImportedQuota as the target of each inherited import run.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.business.quota.imp.ImportedQuota;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandImport;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class QuotaImportFormCommands {
    /**
     * Same key strings as the manager quota import commands.
     */
    public static final String IMPORT = "IMPORT";
    public static final String SAVE = "SAVE";

    public static class Import extends CommandImport {
        public Import(Director director) {
            super(IMPORT,
                    "Импорт из файла",
                    UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Импорт из файла", null, null, director);
            this.setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // A new ImportedQuota on every run means an earlier import's result is never reused;
            // bo must be set before super.doIt.
            bo = new ImportedQuota();
            super.doIt();
        }
    }

    public static class Save extends BaseAction {
        public Save(Director director) {
            super(SAVE,
                    "Сохранить",
                    UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Сохранить", null, null, director);
            this.setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {

        }
    }

}
