/*
 * Supplies the Swing actions for a list form that shows news, documents, user groups, declarations
 * or recipients in a paginated grid. Each nested class is an action built on BaseAction or
 * BackgroundAction and registered under one of the string keys declared first. Every action
 * reaches the data through the director's transformer, cast to NewsListFormTransformer, and
 * through a PaginatedGridWidget that is either passed to the constructor or looked up in the form
 * by its center-widget name. Background actions do their server work in doIt and update the grid
 * in onSuccess, so fields set in doIt carry state into onSuccess. Create and Edit instead open
 * another form through CommandSwitchForm, choosing the form class from the kind of item the
 * transformer currently holds.
 */
package compass.aurora.client.newui.is.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.is.data.impl.NewsListFormTransformer;
import compass.aurora.client.newui.is.data.model.NewsModel;
import compass.aurora.client.newui.is.widget.impl.CreateDeclarationForm;
import compass.aurora.client.newui.is.widget.impl.CreateDocumentForm;
import compass.aurora.client.newui.is.widget.impl.CreateNewsForm;
import compass.aurora.client.newui.is.widget.impl.CreateUserGroupForm;
import compass.aurora.client.newui.is.widget.impl.NewsListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.newui.widget.impl.PaginatedGridWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.AuColor;
import core.aurora.service.log.LoggerContainer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Список комманд для формы новостей и документов
 *
 */
public class NewsListFormCommands
{
    /**
     * These strings are the command keys. Each one is the first constructor argument of the
     * matching action below, and SwitchToRecipients uses SHOW to fetch the Show action back from
     * the director with getAction. Changing a value therefore changes the key under which that
     * action is found.
     */
    public static final String SHOW = "SHOW";
    public static final String CREATE = "CREATE";
    public static final String EDIT = "EDIT";
    public static final String DELETE = "DELETE";
    public static final String SWITCH_TO_ARCHIVE = "SWITCH_TO_ARCHIVE";
    public static final String SWITCH_TO_NEWS = "SWITCH_TO_NEWS";
    public static final String NEWS_LIST_PREV_PAGE = "NEWS_LIST_PREV_PAGE";
    public static final String NEWS_LIST_NEXT_PAGE = "NEWS_LIST_NEXT_PAGE";
    public static final String SWITCH_TO_DOCUMENTS = "SWITCH_TO_DOCUMENTS";
    public static final String SWITCH_TO_RECIPIENTS = "SWITCH_TO_RECIPIENTS";
    public static final String SWITCH_TO_DECLARATIONS = "SWITCH_TO_DECLARATIONS";

    /**
     * Просмотр новости/документа
     */
    public static class Show extends BackgroundAction
    {
        /**
         * Show downloads the selected row's document in doIt and then, in onSuccess, offers to
         * open it with explorer or to save it under another path. centerWidget is fixed at
         * construction, while the fields below are filled anew on every run.
         */
        private PaginatedGridWidget centerWidget;
        /**
         * These fields are written in doIt and read later. Being volatile, the writes are visible
         * to onSuccess even when it runs on a different thread from doIt.
         */
        private volatile File file;
        private volatile NewsModel model;
        private volatile String docType = "";        

        /**
         * The checker attached here watches the same grid that doIt reads from and uses single
         * selection, which matches doIt taking exactly one selected object.
         */
        public Show(Director director, PaginatedGridWidget centerWidget)
        {
            super(SHOW, "Просмотр", UiUtils.createDefaultIcon(FontAwesome.SEARCH, 11,
                            UIManager.getColor("Widget.headerTextColor")), "Просмотр",
                    null, null, director);
            // Show and the navigation commands pass action code 47. Create, Edit, Delete and
            // SwitchToRecipients pass 48.
            this.setActionCode(47);
            this.centerWidget = centerWidget;

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                                                                    centerWidget));
            this.setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception
        {
            NewsListForm newsListForm = (NewsListForm) this.formNode;
            // The selected grid object is cast to NewsModel; a row of any other type fails here
            // with ClassCastException.
            this.model = (NewsModel) centerWidget.getSelectedObject();

            // Every action in this class reaches the data the same way: the director is cast to
            // WidgetDirector and its transformer to NewsListFormTransformer.
            NewsListFormTransformer transformer = (NewsListFormTransformer)((WidgetDirector)director).getTransformer();
            docType = transformer.getItemType();
            // downloadDocument returns a local File or null. onSuccess treats null as a document
            // that was not found on the server and shows only a warning.
            this.file = transformer.downloadDocument(this.model);
        }

