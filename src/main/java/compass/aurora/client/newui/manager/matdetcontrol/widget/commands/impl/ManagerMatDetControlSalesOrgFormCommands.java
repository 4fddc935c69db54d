package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlSalesOrgFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlSalesOrgListModel;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlEditForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlLockRepForSalesOrgForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlRawCreateForSalesOrgForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlRawEditForSalesOrgForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlShowErrorsForm;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataChecker;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Each nested class is one toolbar action for the sales organisation level form. The string constants
 * are their command keys, passed as the first constructor argument.
 */
public class ManagerMatDetControlSalesOrgFormCommands {

    public static final String ACTIVATECHANGES = "ACTIVATECHANGES";
    public static final String LOCKREP = "LOCKREP";
    public static final String CREATEMATDET = "CREATEMATDET";
    public static final String EDITMATDET = "EDITMATDET";
    public static final String EDITACTIVEMATDET = "EDITACTIVEMATDET";
    public static final String REMOVEMATDET = "REMOVEMATDET";
    public static final String SHOWMATDETERRORS = "SHOWMATDETERRORS";

    /**
     * Activates all pending changes for the transformer's rep item code after a confirmation. The
     * work runs through BackgroundAction, with the result reported in onSuccess or onError.
     */
    public static class ActivateChanges extends BackgroundAction {

        private ManagerMatDetControlSalesOrgFormTransformer transformer;
        private AbstractWidget MDItemGrid;
        private FormDirector formDirector;

