/*
 * Feeds a paged list form from one of five kinds of record chosen by a Mode. The constructor takes
 * the mode from the menu parameter and reload changes it. load reads the matching list from object
 * storage, keeps only current or archived news as asked, turns each object into a NewsModel, sorts
 * newest first and clamps the page. The sorted models stay in items, and currentPage, changePage
 * and getPaginationStatus all slice that one list by page and PAGE_SIZE. showColumns switches the
 * grid's columns to the mode's set, and delete and downloadDocument pick the object class by the
 * same mode, so they act on rows of the mode now shown. Two more datasources show the signed-in
 * user and the login history.
 */
package compass.aurora.client.newui.is.data.impl;

import compass.aurora.business.AuthRequestList;
import compass.aurora.business.User;
import compass.aurora.business.is.AttributeValue;
import compass.aurora.business.is.Declaration;
import compass.aurora.business.is.DeclarationList;
import compass.aurora.business.is.Document;
import compass.aurora.business.is.DocumentList;
import compass.aurora.business.is.Group;
import compass.aurora.business.is.GroupList;
import compass.aurora.business.is.News;
import compass.aurora.business.is.NewsList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.is.data.LoggedInUserInfoBOWrapper;
import compass.aurora.client.newui.is.data.LoginHistoryBOWrapper;
import compass.aurora.client.newui.is.data.model.LoggedInUserInfoModel;
import compass.aurora.client.newui.is.data.model.LoginHistoryModel;
import compass.aurora.client.newui.is.data.model.NewsModel;
import compass.aurora.client.newui.is.data.model.NewsModelList;
import compass.aurora.client.newui.is.data.model.NewsNavModel;
import compass.aurora.client.newui.is.data.model.descriptors.NewsModelDescriptor;
import compass.aurora.client.newui.is.data.model.pojodescriptors.POJODeclarationModelDescriptor;
import compass.aurora.client.newui.is.data.model.pojodescriptors.POJODocumentsModelDescriptor;
import compass.aurora.client.newui.is.data.model.pojodescriptors.POJONewsModelDescriptor;
import compass.aurora.client.newui.is.data.model.pojodescriptors.POJOUserGroupModelDescriptor;
import compass.aurora.client.newui.is.widget.commands.impl.NewsListFormCommands;
import compass.aurora.client.newui.widget.MutableTableModelDescriptor;
import compass.aurora.client.newui.widget.commands.impl.NewsCommands;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.ObjectNotFoundException;
import core.aurora.service.log.LoggerContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Трансформер формы "Информационная поддержка": новости (текущие и архив), документы, адресаты
 * (группы пользователей) и декларации, постранично; приветствие пользователя и история его
 * входов. Что показывать сначала, задает критерий "ItemType" параметра (NewsCommands); дальше
 * переключают команды боковой панели (reload с командой в параметре).
 */
public class NewsListFormTransformer extends AbstractTransformer {

    /** Records on one page of the list. */
    public static final int PAGE_SIZE = 20;

    /** What the list shows. */
    public enum Mode {
        /**
         * NEWS and ARCHIVE share one noun because both hold News objects; they differ only by the
         * date filter in load.
         */
        NEWS("новость"), ARCHIVE("новость"), DOCUMENTS("документ"), USER_GROUPS("группу"), DECLARATIONS("декларацию");

        private final String itemName;

        Mode(String itemName) {
            this.itemName = itemName;
        }
    }

    /**
     * Starts at NEWS; the constructor sets it from the parameter and reload from a switch command.
     */
    private Mode mode = Mode.NEWS;
    /** The records of the mode, newest first; null until loaded. */
    private List<NewsModel> items;
    /**
     * Zero-based page index. A mode change resets it to 0, and load clamps it to the last page.
     */
    private int page;

    public NewsListFormTransformer(Application application, Object param) {
        super(application, param);
        mode = modeOf(param);
    }