        @Override
        protected void onSuccess(Object result) throws Exception
        {
            // The null check must come first, because both the dialog text and every later step
            // call methods on file.
            if(file == null) {
                FormDirector formDirector = (FormDirector) ((MainApplet)this.appNode).getFormDirector();
                formDirector.showMessageBox("Документ не найден на сервере!", this.formNode, NotifyDialogForm.Type.WARNING);
            } else {
                FormDirector formDirector = (FormDirector) ((MainApplet)this.appNode).getFormDirector();
                // The dialog blocks until the user picks a button and returns a single
                // DialogActions value. RESULT_NEUTRAL comes from Открыть and RESULT_OK from
                // Сохранить. Any other result, such as cancel, matches neither branch below, and
                // the downloaded file stays where downloadDocument put it.
                NotifyDialogForm.DialogActions dlgResult =  formDirector.showMessageBox("Открыть/Сохранить файл: " + file.getName(),
                                                                       this.formNode, NotifyDialogForm.Type.WARNING,
                                                                       new NotifyDialogForm.OnCancelAction("Отмена", null),
                                                                       new NotifyDialogForm.OnOkAction(
                                                                               "Сохранить", FontAwesome.FLOPPY_O),
                                                                       new NotifyDialogForm.OnNeutralAction(
                                                                               "Открыть", FontAwesome.SEARCH));

                if(dlgResult == NotifyDialogForm.DialogActions.RESULT_NEUTRAL) {
                    Runtime runtime = Runtime.getRuntime();
                    // cmd is built only for the log line. The process itself is started from a
                    // String array, so a path containing spaces reaches explorer as one argument
                    // instead of being split on whitespace.
                    String cmd = "explorer " + file.getAbsolutePath();
                    try
                    {
                        LoggerContainer.info("Opening file : "+cmd);
                        runtime.exec(new String[] {"explorer", file.getAbsolutePath()});
                    }
                    catch (IOException e)
                    {
                        // If explorer cannot be started, the failure is only logged and the user
                        // sees no dialog.
                        LoggerContainer.error("Can not open file " + file.getAbsolutePath());
                    }

                }

                if(dlgResult == NotifyDialogForm.DialogActions.RESULT_OK) {
                    // The save dialog opens with c:/temp/ plus the downloaded name already chosen.
                    // For a download named report.pdf, the proposed path is c:/temp/report.pdf,
                    // and the user can change both the folder and the name.
                    File newFile = new File("c:/temp/"+file.getName());

                    JFileChooser fileChooser = new JFileChooser();
                    fileChooser.setSelectedFile(newFile);

                    // Only APPROVE_OPTION leads to a save. Cancelling the chooser leaves the
                    // downloaded file untouched.
                    int selected = fileChooser.showSaveDialog(((MainApplet)this.appNode).getComponent());
                    if(selected == JFileChooser.APPROVE_OPTION) {
                        File fileToSave = fileChooser.getSelectedFile();
                        // When the move succeeds, the downloaded file is moved to the chosen
                        // path, not copied. After that, this.file no longer names an existing
                        // file.
                        try
                        {
                            // Because of REPLACE_EXISTING, a file that already exists at the
                            // chosen path is overwritten. JFileChooser's save dialog does not
                            // itself ask for confirmation before that.
                            Files.move(file.toPath(), fileToSave.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        }
                        catch (IOException e)
                        {
                            // A failed move is both logged and reported in a warning dialog,
                            // unlike the explorer failure above.
                            LoggerContainer.error("Can not save file " + fileToSave.getAbsolutePath());
                            formDirector.showMessageBox("Не удалось сохранить файл: " + fileToSave.getAbsolutePath(),
                                                        this.formNode, NotifyDialogForm.Type.WARNING);
                        }
                    }
                }
            }
        }
    }

    /**
     * Создание новой новости или документа
     */
    public static class Create extends BaseAction
    {
        /**
         * Create opens an empty editor form for the kind of item the list currently shows. It sets
         * no selection checker, so it does not need a selected row.
         */
        private PaginatedGridWidget centerWidget;

