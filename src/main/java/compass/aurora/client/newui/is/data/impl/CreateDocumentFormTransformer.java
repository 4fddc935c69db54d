/*
 * Backs the create/edit-document form: init loads the attribute catalogue, either builds a pseudo
 * document stub or loads the chosen document, and builds the recipient group tree. makeDatasource
 * registers named datasources, and refresh fills each one from the shared document, newsModel and
 * tree state. The document's attribute values are kept in the same positions as attributeList,
 * where positions 0, 1 and 2 feed the name, importance and status lists. The header refresh has to
 * run once before setFilterMask, getFilterMask, save or the filter-string refresh, because only it
 * creates newsModel. save copies the form fields back into the document, checks that a file and
 * recipients were chosen, and then stores the document.
 */
package compass.aurora.client.newui.is.data.impl;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.DistributionChannelList;
import compass.aurora.business.DistributorType;
import compass.aurora.business.DistributorTypeList;
import compass.aurora.business.Region;
import compass.aurora.business.RegionList;
import compass.aurora.business.UserType;
import compass.aurora.business.UserTypeList;
import compass.aurora.business.is.Attribute;
import compass.aurora.business.is.AttributeList;
import compass.aurora.business.is.AttributeValue;
import compass.aurora.business.is.Document;
import compass.aurora.business.is.Group;
import compass.aurora.business.is.RootGroup;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.StringModel;
import compass.aurora.client.newui.data.model.TreeNodeDataModel;
import compass.aurora.client.newui.is.data.AttributeValueBOWrapper;
import compass.aurora.client.newui.is.data.model.AttributeValueModel;
import compass.aurora.client.newui.is.data.model.FilterHelper;
import compass.aurora.client.newui.is.data.model.GroupsTreeHelper;
import compass.aurora.client.newui.is.data.model.NewsModel;
import compass.aurora.client.newui.is.data.model.UserGroupsModel;
import compass.aurora.client.newui.is.data.model.UserModel;
import compass.aurora.client.newui.is.data.model.UserModelList;
import compass.aurora.client.newui.is.data.model.descriptors.CreateDocumentHeaderModelDescriptor;
import compass.aurora.client.newui.is.data.model.pojodescriptors.POJOAttributeValueModelDescriptor;
import compass.aurora.client.newui.is.data.model.pojodescriptors.POJODocumentsModelDescriptor;
import compass.aurora.client.newui.is.data.model.pojodescriptors.POJOUserModelDescriptor;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.is.AddresseeUtil;
import compass.aurora.service.Util;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.MIMEUtil;
import core.aurora.service.OID;
import core.aurora.service.ObjectNotFoundException;
import core.aurora.service.log.LoggerContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Трансформер промежуточных данных формы редактирования документа
 *
 */
public class CreateDocumentFormTransformer extends AbstractTransformer
{
  /**
   * Reference lists loaded in init. refresh uses them to turn the region, distributor type and
   * distribution channel ids of selected recipients into display names.
   */
  private RegionList regionList;
  private DistributorTypeList distributorTypeList;
  private DistributionChannelList distributionChannelList;
  /**
   * Набор полей формы
   */
  private NewsModel newsModel = null;
  /**
   * редактируемый документ
   */

  private Document document = null;
  /**
   * режим редактирования (false - режим создания)
   */
  private boolean editing = false;

  /**
   * корень дерева получателей
   */
  private RootGroup rootGroup;
  /**
   * поставщик вспомогательных процедур по работе с деревом получателей
   */
  private GroupsTreeHelper groupsTreeHelper;
  private boolean DEFAULT_TREE_MODEL_STATE = false;
  /**
   * Список всех атрибутов документа
   *
   */
  private AttributeList attributeList;

    /**
     * Recipient tree built by GroupsTreeHelper from rootGroup and the current filter mask. It is
     * rebuilt in init and setFilterMask and reaches the group-tree datasource only on that
     * datasource's next refresh.
     */
    private UserGroupsModel treeModel;
    /**
     * Конструктор трансформера формы.
     */
    public CreateDocumentFormTransformer(Application application,Object param)
    {
        super(application,param);
    }

