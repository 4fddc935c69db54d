/*
 * Builds the toolbar actions shared by the permission grids of every level, with each action
 * getting the grid widget, the director and a Level that supplies what varies. Most actions read
 * the context (rep item code, sales organisation SAP code and id) from the director's transformer,
 * put it in an AuCriteria, and open a modal dialog made by the level's factory. The grid is
 * reloaded and refreshed only when that dialog returns a MatDetRaw. ActivateChanges and
 * RemoveMatDet run as BackgroundAction: a confirmation in beforeDoing sets doAnyway, the work runs
 * in doIt, and the result goes to onSuccess or onError. Availability comes from checkers that
 * combine grid data or single selection with a transformer permission method.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlAssignmentFormTransformer;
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
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import java.util.function.Function;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Shared toolbar actions for the permission level forms (sales organisation, distribution channel,
 * plant, distribution channel - plant, price list - plant, regional price list). Each level's
 * commands class extends this one and its nested classes extend the nested classes here, passing a
 * {@link Level} that holds what differs between the levels: the caption keys, the command key of
 * the activation action, the dialog titles, the dialog forms and the grid's row model. The string
 * constants are the command keys, passed as the first constructor argument.
 */
public abstract class ManagerMatDetControlLevelFormCommands {

    /**
     * LockRep through ShowMatDetErrors share these keys across all levels, while ActivateChanges
     * takes its key from level.activateCommand, so only activation can differ per level.
     */
    public static final String LOCKREP = "LOCKREP";
    public static final String CREATEMATDET = "CREATEMATDET";
    public static final String EDITMATDET = "EDITMATDET";
    public static final String EDITACTIVEMATDET = "EDITACTIVEMATDET";
    public static final String REMOVEMATDET = "REMOVEMATDET";
    public static final String SHOWMATDETERRORS = "SHOWMATDETERRORS";

    /**
     * Creates one of the level's dialogs. The arguments are those of the dialog form's
     * constructor: title, parent node, criteria and root level name.
     */
    @FunctionalInterface
    public interface DialogFactory {
        /**
         * Declared to throw Exception so that a failing dialog constructor propagates out of the
         * calling doIt, which also throws Exception; every call site in this file passes "" as
         * rootLevelName and an AuCriteria or errors object as param.
         */
        DialogForm create(String title, UiNode parent, Object param, String rootLevelName) throws Exception;
    }

    /**
     * What differs between the levels. The row accessors cast the grid's selected object to the
     * level's row model, so a wrong type fails with the same ClassCastException as a direct cast.
     */
    public static final class Level {

        /**
         * Used only as the first super argument of ActivateChanges, in place of one of the shared
         * constants.
         */
        final String activateCommand;
        /**
         * Each of these keys is looked up in Glossary twice by its action's constructor and passed
         * as both the second and the fourth super argument.
         */
        final String activateKey;
        final String lockRepKey;
        final String createKey;
        final String editKey;
        final String editActiveKey;
        final String removeKey;
        final String errorsKey;
        /**
         * Only the lock and create dialogs take a per-level title; the three edit and error
         * dialogs use fixed titles written in the actions.
         */
        final String lockRepTitle;
        final String createTitle;
        /**
         * lockRepForm serves LockRep, rawCreateForm serves CreateMatDet, rawEditForm serves
         * EditMatDet and editForm serves EditActiveMatDet.
         */
        final DialogFactory lockRepForm;
        final DialogFactory rawCreateForm;
        final DialogFactory rawEditForm;
        final DialogFactory editForm;
        /**
         * Read only by row(), which is the one place the selected grid object is cast to the
         * level's model.
         */
        final Class<? extends DataModel> rowClass;
        /**
         * repCode feeds the RepItemCode criterion of EditActiveMatDet and the RemoveMatDet prompt,
         * sapCode feeds only that prompt, and materialName feeds only the ProductId criterion of
         * EditMatDet.
         */
        final Function<Object, String> repCode;
        final Function<Object, String> sapCode;
        final Function<Object, String> materialName;

