package compass.aurora.client.newui.is.data.impl;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.DistributionChannelList;
import compass.aurora.business.DistributorType;
import compass.aurora.business.DistributorTypeList;
import compass.aurora.business.Region;
import compass.aurora.business.RegionList;
import compass.aurora.business.UserType;
import compass.aurora.business.UserTypeList;
import compass.aurora.business.is.Document;
import compass.aurora.business.is.Group;
import compass.aurora.business.is.News;
import compass.aurora.business.is.RootGroup;
import compass.aurora.client.newui.EnteredDatesIntervalChecker;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.StringModel;
import compass.aurora.client.newui.data.model.TreeNodeDataModel;
import compass.aurora.client.newui.is.data.model.FilterHelper;
import compass.aurora.client.newui.is.data.model.GroupsTreeHelper;
import compass.aurora.client.newui.is.data.model.NewsModel;
import compass.aurora.client.newui.is.data.model.UserGroupsModel;
import compass.aurora.client.newui.is.data.model.UserModel;
import compass.aurora.client.newui.is.data.model.UserModelList;
import compass.aurora.client.newui.is.data.model.descriptors.CreateNewsHeaderModelDescriptor;
import compass.aurora.client.newui.is.data.model.pojodescriptors.POJONewsModelDescriptor;
import compass.aurora.client.newui.is.data.model.pojodescriptors.POJOUserModelDescriptor;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.is.AddresseeUtil;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.MIMEUtil;
import core.aurora.service.OID;
import core.aurora.service.Util;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.log.LoggerContainer;

import java.io.File;

public class CreateNewsFormTransformer extends AbstractTransformer {
    private RegionList           regionList;
    private DistributorTypeList  distributorTypeList;
    private DistributionChannelList distributionChannelList;

    private NewsModel newsModel=null;
    private News news=null;
    private boolean editing = false;
    private RootGroup rootGroup;
    private GroupsTreeHelper groupsTreeHelper;
    private UserGroupsModel treeModel;
    private boolean DEFAULT_TREE_MODEL_STATE = false;

    /**
     * Reads and writes dates through newsModel, so it can only be used while a model is set.
     */
    private EnteredDatesIntervalChecker datesChecker = new EnteredDatesIntervalChecker() {
        @Override
        protected AuDate getDateFrom() {
            return newsModel.getValidFromA();
        }
        @Override
        protected AuDate getDateTo() {
            return newsModel.getValidThroughA();
        }
        @Override
        protected void setDateFrom(AuDate dateFrom) {
            newsModel.setValidFromA(dateFrom);
        }
        @Override
        protected void setDateTo(AuDate dateTo) {
            newsModel.setValidThroughA(dateTo);
        }
    };


