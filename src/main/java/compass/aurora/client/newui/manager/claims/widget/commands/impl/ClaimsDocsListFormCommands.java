/*
 * Holds the two toolbar actions of the claim documents list, and both are gated on a single
 * selected row and on permission flags that the shared transformer recomputes from that row. Open
 * picks a view or edit form from the row's document name and switches to it. Create picks the form
 * and a creation routine in beforeDoing, runs the routine in doIt, and switches to the form in
 * onSuccess, so those three hooks share state through its fields. Both actions cast the director
 * to WidgetDirector and its transformer to ClaimDocsListFormTransformer.
 */
package compass.aurora.client.newui.manager.claims.widget.commands.impl;

import compass.aurora.business.claims.DamageSortingList;
import compass.aurora.business.claims.DiscountRequest;
import compass.aurora.business.claims.NoticeLetter;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.claims.data.impl.ClaimDocsListFormTransformer;
import compass.aurora.client.newui.manager.claims.data.model.ClaimDocsListItemModel;
import compass.aurora.client.newui.manager.claims.widget.impl.DamageSortingListForm;
import compass.aurora.client.newui.manager.claims.widget.impl.DiscountRequestForm;
import compass.aurora.client.newui.manager.claims.widget.impl.EditDamageSortingListForm;
import compass.aurora.client.newui.manager.claims.widget.impl.EditDiscountRequestForm;
import compass.aurora.client.newui.manager.claims.widget.impl.EditNoticeLetterForm;
import compass.aurora.client.newui.manager.claims.widget.impl.NoticeLetterForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;