    /**
     * The mode the menu's parameter asks for: AuCriteria "ItemType" DOCUMENTS or DECLARATIONS,
     * else the news.
     */
    static Mode modeOf(Object param) {
        // A parameter that is not an AuCriteria, null included, gives NEWS, and so does an unknown
        // ItemType; ARCHIVE and USER_GROUPS are reached only through reload.
        if (param instanceof AuCriteria) {
            String itemType = ((AuCriteria) param).getCriterion(NewsCommands.ITEM_TYPE);
            // Calling equalsIgnoreCase on the constant keeps a missing criterion from throwing,
            // since equalsIgnoreCase(null) is false.
            if (NewsCommands.DOCUMENTS.equalsIgnoreCase(itemType)) {
                return Mode.DOCUMENTS;
            }
            if (NewsCommands.DECLARATIONS.equalsIgnoreCase(itemType)) {
                return Mode.DECLARATIONS;
            }
        }
        return Mode.NEWS;
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        // A datasource is built for every descriptor but registered only for the four known names;
        // for any other name the method returns null and the new object is dropped.
        GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
        String name = descriptor.getDescriptorName();
        if (name.equalsIgnoreCase("LOGGED_IN_USER_MODEL_DS")) {
            datasource.setWrapper(new LoggedInUserInfoBOWrapper());
        } else if (name.equalsIgnoreCase("USER_LOGIN_HISTORY_MODEL_DS")) {
            datasource.setWrapper(new LoginHistoryBOWrapper());
        } else if (name.equalsIgnoreCase("NEWSMODEL_MODEL_DS")) {
            datasource.setWrapper(new GenericAuroraBOWrapper());
        } else if (!name.equalsIgnoreCase("NEWSNAVMODEL_MODEL_DS")) {
            return null;
        }
        putDatasource(datasource);
        return datasource;
    }

    /**
     * Reads the records of the mode shown: the one the menu asked for, or the one a side switch
     * chose since (the form is loaded again on coming back from a create form).
     */
    @Override
    public void init(Object param) throws Exception {
        super.init(param);
        // Called after super.init. load also runs showColumns, which changes the grid only once
        // the news datasource has been registered.
        load();
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        // Names without a registered datasource are ignored.
        if (datasource == null) {
            return;
        }
        if (dataSourceName.equalsIgnoreCase("LOGGED_IN_USER_MODEL_DS")) {
            User user = objectStorage.getAuthorizedUser();
            // Without a signed-in user the datasource gets null data instead of a model.
            datasource.setData(user == null ? null
                    : datasource.getWrapper().convertToDataModel(user, LoggedInUserInfoModel.class.getName()));
        } else if (dataSourceName.equalsIgnoreCase("USER_LOGIN_HISTORY_MODEL_DS")) {
            datasource.setData(loginHistory(datasource));
        } else if (dataSourceName.equalsIgnoreCase("NEWSMODEL_MODEL_DS")) {
            // The list is loaded here only while items is null; after that refresh reuses items
            // without reading the server, and only init and reload read again.
            if (items == null) {
                load();
            }
            datasource.setData(currentPage());
        } else if (dataSourceName.equalsIgnoreCase("NEWSNAVMODEL_MODEL_DS")) {
            // The nav row carries the mode's ordinal as its id and its constant name as its name,
            // so ARCHIVE gives id 1 and name "ARCHIVE"; reordering the enum changes these ids.
            NewsNavModel nav = new NewsNavModel(mode.ordinal());
            nav.setName(mode.name());
            datasource.setData(nav);
        }
    }

    /**
     * Returns null when no user or account is known, which leaves the history datasource empty.
     */
    private LoginHistoryModel loginHistory(Datasource datasource) throws Exception {
        User user = objectStorage.getAuthorizedUser();
        if (user == null || user.getUserAccount() == null) {
            return null;
        }
        AuthRequestList requests;
        try {
            // The requests of an account are kept as a list under the account's OID.
            requests = (AuthRequestList) objectStorage.get(AuthRequestList.class.getName(), user.getUserAccount().getOid());
        } catch (ObjectNotFoundException e) {
            // A missing request list is replaced by an empty one, so the wrapper still gets a list
            // and the call does not fail.
            requests = new AuthRequestList();
        }
        // The cast relies on makeDatasource having given this datasource a LoginHistoryBOWrapper.
        // The full name is passed in separately and must be set before convertToDataModel.
        LoginHistoryBOWrapper wrapper = (LoginHistoryBOWrapper) datasource.getWrapper();
        wrapper.setUserFullName(user.getUserAccount().getFullName());
        return (LoginHistoryModel) wrapper.convertToDataModel(requests, LoginHistoryModel.class.getName());
    }