        public Create(Director director, PaginatedGridWidget centerWidget)
        {
            super(CREATE, Glossary.get("glossary.button.create"), UiUtils.createDefaultIcon(FontAwesome.PLUS, 11,
                            UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.create"),
                    null, null, director);
            this.setActionCode(48);
            this.centerWidget = centerWidget;            
        }

        @Override
        protected void doIt() throws Exception
        {
            // The transformer decides which editor form opens; nothing from the grid is read here.
            NewsListFormTransformer transformer = (NewsListFormTransformer) ((WidgetDirector) director).getTransformer();

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, this.formNode);
            commandSwitchForm.putParameter("param_ask_when_closing", true);

            // The checks run in order and the first true one wins. When none of isDocument, isNews
            // or isUserGroup holds, the declaration form is opened, so any other item kind also
            // ends up there.
            if (transformer.isDocument())
            {
                // param_form_name is the form's class name, then '#', then a localized title. For
                // example, it is CreateDocumentForm's full class name followed by # and the title.
                // Edit uses the same classes with different title keys.
                commandSwitchForm.putParameter("param_form_name", CreateDocumentForm.class.getName() + '#' +
                                                                                  Glossary.get("glossary.forms.news_list_form_commands.create_document_form"));
            }
            else if (transformer.isNews())
            {
                commandSwitchForm.putParameter("param_form_name", CreateNewsForm.class.getName() + '#' +
                                                                                  Glossary.get("glossary.forms.news_list_form_commands.create_news_form"));
            }
            else  if(transformer.isUserGroup())
            {
                commandSwitchForm.putParameter("param_form_name", CreateUserGroupForm.class.getName() + '#' +
                                                                                  Glossary.get("glossary.forms.news_list_form_commands.create_user_group_form"));
            }
            else
            {
                commandSwitchForm.putParameter("param_form_name", CreateDeclarationForm.class.getName() + '#' +
                                                                                  Glossary.get("glossary.forms.news_list_form_commands.create_declaration_form"));
            }

            // The root level name is a fixed Russian string, while the form titles above come from
            // the Glossary.
            commandSwitchForm.putParameter("param_root_level_name", "Информационная поддержка");
            commandSwitchForm.invokeManually();
        }
    }

    /**
     * Редактирование новости или документа
     */
    public static class Edit extends BaseAction
    {
        /**
         * Edit uses the same ordered type checks and form classes as Create. It differs only in
         * the edit title keys, the single-selection checker, and the param_filter entry that
         * carries the selected row.
         */
        private PaginatedGridWidget centerWidget;

        public Edit(Director director, PaginatedGridWidget centerWidget)
        {
            super(EDIT, Glossary.get("glossary.button.edit"), UiUtils.createDefaultIcon(FontAwesome.PENCIL, 11,
                            UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.edit"),
                    null, null,  director);

            this.setActionCode(48);
            this.centerWidget = centerWidget;

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                                                                    centerWidget));
            this.setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception
        {
            NewsListFormTransformer transformer = (NewsListFormTransformer) ((WidgetDirector)director).getTransformer();
            // The selected row is read before the switch is built so that it can be passed below
            // as param_filter.
            NewsModel model = (NewsModel) centerWidget.getSelectedObject();

            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, this.formNode);
            commandSwitchForm.putParameter("param_ask_when_closing", true);

            // The order matches Create: document, then news, then user group, and the declaration
            // form for anything else.
            if (transformer.isDocument())
            {
                commandSwitchForm.putParameter("param_form_name", CreateDocumentForm.class.getName() + '#' +
                                                                                  Glossary.get("glossary.forms.news_list_form_commands.edit_document_form"));
            }
            else if (transformer.isNews())
            {
                commandSwitchForm.putParameter("param_form_name", CreateNewsForm.class.getName() + '#' +
                                                                                  Glossary.get("glossary.forms.news_list_form_commands.edit_news_form"));

            } else if(transformer.isUserGroup()) {
                commandSwitchForm.putParameter("param_form_name", CreateUserGroupForm.class.getName() + '#' +
                                                                                  Glossary.get("glossary.forms.news_list_form_commands.edit_user_group_form"));

            } else {
                commandSwitchForm.putParameter("param_form_name", CreateDeclarationForm.class.getName() + '#' +
                                                                                  Glossary.get("glossary.forms.news_list_form_commands.edit_declaration_form"));
            }

