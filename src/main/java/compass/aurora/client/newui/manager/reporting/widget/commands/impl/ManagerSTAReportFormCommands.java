/*
 * Refresh and save actions for the STA report form. Refresh calls back on the WidgetDirector with
 * the current form node. Save is a BackgroundAction: doIt looks up the header and center widgets
 * by the names ManagerSTAReportForm defines, then saves the center grid; onSuccess refreshes both
 * widgets and shows a success message box. Because onSuccess reads the widgets that doIt stored in
 * fields, doIt has to run first.
 */
package compass.aurora.client.newui.manager.reporting.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.reporting.widget.impl.ManagerSTAReportForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerSTAReportFormCommands {

    public static final String REFRESH = "REFRESH";
    public static final String SAVE = "SAVE";

    public static class Refresh extends BaseAction {

        public Refresh(Director director) {
            super(REFRESH,
                  Glossary.get("glossary.button.refresh"),
                  UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11, UIManager.getColor("Widget.headerTextColor")),
                  Glossary.get("glossary.button.refresh"), null, null, director);
            this.setActionCode(300);
        }

        /**
         * The director given to the constructor must be a WidgetDirector, or the cast fails.
         */
        @Override
        protected void doIt() throws Exception {
            ((WidgetDirector) director).back(formNode);
        }

    }

    public static class Save extends BackgroundAction {

        /**
         * Set in doIt and read again in onSuccess; both stay null until doIt has run.
         */
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public Save(Director director) {
            super(SAVE,
                  Glossary.get("glossary.button.save"),
                  UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11, UIManager.getColor("Widget.headerTextColor")),
                  Glossary.get("glossary.button.save"), null, null, director);
            this.setActionCode(301);
        }

        @Override
        protected void doIt() throws Exception {
            // Child lookups cast by name, so the form must register a GridObjectWidget and a
            // GridWidget under these names.
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerSTAReportForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerSTAReportForm.CENTER_WIDGET_NAME);
            // Only the center grid is saved; the header widget is just refreshed afterwards.
            centerWidget.save();
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            // Each widget gets its own new EmptyFilterStub for the refresh, before the message box
            // opens on the application's FormDirector.
            headerWidget.refresh(new EmptyFilterStub());
            centerWidget.refresh(new EmptyFilterStub());
            ((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Данные сохранены успешно!", formNode, NotifyDialogForm.Type.SUCCESS, null, new NotifyDialogForm.OnOkAction("Да", null));
        }

    }
}
