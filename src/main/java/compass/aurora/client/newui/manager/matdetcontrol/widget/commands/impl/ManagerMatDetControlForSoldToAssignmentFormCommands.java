/*
 * Defines the button actions of a form that edits MatDet permissions for one Repitem-code and
 * distributor. Each action is a nested class built from a director and the item grid it works on.
 * Each reads its context from the transformer held by the WidgetDirector: Repitem-code, sales
 * organization SAP code and id, and distributor id. Most of them pass that context as AuCriteria
 * to a modal dialog, then reload the grid's datasource and refresh the grid with an empty filter
 * when the dialog returns a MatDetRaw. Activation and removal run as background actions instead,
 * with a confirmation prompt before and message boxes after.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlForSoldToAssignmentFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForSoldToAssignmentMatDetModel;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlEditForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlLockRepForSoldToForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlRawCreateForSoldToForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlRawEditForSoldToForm;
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
 * Declares only the command-name constants and static nested action classes, so it carries no
 * shared state between the actions.
 */
public class ManagerMatDetControlForSoldToAssignmentFormCommands {

    /**
     * Command identifiers passed as the first constructor argument of the matching action class,
     * one constant per class below.
     */
    public static final String ACTIVATECHANGES = "ACTIVATECHANGES";
    public static final String LOCKREP = "LOCKREP";
    public static final String CREATEMATDET = "CREATEMATDET";
    public static final String EDITMATDET = "EDITMATDET";
    public static final String EDITACTIVEMATDET = "EDITACTIVEMATDET";
    public static final String REMOVEMATDET = "REMOVEMATDET";
    public static final String SHOWMATDETERRORS = "SHOWMATDETERRORS";

    /**
     * Activates all pending changes for the transformer's Repitem-code after the user confirms,
     * then reloads both the transformer's data and the grid.
     */
    public static class ActivateChanges extends BackgroundAction {
        /**
         * Captured once in the constructor and shared by the checker, beforeDoing and doIt, so the
         * director must already hold this transformer type when the action is built.
         */
        private ManagerMatDetControlForSoldToAssignmentFormTransformer transformer;
        private AbstractWidget MDItemGrid;
        private FormDirector formDirector;

        public ActivateChanges(Director director, AbstractWidget MDItemGrid) {
            super(ACTIVATECHANGES, Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING),
                    UiUtils.createDefaultIcon(FontAwesome.TOGGLE_ON,
                            11.0F, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING),
                    null, null, director);

            this.MDItemGrid = MDItemGrid;
            // The same action code is set by LockRep and CreateMatDet; the edit actions use 452,
            // removal 453 and the errors view 450.
            setActionCode(451);
            // The cast throws ClassCastException unless appNode is a MainApplet; the form director
            // is kept for the message boxes shown by later steps.
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
            transformer = (ManagerMatDetControlForSoldToAssignmentFormTransformer) ((WidgetDirector)director).getTransformer();
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // The base WidgetDataChecker must pass first; because of the short-circuit &&,
            // transformer.ActivateMatDets() is called only when it does, and both must be true for
            // the action to be enabled.
            actionChecker.addChecker(new WidgetDataChecker(MDItemGrid) {
                @Override
                public boolean check() throws Exception {
                    return super.check()
                            && transformer.ActivateMatDets();
                }
            });
            setChecker(actionChecker);
        }

        @Override
        protected void beforeDoing() throws Exception {
            // setDoAnyway receives true only when the dialog returns RESULT_OK; choosing cancel or
            // any other result gives false. The prompt quotes the current Repitem-code.
            setDoAnyway(formDirector.showMessageBox("Активировать изменения для Repitem-code: \"" + transformer.getRepItemCode() + "\"?",
                    formNode,
                    NotifyDialogForm.Type.QUESTION,
                    NotifyDialogForm.DialogActions.RESULT_OK,
                    NotifyDialogForm.DialogActions.RESULT_CANCEL)
                    .equals(NotifyDialogForm.DialogActions.RESULT_OK));
        }

        @Override
        protected void doIt() throws Exception {
            // The order matters: the save happens first, then reloadMD and the datasource reload,
            // so both reloads read the state written by the save.
            transformer.save("");
            transformer.reloadMD();
            MDItemGrid.getDatasource().reload(new EmptyFilterStub());
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            // The datasource was already reloaded in doIt; here only the grid's visible contents
            // are refreshed before the success message.
            MDItemGrid.refresh(new EmptyFilterStub());
            formDirector.showMessageBox("Активация прошла успешно. Разрешения по репкоду обновлены.",
                    formNode, NotifyDialogForm.Type.SUCCESS);
        }