import java.util.concurrent.ExecutionException;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ClaimsDocsListFormCommands {
    /**
     * These are the action codes; Open and Create pass the same strings as literals, so the
     * constants and literals must be changed together.
     */
    public static final String OPEN = "OPEN";
    public static final String CREATE = "CREATE";

    /**
     * Opens the selected claim document in a read-only or an editable form, chosen from the row's
     * name and the transformer's edit flag.
     */
    public static class Open extends BaseAction {

        /**
         * The selection checker and doIt both read the selected row from this widget.
         */
        private GenericWidget widget;

        public Open(Director director, GenericWidget widget) {
            super("OPEN", "Открыть", UiUtils.createDefaultIcon(FontAwesome.FOLDER_OPEN, 11f, UIManager.getColor("Widget.headerTextColor")),
                    "Открыть документ для прсомотра или редактирования", null, null, director);
            setActionCode(0);
            this.widget = widget;

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // The action is enabled only when exactly one row is selected and the transformer
            // allows that row to be viewed or edited.
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget) {
                @Override
                public boolean check() throws Exception {
                    ClaimDocsListFormTransformer transformer =
                            (ClaimDocsListFormTransformer) ((WidgetDirector) director).getTransformer();
                    // The base selection check runs first, so updateButtonsState is reached only
                    // with a single selected row.
                    if (!super.check()) return false;

                    // Recomputes the transformer's open, edit and create flags for the selected
                    // data; doIt later reads isCanEdit and expects these flags to be current.
                    transformer.updateButtonsState(getData());
                    return transformer.isCanOpen() || transformer.isCanEdit();
                }
            });
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            // Assumes the checker has passed, so exactly one ClaimDocsListItemModel is selected.
            ClaimDocsListItemModel selectedModel = (ClaimDocsListItemModel) widget.getSelectedObject();
            ClaimDocsListFormTransformer transformer =
                    (ClaimDocsListFormTransformer) ((WidgetDirector) director).getTransformer();
            AuCriteria criteria = new AuCriteria();
            String formName;
            // For the two claim-level documents, names are trimmed and compared ignoring case, so
            // a row named " акт разбраковки " still matches; letters are matched by prefix
            // instead.
            if (selectedModel.getName().trim().equalsIgnoreCase("Акт разбраковки")) {
                // The form name is the form class name, a hash sign and the document label; the
                // edit form is chosen when isCanEdit is set, and the view form otherwise.
                formName = transformer.isCanEdit()
                        ? EditDamageSortingListForm.class.getName() + "#" + "Акт разбраковки"
                        : DamageSortingListForm.class.getName() + "#" + "Акт разбраковки";
                // Damage sorting lists and discount requests are filtered by the owning claim's
                // OID.
                criteria.setCriterion("ClaimId", transformer.getClaim().getOid());
            } else if (selectedModel.getName().trim().equalsIgnoreCase("Запрос на скидку")) {
                formName = transformer.isCanEdit()
                        ? EditDiscountRequestForm.class.getName() + "#" + "Запрос на скидку"
                        : DiscountRequestForm.class.getName() + "#" + "Запрос на скидку";
                criteria.setCriterion("ClaimId", transformer.getClaim().getOid());
            } else if (selectedModel.getName().trim().startsWith("Письмо")) {
                formName = transformer.isCanEdit()
                        ? EditNoticeLetterForm.class.getName() + "#" + "Письмо"
                        : NoticeLetterForm.class.getName() + "#" + "Письмо";
                // Letters are filtered by the row's own id; a non-numeric id makes Integer.valueOf
                // throw NumberFormatException before the form opens.
                criteria.setCriterion("OID", new OID(Integer.valueOf(selectedModel.getId())));
            } else {
                // Any other document name aborts with an error that names the document.
                throw new AuErrorException("Документ " + selectedModel.getName() + " не определен");
            }

            // Switches to the chosen form, passing its name, the filter and the root level label
            // as parameters; actionPerformed is called directly with no event.
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", formName);
            commandSwitchForm.putParameter("param_filter", criteria);
            commandSwitchForm.putParameter("param_root_level_name", "Претензии");
            commandSwitchForm.actionPerformed(null);
        }
    }

    /**
     * Creates a new claim document of the type named by the selected row, then opens it in its
     * edit form. doIt and onSuccess read the fields set by beforeDoing, and each successful
     * beforeDoing call overwrites all of them.
     */
    public static class Create extends BackgroundAction {
        /**
         * There is one creation step per document type; beforeDoing chooses it and doIt runs it.
         */
        private interface CreationLogic {
            void create() throws Exception;
        }

        private GenericWidget widget;
        /**
         * These hold the form to open after creation and its filter; the discount request and
         * letter routines add the new document's OID to this same filter.
         */
        private String formName;
        private AuCriteria formCrit;
        private CreationLogic creationLogic;

        public Create(Director director, GenericWidget widget) {
            super("CREATE","Создать", UiUtils.createDefaultIcon(FontAwesome.PLUS, 11f, UIManager.getColor("Widget.headerTextColor")),
                    "Создать документ", null, null, director);
            setActionCode(0);
            this.widget = widget;

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // The action is enabled only for a single selected row, and only when the
            // transformer's create flag, refreshed for that row, is set.
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget) {
                @Override
                public boolean check() throws Exception {
                    ClaimDocsListFormTransformer transformer =
                            (ClaimDocsListFormTransformer) ((WidgetDirector) director).getTransformer();
                    if (!super.check()) return false;

                    transformer.updateButtonsState(getData());
                    return transformer.isCanCreate();
                }
            });
            setChecker(actionChecker);

        }

        @Override
        protected void beforeDoing() throws Exception {
            // A new criteria object is built on each run, so an OID from an earlier creation does
            // not carry over.
            formCrit = new AuCriteria();
            ClaimDocsListItemModel selectedModel = (ClaimDocsListItemModel) widget.getSelectedObject();
            final ClaimDocsListFormTransformer transformer =
                    (ClaimDocsListFormTransformer) ((WidgetDirector) director).getTransformer();
            if (selectedModel.getName().trim().equalsIgnoreCase("Акт разбраковки")) {
                formName = EditDamageSortingListForm.class.getName() + "#" + "Акт разбраковки";
                // Here the claim OID is stored as an OID object, while the other branches store it
                // as a string.
                formCrit.setCriterion("ClaimId", transformer.getClaim().getOid());

                creationLogic = new CreationLogic() {
                    @Override
                    public void create() throws Exception {
                        // The value returned by create is not used, so the edit form opens
                        // filtered by claim and not by the new list's OID.
                        transformer.create(DamageSortingList.class.getName(), new AuCriteria("ClaimId", transformer.getClaim().getOid()));
                    }
                };
            } else if (selectedModel.getName().trim().equalsIgnoreCase("Запрос на скидку")) {
                formName = EditDiscountRequestForm.class.getName() + "#" + "Запрос на скидку";
                // The claim id goes in as a string, and this same object is passed to create and
                // then receives the OID, so the form filter ends up holding both ClaimId and OID.
                formCrit.setCriterion("ClaimId", transformer.getClaim().getOid().toString());

                creationLogic = new CreationLogic() {
                    @Override
                    public void create() throws Exception {
                        // The value create returns is stored under OID unconverted, while the
                        // letter branch converts it with toString.
                        formCrit.setCriterion("OID",
                                transformer.create(DiscountRequest.class.getName(), formCrit));
                    }
                };
            } else if (selectedModel.getName().trim().startsWith("Письмо") || selectedModel.getName().contains("письмо")) {
                // A claim in state 0 cannot get a letter, and the check runs here, before any
                // creation routine is chosen.
                if (transformer.getClaim().getState() == 0) {
                    throw new AuErrorException("Создание письма не доступно для новой претензии.");
                }
                // For letters the form filter gets no ClaimId; once the letter is created it holds
                // only the new letter's OID.
                formName = EditNoticeLetterForm.class.getName() + "#" + "Письмо";

                creationLogic = new CreationLogic() {
                    @Override
                    public void create() throws Exception {
                        AuCriteria crit = new AuCriteria("ClaimId", transformer.getClaim().getOid().toString());
                        // A row with state number 200 creates a letter with Template set to true,
                        // and every other row uses false; the state number must be non-null, or
                        // intValue throws.
                        if (selectedModel.getStateNumber().intValue() == 200) {
                            crit.setCriterion("Template", "true");
                        } else {
                            crit.setCriterion("Template", "false");
                        }
                        formCrit.setCriterion("OID",
                                transformer.create(NoticeLetter.class.getName(), crit).toString());
                    }
                };
            } else {
                // Unknown names fail in beforeDoing, before any creation routine runs.
                throw new AuErrorException("Документ " + selectedModel.getName() + " не определен");
            }
        }

        @Override
        protected void doIt() throws Exception {
            // Runs the creation step that beforeDoing chose for the selected row.
            creationLogic.create();
        }

        @Override
        protected void onSuccess(Object param) throws Exception {
            // Opens the edit form for the new document, using the filter that beforeDoing built
            // and the creation routine completed.
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter("param_form_name", formName);
            commandSwitchForm.putParameter("param_filter", formCrit);
            commandSwitchForm.putParameter("param_root_level_name", "Претензии");
            commandSwitchForm.actionPerformed(null);
        }

        /**
         * Reports the failure in an error dialog over this form through the main applet's form
         * director, with the cause's message on a line after the fixed prefix.
         */
        @Override
        protected void onError(Exception e) {
            // A failure wrapped in ExecutionException is unwrapped so the dialog shows the
            // underlying cause's message; other exceptions are shown as they are.
            Throwable throwable = (e instanceof ExecutionException) ? e.getCause() : e;
            ((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox(
                    "Ошибка создания документа:"
                            + "\n" + throwable.getMessage(),
                    this.formNode,
                    NotifyDialogForm.Type.ERROR);
        }
    }
}
