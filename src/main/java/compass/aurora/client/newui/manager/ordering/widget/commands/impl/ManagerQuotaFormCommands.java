/*
 * Defines three toolbar actions for a quota grid form, each built with a caption and icon and run
 * through the inherited action lifecycle. Refresh reloads the widget's datasource and then redraws
 * the widget. Export takes the quota list from the director's transformer and hands it to the
 * inherited export. Delete collects the selected rows and asks for confirmation in beforeDoing,
 * removes them through the same transformer in doIt, and reports the count in onSuccess; the
 * selected models are kept in a field between these steps and cleared on success or error.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerActiveQuotaFormTransformer;
import compass.aurora.client.newui.manager.ordering.data.model.PersonalQuotaModel;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import java.util.ArrayList;
import java.util.List;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerQuotaFormCommands {
    public static final String UPDATECENTERWIDGET = "UPDATECENTERWIDGET";
    public static final String EXPORT_TO_EXCEL = "EXPORT_TO_EXCEL";
    public static final String DELETE = "DELETE";

    public static class UpdateCenterWidget extends BackgroundAction {

        private GenericWidget widget;

        public UpdateCenterWidget(Director director, GenericWidget widget) {
            super(UPDATECENTERWIDGET,
                    "Обновить",
                    UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Обновить", null, null, director);
            this.setActionCode(0);
            this.widget = widget;
        }

        @Override
        protected void doIt() throws Exception {
            // The datasource is reloaded before the refresh, so the widget redraws from the
            // reloaded data; both calls get an empty filter stub rather than null.
            this.widget.getDatasource().reload(new EmptyFilterStub());
            this.widget.refresh(new EmptyFilterStub());
        }
    }

    public static class ExportToExcel extends CommandExport {
        public ExportToExcel(Director director) {
            super(EXPORT_TO_EXCEL,
                    "Экспорт в Excel",
                    UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Экспорт в Excel", null, null, director);
            this.setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The director must be a WidgetDirector whose transformer is a
            // ManagerActiveQuotaFormTransformer, or these casts throw ClassCastException; bo is
            // filled before super.doIt runs the inherited export.
            bo = ((ManagerActiveQuotaFormTransformer) ((WidgetDirector) this.director).getTransformer()).getQuotaList();
            super.doIt();
        }
    }

    public static class Delete extends BackgroundAction {
        private GroupGridWidget widget;
        private List<PersonalQuotaModel> selectedModels;
        /**
         * Caps the names listed in the confirmation text: nine names are listed and the tenth slot
         * holds an ellipsis.
         */
        private final int MAX_PRODUCTS_IN_QUESSTION_LENGTH = 10;

        public Delete(Director director, GroupGridWidget widget) {
            super(DELETE,
                    "Удалить",
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Удалить", null, null, director);
            this.setActionCode(90);
            this.widget = widget;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // The checker ties the action's availability to a multiple-selection rule on this
            // widget's rows.
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.MULTIPLE_SELECTION, widget));
            setChecker(actionChecker);
        }

        @Override
        protected void beforeDoing() {
            // A fresh list on each run, so models from an earlier delete never carry over.
            selectedModels = new ArrayList<>();
            PersonalQuotaModel item;
            StringBuilder message = new StringBuilder("Вы действительно хотите удалить квтоы по продуктам:");
            for (int i = 0; i < widget.getSelectedRows().size(); i++) {
                item = ((List<PersonalQuotaModel>) ((GenericDatasource) widget.getDatasource()).getData())
                        .get(widget.getGrid().convertRowIndexToModel(widget.getSelectedRows().get(i)));
                selectedModels.add(item);
                // Every selected model is collected, but only indices 0 to 8 add a quoted name,
                // index 9 adds an ellipsis and later ones add nothing; twelve selected rows give
                // nine names, then the ellipsis, then the question mark.
                if (i == MAX_PRODUCTS_IN_QUESSTION_LENGTH - 1) {
                    message.append("\n...");
                } else if (i < MAX_PRODUCTS_IN_QUESSTION_LENGTH - 1) {
                    message.append("\n");
                    message.append("\"" + item.getName() + "\"");
                }
            }
                message.append("?");
                // The modal question box returns the chosen dialog action; the flag handed to
                // setDoAnyway is true only when the user picks OK, and Cancel leaves it false.
                this.setDoAnyway( (((FormDirector) ((AbstractForm) this.formNode).getMainApplet().getFormDirector())
                        .showMessageBox(message.toString(),
                                formNode, NotifyDialogForm.Type.QUESTION,
                                NotifyDialogForm.DialogActions.RESULT_OK,
                                NotifyDialogForm.DialogActions.RESULT_CANCEL))
                        .equals(NotifyDialogForm.DialogActions.RESULT_OK) );

        }

        /**
         * Deletes the models gathered in beforeDoing through the transformer, then reloads and
         * redraws the grid so the removed rows disappear.
         */
        @Override
        protected void doIt() throws Exception {
            ((ManagerActiveQuotaFormTransformer) ((WidgetDirector) this.director).getTransformer()).delete(selectedModels);
            widget.getDatasource().reload(new EmptyFilterStub());
            widget.refresh(new EmptyFilterStub());
        }

        @Override
        protected void onSuccess(Object o) {
            // The count is read before the field is cleared; more than one selects the plural
            // message, otherwise the singular one is shown.
            int size = selectedModels.size();
            selectedModels = null;
            ((FormDirector)((AbstractForm)this.formNode).getMainApplet().getFormDirector())
                    .showMessageBox(size > 1 ? "Квоты удалены" : "Квота удалена", formNode, NotifyDialogForm.Type.SUCCESS);
        }

        @Override
        protected void onError(Exception e) {
            // Clears the collected selection before handing the failure to the inherited handler.
            selectedModels = null;
            super.onError(e);
        }
    }

}