        @Override
        protected void onError(Exception e) {
            // A message containing this code is shown as a warning asking the user to refresh the
            // permission list. All other failures fall to the error branch.
            String oraErrorCode = "ORA-20932";
            // The null check comes first because getMessage() can be null, and calling contains on
            // it would throw inside the error handler.
            if (e.getMessage() != null && e.getMessage().contains(oraErrorCode)) {
                formDirector.showMessageBox("Данные были изменены другим пользователем. Обновите список разрешений.",
                        formNode, NotifyDialogForm.Type.WARNING);
            } else {
                // The raw exception message is shown unchanged, including a null message.
                formDirector.showMessageBox(e.getMessage(), formNode, NotifyDialogForm.Type.ERROR);
            }
        }
    }

    /**
     * Opens a modal form that locks the Repitem-code for the selected row's distributor. The grid
     * is reloaded only if the form returns a MatDetRaw.
     */
    public static class LockRep extends BaseAction {
        private AbstractWidget mDItemGrid;

        public LockRep(Director director, AbstractWidget mDItemGrid) {
            super(LOCKREP, Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_HEADERWIDGET_LOCKREP),
                    UiUtils.createDefaultIcon(FontAwesome.LOCK,
                            11.0F, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_HEADERWIDGET_LOCKREP),
                    null, null, director);

            this.mDItemGrid = mDItemGrid;
            // Action code 451, as in ActivateChanges and CreateMatDet. No checker is set here,
            // unlike the row-editing actions.
            setActionCode(451);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlForSoldToAssignmentFormTransformer transformer = (ManagerMatDetControlForSoldToAssignmentFormTransformer) widgetDirector.getTransformer();

            // The selected row's id becomes the criteria OID; doIt therefore reads the grid
            // selection directly and relies on a row being selected.
            AuCriteria criteria = new AuCriteria(new OID(Integer.valueOf(((ManagerMatDetControlForSoldToAssignmentMatDetModel)mDItemGrid.getSelectedObject()).getId())));
            // The four context values come from the transformer, not from the row, so they
            // describe the form's current Repitem-code and distributor.
            criteria.setCriterion("RepItemCode", transformer.getRepItemCode());
            criteria.setCriterion("SapCode", transformer.getSalesOrgSapcode());
            criteria.setCriterion("SalesOrganizationId", transformer.getSalesOrgId());
            criteria.setCriterion("DistributorId", transformer.getDistributorId());

            // The empty trailing string is passed as given. The form is built with createUi, then
            // initialize, before showModal; every dialog in this file follows that sequence.
            ManagerMatDetControlLockRepForSoldToForm managerMatDetControlLockRepForSoldToForm = new ManagerMatDetControlLockRepForSoldToForm("Блокировка репкода для дистрибьютора", formNode, criteria, "");
            managerMatDetControlLockRepForSoldToForm.createUi();
            managerMatDetControlLockRepForSoldToForm.initialize();

            Object result = managerMatDetControlLockRepForSoldToForm.showModal();
            // Any result other than a MatDetRaw, including null, leaves the grid unchanged;
            // otherwise the datasource is reloaded before the grid is refreshed.
            if(result instanceof MatDetRaw){
                mDItemGrid.getDatasource().reload(new EmptyFilterStub());
                mDItemGrid.refresh(new EmptyFilterStub());
            }
        }

        @Override
        protected void onError(Exception e) {
            // Only a NullPointerException produces output here (a printed stack trace); other
            // exceptions produce no message from this handler.
            if(e instanceof NullPointerException) e.printStackTrace();
        }
    }

    /**
     * Opens a modal form that creates a new permission for the current Repitem-code and
     * distributor, independent of any grid selection.
     */
    public static class CreateMatDet extends BaseAction {
        private AbstractWidget mDItemGrid;
        private FormDirector formDirector;

        public CreateMatDet(Director director, AbstractWidget mDItemGrid) {
            super(CREATEMATDET, Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_ADDNEW),
                    UiUtils.createDefaultIcon(FontAwesome.PLUS,
                            11.0F, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_ADDNEW),
                    null, null, director);

            this.mDItemGrid = mDItemGrid;
            setActionCode(451);
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector director = (WidgetDirector) this.director;
            ManagerMatDetControlForSoldToAssignmentFormTransformer transformer = (ManagerMatDetControlForSoldToAssignmentFormTransformer) director.getTransformer();

            // Created without an OID, unlike the edit and lock actions, because no existing row is
            // involved.
            AuCriteria criteria = new AuCriteria();
            criteria.setCriterion("RepItemCode", transformer.getRepItemCode());
            criteria.setCriterion("SapCode", transformer.getSalesOrgSapcode());
            criteria.setCriterion("SalesOrganizationId", transformer.getSalesOrgId());
            criteria.setCriterion("DistributorId", transformer.getDistributorId());

            ManagerMatDetControlRawCreateForSoldToForm managerMatDetControlRawCreateForSoldToForm = new ManagerMatDetControlRawCreateForSoldToForm("Создать разрешение для дистрибьютора", formNode, criteria, "");
            managerMatDetControlRawCreateForSoldToForm.createUi();
            managerMatDetControlRawCreateForSoldToForm.initialize();

            Object result = managerMatDetControlRawCreateForSoldToForm.showModal();
            // The grid is reloaded only when the form returns a MatDetRaw; cancelling or any other
            // result leaves it as is.
            if(result instanceof MatDetRaw){
                mDItemGrid.getDatasource().reload(new EmptyFilterStub());
                mDItemGrid.refresh(new EmptyFilterStub());
             }
        }
    }

    /**
     * Edits a not-yet-active (added) permission in the selected row through a modal form, using
     * code 452 like EditActiveMatDet.
     */
    public static class EditMatDet extends BaseAction {
        private AbstractWidget mDItemGrid;
        private FormDirector formDirector;

        public EditMatDet(Director director, AbstractWidget mDItemGrid) {
            super(EDITMATDET, Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_EDITNEW),
                    UiUtils.createDefaultIcon(FontAwesome.PENCIL,
                            11.0F, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_EDITNEW),
                    null, null, director);

            this.mDItemGrid = mDItemGrid;
            setActionCode(452);
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // The single-selection check runs first; only then is the selected data passed to
            // editRawMatDetIsAllowed, so both must hold to enable the button.
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    mDItemGrid) {
                @Override
                public boolean check() throws Exception {
                    // The qualified this reaches the enclosing action's director field from inside
                    // the anonymous checker. The transformer is fetched again on every check
                    // rather than cached.
                    WidgetDirector director = (WidgetDirector) ManagerMatDetControlForSoldToAssignmentFormCommands.EditMatDet.this.director;
                    ManagerMatDetControlForSoldToAssignmentFormTransformer transformer = (ManagerMatDetControlForSoldToAssignmentFormTransformer) director.getTransformer();
                    return super.check()
                            && transformer.editRawMatDetIsAllowed(getData());
                }
            });
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector director = (WidgetDirector) this.director;
            ManagerMatDetControlForSoldToAssignmentFormTransformer transformer = (ManagerMatDetControlForSoldToAssignmentFormTransformer) director.getTransformer();

            // Read once and reused, so the id and material name in the criteria come from the same
            // selected row.
            ManagerMatDetControlForSoldToAssignmentMatDetModel selectedModel = ((ManagerMatDetControlForSoldToAssignmentMatDetModel) mDItemGrid.getSelectedObject());

            // The id becomes the OID. ProductId is filled from the row's material name, a key that
            // the lock, create and active-edit criteria do not set.
            AuCriteria criteria = new AuCriteria(new OID(Integer.valueOf(selectedModel.getId())));
            criteria.setCriterion("RepItemCode", transformer.getRepItemCode());
            criteria.setCriterion("ProductId", selectedModel.getMaterialName());
            criteria.setCriterion("SapCode", transformer.getSalesOrgSapcode());
            criteria.setCriterion("SalesOrganizationId", transformer.getSalesOrgId());
            criteria.setCriterion("DistributorId", transformer.getDistributorId());

            ManagerMatDetControlRawEditForSoldToForm managerMatDetControlRawEditForSoldToForm = new ManagerMatDetControlRawEditForSoldToForm("Редактировать добавленное разрешение", formNode, criteria, "");
            managerMatDetControlRawEditForSoldToForm.createUi();
            managerMatDetControlRawEditForSoldToForm.initialize();

            Object result = managerMatDetControlRawEditForSoldToForm.showModal();

            // A MatDetRaw result triggers datasource reload then grid refresh; anything else
            // leaves the grid untouched.
            if(result instanceof MatDetRaw){
                mDItemGrid.getDatasource().reload(new EmptyFilterStub());
                mDItemGrid.refresh(new EmptyFilterStub());
            }
        }
    }

    /**
     * Edits an already active permission in the selected row. It differs from EditMatDet in its
     * permission check and in taking the Repitem-code from the row.
     */
    public static class EditActiveMatDet extends BaseAction {
        private ManagerMatDetControlForSoldToAssignmentFormTransformer transformer;
        private AbstractWidget mDItemGrid;

        public EditActiveMatDet(Director director, AbstractWidget mDItemGrid) {
            super(EDITACTIVEMATDET, Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_EDIT),
                    UiUtils.createDefaultIcon(FontAwesome.PENCIL,
                            11.0F, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_EDIT),
                    null, null, director);

            this.mDItemGrid = mDItemGrid;
            // Cached at construction and used by both the checker and doIt, so the director's
            // transformer must be set before this action is created.
            transformer = (ManagerMatDetControlForSoldToAssignmentFormTransformer) ((WidgetDirector)director).getTransformer();
            setActionCode(452);
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    mDItemGrid) {
                @Override
                public boolean check() throws Exception {
                    // Uses editMatDetIsAllowed, not the editRawMatDetIsAllowed used by EditMatDet,
                    // after the single-selection check passes.
                    return super.check()
                            && transformer.editMatDetIsAllowed(getData());
                }
            });

            setChecker(actionChecker);

        }

        @Override
        protected void doIt() throws Exception {
            AuCriteria criteria = new AuCriteria(new OID(Integer.valueOf(((ManagerMatDetControlForSoldToAssignmentMatDetModel) mDItemGrid.getSelectedObject()).getId())));
            // The Repitem-code comes from the selected row's getRepCode, while SAP code, sales
            // organization and distributor still come from the transformer.
            criteria.setCriterion("RepItemCode", ((ManagerMatDetControlForSoldToAssignmentMatDetModel) mDItemGrid.getSelectedObject()).getRepCode());
            criteria.setCriterion("SapCode", transformer.getSalesOrgSapcode());
            criteria.setCriterion("SalesOrganizationId", transformer.getSalesOrgId());
            criteria.setCriterion("DistributorId", transformer.getDistributorId());

            ManagerMatDetControlEditForm managerMatDetControlEditForm = new ManagerMatDetControlEditForm("Редактировать разрешение", formNode, criteria, "");
            managerMatDetControlEditForm.createUi();
            managerMatDetControlEditForm.initialize();

            Object result = managerMatDetControlEditForm.showModal();
            // The grid is reloaded only if the form returns a MatDetRaw.
            if(result instanceof MatDetRaw){
                mDItemGrid.getDatasource().reload(new EmptyFilterStub());
                mDItemGrid.refresh(new EmptyFilterStub());
            }
        }
    }

    /**
     * Deletes the selected inactive permission in the background after confirmation, then reports
     * whether a row was actually removed.
     */
    public static class RemoveMatDet extends BackgroundAction {
        private ManagerMatDetControlForSoldToAssignmentFormTransformer transformer;
        private AbstractWidget mDItemGrid;
        private FormDirector formDirector;

        public RemoveMatDet(Director director, AbstractWidget mDItemGrid) {
            super(REMOVEMATDET, Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_DELETENEW),
                    UiUtils.createDefaultIcon(FontAwesome.TRASH,
                            11.0F, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_DELETENEW),
                    null, null, director);

            this.mDItemGrid = mDItemGrid;
            // Action code 453 is used only by this action in this file.
            setActionCode(453);
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
            WidgetDirector widgetDirector = (WidgetDirector) director;
            transformer = (ManagerMatDetControlForSoldToAssignmentFormTransformer) widgetDirector.getTransformer();
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    mDItemGrid) {
                @Override
                public boolean check() throws Exception {
                    // The row must be the single selection, and deleteMatDetIsAllowed must accept
                    // its data for the button to be enabled.
                    return super.check()
                            && transformer.deleteMatDetIsAllowed(getData());
                }
            });

            setChecker(actionChecker);

        }

        @Override
        protected void doIt() throws Exception {
            // The same row id is supplied twice: as the criteria OID and as the oidAsInt criterion
            // value.
            AuCriteria criteria = new AuCriteria(new OID(Integer.valueOf(((ManagerMatDetControlForSoldToAssignmentMatDetModel) mDItemGrid.getSelectedObject()).getId())));
            criteria.setCriterion("oidAsInt", Integer.valueOf(((ManagerMatDetControlForSoldToAssignmentMatDetModel) mDItemGrid.getSelectedObject()).getId()));

            // reloadMD runs after delete so the transformer's data no longer includes the removed
            // row; the datasource reload then follows, and the grid refresh waits for onSuccess.
            transformer.delete(criteria);
            transformer.reloadMD();

            mDItemGrid.getDatasource().reload(new EmptyFilterStub());
        }

        @Override
        protected void beforeDoing() throws Exception {
            // The prompt shows the row's Repitem-code and GRD/SAP-code; setDoAnyway gets true only
            // for RESULT_OK.
            ManagerMatDetControlForSoldToAssignmentMatDetModel model = ((ManagerMatDetControlForSoldToAssignmentMatDetModel) mDItemGrid.getSelectedObject());
            setDoAnyway(formDirector.showMessageBox("Удалить разрешение Repitem-code: \"" + model.getRepCode() + "\". GRD/SAP-code: " + model.getSapCode() + "?",
                    formNode,
                    NotifyDialogForm.Type.QUESTION,
                    NotifyDialogForm.DialogActions.RESULT_OK,
                    NotifyDialogForm.DialogActions.RESULT_CANCEL)
                    .equals(NotifyDialogForm.DialogActions.RESULT_OK));
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            mDItemGrid.refresh(new EmptyFilterStub());
            // A positive delete result means at least one row was removed and gives the success
            // message. Zero or less gives a warning that the permission was not found and may
            // already be activated.
            if (transformer.getDeleteResult() > 0) {
                formDirector.showMessageBox("Неактивное разрешение успешно удалено!",
                        formNode, NotifyDialogForm.Type.SUCCESS);
            } else {
                formDirector.showMessageBox("Разрешение не найдено, возможно оно уже активировано.",
                        formNode, NotifyDialogForm.Type.WARNING);
            }

        }

        @Override
        protected void onError(Exception e) {
            // Any failure shows the same fixed message; the exception's own text is not displayed.
            formDirector.showMessageBox("Удаление не возможно.",
                    formNode, NotifyDialogForm.Type.ERROR);
        }
    }

    /**
     * Shows the conflict errors recorded for the selected row in a modal form. It does not change
     * or reload the grid.
     */
    public static class ShowMatDetErrors extends BaseAction {
        private AbstractWidget MDItemGrid;
        private ManagerMatDetControlForSoldToAssignmentFormTransformer transformer;

        public ShowMatDetErrors(Director director, AbstractWidget MDItemGrid) {
            super(SHOWMATDETERRORS, Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS),
                    UiUtils.createDefaultIcon(FontAwesome.INFO_CIRCLE,
                            11.0F, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS),
                    null, null, director);

            this.MDItemGrid = MDItemGrid;
            // Action code 450 is used only by this action in this file.
            setActionCode(450);
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    MDItemGrid) {
                @Override
                public boolean check() throws Exception {
                    // After the single-selection check, the transformer's ShowMatDetsErrors
                    // decides from the row data whether the button is enabled.
                    return super.check()
                            && ((ManagerMatDetControlForSoldToAssignmentFormTransformer) ((WidgetDirector)director).getTransformer()).ShowMatDetsErrors(getData());
                }
            });
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            // Unlike the other cached transformers, this field is assigned on each run, from the
            // director's current transformer.
            transformer = (ManagerMatDetControlForSoldToAssignmentFormTransformer) ((WidgetDirector)director).getTransformer();
            // Concatenation with an empty string turns the row id into the string key used to look
            // up its errors, e.g. id 17 becomes "17".
            String key = ((ManagerMatDetControlForSoldToAssignmentMatDetModel)MDItemGrid.getSelectedObject()).getId() + "";
            Object param = transformer.getErrors(key);
            ManagerMatDetControlShowErrorsForm managerMatDetControlShowErrorsForm = new ManagerMatDetControlShowErrorsForm("Конфликт", formNode, param, "");
            managerMatDetControlShowErrorsForm.createUi();
            managerMatDetControlShowErrorsForm.initialize();

            // The dialog's result is ignored, because this action only displays data.
            managerMatDetControlShowErrorsForm.showModal();
        }
    }
}