	public ActivateChanges(Director director, AbstractWidget MDItemGrid) {
            super(
                    ACTIVATECHANGES,
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING),
                    UiUtils.createDefaultIcon(FontAwesome.TOGGLE_ON, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING),
                    null, null, director);
            this.MDItemGrid = MDItemGrid;
            setActionCode(451);
            // This cast assumes appNode is a MainApplet and its form director is a FormDirector.
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
            // This cast assumes the director is a WidgetDirector whose transformer is this form's
            // transformer type.
            transformer = (ManagerMatDetControlSalesOrgFormTransformer) ((WidgetDirector) director).getTransformer();
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataChecker(MDItemGrid) {
                @Override
                public boolean check() throws Exception {
                    // Activation is offered only when the grid has data and the transformer's
                    // ActivateMatDets() also returns true. Both conditions are checked again each
                    // time the checker runs.
                    return super.check() && transformer.ActivateMatDets();
                }

            });
            setChecker(actionChecker);

        }

        @Override
        protected void beforeDoing() throws Exception {
            // setDoAnyway is true only when the dialog returns RESULT_OK. Cancel, or closing the
            // dialog any other way, leaves it false.
            setDoAnyway(formDirector.showMessageBox("Активировать изменения для Repitem-code: \"" + transformer.getRepItemCode() + "\"?",
                    formNode, NotifyDialogForm.Type.QUESTION, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK));

        }

        @Override
        protected void doIt() throws Exception {
            // Order matters. The edits are saved before reloadMD and the grid datasource reload,
            // so both reloads read the state just written. The visible grid refresh is left to
            // onSuccess, after this work has finished.
            transformer.save("");
            transformer.reloadMD();
            MDItemGrid.getDatasource().reload(new EmptyFilterStub());
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            // This runs after doIt succeeds. The datasource was already reloaded there, so only
            // the widget redraw happens here.
            MDItemGrid.refresh(new EmptyFilterStub());
            formDirector.showMessageBox("Активация прошла успешно. Разрешения по репкоду обновлены.", formNode, NotifyDialogForm.Type.SUCCESS);
        }

        @Override
        protected void onError(Exception e) {
            String oraErrorCode = "ORA-20932";
            // ORA-20932 in the message gets the "changed by another user" warning. The null check
            // comes first because an exception may have no message, and contains() on null would
            // throw inside the error handler.
            if (e.getMessage() != null && e.getMessage().contains(oraErrorCode)) {
                formDirector.showMessageBox("Данные были изменены другим пользователем. Обновите список разрешений.", formNode, NotifyDialogForm.Type.WARNING);
            } else {
                formDirector.showMessageBox(e.getMessage(), formNode, NotifyDialogForm.Type.ERROR);
            }

        }
    }

    /**
     * Opens the lock dialog for the selected row, using the sales organization context from the
     * transformer.
     */
    public static class LockRep extends BaseAction {

        private AbstractWidget mDItemGrid;

        public LockRep(Director director, AbstractWidget mDItemGrid) {
            super(
                    LOCKREP,
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET_LOCKREP),
                    UiUtils.createDefaultIcon(FontAwesome.LOCK, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET_LOCKREP),
                    null, null, director);
            this.mDItemGrid = mDItemGrid;
            setActionCode(451);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlSalesOrgFormTransformer transformer = (ManagerMatDetControlSalesOrgFormTransformer) widgetDirector.getTransformer();
            // No selection checker is set in the constructor, so this cast and getId() run on
            // whatever getSelectedObject() returns.
            AuCriteria criteria = new AuCriteria(new OID(((ManagerMatDetControlSalesOrgListModel) mDItemGrid.getSelectedObject()).getId()));
            criteria.setCriterion("RepItemCode", transformer.getRepItemCode());
            criteria.setCriterion("SapCode", transformer.getSalesOrgSapcode());
            criteria.setCriterion("SalesOrganizationId", transformer.getSalesOrgId());

            ManagerMatDetControlLockRepForSalesOrgForm managerMatDetControlLockRepForSalesOrgForm = new ManagerMatDetControlLockRepForSalesOrgForm("Блокировка репкода для сбытовой организации", formNode, criteria, "");
            managerMatDetControlLockRepForSalesOrgForm.createUi();
            managerMatDetControlLockRepForSalesOrgForm.initialize();
            Object result = managerMatDetControlLockRepForSalesOrgForm.showModal();

            // The grid is reloaded and refreshed only when the dialog returns a MatDetRaw. A null
            // or any other result, such as a cancel, leaves it unchanged.
            if (result instanceof MatDetRaw) {
                mDItemGrid.getDatasource().reload(new EmptyFilterStub());
                mDItemGrid.refresh(new EmptyFilterStub());
            }
        }

        @Override
        protected void onError(Exception e) {
            // Only a NullPointerException is printed, for example from a cast on an empty
            // selection in doIt. Any other exception ends here with no output.
            if (e instanceof NullPointerException) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Opens the create dialog for a new permission for the current level. No selection
     * is needed.
     */
    public static class CreateMatDet extends BaseAction {

        private AbstractWidget mDItemGrid;
        private FormDirector formDirector;

        public CreateMatDet(Director director, AbstractWidget mDItemGrid) {

            super(
                    CREATEMATDET,
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_ADDNEW),
                    UiUtils.createDefaultIcon(FontAwesome.PLUS, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_ADDNEW),
                    null, null, director);

            this.mDItemGrid = mDItemGrid;
            setActionCode(451);

            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();

        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector director = (WidgetDirector) this.director;
            ManagerMatDetControlSalesOrgFormTransformer transformer = (ManagerMatDetControlSalesOrgFormTransformer) director.getTransformer();
            // The criteria has no OID because the record does not exist yet. Only the context
            // fields from the transformer are passed.
            AuCriteria criteria = new AuCriteria();
            criteria.setCriterion("RepItemCode", transformer.getRepItemCode());
            criteria.setCriterion("SapCode", transformer.getSalesOrgSapcode());
            criteria.setCriterion("SalesOrganizationId", transformer.getSalesOrgId());
            ManagerMatDetControlRawCreateForSalesOrgForm managerMatDetControlRawCreateForSalesOrgForm = new ManagerMatDetControlRawCreateForSalesOrgForm("Создать разрешение для сбытовой организации", formNode, criteria, "");
            managerMatDetControlRawCreateForSalesOrgForm.createUi();
            managerMatDetControlRawCreateForSalesOrgForm.initialize();
            Object result = managerMatDetControlRawCreateForSalesOrgForm.showModal();

            if (result instanceof MatDetRaw) {
                mDItemGrid.getDatasource().reload(new EmptyFilterStub());
                mDItemGrid.refresh(new EmptyFilterStub());
            }
        }
    }

    /**
     * Opens the raw-permission edit dialog for the single selected row.
     */
    public static class EditMatDet extends BaseAction {

        private AbstractWidget mDItemGrid;
        private FormDirector formDirector;

        public EditMatDet(Director director, AbstractWidget mDItemGrid) {
            super(
                    EDITMATDET,
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_EDITNEW),
                    UiUtils.createDefaultIcon(FontAwesome.PENCIL, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_EDITNEW),
                    null, null, director);

            this.mDItemGrid = mDItemGrid;
            setActionCode(452);

            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, mDItemGrid) {
                @Override
                public boolean check() throws Exception {
                    WidgetDirector director = (WidgetDirector) EditMatDet.this.director;
                    ManagerMatDetControlSalesOrgFormTransformer transformer = (ManagerMatDetControlSalesOrgFormTransformer) director.getTransformer();
                    // Editing is allowed only for a single selected row that the transformer
                    // accepts through editRawMatDetIsAllowed().
                    return super.check() && transformer.editRawMatDetIsAllowed(getData());
                }
            });
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector director = (WidgetDirector) this.director;
            ManagerMatDetControlSalesOrgFormTransformer transformer = (ManagerMatDetControlSalesOrgFormTransformer) director.getTransformer();
            ManagerMatDetControlSalesOrgListModel selectedModel = (ManagerMatDetControlSalesOrgListModel) mDItemGrid
                    .getSelectedObject();

            AuCriteria criteria = new AuCriteria(new OID(selectedModel.getId()));
            criteria.setCriterion("RepItemCode", transformer.getRepItemCode());
            // The "ProductId" criterion is filled from the row's material name, not from a numeric
            // id.
            criteria.setCriterion("ProductId", selectedModel.getMaterialName());
            criteria.setCriterion("SapCode", transformer.getSalesOrgSapcode());
            criteria.setCriterion("SalesOrganizationId", transformer.getSalesOrgId());
            ManagerMatDetControlRawEditForSalesOrgForm managerMatDetControlRawEditForSalesOrgForm = new ManagerMatDetControlRawEditForSalesOrgForm("Редактировать добавленное разрешение", formNode, criteria, "");
            managerMatDetControlRawEditForSalesOrgForm.createUi();
            managerMatDetControlRawEditForSalesOrgForm.initialize();
            Object result = managerMatDetControlRawEditForSalesOrgForm.showModal();

            if (result instanceof MatDetRaw) {
                mDItemGrid.getDatasource().reload(new EmptyFilterStub());
                mDItemGrid.refresh(new EmptyFilterStub());
            }
        }
    }

    /**
     * Opens the edit dialog for an already active permission in the selected row.
     */
    public static class EditActiveMatDet extends BaseAction {

        private ManagerMatDetControlSalesOrgFormTransformer transformer;
        private AbstractWidget mDItemGrid;

        public EditActiveMatDet(Director director, AbstractWidget mDItemGrid) {

            super(
                    EDITACTIVEMATDET,
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_EDIT),
                    UiUtils.createDefaultIcon(FontAwesome.PENCIL, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_EDIT),
                    null, null, director);

            this.mDItemGrid = mDItemGrid;

            transformer = (ManagerMatDetControlSalesOrgFormTransformer) ((WidgetDirector) director).getTransformer();
            setActionCode(452);

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, mDItemGrid) {
                @Override
                public boolean check() throws Exception {
                    // This uses editMatDetIsAllowed, not the raw variant checked by EditMatDet.
                    // The transformer is cached in the constructor.
                    return super.check() && transformer.editMatDetIsAllowed(getData());
                }
            });
            setChecker(actionChecker);

        }

        @Override
        protected void doIt() throws Exception {

            AuCriteria criteria = new AuCriteria(new OID(((ManagerMatDetControlSalesOrgListModel) mDItemGrid.getSelectedObject()).getId()));
            // Unlike the other actions, RepItemCode comes from the selected row, not from the
            // transformer. The remaining criteria still come from the transformer.
            criteria.setCriterion("RepItemCode", ((ManagerMatDetControlSalesOrgListModel) mDItemGrid.getSelectedObject()).getRepCode());
            criteria.setCriterion("SapCode", transformer.getSalesOrgSapcode());
            criteria.setCriterion("SalesOrganizationId", transformer.getSalesOrgId());

            ManagerMatDetControlEditForm managerMatDetControlEditForm = new ManagerMatDetControlEditForm("Редактировать разрешение", formNode, criteria, "");
            managerMatDetControlEditForm.createUi();
            managerMatDetControlEditForm.initialize();

            Object result = managerMatDetControlEditForm.showModal();

            if (result instanceof MatDetRaw) {

                mDItemGrid.getDatasource().reload(new EmptyFilterStub());
                mDItemGrid.refresh(new EmptyFilterStub());

            }

        }

    }

    /**
     * Deletes the selected inactive permission after a confirmation, then reports a result based
     * on the transformer's delete count.
     */
    public static class RemoveMatDet extends BackgroundAction {

        private ManagerMatDetControlSalesOrgFormTransformer transformer;
        private AbstractWidget mDItemGrid;
        private FormDirector formDirector;

        public RemoveMatDet(Director director, AbstractWidget mDItemGrid) {

            super(
                    REMOVEMATDET,
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_DELETENEW),
                    UiUtils.createDefaultIcon(FontAwesome.TRASH, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_DELETENEW),
                    null, null, director);

            this.mDItemGrid = mDItemGrid;
            setActionCode(453);

            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
            WidgetDirector widgetDirector = (WidgetDirector) director;
            transformer = (ManagerMatDetControlSalesOrgFormTransformer) widgetDirector.getTransformer();
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, mDItemGrid) {
                @Override
                public boolean check() throws Exception {
                    // Delete is offered only for a single selected row that
                    // deleteMatDetIsAllowed() accepts.
                    return super.check() && transformer.deleteMatDetIsAllowed(getData());
                }
            });
            setChecker(actionChecker);

        }

        @Override
        protected void doIt() throws Exception {

            AuCriteria criteria = new AuCriteria(new OID(((ManagerMatDetControlSalesOrgListModel) mDItemGrid.getSelectedObject()).getId()));
            // The same row id is passed twice: once as the criteria OID and once as the "oidAsInt"
            // criterion.
            criteria.setCriterion("oidAsInt", ((ManagerMatDetControlSalesOrgListModel) mDItemGrid.getSelectedObject()).getId());
            // The delete runs before reloadMD and the datasource reload, so the reloaded rows no
            // longer include the removed record. getDeleteResult() is read only later, in
            // onSuccess.
            transformer.delete(criteria);
            transformer.reloadMD();
            mDItemGrid.getDatasource().reload(new EmptyFilterStub());

        }

        @Override
        protected void beforeDoing() throws Exception {

            // The single-selection checker gates this action, so the selected model is expected to
            // be present here.
            ManagerMatDetControlSalesOrgListModel model = (ManagerMatDetControlSalesOrgListModel) mDItemGrid.getSelectedObject();
            setDoAnyway(formDirector.showMessageBox("Удалить разрешение Repitem-code: \"" + model.getRepCode() + "\". GRD/SAP-code: " + model.getSapCode() + "?", formNode, NotifyDialogForm.Type.QUESTION, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(
                    NotifyDialogForm.DialogActions.RESULT_OK));
        }

        @Override
        protected void onSuccess(Object result) throws Exception {

            // The refresh happens before the message is shown, so the grid is already current
            // while the dialog is open.
            mDItemGrid.refresh(new EmptyFilterStub());
            // A delete count of zero or below is reported as a warning that nothing was found, not
            // as an error. The grid is refreshed either way.
            if (transformer.getDeleteResult() > 0) {
                formDirector.showMessageBox("Неактивное разрешение успешно удалено!", formNode, NotifyDialogForm.Type.SUCCESS);
            } else {
                formDirector.showMessageBox("Разрешение не найдено, возможно оно уже активировано.", formNode, NotifyDialogForm.Type.WARNING);
            }

        }

        @Override
        protected void onError(Exception e) {

            // Every failure shows the same fixed message. The exception's own text is not shown.
            formDirector.showMessageBox("Удаление не возможно.", formNode, NotifyDialogForm.Type.ERROR);

        }

    }

    /**
     * Shows the conflict errors that the transformer holds for the selected row.
     */
    public static class ShowMatDetErrors extends BaseAction {

        private AbstractWidget MDItemGrid;
        private ManagerMatDetControlSalesOrgFormTransformer transformer;

        public ShowMatDetErrors(Director director, AbstractWidget MDItemGrid) {

            super(
                    SHOWMATDETERRORS,
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS),
                    UiUtils.createDefaultIcon(FontAwesome.INFO_CIRCLE, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS),
                    null, null, director);
            this.MDItemGrid = MDItemGrid;
            setActionCode(450);

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, MDItemGrid) {
                @Override
                public boolean check() throws Exception {
                    // The transformer is looked up from the director on every check rather than
                    // cached. Its ShowMatDetsErrors() decides whether the selected row has errors
                    // to show.
                    return super.check() && ((ManagerMatDetControlSalesOrgFormTransformer) ((WidgetDirector) director).getTransformer()).ShowMatDetsErrors(getData());
                }
            });
            setChecker(actionChecker);

        }

        @Override
        protected void doIt() throws Exception {

            // The transformer field is assigned only here, so it stays null until the first run.
            transformer = (ManagerMatDetControlSalesOrgFormTransformer) ((WidgetDirector) director).getTransformer();
            // Concatenating with "" makes the errors lookup key the row id as a decimal string.
            // For example, id 1234 becomes "1234".
            String key = ((ManagerMatDetControlSalesOrgListModel) MDItemGrid.getSelectedObject()).getId() + "";
            Object param = transformer.getErrors(key);
            ManagerMatDetControlShowErrorsForm managerMatDetControlShowErrorsForm = new ManagerMatDetControlShowErrorsForm("Конфликт", formNode, param, "");
            managerMatDetControlShowErrorsForm.createUi();
            managerMatDetControlShowErrorsForm.initialize();
            // The dialog is read-only, so its result is ignored and the grid is not reloaded.
            managerMatDetControlShowErrorsForm.showModal();

        }
    }

}