        /**
         * The keys are Glossary keys, in toolbar order: activation, lock, create, edit, edit
         * active, remove, show errors. The titles are those of the lock and create dialogs.
         */
        public Level(String activateCommand, String activateKey, String lockRepKey, String createKey, String editKey,
                String editActiveKey, String removeKey, String errorsKey, String lockRepTitle, String createTitle,
                DialogFactory lockRepForm, DialogFactory rawCreateForm, DialogFactory rawEditForm, DialogFactory editForm,
                Class<? extends DataModel> rowClass, Function<Object, String> repCode, Function<Object, String> sapCode,
                Function<Object, String> materialName) {
            // The arguments are stored with no null check, so a missing factory or accessor fails
            // only when the action that uses it runs.
            this.activateCommand = activateCommand;
            this.activateKey = activateKey;
            this.lockRepKey = lockRepKey;
            this.createKey = createKey;
            this.editKey = editKey;
            this.editActiveKey = editActiveKey;
            this.removeKey = removeKey;
            this.errorsKey = errorsKey;
            this.lockRepTitle = lockRepTitle;
            this.createTitle = createTitle;
            this.lockRepForm = lockRepForm;
            this.rawCreateForm = rawCreateForm;
            this.rawEditForm = rawEditForm;
            this.editForm = editForm;
            this.rowClass = rowClass;
            this.repCode = repCode;
            this.sapCode = sapCode;
            this.materialName = materialName;
        }

        /**
         * Class.cast returns null for a null argument, so row(null) yields null and the caller's
         * getId() then throws NullPointerException; LockRep checks for null before calling this
         * for that reason.
         */
        DataModel row(Object selected) {
            return rowClass.cast(selected);
        }

        /**
         * The function gets the object unchanged; callers pass either the raw selected object or
         * the result of row(), which is the same instance.
         */
        String repCode(Object row) {
            return repCode.apply(row);
        }

        /**
         * Called only when RemoveMatDet builds its confirmation text.
         */
        String sapCode(Object row) {
            return sapCode.apply(row);
        }

        /**
         * Called only by EditMatDet, whose ProductId criterion takes this value.
         */
        String materialName(Object row) {
            return materialName.apply(row);
        }
    }

    /**
     * Activates all pending changes for the transformer's rep item code after a confirmation. The
     * work runs through BackgroundAction, with the result reported in onSuccess or onError.
     */
    public static abstract class ActivateChanges extends BackgroundAction {

        private final Level level;

        /**
         * Cached once in the constructor; the checker, the prompt and doIt all use this same
         * instance.
         */
        private ManagerMatDetControlAssignmentFormTransformer transformer;
        private AbstractWidget MDItemGrid;
        private FormDirector formDirector;

	/**
	 * Both casts below run while the action is built, so a director or appNode of another type
	 * fails at construction rather than on first click.
	 */
	protected ActivateChanges(Director director, AbstractWidget MDItemGrid, Level level) {
            super(
                    level.activateCommand,
                    Glossary.get(level.activateKey),
                    UiUtils.createDefaultIcon(FontAwesome.TOGGLE_ON, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(level.activateKey),
                    null, null, director);
            this.level = level;
            this.MDItemGrid = MDItemGrid;
            // Activation, lock and create share code 451, the two edit actions use 452, removal
            // 453 and the errors view 450.
            setActionCode(451);
            // This cast assumes appNode is a MainApplet and its form director is a FormDirector.
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
            // This cast assumes the director is a WidgetDirector whose transformer is this form's
            // transformer type.
            transformer = (ManagerMatDetControlAssignmentFormTransformer) ((WidgetDirector) director).getTransformer();
            // Only one checker is added, so availability depends solely on the anonymous override
            // below.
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

        /**
         * The prompt shows the rep item code read from the transformer when the button is pressed,
         * so it names the same code that doIt will then save.
         */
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
            // contains() matches the code anywhere in the message, so a message that wraps the
            // database error text with other text still gets the warning.
            String oraErrorCode = "ORA-20932";
            // ORA-20932 in the message gets the "changed by another user" warning. The null check
            // comes first because an exception may have no message, and contains() on null would
            // throw inside the error handler.
            if (e.getMessage() != null && e.getMessage().contains(oraErrorCode)) {
                formDirector.showMessageBox("Данные были изменены другим пользователем. Обновите список разрешений.", formNode, NotifyDialogForm.Type.WARNING);
            } else {
                // Any other message, including a null one, is passed unchanged with the ERROR
                // type.
                formDirector.showMessageBox(e.getMessage(), formNode, NotifyDialogForm.Type.ERROR);
            }

        }
    }

    /**
     * Opens the lock dialog for the selected row, using the sales organization context from the
     * transformer.
     */
    public static abstract class LockRep extends BaseAction {

        private final Level level;

        private AbstractWidget mDItemGrid;