            commandSwitchForm.putParameter("param_root_level_name", "Информационная поддержка");
            // The selected NewsModel is handed to the opened form under param_filter; Create puts
            // no such parameter.
            commandSwitchForm.putParameter("param_filter", model);
            commandSwitchForm.invokeManually();
        }
    }

    /**
     * Удаление новости или документа
     */
    public static class Delete extends BackgroundAction
    {
        /**
         * Delete asks for confirmation, deletes the selected row through the transformer, and
         * reloads the grid's datasource.
         */
        private PaginatedGridWidget centerWidget;
        /**
         * This field is stored so that onError can show its dialog. The constructor sets it, and
         * doIt sets it again on every run.
         */
        private FormDirector formDirector;

        public Delete(Director director, PaginatedGridWidget centerWidget)
        {
            super(DELETE, Glossary.get("glossary.button.delete"), UiUtils.createDefaultIcon(FontAwesome.MINUS, 11,
                            UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.delete"),
                    null, null, director);
            this.setActionCode(48);
            // Reading appNode right after super(...) requires the base constructor to have already
            // set it. Otherwise this line fails while the action is being built.
            this.formDirector = (FormDirector) ((MainApplet)this.appNode).getFormDirector();
            this.centerWidget = centerWidget;

            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                                                                    centerWidget));
            this.setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception
        {
            NewsModel model = (NewsModel) centerWidget.getSelectedObject();
            NewsListFormTransformer transformer = (NewsListFormTransformer) ((WidgetDirector)director).getTransformer();

            this.formDirector = (FormDirector) ((MainApplet)this.appNode).getFormDirector();
            // For user groups the question names the item by its group name; for every other kind
            // it uses the title.
            String itemName = transformer.isUserGroup() ? model.getGroupName() : model.getTitle();
            // Each run of tags, including any whitespace between adjacent tags, becomes one space.
            // For example, "<b>Report</b> <i>2</i>" turns into " Report 2 ": "<b>" becomes one
            // space, "</b> <i>" becomes one space, and "</i>" becomes one space. (?s) lets a tag
            // span line breaks.
            itemName = itemName.replaceAll("(?s)<[^>]*>(\\s*<[^>]*>)*", " "); //replace HTML tags

            // The question shows the item kind from getItemType and the cleaned name in quotes.
            // Only the Да button, RESULT_OK, leads to deletion; any other answer leaves the data
            // as it is.
            if(this.formDirector.showMessageBox("Удалить " + transformer.getItemType() + ": \"" + (itemName) + "\" ?",
                                                this.formNode, NotifyDialogForm.Type.QUESTION,
                                                new NotifyDialogForm.OnCancelAction("Нет", null),
                                                new NotifyDialogForm.OnOkAction("Да", null)) == NotifyDialogForm.DialogActions.RESULT_OK)
            {
                // Deletion comes before the reload. The reload uses the grid's own datasource name
                // and an EmptyFilterStub, so the list is fetched again without a filter.
                transformer.delete(model);
                ((WidgetDirector)director).getTransformer().reload(centerWidget.getDatasource().getName(), new EmptyFilterStub());
            }
        }

        @Override
        protected void onSuccess(Object result) throws Exception
        {
            // The pagination status is taken from the transformer after the reload in doIt. The
            // grid is then redrawn, and the director rechecks action rights.
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());
            centerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector)director).checkActionRights();
        }

        @Override
        protected void onError(Exception e)
        {
            // This handler shows the same informational message for whichever exception reaches it
            // and does not inspect e.
            this.formDirector.showMessageBox("Ничего не выбрано!", this.formNode, NotifyDialogForm.Type.INFO);
        }
    }

    /**
     * Перейти на архив новостей
     */
    public static class SwitchToArchive extends BackgroundAction
    {
        /**
         * Unlike Show and Delete, this action receives no grid at construction. doIt looks the
         * grid up and stores it here, so onSuccess relies on doIt having run first and set this
         * field.
         */
        private PaginatedGridWidget centerWidget;

        public SwitchToArchive(Director director)
        {
            super(SWITCH_TO_ARCHIVE, "Архив новостей",
                  null,
                  "Переключиться на архив новостей", null,
                  null, director);
            this.setActionCode(47);            
        }

        @Override
        protected void doIt() throws Exception
        {
            NewsListForm newsListForm = (NewsListForm) this.formNode;
            // The cast requires the child registered under CENTER_WIDGET_NAME to be a
            // PaginatedGridWidget; the switch, page and recipients actions below all look it up
            // the same way.
            this.centerWidget = (PaginatedGridWidget) newsListForm.getChildrens().get(NewsListForm.CENTER_WIDGET_NAME);

            ((WidgetDirector)director).getTransformer().reload(centerWidget.getDatasource().getName(), this);
            // The pagination status is pushed to the grid here, right after the reload that
            // receives this action as its second argument, and pushed again in onSuccess.
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());
        }

        @Override
        protected void onSuccess(Object result) throws Exception
        {
            // onSuccess re-reads the pagination status, refreshes the grid with an empty filter,
            // rechecks action rights, and sets the header text last.
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());
            centerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
            // The title is the only visible sign of which list the grid now holds; the reload
            // itself is driven by the same datasource name.
            centerWidget.setTitleText("Архив новостей");
        }
    }

    /**
     * Перейти к просмотру новостей
     */
    public static class SwitchToNews extends BackgroundAction
    {
        /**
         * SwitchToNews follows exactly the pattern of SwitchToArchive and differs only in its key,
         * labels and title text.
         */
        private PaginatedGridWidget centerWidget;

        public SwitchToNews(Director director)
        {
            super(SWITCH_TO_NEWS, "Новости",
                  null,
                  "Переключиться на новости", null,
                  null, director);
            this.setActionCode(47);
        }

        @Override
        protected void doIt() throws Exception
        {
            NewsListForm newsListForm = (NewsListForm) this.formNode;
            // The grid is looked up on every run, not cached from an earlier action, so this works
            // on whichever form instance formNode refers to.
            this.centerWidget = (PaginatedGridWidget) newsListForm.getChildrens().get(NewsListForm.CENTER_WIDGET_NAME);

            ((WidgetDirector)director).getTransformer().reload(centerWidget.getDatasource().getName(), this);
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());
        }

        @Override
        protected void onSuccess(Object result) throws Exception
        {
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());
            centerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
            centerWidget.setTitleText("Новости");
        }
    }

    /**
     * Перейти к просмотру документов
     */
    public static class SwitchToDocuments extends BackgroundAction
    {
        /**
         * SwitchToDocuments follows the same reload, pagination and refresh sequence as
         * SwitchToArchive, with its own key and title.
         */
        private PaginatedGridWidget centerWidget;

        public SwitchToDocuments(Director director)
        {
            super(SWITCH_TO_DOCUMENTS, "Документы",
                  null, "Просмотреть документы", null,
                  null, director);
            this.setActionCode(47);
        }

        @Override
        protected void doIt() throws Exception
        {
            NewsListForm newsListForm = (NewsListForm) this.formNode;
            this.centerWidget = (PaginatedGridWidget) newsListForm.getChildrens().get(NewsListForm.CENTER_WIDGET_NAME);

            ((WidgetDirector)director).getTransformer().reload(centerWidget.getDatasource().getName(), this);
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());
        }

        @Override
        protected void onSuccess(Object result) throws Exception
        {
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());
            centerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
            centerWidget.setTitleText("Документы");
        }
    }

    /**
     * команда - переследование на следующую страницу
     */
    public static class NewsListNextPage extends BackgroundAction
    {
        /**
         * NextPage moves the transformer forward with changePage(true) instead of reloading a
         * datasource. NewsListPrevPage is identical except that it passes false.
         */
        private PaginatedGridWidget centerWidget;

        public NewsListNextPage(Director director)
        {
            // The name is empty, so the button shows only the arrow icon, with the tooltip as its
            // text.
            super(NEWS_LIST_NEXT_PAGE, "",
                  UiUtils.createDefaultIcon(FontAwesome.ANGLE_DOUBLE_RIGHT, 11, AuColor.COLOR_FORE),
                  "Перейти на страницу вперед", null,
                  null, director);
            this.setActionCode(47);
        }

        @Override
        protected void doIt() throws Exception
        {
            NewsListForm newsListForm = (NewsListForm) this.formNode;
            this.centerWidget = (PaginatedGridWidget) newsListForm.getChildrens().get(NewsListForm.CENTER_WIDGET_NAME);

            ((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).changePage(true);
            // The pagination status is taken right after the page change, so the grid's page
            // indicator reflects the new page before onSuccess runs.
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());            
        }

        @Override
        protected void onSuccess(Object result) throws Exception
        {
            // The base class's own onSuccess handling runs before the grid refresh; the switch
            // actions in this class do not call it.
            super.onSuccess(result);
            centerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
        }
    }

    /**
     * команда - переследование на предыдущую страницу
     */
    public static class NewsListPrevPage extends BackgroundAction
    {
        /**
         * NewsListPrevPage mirrors NewsListNextPage: changePage(false), the same pagination update
         * in doIt, and the same refresh sequence in onSuccess.
         */
        private PaginatedGridWidget centerWidget;
        public NewsListPrevPage(Director director)
        {
            super(NEWS_LIST_PREV_PAGE, "",
                  UiUtils.createDefaultIcon(FontAwesome.ANGLE_DOUBLE_LEFT, 11, AuColor.COLOR_FORE),
                  "Перейти на страницу назад", null,
                  null, director);
            this.setActionCode(47);
        }

        @Override
        protected void doIt() throws Exception
        {
            NewsListForm newsListForm = (NewsListForm) this.formNode;
            this.centerWidget = (PaginatedGridWidget) newsListForm.getChildrens().get(NewsListForm.CENTER_WIDGET_NAME);

            ((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).changePage(false);
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());
        }

        @Override
        protected void onSuccess(Object result) throws Exception
        {
            super.onSuccess(result);
            centerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
        }
    }

    /**
     * Перейти к просмотру адресатов
     */
    public static class SwitchToRecipients extends BackgroundAction
    {
        /**
         * SwitchToRecipients reloads like the other switch actions but passes action code 48, and
         * after refreshing it disables the Show action.
         */
        private PaginatedGridWidget centerWidget;

        public SwitchToRecipients(Director director)
        {
            super(SWITCH_TO_RECIPIENTS, "Адресаты",
                  null,
                  "Просмотреть адресатов", null,
                  null, director);
            this.setActionCode(48);
        }

        @Override
        protected void doIt() throws Exception
        {
            NewsListForm newsListForm = (NewsListForm) this.formNode;
            this.centerWidget = (PaginatedGridWidget) newsListForm.getChildrens().get(NewsListForm.CENTER_WIDGET_NAME);

            ((WidgetDirector)director).getTransformer().reload(centerWidget.getDatasource().getName(), this);
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());
        }

        @Override
        protected void onSuccess(Object result) throws Exception
        {
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());
            centerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();

            // SHOW is disabled after checkActionRights has run, so within this handler that
            // disable has the last word on Show's enabled state for the recipients view.
            Action showAction = this.director.getAction(SHOW);
            showAction.setEnabled(false);
            
            centerWidget.setTitleText("Адресаты");
        }
    }

   /**
     * Перейти к просмотру деклараций
     */
    public static class SwitchToDeclarations extends BackgroundAction
    {
        /**
         * SwitchToDeclarations follows the same reload, pagination and refresh sequence as
         * SwitchToArchive, with its own key and title.
         */
        private PaginatedGridWidget centerWidget;

        public SwitchToDeclarations(Director director)
        {
            super(SWITCH_TO_DECLARATIONS, "Декларации",
                  null,
                  "Просмотреть декларации", null,
                  null, director);
            this.setActionCode(47);
        }

        @Override
        protected void doIt() throws Exception
        {
            NewsListForm newsListForm = (NewsListForm) this.formNode;
            // As in the other switch actions, this field is set only here, so onSuccess depends on
            // this doIt having completed.
            this.centerWidget = (PaginatedGridWidget) newsListForm.getChildrens().get(NewsListForm.CENTER_WIDGET_NAME);

            ((WidgetDirector)director).getTransformer().reload(centerWidget.getDatasource().getName(), this);
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());
        }

        @Override
        protected void onSuccess(Object result) throws Exception
        {
            centerWidget.updatePaginationStatus(((NewsListFormTransformer)((WidgetDirector)director).getTransformer()).getPaginationStatus());
            centerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
            centerWidget.setTitleText("Декларации");
        }
    }
}