    /**
     * Создание хранилища данных
     *
     * @param tableModelDescriptor класс дескриптора таблицы для описания
     * создаваемой таблицы
     *
     * @return при успехе возвращается созданное хранилище, при неуспехе - null
     *
     * @throws Exception ошибка создания хранилища данных
     */
    @Override
    public Datasource makeDatasource(TableModelDescriptor tableModelDescriptor)
            throws Exception
    {
    	
        // A descriptor name that matches no branch falls through and null is returned. Names are
        // compared ignoring case, and each created datasource is registered with putDatasource so
        // that refresh and init can look it up by the same name.
        GenericDatasource retval = null;

        // таблица получателей
        if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("USERMODEL_MODEL_DS"))
        {
        	
            // Recipient table whose rows are the UserModel objects that refresh supplies when a
            // tree node is passed as the parameter.
            retval = new GenericDatasource(null, tableModelDescriptor, this);

            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJOUserModelDescriptor());

            retval.setWrapper(centerWrapper);
            
                        
            putDatasource(retval);
        }
        // дерево групп получателей
        else if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("USERGROUPSMODEL_MODEL_DS"))
        {
            // The group-tree and filter-mask datasources get no wrapper, because refresh hands
            // them ready model objects (treeModel and a StringModel).
            retval = new GenericDatasource(null, tableModelDescriptor, this);
            putDatasource(retval);
            return retval;
        }
        // заголовок формы
        else if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("CREATEDOCUMENTHEADERMODEL_MODEL_DS"))
        {
            retval = new GenericDatasource(null, tableModelDescriptor, this);

            // The header's wrapper is the one refresh later calls to convert the document into a
            // NewsModel.
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJODocumentsModelDescriptor());
            retval.setWrapper(centerWrapper);
            putDatasource(retval);
        }

        // выдает список значений для названия
        else if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("CREATEDOCUMENT_ATTRIBUTE_NAME_LIST_MODEL_DS"))
        {
            // The three attribute-list datasources are built the same way and differ only in which
            // attributeList position refresh feeds them.
            retval = new GenericDatasource(null, tableModelDescriptor, this);

            AttributeValueBOWrapper attributeValueModelWrapper = new AttributeValueBOWrapper();
            attributeValueModelWrapper.setDescriptor(new POJOAttributeValueModelDescriptor());

            retval.setWrapper(attributeValueModelWrapper);
            putDatasource(retval);
        }
        // выдает список значений для важности
        else if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("CREATEDOCUMENT_ATTRIBUTE_IMPORTANCE_LIST_MODEL_DS"))
        {
            retval = new GenericDatasource(null, tableModelDescriptor, this);

            AttributeValueBOWrapper attributeValueModelWrapper = new AttributeValueBOWrapper();
            attributeValueModelWrapper.setDescriptor(new POJOAttributeValueModelDescriptor());

            retval.setWrapper(attributeValueModelWrapper);
            putDatasource(retval);
        }
        // выдает список значений для статуса
        else if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("CREATEDOCUMENT_ATTRIBUTE_STATUS_LIST_MODEL_DS"))
        {
            retval = new GenericDatasource(null, tableModelDescriptor, this);
            AttributeValueBOWrapper attributeValueModelWrapper = new AttributeValueBOWrapper();
            attributeValueModelWrapper.setDescriptor(new POJOAttributeValueModelDescriptor());

            retval.setWrapper(attributeValueModelWrapper);
            putDatasource(retval);
        }

        // маска фильтров
        else if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("FILTER_STRING_MODEL_DS"))
        {
            retval = new GenericDatasource(null, tableModelDescriptor, this);
            putDatasource(retval);
            return retval;
        }

        return retval;
    }

    /**
     * Обновление ранее созданных хранилищ
     *
     * @param datasourceName идентификатор хранилища. Может быть задан любым
     * образом, но обязан быть уникальным в пределах приложения.
     * @param param выделение в таблице, для которой нужно обновить хранилище
     *
     */
    @Override
    public void refresh(String datasourceName, Object param)
            throws Exception
    {

        // A null param skips every branch, so nothing at all is refreshed: not the header, not the
        // lists, not the table.
        if (param == null) return;


        Datasource ds = null;

        if (datasourceName.equalsIgnoreCase("CREATEDOCUMENTHEADERMODEL_MODEL_DS"))
        	
        {

            // newsModel is built from the document only on the first header refresh after init.
            // Later calls keep the user's edits and only update file details and attributes.
            ds = getDatasource(datasourceName);
            // создаем одну и ту же модель лишь при первом обращении
            if (this.newsModel == null)
            {

                this.newsModel =
                        (NewsModel)ds.getWrapper().convertToDataModel(document, NewsModel.class.getName());
                CreateDocumentHeaderModelDescriptor descriptor = (CreateDocumentHeaderModelDescriptor)ds.getDescriptor();
                // Characters left is the descriptor's title limit minus the current title length,
                // so a 12-character title leaves the limit minus 12.
                newsModel.setCharactersLeft(CreateDocumentHeaderModelDescriptor.TITLE_MAX_LENGTH - newsModel.
                                            getTitle().length());
             
            }
            // Файл выбран, надо обработать его
            else if (newsModel.getFile() != null)
            {
                File file = newsModel.getFile();
                // Kilobytes use integer division plus one: 1500 bytes gives 2, 2048 bytes gives 3,
                // and an empty file gives 1.
                newsModel.setFileSizeKB((int)(file.length() / 1024 + 1));
                newsModel.setFileSize((int)file.length());
                String contentType;
                // getFileExt returns the text after the last dot, or an empty string when there is
                // none. The extension selects the MIME type, and the display label is derived from
                // that type.
                String fileExt = getFileExt(file.getName());
                if (fileExt != null)
                {
                contentType = MIMEUtil.getMimeByExt(fileExt);
                newsModel.setContentType(contentType);
                newsModel.setFileType(MIMEUtil.getLabelByMime(contentType));
                }
                else
                contentType = null;
                newsModel.setFileName(file.getName());
            }
            // A selection from one of the attribute lists is written into the document first, so
            // that copyAttributes below reads the new value.
            if (param instanceof AttributeValueModel)
            {
                AttributeValueModel model =
                        (AttributeValueModel)param;
                attributeToBo(model);
            }
            // Re-reads the document's three attribute values into newsModel on every header
            // refresh, keeping the form text in step with the document.
            copyAttributes();
            ds.setData(newsModel);

        }
        if (datasourceName.equalsIgnoreCase("CREATEDOCUMENT_ATTRIBUTE_NAME_LIST_MODEL_DS"))
        {
            ds = getDatasource(datasourceName);
            document.getAttrValues();
            AttributeValueBOWrapper wrapper = (AttributeValueBOWrapper)ds.getWrapper();
            // Position 0 of attributeList is the name attribute, and its values become the rows of
            // this list. The same index is passed to the wrapper along with the attribute.
            ds.setData(wrapper.convertToDataModelList((Attribute)attributeList.get(0),0));
        }
        if (datasourceName.equalsIgnoreCase("CREATEDOCUMENT_ATTRIBUTE_IMPORTANCE_LIST_MODEL_DS"))
        {
            ds = getDatasource(datasourceName);
            document.getAttrValues();

                        AttributeValueBOWrapper wrapper = (AttributeValueBOWrapper)ds.getWrapper();
                        // Position 1 holds the importance attribute, handled the same way as the
                        // name list.
                        ds.setData(wrapper.convertToDataModelList((Attribute)attributeList.get(1),1));
        }
        if (datasourceName.equalsIgnoreCase("CREATEDOCUMENT_ATTRIBUTE_STATUS_LIST_MODEL_DS"))
        {
            ds = getDatasource(datasourceName);
            document.getAttrValues();

                        AttributeValueBOWrapper wrapper = (AttributeValueBOWrapper)ds.getWrapper();
                        // Position 2 holds the status attribute, handled the same way as the name
                        // list.
                        ds.setData(wrapper.convertToDataModelList((Attribute)attributeList.get(2),2));
        }
        // This branch runs for any datasource name whenever the param is a tree node, so a click
        // in the recipient tree always rebuilds the recipient table.
        if (param instanceof TreeNodeDataModel)
        {
            ds = getDatasource("USERMODEL_MODEL_DS");
            UserModelList userModels = new UserModelList(0);
            // Only users marked selected in the helper's set are kept. Display names are then
            // filled in on those same UserModel objects.
            java.util.Set userModelSet = groupsTreeHelper.getUserModelSet();
            Iterator uit = userModelSet.iterator();
            UserModel um;
            while (uit.hasNext())
            {
            	
                um = (UserModel)uit.next();
                if (um.isSelected())
                userModels.add(um);
            }
            uit = userModels.iterator();
            BusinessObject bto;
            Region reg;
            DistributorType type;
            UserType usert = null;
            DistributionChannel dc;
            for (; uit.hasNext(); )
            {
                um = (UserModel)uit.next();
                // Region, distributor type and channel names are looked up by id in the reference
                // lists, and each is set only when a match exists.
                reg = (Region)regionList.getBO(new OID(Integer.valueOf(um.getDistributorRegionId())));
                if (reg != null)
                    um.setDistributorRegionName(reg.getName());
                type = (DistributorType)distributorTypeList.getBO(new OID(Integer.valueOf(um.getDistributorTypeId())));
                if (type != null)
                    um.setDistributorTypeName(type.getNationalName());
                // находим тип пользователя
                for (Iterator<BusinessObject> btoit = (Iterator<BusinessObject>)UserTypeList.getList().iterator(); btoit.hasNext(); )
                {
                    bto = btoit.next();
                    usert = (UserType)bto;
                    if (usert.getOidAsInt() == um.getUserTypeCode())
                        break;
                }
                um.setUserTypeName(usert.getName());
                dc = (DistributionChannel)distributionChannelList.getBO(new OID(Integer.valueOf(um.getDistributionChannelId())));
                if (dc != null)
                    um.setDistributionChannelName(dc.getName());
            }
            ds.setData(userModels);
        }
        // Publishes treeModel as it stands. A new filter mask reaches this datasource only through
        // setFilterMask followed by this refresh.
        if (datasourceName.equalsIgnoreCase("USERGROUPSMODEL_MODEL_DS"))
        {
        	
                ds = (Datasource)getDatasource("USERGROUPSMODEL_MODEL_DS");
                ds.setData(treeModel);

        }
        if (datasourceName.equalsIgnoreCase("FILTER_STRING_MODEL_DS"))
        {
            ds = getDatasource("FILTER_STRING_MODEL_DS");
            StringModel filterStringModel = new StringModel(1);
            // The filter text is derived from newsModel's mask, so the header must have been
            // refreshed before this runs.
            filterStringModel.setStringField(FilterHelper.filterMaskToString(newsModel.getFilterMask()));
            
            ds.setData(filterStringModel);
        }
    }

    /**
     * Expects the document to hold at least three attribute values, in name, importance and status
     * order. Each is matched by OID to its template value in attributeList, and that value's text
     * is copied into newsModel.
     */
    private void copyAttributes()
    {
        BusinessObjectList document_AttributeValues = (BusinessObjectList)
                document.getAttrValues();

        AttributeValue avfirst = (AttributeValue)document_AttributeValues.getBO(0);

        AttributeValue avsecond = getAttribute(avfirst);

        newsModel.setAttributeName(avsecond.getValue());
        avfirst = (AttributeValue)document_AttributeValues.getBO(1);

        avsecond = getAttribute(avfirst);
        newsModel.setAttributeImportance(avsecond.getValue());


        avfirst = (AttributeValue)document_AttributeValues.getBO(2);
        avsecond = getAttribute(avfirst);

        newsModel.setAttributeStatus(avsecond.getValue());
    }

    /**
     * Searches every value of every attribute in attributeList and returns the first value whose
     * OID equals val's, or null when none does. The result is the template instance, not the
     * object held by the document.
     */
    private AttributeValue getAttribute(AttributeValue val)
    {
        AttributeValue attr_template = null;
        for (Iterator it = attributeList.iterator(); it.hasNext(); )
        {
            Attribute templateAttr = (Attribute) it.next();
            for (Iterator rit = templateAttr.getValues().iterator(); rit.hasNext(); )
            {
                AttributeValue candidate = (AttributeValue)rit.next();
                if (candidate.getOid().equals(val.getOid()))
                {

                    attr_template = candidate;
                    return attr_template;

                }
            }
        }
return attr_template;
    }

    /**
     * Appends the first value of each attribute in attributeList, in list order, so a new
     * document's value at position i belongs to attribute i. Each attribute needs at least one
     * value, held in an ArrayList for the cast.
     */
    private void initAttributes(Document doc1)
    {
        BusinessObjectList document_AttributeValues = (BusinessObjectList)
                doc1.getAttrValues();

        for (Iterator it = attributeList.iterator(); it.hasNext(); )
        {

                  Attribute templateAttr = (Attribute) it.next();
            document_AttributeValues.addBO((BusinessObject)((ArrayList)templateAttr.getValues()).get(0));

        }
    }

    /**
     * Приведение значений атрибутов из докладного формата (AttributeValueModel)
     * в обычный
     *  @param attributeValueModel AttributeValueModel
     */
    private void attributeToBo(AttributeValueModel attributeValueModel)
    {
        BusinessObjectList document_AttributeValues = (BusinessObjectList)document.getAttrValues();
     // fieldPos selects both the template attribute and the slot in the document's value list. The
     // value whose int OID equals the model id replaces that slot.
     Attribute templateAttr =  (Attribute) attributeList.get(attributeValueModel.getFieldPos());
            for (Iterator i = templateAttr.getValues().iterator(); i.hasNext(); )
            {
                AttributeValue val = (AttributeValue)i.next();
                if (val.getOidAsInt() == attributeValueModel.getId())
                {
                    // Removing and then inserting at the same index keeps every other slot in
                    // place. For example, fieldPos 1 with id 7 replaces only the importance value.
                    // If no value matches, the document is left unchanged.
                    document_AttributeValues.remove(attributeValueModel.getFieldPos());
                    document_AttributeValues.add(attributeValueModel.getFieldPos(),val);
                    break;
                }
            }
        }

    /**
     * Returns true when there is no model, and otherwise only when every bit of maskToCkeck is
     * also set in the model's filter mask. Mask 5 against filter 7 gives 5 & 7 = 5, which is true;
     * against filter 4 it gives 4, which is false.
     */
    private boolean checkBit(int maskToCkeck, NewsModel dm)
    {
        if (dm == null) return true;
        return ( (maskToCkeck & dm.getFilterMask()) == maskToCkeck);
    }

    /**
     * Создает заглушку для нового документа
     * @return документ-заглушка
     */
    private Document createDocumentStub() throws AuException
    {
        // Takes a fresh OID from object storage and the authorized user's account OID as author,
        // with an empty attribute value list and the current time. initAttributes then fills in
        // the default values.
        Document doc =
                new Document(objectStorage.getNextOid().toString(), //oid
                             "Еще один документ", //title
                             objectStorage.getAuthorizedUser().getUserAccount().getOid().toInt(), //author
                             new BusinessObjectList(),
                             null,
                             new Date(), //creation date
                             0,
                             "?", null);

        initAttributes(doc);
        doc.setFilterMask(GroupsTreeHelper.DEFAULT_FILTER_MASK);
        
        // The pseudo flag marks a document not yet stored, and save uses it to require a file body
        // before storing.
        doc.setPseudoBO(true);
        return doc;
    }

    /**
     * Returns the text after the last dot: report.pdf gives pdf, archive.tar.gz gives gz, and
     * README gives an empty string. It never returns null.
     */
    private String getFileExt(String fileName) {
		String res; 
		int pos = fileName.lastIndexOf('.');
		if (pos>=0)
			res = fileName.substring(pos+1, fileName.length());
		else 
			res = "";
		return res;	
	}

	/**
     * Обновление хранилища данных
     *
     * @param datasourceName идентификатор хранилища. Может быть задан любым
     * образом, но обязан быть уникальным в пределах приложения.
     * @param selection выделение в таблице, для которой нужно обновить хранилище
     *
     */
    @Override
    public void reload(String datasourceName, Object selection)
            throws Exception
    {
        // NOP
    }

    /**
     * Проверка формы на корректность заполнения полей
     * @param string String
     */
    @Override
    public void validate(String string) throws Exception
    {
        // NOP
    }

    /**
     * Рассылка документа
     * @param string String
     */
    @Override
    public void send(String string) throws Exception
    {
        // NOP
    }

    /**
     * Сохранение документа
     * @param string String
     */
    @Override
    public void save(String string) throws Exception
    {
        // Copies the form's file and title fields into the document; doc below refers to this same
        // object.
        document.setFileName(newsModel.getFileName());
        document.setFile(newsModel.getFile());
        document.setFileSize(newsModel.getFileSize());
        document.setTitle(newsModel.getTitle());
        document.setContentType(newsModel.getContentType());
        Document doc = document;
        //Закидываем File в Body
        if (doc.getFile() != null && ( (File)doc.getFile()).isFile())
        {
            // Only an existing regular file is read, and its whole content becomes the body.
            File f = (File)doc.getFile();
            doc.setBody(Util.readFile(f.getAbsolutePath()));
        }
        // A new document must have a body, while an edited document may keep the body it already
        // has.
        if (doc.isPseudoBO() && doc.getBody() == null)
            throw new AuErrorException("Не выбран файл");
        // The model tree's selection is written back to the group tree before the recipient check,
        // so the check sees what the user picked in the form.
        AddresseeUtil.clearSelectedAdresses(rootGroup);
        groupsTreeHelper.modelTreeToOriginalTree(rootGroup);
        groupsTreeHelper.markDistributorNodes(rootGroup);
        // At least one selected node or set addressee is needed; otherwise saving stops with an
        // error and nothing is stored.
        boolean res = rootGroup.getSelected() != null
                || rootGroup.getSettedAddressees().size() > 0;
        if (!res)
            throw new AuErrorException("Не указаны получатели");
        doc.setAddressees(AddresseeUtil.getSetted(rootGroup));
        LoggerContainer.debug("doc.Addressees.size=" +
                              doc.getAddressees().size());
        LoggerContainer.warning("FILTER MASK=" + newsModel.getFilterMask());
        // The mask comes from newsModel, so a filter changed in the form replaces the one the
        // document was loaded with.
        doc.setFilterMask(newsModel.getFilterMask());
        doc.setAttrValues(document.getAttrValues());
        // The document is added to storage and then saved, after which the transformer's data is
        // flagged as changed.
        objectStorage.add(doc);
        objectStorage.saveBO(doc);
        // помечаем данные как изменённые
        setDataChanged(true);
    }

    /**
     * Возвращает маску фильтров документа
     * @return int
     */
    public int getFilterMask()
    {
        // Needs newsModel, which exists only after the first header refresh.
        return newsModel.getFilterMask();
    }

    /**
     * Установка маски битов для фильтрации с версткой значений в дереве выбора адресата
     *
     * @param i int маска битов фильтрации
     */
    public void setFilterMask(int i) throws Exception
    {
        // Stores the mask and rebuilds the recipient tree filtered by it. The group-tree
        // datasource shows the new tree only after its next refresh.
        newsModel.setFilterMask(i);
        treeModel = groupsTreeHelper.buildTree(rootGroup, newsModel.getFilterMask(), getDatasource("USERMODEL_MODEL_DS"));
    }

    /**
     * Первичная загрузка данных
     *
     * @param context модель выбранного документа для редактирования либо null
     * при создании нового документа
     * @throws Exception ошибка при загрузке данных или инициализации форм
     */
    @Override
    @SuppressWarnings("unchecked")
    public void init(Object context) throws Exception
    {
        // Cleared so that the next header refresh builds a fresh newsModel from the document
        // loaded below.
        newsModel = null;

        try
        {
            // If the plain lookup throws ObjectNotFoundException, the list is fetched again with
            // an empty criteria object.
            attributeList =
                    (AttributeList)objectStorage.get(AttributeList.class.
                    getName());

          }
        catch (ObjectNotFoundException e)
        {

            attributeList =
                 (AttributeList)objectStorage.get(AttributeList.class.
                                                   getName(), new AuCriteria());

        }
        // определение действия пользователя
        if (context==null)
        {
            // No context means creation, so a pseudo document stub with default attributes and the
            // default filter mask is made.
            LoggerContainer.warning("DOCUMENT CREATION!");
            editing = false;
            document = createDocumentStub();
        }
        else
        {
            LoggerContainer.warning("DOCUMENT EDITING!");
            // Otherwise the context must be the NewsModel of the chosen document, and its id is
            // used to load the stored document.
            NewsModel selectedModel = (NewsModel) context;
                    document=(Document)objectStorage.get(Document.class.getName(),
                                                              new OID(Integer.valueOf(selectedModel.getId())));
                    editing = true;
        }

        // Формирование дерева участников
        AuCriteria users = new AuCriteria();
        // All groups are loaded into a new root and any earlier selection is cleared. When
        // editing, the document's stored addressees are then marked in the tree.
        users.setCriterion("news.groups.filter", "allGroups");
        BusinessObjectList objList =
                (BusinessObjectList)application.getObjectStorage().get(Group.class.getName(),
                                                       users);
        rootGroup = new RootGroup(objList);
        AddresseeUtil.clearSelectedAdresses(rootGroup);
        if (editing)
        {
            BusinessObjectList addresses = (BusinessObjectList)document.getAddressees();
            AddresseeUtil.setAddressee(addresses, rootGroup);
        }
        // Reference lists that the recipient table refresh uses to resolve display names.
        regionList=(RegionList)objectStorage.get(RegionList.class.getName(),OID.POSITIVE);
        distributorTypeList=(DistributorTypeList)objectStorage.get(DistributorTypeList.class.getName(),OID.POSITIVE);
        distributionChannelList=(DistributionChannelList)objectStorage.get(DistributionChannelList.class.getName(),OID.POSITIVE);
        groupsTreeHelper = new GroupsTreeHelper();
        // The first tree is filtered by the document's own mask, which for a new document is the
        // helper's default mask.
        treeModel = groupsTreeHelper.buildTree(rootGroup, document.getFilterMask(), getDatasource("USERMODEL_MODEL_DS"));
        // Called last, after the document, tree and reference lists are in place.
        super.init(context);
    }
}