    /**
     * The side panel's switches pass their command: the list changes to what it names and goes
     * back to the first page. Any other parameter reads the same records again.
     */
    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
        // Starts from the current mode, so a parameter that is not a switch leaves both mode and
        // page as they are.
        Mode asked = mode;
        if (param instanceof NewsListFormCommands.SwitchToNews) {
            asked = Mode.NEWS;
        } else if (param instanceof NewsListFormCommands.SwitchToArchive) {
            asked = Mode.ARCHIVE;
        } else if (param instanceof NewsListFormCommands.SwitchToDocuments) {
            asked = Mode.DOCUMENTS;
        } else if (param instanceof NewsListFormCommands.SwitchToRecipients) {
            asked = Mode.USER_GROUPS;
        } else if (param instanceof NewsListFormCommands.SwitchToDeclarations) {
            asked = Mode.DECLARATIONS;
        }
        // The page resets only on a real change; pressing the switch of the mode already shown
        // keeps the page, though load may still clamp it.
        if (asked != mode) {
            mode = asked;
            page = 0;
        }
        // Reads from the server every time, even when the mode did not change, so this also works
        // as a plain refresh of the records.
        load();
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource != null) {
            datasource.setData(currentPage());
        }
    }

    /**
     * Reads the records of the mode from the server, newest first, and shows the columns the mode
     * has.
     */
    private void load() throws Exception {
        List<NewsModel> loaded = new ArrayList<NewsModel>();
        // Computed once per load, so every news item is compared with the same midnight.
        Date today = startOfToday();
        for (BusinessObject bo : readList()) {
            if (mode == Mode.NEWS || mode == Mode.ARCHIVE) {
                News news = (News) bo;
                // An item is archived when its validity ended before today's midnight: valid
                // through yesterday goes to ARCHIVE, while valid through today's midnight or with
                // no end date stays in NEWS.
                boolean archived = news.getValidThrough() != null && news.getValidThrough().before(today);
                // Kept only when its archived state matches the mode: NEWS wants false and ARCHIVE
                // wants true. The other modes skip this test and keep every object.
                if (archived != (mode == Mode.ARCHIVE)) {
                    continue;
                }
            }
            loaded.add(toModel(bo));
        }
        // Newest first by dateOf, with undated records last. For example, days 3, none and 5 sort
        // to 5, 3, none; two undated records compare equal and keep their order, because
        // Collections.sort is stable.
        Collections.sort(loaded, new Comparator<NewsModel>() {
            @Override
            public int compare(NewsModel a, NewsModel b) {
                Date da = dateOf(a);
                Date db = dateOf(b);
                if (da == null || db == null) {
                    return da == db ? 0 : (da == null ? 1 : -1);
                }
                // The arguments are swapped (db against da) to sort in descending order.
                return db.compareTo(da);
            }
        });
        items = loaded;
        // Clamping keeps the page inside the new list: with page 2 and a list that shrank to 15
        // records, pageCount is 1 and page becomes 0.
        int pages = pageCount();
        if (page >= pages) {
            page = Math.max(0, pages - 1);
        }
        // The columns follow the mode after every load.
        showColumns();
    }

    /**
     * Takes creationDate when it is set, or else the declaration date unwrapped with getDate();
     * null when neither is set, which sorts the record last.
     */
    private static Date dateOf(NewsModel model) {
        if (model.getCreationDate() != null) {
            return model.getCreationDate();
        }
        return model.getDeclarationCreationDate() == null ? null : model.getDeclarationCreationDate().getDate();
    }

    /**
     * DOCUMENTS, USER_GROUPS and DECLARATIONS each have their own list class; NEWS and ARCHIVE
     * both fall to the default and read the same NewsList, which load then splits by date.
     */
    private BusinessObjectList readList() throws Exception {
        String listClass;
        switch (mode) {
        case DOCUMENTS:
            listClass = DocumentList.class.getName();
            break;
        case USER_GROUPS:
            listClass = GroupList.class.getName();
            break;
        case DECLARATIONS:
            listClass = DeclarationList.class.getName();
            break;
        default:
            listClass = NewsList.class.getName();
        }
        try {
            // An empty AuCriteria asks for the whole list; a missing list becomes an empty one, so
            // the form shows no rows instead of an error.
            return (BusinessObjectList) objectStorage.get(listClass, new AuCriteria());
        } catch (ObjectNotFoundException e) {
            return new BusinessObjectList();
        }
    }

    private NewsModel toModel(BusinessObject bo) throws Exception {
        // A new wrapper for each object, given the mode's descriptor, which decides which
        // properties are copied.
        GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
        wrapper.setDescriptor(pojoDescriptor());
        NewsModel model = (NewsModel) wrapper.convertToDataModel(bo, NewsModel.class.getName());
        if (bo instanceof News) {
            model.setType("Новость");
        } else if (bo instanceof Document) {
            BusinessObjectList values = ((Document) bo).getAttrValues();
            // A document's type is the value of its first attribute when that attribute is an
            // AttributeValue; otherwise, including a null or empty list, the type is "Документ".
            model.setType(values != null && values.size() > 0 && values.getBO(0) instanceof AttributeValue
                    ? ((AttributeValue) values.getBO(0)).getValue() : "Документ");
        } else if (bo instanceof Group) {
            // Group name and description are set by hand after the conversion.
            model.setGroupName(((Group) bo).getName());
            model.setGroupDescription(((Group) bo).getGroupDescription());
        }
        return model;
    }

    /**
     * NEWS and ARCHIVE share POJONewsModelDescriptor through the default; each call returns a new
     * descriptor.
     */
    private POJODescriptor pojoDescriptor() {
        switch (mode) {
        case DOCUMENTS:
            return new POJODocumentsModelDescriptor();
        case USER_GROUPS:
            return new POJOUserGroupModelDescriptor();
        case DECLARATIONS:
            return new POJODeclarationModelDescriptor();
        default:
            return new POJONewsModelDescriptor();
        }
    }

    /**
     * The grid shows the columns of the mode; it applies them on its next refresh.
     */
    private void showColumns() {
        Datasource datasource = getDatasource("NEWSMODEL_MODEL_DS");
        // Does nothing until the news datasource exists and carries a MutableTableModelDescriptor;
        // until then the grid keeps its current columns.
        if (datasource == null || !(datasource.getDescriptor() instanceof MutableTableModelDescriptor)) {
            return;
        }
        MutableTableModelDescriptor descriptor = (MutableTableModelDescriptor) datasource.getDescriptor();
        // ARCHIVE counts as news here, so both news modes show the same columns.
        boolean news = mode == Mode.NEWS || mode == Mode.ARCHIVE;
        boolean documents = mode == Mode.DOCUMENTS;
        boolean groups = mode == Mode.USER_GROUPS;
        boolean declarations = mode == Mode.DECLARATIONS;
        // Groups are the only mode without title and author, and only groups show the group name
        // and description.
        descriptor.setColumnVisible(NewsModelDescriptor.TITLE_COLUMN_NAME, !groups);
        descriptor.setColumnVisible(NewsModelDescriptor.CREATION_DATE_COLUMN_NAME, news || documents);
        descriptor.setColumnVisible(NewsModelDescriptor.TYPE_COLUMN_NAME, news || documents);
        // Declarations use their own date and category columns in place of the creation date and
        // type.
        descriptor.setColumnVisible(NewsModelDescriptor.DECLARATION_CREATION_DATE_COLUMN_NAME, declarations);
        descriptor.setColumnVisible(NewsModelDescriptor.DECLARATION_CATEGORY_COLUMN_NAME, declarations);
        // Validity dates are shown only for the two news modes; file type and size are shown for
        // news and documents.
        descriptor.setColumnVisible(NewsModelDescriptor.VALID_FROM_COLUMN_NAME, news);
        descriptor.setColumnVisible(NewsModelDescriptor.VALID_THROUGH_COLUMN_NAME, news);
        descriptor.setColumnVisible(NewsModelDescriptor.FILE_TYPE_COLUMN_NAME, news || documents);
        descriptor.setColumnVisible(NewsModelDescriptor.FILE_SIZE_COLUMN_NAME, news || documents);
        descriptor.setColumnVisible(NewsModelDescriptor.GROUP_NAME_COLUMN_NAME, groups);
        descriptor.setColumnVisible(NewsModelDescriptor.GROUP_DESCRIPTION_COLUMN_NAME, groups);
        descriptor.setColumnVisible(NewsModelDescriptor.AUTHOR_FULLNAME_COLUMN_NAME, !groups);
    }

    /**
     * The records of the current page.
     */
    public NewsModelList currentPage() throws Exception {
        // NewsModelList carries the page index along with the rows. With 45 records, page 2 holds
        // indexes 40 to 44: from is 40 and the bound is min(45, 60).
        NewsModelList list = new NewsModelList(page);
        // Before the first load the page has no rows.
        if (items != null) {
            int from = page * PAGE_SIZE;
            for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
                list.addDataModel(items.get(i));
            }
        }
        return list;
    }

    private int pageCount() {
        // Rounds up, with at least one page: 0 records give 1, 20 give 1, 21 give 2, and 45 give
        // (45 + 19) / 20 = 3.
        return items == null || items.isEmpty() ? 1 : (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /**
     * Goes one page forward or back; on the last (first) page nothing changes.
     */
    public void changePage(boolean forward) throws Exception {
        int wanted = forward ? page + 1 : page - 1;
        // A move out of range is ignored, but the datasource is still refilled below.
        if (wanted >= 0 && wanted < pageCount()) {
            page = wanted;
        }
        Datasource datasource = getDatasource("NEWSMODEL_MODEL_DS");
        if (datasource != null) {
            datasource.setData(currentPage());
        }
    }

    /**
     * The records the page shows, as "Показаны с 1 по 20 из 45" ("с 0 по 0 из 0" for none).
     */
    public String getPaginationStatus() {
        int total = items == null ? 0 : items.size();
        // Counts from 1 for display: page 2 of 45 records gives "Показаны с 41 по 45 из 45". With
        // no records, from is forced to 0 and to is min(0, 20), which is 0.
        int from = total == 0 ? 0 : page * PAGE_SIZE + 1;
        int to = Math.min(total, (page + 1) * PAGE_SIZE);
        return "Показаны с " + from + " по " + to + " из " + total;
    }

    /**
     * What one record is, for the messages ("Удалить документ: ...").
     */
    public String getItemType() {
        // NEWS and ARCHIVE give the same noun.
        return mode.itemName;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean isNews() {
        return mode == Mode.NEWS || mode == Mode.ARCHIVE;
    }

    public boolean isDocument() {
        return mode == Mode.DOCUMENTS;
    }

    public boolean isUserGroup() {
        return mode == Mode.USER_GROUPS;
    }

    public boolean isDeclaration() {
        return mode == Mode.DECLARATIONS;
    }

    /**
     * The object class of the rows shown, used by delete and downloadDocument; NEWS and ARCHIVE
     * both map to News.
     */
    private String itemClassName() {
        switch (mode) {
        case DOCUMENTS:
            return Document.class.getName();
        case USER_GROUPS:
            return Group.class.getName();
        case DECLARATIONS:
            return Declaration.class.getName();
        default:
            return News.class.getName();
        }
    }

    /**
     * Deletes the record's object on the server.
     */
    public void delete(NewsModel model) throws Exception {
        if (model == null) {
            throw new AuErrorException("Ничего не выбрано!");
        }
        // Deletes by the row's id under the current mode's class, so the row must come from the
        // list now shown. The list is not read again here; setDataChanged(true) only marks the
        // change.
        objectStorage.delete(itemClassName(), new OID(model.getId()));
        setDataChanged(true);
    }

    /**
     * The file of the record (for a declaration, of its document) written to a temporary folder
     * under its own name; null when the server has no such document or it has no content.
     */
    public File downloadDocument(NewsModel model) throws Exception {
        // Groups have no file, so they return null at once.
        if (model == null || isUserGroup()) {
            return null;
        }
        Document document;
        try {
            if (isDeclaration()) {
                // A declaration refers to its file through docId; a value of 0 or less is treated
                // as no file.
                if (model.getDocId() <= 0) {
                    return null;
                }
                document = (Document) objectStorage.get(Document.class.getName(), new OID(model.getDocId()));
            } else {
                document = (Document) objectStorage.get(itemClassName(), new OID(model.getId()));
            }
        } catch (ObjectNotFoundException e) {
            // A missing object gives a warning and null, not an error.
            LoggerContainer.warning("Document not found: " + model.getId());
            return null;
        }
        if (document == null || document.getBody() == null) {
            return null;
        }
        // Only the last part of the stored name is kept, so a name that contains folders still
        // lands directly in the target folder. With no name, the file is "document_" followed by
        // the object's id, for example document_17.
        String name = document.getFileName() != null && !document.getFileName().trim().isEmpty()
                ? new File(document.getFileName()).getName() : "document_" + document.getOidAsInt();
        File folder = new File(System.getProperty("java.io.tmpdir"), "aurora-documents");
        // The result of mkdirs is not checked; when the folder already exists it returns false and
        // the write goes ahead.
        folder.mkdirs();
        // A file with the same name is overwritten, because FileOutputStream truncates it.
        File file = new File(folder, name);
        OutputStream out = new FileOutputStream(file);
        // close runs in finally, so the handle is released even when the write throws.
        try {
            out.write(document.getBody());
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * Midnight of the current day in the default time zone, the cut-off between current and
     * archived news.
     */
    private static Date startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }
}
