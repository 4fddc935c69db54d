/*
 * Drives the form that creates or edits one declaration. init either makes a new stub or reads the
 * stored object, refresh turns it once into a NewsModel that the header form edits, and save
 * copies the title and category back and stores the object. The category list is built from the
 * fixed table in CreateDeclarationHeaderModelDescriptor, not read from the server. save calls
 * validate itself, and nothing is written unless the checks pass.
 */
package compass.aurora.client.newui.is.data.impl;

import compass.aurora.business.User;
import compass.aurora.business.is.Declaration;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.is.data.model.NewsModel;
import compass.aurora.client.newui.is.data.model.NewsNavModel;
import compass.aurora.client.newui.is.data.model.descriptors.CreateDeclarationHeaderModelDescriptor;
import compass.aurora.client.newui.is.data.model.pojodescriptors.POJODeclarationModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.log.LoggerContainer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Трансформер формы создания и редактирования декларации. Параметр init: null для новой
 * декларации, иначе NewsModel выбранной в списке (по ее id декларация читается с сервера).
 */
public class CreateDeclarationFormTransformer extends AbstractTransformer {

    /**
     * The business object that save writes; it is replaced on each init.
     */
    private Declaration declaration;
    /**
     * Built on the first header refresh and reused after that, so edits made to it survive later
     * refreshes; init clears it.
     */
    private NewsModel declarationModel;
    private boolean editing;

    public CreateDeclarationFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;
        // The header converts with the declaration descriptor. The category list has no wrapper
        // because refresh fills it with ready rows. Any other descriptor gets null.
        if (descriptor.getDescriptorName().equalsIgnoreCase("CREATEDECLARATIONHEADERMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJODeclarationModelDescriptor());
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase(CreateDeclarationHeaderModelDescriptor.CATEGORY_LIST_DS)) {
            datasource = new GenericDatasource(null, descriptor, this);
            putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void init(Object param) throws Exception {
        // Cleared first so the next header refresh converts the declaration chosen now and not the
        // previous one.
        declarationModel = null;
        if (param == null) {
            LoggerContainer.warning("DECLARATION CREATION!");
            editing = false;
            declaration = createDeclarationStub();
        } else {
            LoggerContainer.warning("DECLARATION EDITING!");
            editing = true;
            NewsModel selectedModel = (NewsModel) param;
            // Reads the declaration again by the list row's id instead of taking the row's fields.
            declaration = (Declaration) objectStorage.get(Declaration.class.getName(), new OID(selectedModel.getId()));
        }
        // Called only after declaration and editing have been set.
        super.init(param);
    }

    /**
     * A new declaration of the signed-in user, made today, with no category chosen yet.
     */
    private Declaration createDeclarationStub() throws Exception {
        // Takes a new OID from storage at once, so the stub has an id even if it is never saved.
        Declaration stub = new Declaration(objectStorage.getNextOid());
        stub.setTitle("Новая декларация");
        stub.setCreationDate(new AuDate(new Date(), "dd.MM.yyyy"));
        User user = objectStorage.getAuthorizedUser();
        // Without a user or an account the author fields stay unset and nothing fails.
        if (user != null && user.getUserAccount() != null) {
            stub.setAuthor(user.getUserAccount().getOid().toInt());
            stub.setAuthorFullName(user.getUserAccount().getFullName());
        }
        return stub;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        // A null parameter leaves both datasources untouched, so a caller must pass a non-null one
        // even just to show the data.
        if (param == null) {
            return;
        }
        if (dataSourceName.equalsIgnoreCase("CREATEDECLARATIONHEADERMODEL_MODEL_DS")) {
            Datasource datasource = getDatasource(dataSourceName);
            if (declarationModel == null) {
                declarationModel = (NewsModel) datasource.getWrapper().convertToDataModel(declaration, NewsModel.class.getName());
                String title = declarationModel.getTitle() == null ? "" : declarationModel.getTitle();
                // Computed once from the stored title: the stub's "Новая декларация" has 16
                // characters, which leaves TITLE_MAX_LENGTH minus 16.
                declarationModel.setCharactersLeft(CreateDeclarationHeaderModelDescriptor.TITLE_MAX_LENGTH - title.length());
            }
            // A category chosen in the list comes as its row.
            if (param instanceof NewsNavModel) {
                declarationModel.setCategoryId(((NewsNavModel) param).getId());
            }
            // Set every time, even when nothing changed, so the form always shows the cached
            // model.
            datasource.setData(declarationModel);
        } else if (dataSourceName.equalsIgnoreCase(CreateDeclarationHeaderModelDescriptor.CATEGORY_LIST_DS)) {
            List<NewsNavModel> categories = new ArrayList<NewsNavModel>();
            // Ids run from 1 up to the table length, so three entries give ids 1, 2 and 3; the id
            // is what the header stores as its category.
            for (int id = 1; id <= CreateDeclarationHeaderModelDescriptor.CATEGORIES.length; id++) {
                NewsNavModel category = new NewsNavModel(id);
                category.setName(CreateDeclarationHeaderModelDescriptor.categoryName(id));
                categories.add(category);
            }
            getDatasource(dataSourceName).setData(categories);
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
        // The title is trimmed, and a missing model counts as an empty title, so the first check
        // throws before the model is used.
        String title = declarationModel == null || declarationModel.getTitle() == null ? "" : declarationModel.getTitle().trim();
        if (title.isEmpty()) {
            throw new AuErrorException("Не указан заголовок декларации");
        }
        // Length is checked after trimming, so spaces around the title do not count.
        if (title.length() > CreateDeclarationHeaderModelDescriptor.TITLE_MAX_LENGTH) {
            throw new AuErrorException("Заголовок длиннее " + CreateDeclarationHeaderModelDescriptor.TITLE_MAX_LENGTH + " символов");
        }
        // A category counts as chosen only when categoryName gives a non-empty name for the stored
        // id.
        if (CreateDeclarationHeaderModelDescriptor.categoryName(declarationModel.getCategoryId()).isEmpty()) {
            throw new AuErrorException("Не выбрана категория декларации");
        }
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }

    /**
     * Checks the fields and stores the declaration on the server.
     */
    @Override
    public void save(String dataSourceName) throws Exception {
        // validate runs first, so a failing check throws before the declaration is changed or
        // stored.
        validate(dataSourceName);
        // Only the title and category are copied back; other NewsModel fields are not written to
        // the declaration here.
        declaration.setTitle(declarationModel.getTitle().trim());
        declaration.setCategoryId(declarationModel.getCategoryId());
        objectStorage.saveBO(declaration);
        // Reached only after saveBO returns, so a failed save leaves the flag as it was.
        setDataChanged(true);
    }

    public boolean isEditing() {
        return editing;
    }
}