    public CreateNewsFormTransformer(Application application,Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;
        // Names are matched ignoring case; an unknown name returns null.
        if(descriptor.getDescriptorName().equalsIgnoreCase("USERMODEL_MODEL_DS")) {
            datasource =  new GenericDatasource(null,descriptor,this);
            GenericAuroraBOWrapper centerWrapper=new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJOUserModelDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        } else if(descriptor.getDescriptorName().equalsIgnoreCase("USERGROUPSMODEL_MODEL_DS")){
            datasource =  new GenericDatasource(null,descriptor,this);
            putDatasource(datasource);
            return datasource;
        } else if(descriptor.getDescriptorName().equalsIgnoreCase("CREATENEWSHEADERMODEL_MODEL_DS")){
            datasource =  new GenericDatasource(null,descriptor,this);
            GenericAuroraBOWrapper centerWrapper=new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJONewsModelDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        } else if(descriptor.getDescriptorName().equalsIgnoreCase("FILTER_STRING_MODEL_DS")){
            datasource =  new GenericDatasource(null,descriptor,this);
            putDatasource(datasource);
            return datasource;
        }
        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param // может содержать фильтр
    ) throws Exception {
        // A null parameter leaves every datasource unchanged.
        if(param==null) return;

        if(dataSourceName.equalsIgnoreCase("CREATENEWSHEADERMODEL_MODEL_DS")){

            Datasource datasource = getDatasource(dataSourceName);

            // The first header refresh after init builds the model from the news; later refreshes
            // only update file data and check dates.
            if(this.newsModel ==null){
                this.newsModel = (NewsModel)datasource.getWrapper().convertToDataModel(news, NewsModel.class.getName());
                NewsModel newsModel = this.newsModel;
                CreateNewsHeaderModelDescriptor descriptor = (CreateNewsHeaderModelDescriptor)datasource.getDescriptor();
                newsModel.setCharactersLeft(CreateNewsHeaderModelDescriptor.TITLE_MAX_LENGTH - this.newsModel.getTitle().length());
                // The checker reads through newsModel, so its cached dates are taken only once the
                // model exists.
                datesChecker.updateCachedDates();

            } else{

                if(this.newsModel.getFile()!=null){
                    File file = this.newsModel.getFile();

                    // Size in KB is the whole-KB count plus one, e.g. 1500 bytes gives 2 and an
                    // empty file gives 1.
                    this.newsModel.setFileSizeKB((int)(file.length()/1024+1));
                    this.newsModel.setFileSize((int)file.length());

                    String ext = getFileExt(file.getName());
                    if(ext!=null){
                        String mime = MIMEUtil.getMimeByExt(ext);
                        this.newsModel.setContentType(mime);
                        this.newsModel.setFileType(MIMEUtil.getLabelByMime(mime));
                    } else {
                        String mime = null;
                    }
                    this.newsModel.setFileName(file.getName());
                }

                datesChecker.checkAndSetup();
            }

            datasource.setData(this.newsModel);
        }

        // A tree node parameter rebuilds the user table from the users selected in the tree,
        // whatever datasource was named.
        if(param instanceof TreeNodeDataModel) {
            Datasource datasource = getDatasource("USERMODEL_MODEL_DS");

            UserModelList modelList = new UserModelList(0);
            for(UserModel model : groupsTreeHelper.getUserModelSet()) {
                if(model.isSelected()) {
                    modelList.add(model);
                }
            }

            for(Object o : modelList) {
                UserModel userModel = (UserModel) o;
                // Lookups that find nothing leave the matching name field unset.
                Region region = (Region) regionList.getBO(new OID(userModel.getDistributorRegionId()));
                if(region != null) {
                    userModel.setDistributorRegionName(region.getName());
                }

                DistributorType distributorType = (DistributorType) distributorTypeList.getBO(new OID(userModel.getDistributorTypeId()));
                if(distributorType != null) {
                    userModel.setDistributorTypeName(distributorType.getNationalName());
                }

                UserType userType = null;
                // Linear scan over all user types, stopping at the first one whose OID equals the
                // user's type code.
                for(BusinessObject bo : UserTypeList.getList()) {
                    userType = (UserType) bo;
                    if(userType.getOidAsInt() == userModel.getUserTypeCode()) {
                        break;
                    }
                }
                userModel.setUserTypeName(userType.getName());

                DistributionChannel distributionChannel = (DistributionChannel) distributionChannelList.getBO(new OID(userModel.getDistributionChannelId()));
                if(distributionChannel != null) {
                    userModel.setDistributionChannelName(distributionChannel.getName());
                }
            }

            datasource.setData(modelList);
        }

        if(dataSourceName.equalsIgnoreCase("USERGROUPSMODEL_MODEL_DS")){
            Datasource datasource = getDatasource("USERGROUPSMODEL_MODEL_DS");
            datasource.setData(treeModel);
        }

        if(dataSourceName.equalsIgnoreCase("FILTER_STRING_MODEL_DS")){
            Datasource datasource = getDatasource("FILTER_STRING_MODEL_DS");
            StringModel stringModel = new StringModel(1);
            // Needs newsModel already built by a refresh of the header datasource.
            stringModel.setStringField(FilterHelper.filterMaskToString(newsModel.getFilterMask()));
            datasource.setData(stringModel);
        }

    }

    private boolean checkBit(int  maskToCkeck,NewsModel selectedNews){
        // True only when every bit of maskToCkeck is set in the news mask, e.g. 0b0110 against
        // 0b0111 gives true and against 0b0101 gives false; no news counts as a match.
        if(selectedNews==null) return true;
        return  ((maskToCkeck &selectedNews.getFilterMask()) ==maskToCkeck ) ? true : false;
    }


    private News createNewsStub() throws AuException {
        // The stub gets a fresh OID from the storage and the current user's account OID as author.
        News news = new News(objectStorage.getNextOid().toString(), "Еще одна новость", objectStorage.getAuthorizedUser().getUserAccount().getOid().toInt(), 0);
        news.setFilterMask(GroupsTreeHelper.DEFAULT_FILTER_MASK);
        // Marks the news as not yet stored; save relies on this to demand a file.
        news.setPseudoBO(true);
        return news;
    }

    private String getFileExt(String fileName){
       // Text after the last dot, e.g. "a.tar.gz" gives "gz"; a name with no dot or ending in a
       // dot gives "".
       int pos = fileName.lastIndexOf('.');
       String res;
       if(pos>=0)    res = fileName.substring(pos+1);
       else res="";
       return res;
    }

    @Override
    public void reload(String dataSourceName, Object param)  throws Exception{

    }

    @Override
    public void validate(String dataSourceName)  throws Exception{

    }

