/*
 * Two actions for the archive quota form: one reloads and redraws a given widget, and one exports
 * the archive quota list to Excel. The refresh runs as a BackgroundAction. The export takes its
 * data from the form's transformer and then lets CommandExport carry out the export.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerArchiveQuotaFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.impl.GenericWidget;

import java.awt.event.KeyEvent;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Команды Формы просмотра архива квот
 */
public class ManagerArchiveQuotaFormCommands {
    public final static String UPDATECENTERWIDGET = "UPDATECENTERWIDGET";
    public final static String EXPORTTOEXCEL = "EXPORTTOEXCEL";


    public static class UpdateCenterWidget extends BackgroundAction {
        /**
         * The widget that is reloaded; it is supplied by the constructor and must have a
         * datasource.
         */
        private GenericWidget widget;

        public UpdateCenterWidget(Director aDirector, GenericWidget aGrid) {
            super(UPDATECENTERWIDGET, "Обновить",
                    UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Обновить",
                    null, null, aDirector);

            setActionCode(KeyEvent.VK_UNDEFINED);
            widget = aGrid;
        }

        @Override
        protected void doIt() throws Exception {
            // The datasource is reloaded before the widget is refreshed, so the redraw shows the
            // new data; each call passes a fresh EmptyFilterStub, so no filter is applied.
            widget.getDatasource().reload(new EmptyFilterStub());
            widget.refresh(new EmptyFilterStub());
        }
    }

    public static class ExportToExcel extends CommandExport {
        public ExportToExcel(Director aDirector) {
            super(EXPORTTOEXCEL, "Экспорт в Excel",
                    UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Экспортировать в Excel",
                    null, null, aDirector);

            setActionCode(KeyEvent.VK_UNDEFINED);
        }

        @Override
        protected void doIt() throws Exception {
            // берем транформер
            bo = ((ManagerArchiveQuotaFormTransformer) ((WidgetDirector) director).getTransformer()).getArchiveQuotaList();
            super.doIt();
        }
    }

}