        /**
         * No checker is installed, so this action is not gated on selection; doIt handles the
         * no-selection case itself.
         */
        protected LockRep(Director director, AbstractWidget mDItemGrid, Level level) {
            super(
                    LOCKREP,
                    Glossary.get(level.lockRepKey),
                    UiUtils.createDefaultIcon(FontAwesome.LOCK, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(level.lockRepKey),
                    null, null, director);
            this.level = level;
            this.mDItemGrid = mDItemGrid;
            setActionCode(451);
        }

        @Override
        protected void doIt() throws Exception {
            // The director and transformer are cast on every run rather than cached in fields.
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlAssignmentFormTransformer transformer = (ManagerMatDetControlAssignmentFormTransformer) widgetDirector.getTransformer();
            // The lock starts from the selected permission, or from none when no row is selected.
            Object selected = mDItemGrid.getSelectedObject();
            AuCriteria criteria = selected == null ? new AuCriteria() : new AuCriteria(new OID(level.row(selected).getId()));
            // CreateMatDet and EditMatDet set the same three context criteria under the same keys,
            // so the lock, create and edit dialogs receive matching context.
            criteria.setCriterion("RepItemCode", transformer.getRepItemCode());
            criteria.setCriterion("SapCode", transformer.getSalesOrgSapcode());
            criteria.setCriterion("SalesOrganizationId", transformer.getSalesOrgId());

            // Every dialog here goes through the same sequence: create from the factory, createUi,
            // initialize, then showModal, whose return value is the dialog result tested below.
            DialogForm lockRepForm = level.lockRepForm.create(level.lockRepTitle, formNode, criteria, "");
            lockRepForm.createUi();
            lockRepForm.initialize();
            Object result = lockRepForm.showModal();

            // The grid is reloaded and refreshed only when the dialog returns a MatDetRaw. A null
            // or any other result, such as a cancel, leaves it unchanged.
            if (result instanceof MatDetRaw) {
                mDItemGrid.getDatasource().reload(new EmptyFilterStub());
                mDItemGrid.refresh(new EmptyFilterStub());
            }
        }

        @Override
        protected void onError(Exception e) {
            // Only a NullPointerException is printed. Any other exception ends here with no output.
            if (e instanceof NullPointerException) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Opens the create dialog for a new permission for the current level. No selection
     * is needed.
     */
    public static abstract class CreateMatDet extends BaseAction {

        private final Level level;

        private AbstractWidget mDItemGrid;
        private FormDirector formDirector;

        /**
         * Like LockRep, no checker is set, so creation is available whether or not a row is
         * selected.
         */
        protected CreateMatDet(Director director, AbstractWidget mDItemGrid, Level level) {

            super(
                    CREATEMATDET,
                    Glossary.get(level.createKey),
                    UiUtils.createDefaultIcon(FontAwesome.PLUS, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(level.createKey),
                    null, null, director);
            this.level = level;

            this.mDItemGrid = mDItemGrid;
            setActionCode(451);

            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();

        }

        @Override
        protected void doIt() throws Exception {
            // The local variable shadows the inherited director field with its cast type; the
            // right-hand side reads the field through this.director.
            WidgetDirector director = (WidgetDirector) this.director;
            ManagerMatDetControlAssignmentFormTransformer transformer = (ManagerMatDetControlAssignmentFormTransformer) director.getTransformer();
            // The criteria has no OID because the record does not exist yet. Only the context
            // fields from the transformer are passed.
            AuCriteria criteria = new AuCriteria();
            criteria.setCriterion("RepItemCode", transformer.getRepItemCode());
            criteria.setCriterion("SapCode", transformer.getSalesOrgSapcode());
            criteria.setCriterion("SalesOrganizationId", transformer.getSalesOrgId());
            // The level's createTitle is used here, unlike the edit dialogs, whose titles are
            // fixed strings.
            DialogForm rawCreateForm = level.rawCreateForm.create(level.createTitle, formNode, criteria, "");
            rawCreateForm.createUi();
            rawCreateForm.initialize();
            Object result = rawCreateForm.showModal();

            // As in LockRep, only a MatDetRaw result reloads the datasource and then refreshes the
            // widget; a cancel leaves the grid as it was.
            if (result instanceof MatDetRaw) {
                mDItemGrid.getDatasource().reload(new EmptyFilterStub());
                mDItemGrid.refresh(new EmptyFilterStub());
            }
        }
    }

    /**
     * Opens the raw-permission edit dialog for the single selected row.
     */
    public static abstract class EditMatDet extends BaseAction {

        private final Level level;

        private AbstractWidget mDItemGrid;
        private FormDirector formDirector;

        protected EditMatDet(Director director, AbstractWidget mDItemGrid, Level level) {
            super(
                    EDITMATDET,
                    Glossary.get(level.editKey),
                    UiUtils.createDefaultIcon(FontAwesome.PENCIL, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(level.editKey),
                    null, null, director);
            this.level = level;

            this.mDItemGrid = mDItemGrid;
            // The edit actions share code 452 with each other but not with create, which uses 451.
            setActionCode(452);

            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // getData() inside the checker supplies the selected row handed to the transformer,
            // and the transformer is fetched again on each check.
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, mDItemGrid) {
                @Override
                public boolean check() throws Exception {
                    // EditMatDet.this is required because a plain director on the right-hand side
                    // would refer to the local variable being declared on this line, not to the
                    // action's field.
                    WidgetDirector director = (WidgetDirector) EditMatDet.this.director;
                    ManagerMatDetControlAssignmentFormTransformer transformer = (ManagerMatDetControlAssignmentFormTransformer) director.getTransformer();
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
            ManagerMatDetControlAssignmentFormTransformer transformer = (ManagerMatDetControlAssignmentFormTransformer) director.getTransformer();
            // The result is already the level's model type; the second row() call below returns
            // the same instance unchanged.
            Object selectedModel = level.row(mDItemGrid
                    .getSelectedObject());

            // The criteria is keyed by the selected row's id, so the dialog opens on that existing
            // record.
            AuCriteria criteria = new AuCriteria(new OID(level.row(selectedModel).getId()));
            criteria.setCriterion("RepItemCode", transformer.getRepItemCode());
            // The "ProductId" criterion is filled from the row's material name, not from a numeric
            // id.
            criteria.setCriterion("ProductId", level.materialName(selectedModel));
            criteria.setCriterion("SapCode", transformer.getSalesOrgSapcode());
            criteria.setCriterion("SalesOrganizationId", transformer.getSalesOrgId());
            // A fixed title is used for every level; rawEditForm differs per level but its caption
            // does not.
            DialogForm rawEditForm = level.rawEditForm.create("Редактировать добавленное разрешение", formNode, criteria, "");
            rawEditForm.createUi();
            rawEditForm.initialize();
            Object result = rawEditForm.showModal();

            if (result instanceof MatDetRaw) {
                mDItemGrid.getDatasource().reload(new EmptyFilterStub());
                mDItemGrid.refresh(new EmptyFilterStub());
            }
        }
    }

    /**
     * Opens the edit dialog for an already active permission in the selected row.
     */
    public static abstract class EditActiveMatDet extends BaseAction {

        private final Level level;

        /**
         * Set once in the constructor and shared by the checker and doIt, unlike EditMatDet, which
         * fetches the transformer each time.
         */
        private ManagerMatDetControlAssignmentFormTransformer transformer;
        private AbstractWidget mDItemGrid;

        protected EditActiveMatDet(Director director, AbstractWidget mDItemGrid, Level level) {

            super(
                    EDITACTIVEMATDET,
                    Glossary.get(level.editActiveKey),
                    UiUtils.createDefaultIcon(FontAwesome.PENCIL, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(level.editActiveKey),
                    null, null, director);
            this.level = level;

            this.mDItemGrid = mDItemGrid;

            // The director cast happens here, so a director that is not a WidgetDirector fails
            // when the action is built.
            transformer = (ManagerMatDetControlAssignmentFormTransformer) ((WidgetDirector) director).getTransformer();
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

            // getSelectedObject() is called twice in this method, for the OID and for the rep
            // code, and both calls are expected to return the same row.
            AuCriteria criteria = new AuCriteria(new OID(level.row(mDItemGrid.getSelectedObject()).getId()));
            // Unlike the other actions, RepItemCode comes from the selected row, not from the
            // transformer. The remaining criteria still come from the transformer.
            criteria.setCriterion("RepItemCode", level.repCode(mDItemGrid.getSelectedObject()));
            criteria.setCriterion("SapCode", transformer.getSalesOrgSapcode());
            criteria.setCriterion("SalesOrganizationId", transformer.getSalesOrgId());

            // editForm is the level's factory for active permissions, but the title passed to it
            // is fixed.
            DialogForm editForm = level.editForm.create("Редактировать разрешение", formNode, criteria, "");
            editForm.createUi();
            editForm.initialize();

            Object result = editForm.showModal();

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
    public static abstract class RemoveMatDet extends BackgroundAction {

        private final Level level;

        /**
         * Cached in the constructor so that delete in doIt and getDeleteResult in onSuccess reach
         * the same instance.
         */
        private ManagerMatDetControlAssignmentFormTransformer transformer;
        private AbstractWidget mDItemGrid;
        private FormDirector formDirector;

        protected RemoveMatDet(Director director, AbstractWidget mDItemGrid, Level level) {

            super(
                    REMOVEMATDET,
                    Glossary.get(level.removeKey),
                    UiUtils.createDefaultIcon(FontAwesome.TRASH, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(level.removeKey),
                    null, null, director);
            this.level = level;

            this.mDItemGrid = mDItemGrid;
            setActionCode(453);

            // Stored so that the prompt, onSuccess and onError all show their message boxes
            // through one FormDirector.
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
            WidgetDirector widgetDirector = (WidgetDirector) director;
            transformer = (ManagerMatDetControlAssignmentFormTransformer) widgetDirector.getTransformer();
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

            // The OID and the oidAsInt criterion take the same getId() value; for example, a row
            // with id 57 gives an OID of 57 and oidAsInt 57.
            AuCriteria criteria = new AuCriteria(new OID(level.row(mDItemGrid.getSelectedObject()).getId()));
            // The same row id is passed twice: once as the criteria OID and once as the "oidAsInt"
            // criterion.
            criteria.setCriterion("oidAsInt", level.row(mDItemGrid.getSelectedObject()).getId());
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
            Object model = level.row(mDItemGrid.getSelectedObject());
            // The prompt is built from the cast row's repCode and sapCode; only RESULT_OK sets
            // doAnyway to true, and any other dialog result leaves it false.
            setDoAnyway(formDirector.showMessageBox("Удалить разрешение Repitem-code: \"" + level.repCode(model) + "\". GRD/SAP-code: " + level.sapCode(model) + "?", formNode, NotifyDialogForm.Type.QUESTION, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(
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
                // This branch requires getDeleteResult() to be at least 1; a count of 0 falls to
                // the warning below.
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
    public static abstract class ShowMatDetErrors extends BaseAction {

        /**
         * Read by doIt through row() to cast the selected object before its id is taken.
         */
        private final Level level;

        private AbstractWidget MDItemGrid;
        private ManagerMatDetControlAssignmentFormTransformer transformer;

        /**
         * The check reads the transformer through the director each time, so this constructor
         * needs no transformer cast of its own.
         */
        protected ShowMatDetErrors(Director director, AbstractWidget MDItemGrid, Level level) {

            super(
                    SHOWMATDETERRORS,
                    Glossary.get(level.errorsKey),
                    UiUtils.createDefaultIcon(FontAwesome.INFO_CIRCLE, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(level.errorsKey),
                    null, null, director);
            this.level = level;
            this.MDItemGrid = MDItemGrid;
            // 450 is used only by this action; the other actions use 451 to 453.
            setActionCode(450);

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // The plain director inside this anonymous class is the action's field, because
            // nothing here declares a local of that name.
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, MDItemGrid) {
                @Override
                public boolean check() throws Exception {
                    // The transformer is looked up from the director on every check rather than
                    // cached. Its ShowMatDetsErrors() decides whether the selected row has errors
                    // to show.
                    return super.check() && ((ManagerMatDetControlAssignmentFormTransformer) ((WidgetDirector) director).getTransformer()).ShowMatDetsErrors(getData());
                }
            });
            setChecker(actionChecker);

        }

        @Override
        protected void doIt() throws Exception {

            // The transformer field is assigned only here, so it stays null until the first run.
            transformer = (ManagerMatDetControlAssignmentFormTransformer) ((WidgetDirector) director).getTransformer();
            // Concatenating with "" makes the errors lookup key the row id as a decimal string.
            // For example, id 1234 becomes "1234".
            String key = level.row(MDItemGrid.getSelectedObject()).getId() + "";
            // The errors object returned for the key is passed unchanged as the dialog's param
            // argument.
            Object param = transformer.getErrors(key);
            // The dialog is built directly rather than through a Level factory, so every level
            // uses the same errors form and fixed title.
            ManagerMatDetControlShowErrorsForm managerMatDetControlShowErrorsForm = new ManagerMatDetControlShowErrorsForm("Конфликт", formNode, param, "");
            managerMatDetControlShowErrorsForm.createUi();
            managerMatDetControlShowErrorsForm.initialize();
            // The dialog is read-only, so its result is ignored and the grid is not reloaded.
            managerMatDetControlShowErrorsForm.showModal();

        }
    }

}