    @Override
    public void send(String dataSourceName)  throws Exception{

    }

    @Override
    public void save(String dataSourceName) throws Exception {
        // Form values are copied into the business object first, so the checks below see what the
        // user entered.
        news.setFileName(newsModel.getFileName());
        news.setFile(newsModel.getFile());
        news.setFileSize(newsModel.getFileSize());
        news.setTitle(newsModel.getTitle());
        news.setValidThroughA(newsModel.getValidThroughA());
        news.setValidFromA(newsModel.getValidFromA());
        news.setContentType(newsModel.getContentType());

        Document doc = news;
        // The body is read only when the chosen path exists and is a regular file.
        if(doc.getFile() != null && doc.getFile().isFile()) {
            doc.setBody(Util.readFile(doc.getFile().getAbsolutePath()));
        }

        // A pseudo (never stored) news must carry a body; an edited stored news may be saved
        // without choosing a new file.
        if(doc.isPseudoBO() && doc.getBody() == null) {
            throw new AuErrorException("Не выбран файл");
        }

        // Selections are cleared before the tree model is written back, so nodes deselected in the
        // form do not keep their old state.
        AddresseeUtil.clearSelectedAdresses(rootGroup);
        // заполняем дерево полученными данными (автоматический выбор узлов дерева)
        groupsTreeHelper.modelTreeToOriginalTree(rootGroup);

        // собираем список всех ДП для проставки признаков
        groupsTreeHelper.markDistributorNodes(rootGroup);

        // Saving needs either a selected group or at least one addressee; otherwise it fails
        // before anything is stored.
        boolean res = rootGroup.getSelected()!=null || rootGroup.getSettedAddressees().size()>0;

        if(!res) throw new AuErrorException("Не указаны получатели");

        doc.setAddressees(AddresseeUtil.getSelectedAddressee(rootGroup));

        LoggerContainer.debug("doc.Addressees.size="+doc.getAddressees().size());

        LoggerContainer.warning("FILTER MASK="+newsModel.getFilterMask());
        doc.setFilterMask(newsModel.getFilterMask());

        // The document is added to the storage before it is saved.
        objectStorage.add(doc);
        objectStorage.saveBO(doc);

        setDataChanged(true);
    }

    public int getFilterMask(){
        return newsModel.getFilterMask();
    }

    /**
     * Changing the mask rebuilds the groups tree, so init must have run first.
     */
    public void setFilterMask(int mask) throws Exception {
        newsModel.setFilterMask(mask);
        treeModel = groupsTreeHelper.buildTree(rootGroup, newsModel.getFilterMask(), getDatasource("USERMODEL_MODEL_DS"));
    }

    @Override
    public void init(Object param) throws Exception {
        // Reset so the next header refresh converts the news loaded here instead of reusing an old
        // model.
        newsModel = null;
        if(param==null){
            newsModel = null;
            LoggerContainer.warning("NEWS CREATION!");
            editing = false;
            news = createNewsStub();
        } else {
            LoggerContainer.warning("NEWS EDITING!");
            NewsModel selectedModel = (NewsModel) param;
            // Editing works on the stored news fetched by the id of the selected model.
            news = (News) objectStorage.get(News.class.getName(), new OID(selectedModel.getId()));
            editing = true;
        }

        AuCriteria allGroups = new AuCriteria();
        allGroups.setCriterion("news.groups.filter", "allGroups");
        // get groups
        BusinessObjectList groups = (BusinessObjectList) application.getObjectStorage().get(Group.class.getName(), allGroups);
        rootGroup = new RootGroup(groups);
        // Cбрасываем  все признаки адресата
        AddresseeUtil.clearSelectedAdresses(rootGroup);

        // Only a stored news has addressees to mark in the freshly cleared tree.
        if(editing) {
            BusinessObjectList addresses = (BusinessObjectList) news.getAddressees();
            AddresseeUtil.setAddressee(addresses, rootGroup);
        }

        regionList = (RegionList) objectStorage.get(RegionList.class.getName(), OID.POSITIVE);
        distributorTypeList = (DistributorTypeList) objectStorage.get(DistributorTypeList.class.getName(), OID.POSITIVE);
        distributionChannelList = (DistributionChannelList) objectStorage.get(DistributionChannelList.class.getName(), OID.POSITIVE);

        groupsTreeHelper = new GroupsTreeHelper();
        // The tree is built from the news mask after the groups and lookup lists are loaded.
        treeModel = groupsTreeHelper.buildTree(rootGroup, news.getFilterMask(), getDatasource("USERMODEL_MODEL_DS"));

        // The base init runs last, after the news, groups and tree are in place.
        super.init(param);
    }
}
