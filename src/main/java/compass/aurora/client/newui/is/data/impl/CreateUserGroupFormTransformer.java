/*
 * Backs a form that creates or edits a recipient group. init either creates a placeholder Group in
 * object storage or loads the group picked in the list. It then builds a RootGroup of all groups
 * with any cycles back to this group removed, ticks the group's current members, loads the region,
 * distributor type and channel lists, and builds a checkbox tree with GroupsTreeHelper under the
 * current filter mask. refresh fills the form's datasources from that shared state, setFilterMask
 * rebuilds the tree, and save writes the edited name, description and ticked nodes back into the
 * group and stores it. init must run before refresh, setFilterMask or save, because those use the
 * helper, root group and lists it sets up.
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
import compass.aurora.business.is.Group;
import compass.aurora.business.is.Recipient;
import compass.aurora.business.is.RootGroup;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.StringModel;
import compass.aurora.client.newui.data.model.TreeNodeDataModel;
import compass.aurora.client.newui.is.data.model.FilterHelper;
import compass.aurora.client.newui.is.data.model.GroupsTreeHelper;
import compass.aurora.client.newui.is.data.model.NewsModel;
import compass.aurora.client.newui.is.data.model.UserGroupModel;
import compass.aurora.client.newui.is.data.model.UserGroupsModel;
import compass.aurora.client.newui.is.data.model.UserModel;
import compass.aurora.client.newui.is.data.model.UserModelList;
import compass.aurora.client.newui.is.data.model.pojodescriptors.POJOUserGroupModelDescriptor;
import compass.aurora.client.newui.is.data.model.pojodescriptors.POJOUserModelDescriptor;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.is.AddresseeUtil;
import compass.aurora.service.ObjectStorage;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.log.LoggerContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CreateUserGroupFormTransformer extends AbstractTransformer {

	/**
	 * Form-side copy of the group's name and description, filled by refresh of
	 * USERGROUPMODEL_MODEL_DS; save reads it back, so that refresh must have run first.
	 */
	private UserGroupModel userGroupModel = null;
	/**
	 * Group being created or edited, set in init: either a new stub already added to object
	 * storage or the stored group whose id came in as the init parameter.
	 */
	private Group group = null;

	private boolean editing = false; // редактируем или создаем
	private RootGroup rootGroup;
	private GroupsTreeHelper groupsTreeHelper;

	private boolean DEFAULT_TREE_MODEL_STATE = false; // изначальное значение
														// чекбоксов в дереве

	private UserGroupsModel treeModel;
	/**
	 * Filter bits used to build the tree; starts at FilterHelper.DEFAULT_MASK and is replaced
	 * through setFilterMask, which also rebuilds treeModel.
	 */
	private int mask = FilterHelper.DEFAULT_MASK;

	/**
	 * Lookup lists loaded once in init with OID.POSITIVE; refresh uses them to turn the ids in
	 * each user model into display names.
	 */
	private RegionList regionList;
	private DistributorTypeList distributorTypeList;
	private DistributionChannelList distributionChannelList;

	public CreateUserGroupFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		// Each recognised descriptor name, compared without case, gets its own datasource
		// registered with putDatasource. The user and group model sources also get a wrapper with
		// a POJO descriptor so refresh can convert objects through it. Any other name returns
		// null.
		if (descriptor.getDescriptorName().equalsIgnoreCase("USERMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
			centerWrapper.setDescriptor(new POJOUserModelDescriptor());
			datasource.setWrapper(centerWrapper);
			putDatasource(datasource);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("USERGROUPSMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			putDatasource(datasource);
			return datasource;
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("USERGROUPMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
			centerWrapper.setDescriptor(new POJOUserGroupModelDescriptor());
			datasource.setWrapper(centerWrapper);
			putDatasource(datasource);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("FILTER_STRING_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			putDatasource(datasource);
			return datasource;
		}

		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		// A null parameter skips every branch below, including those that depend only on the
		// datasource name.
		if (param == null) {
			return;
		}

		if (dataSourceName.equalsIgnoreCase("USERGROUPMODEL_MODEL_DS")) {

			Datasource datasource = getDatasource(dataSourceName);
			// Converts the current group through the wrapper set in makeDatasource and keeps the
			// result, which save later reads.
			userGroupModel = (UserGroupModel) datasource.getWrapper().convertToDataModel(group,
					UserGroupModel.class.getName());
			datasource.setData(userGroupModel);
		}
		// A tree node parameter, whatever the datasource name, rebuilds the user list from the
		// users the tree helper holds, keeping only the selected ones.
		if (param instanceof TreeNodeDataModel) {
			Datasource datasource = getDatasource("USERMODEL_MODEL_DS");
			UserModelList modelList = new UserModelList(0);
			for (UserModel model : groupsTreeHelper.getUserModelSet()) {
				if (model.isSelected()) {
					modelList.add(model);
				}
			}

			// наполняем имена
			for (Object o : modelList) {
				UserModel userModel = (UserModel) o;

				// Each id is wrapped in an OID and looked up in a list loaded in init; a missing
				// entry leaves that name unset rather than failing.
				Region region = (Region) regionList.getBO(new OID(Integer.valueOf(userModel.getDistributorRegionId())));
				if (region != null) {
					userModel.setDistributorRegionName(region.getName());
				}

				DistributorType distributorType = (DistributorType) distributorTypeList
						.getBO(new OID(Integer.valueOf(userModel.getDistributorTypeId())));
				if (distributorType != null) {
					userModel.setDistributorTypeName(distributorType.getNationalName());
				}

				// User types are scanned in order for one whose OID equals the model's code, and
				// the loop stops at the first match.
				UserType userType = null;
				for (BusinessObject bo : UserTypeList.getList()) {
					userType = (UserType) bo;
					if (userType.getOidAsInt() == userModel.getUserTypeCode()) {
						break;
					}
				}
				userModel.setUserTypeName(userType.getName());

				DistributionChannel distributionChannel = (DistributionChannel) distributionChannelList
						.getBO(new OID(Integer.valueOf(userModel.getDistributionChannelId())));
				if (distributionChannel != null) {
					userModel.setDistributionChannelName(distributionChannel.getName());
				}

			}

			datasource.setData(modelList);
		}

		if (dataSourceName.equalsIgnoreCase("USERGROUPSMODEL_MODEL_DS")) {
			Datasource datasource = getDatasource("USERGROUPSMODEL_MODEL_DS");
			// The tree model is the one built in init or by the latest setFilterMask.
			datasource.setData(treeModel);
		}

		if (dataSourceName.equalsIgnoreCase("FILTER_STRING_MODEL_DS")) {
			Datasource datasource = getDatasource("FILTER_STRING_MODEL_DS");
			StringModel stringModel = new StringModel(1);
			// The label is regenerated from the current mask on each refresh, so it follows
			// setFilterMask.
			stringModel.setStringField(FilterHelper.filterMaskToString(mask));
			datasource.setData(stringModel);
		}

	}

	private boolean checkBit(int maskToCkeck, NewsModel newsModel) {
		if (newsModel == null) {
			return true;
		}
		return ((maskToCkeck & newsModel.getFilterMask()) == maskToCkeck);
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {

	}

	@Override
	public void validate(String dataSourceName) throws Exception {

	}

	@Override
	public void send(String dataSourceName) throws Exception {

	}

	/**
	 * Reserves the next OID and registers a group with a placeholder name and description and an
	 * empty addressee list, so a new group has an id before the form saves it.
	 */
	protected Group createGroupStub() throws Exception {
		OID oid = application.getObjectStorage().getNextOid();
		Group g = new Group(oid.toInt(), "Новая группа", "Новая группа", new ArrayList());
		application.getObjectStorage().add(g);
		return g;
	}

	@Override
	public void save(String dataSourceName) throws Exception {
		this.group.setName(userGroupModel.getName());
		this.group.setGroupDescription(userGroupModel.getGroupDescription());

		Group g = this.group;
		// добавляем все выделенные узлы а дерев сретов

		AddresseeUtil.clearSelectedAdresses(rootGroup);
		groupsTreeHelper.modelTreeToOriginalTree(rootGroup);

		groupsTreeHelper.markDistributorNodes(rootGroup);

		List selected = AddresseeUtil.getSelectedAddressee(rootGroup);

		// An empty selection aborts with an error before anything is stored.
		if (selected.size() == 0) {
			throw new AuErrorException("Не выбраны адресаты");
		}

		g.setAddressees(selected);
		objectStorage.add(g);
		objectStorage.saveBO(g);

		ObjectStorage stor = application.getObjectStorage();

		// The stored group is fetched back by class name and merged into the shared root: added if
		// the root has no group with its OID, otherwise the copy already in the tree takes the new
		// addressees.
		Group group = (Group) stor.get(Group.class.getName());
		RootGroup root = (RootGroup) stor.get(RootGroup.class.getName());
		Group treeGroup = root.findGroupOid(group);
		if (treeGroup == null) {
			root.addGroup(group);
		} else {
			treeGroup.setAddressees(group.getAddressees());

		}
		setDataChanged(true);
	}

	/**
	 * Removes from the root's top-level addressees each group whose nesting contains forGroup, so
	 * the edited group cannot become a member of itself directly or indirectly. Matches are
	 * collected first and removed after the loop, so the collection is not changed while being
	 * iterated. E.g. root holds A and B, A holds C, C holds F: editing F removes A and keeps B.
	 */
	private void removeCyclicReferences(RootGroup root, Group forGroup) {
		Collection<Recipient> rootRecipients = root.getAddressees();
		Collection<Recipient> toRemove = new ArrayList<Recipient>(rootRecipients.size());
		for (Object o : rootRecipients) {
			if (o instanceof Group) {
				Group byGroup = (Group) o;
				if (groupCyclicallyReferenced(forGroup, byGroup)) {
					toRemove.add(byGroup);
				}
			}
		}
		if (!toRemove.isEmpty()) {
			rootRecipients.removeAll(toRemove);
		}
	}

	/**
	 * Depth-first search by OID: true if byGroup is forGroup or any group nested in it is. For A
	 * holding C holding F, it recurses A, C, then returns true at F.
	 */
	private boolean groupCyclicallyReferenced(Group forGroup, Group byGroup) {
		if (byGroup.getOidAsInt() == forGroup.getOidAsInt())
			return true;

		Collection<Recipient> addressees = byGroup.getAddressees();
		for (Object o : addressees) {
			if (o instanceof Group) {
				Group byGroupChild = (Group) o;
				if (groupCyclicallyReferenced(forGroup, byGroupChild))
					return true;
			}
		}
		return false;
	}

	public int getFilterMask() {
		return mask;
	}

	/**
	 * Rebuilds the tree from rootGroup under the new mask, so init must have run.
	 */
	public void setFilterMask(int mask) throws Exception {
		this.mask = mask;
		treeModel = groupsTreeHelper.buildTree(rootGroup, this.mask, getDatasource("USERMODEL_MODEL_DS"));
	}

	@Override
	public void init(Object param) throws Exception {

		// A null parameter means creating, and the stub is stored at once; otherwise the parameter
		// must be a NewsModel whose id names the group to edit.
		if (param == null) {
			userGroupModel = null;
			LoggerContainer.warning("GROUP CREATION!");
			editing = false;
			group = createGroupStub();

		} else {
			// редактируем уже созданную группу
			LoggerContainer.warning("GROUP EDITING!");
			NewsModel selectedModel = (NewsModel) param;
			group = (Group) objectStorage.get(Group.class.getName(),
					new OID(Integer.valueOf(selectedModel.getId())));
			editing = true;

		}

		// All groups come from one criterion query and are wrapped in a RootGroup; cycles back to
		// the edited group are removed before the root is stored.
		AuCriteria allGroups = new AuCriteria();
		allGroups.setCriterion("news.groups.filter", "allGroups");
		BusinessObjectList groups = (BusinessObjectList) application.getObjectStorage().get(Group.class.getName(), allGroups);

		rootGroup = new RootGroup(groups);
		removeCyclicReferences(rootGroup, group);
		application.getObjectStorage().add(rootGroup);

		// Selection is cleared and then set from the group's current addressees, so the tree opens
		// with existing members ticked.
		AddresseeUtil.clearSelectedAdresses(rootGroup);

		BusinessObjectList groupMembers = new BusinessObjectList(group.getAddressees());
		AddresseeUtil.setAddressee(groupMembers, rootGroup);
		regionList = (RegionList) objectStorage.get(RegionList.class.getName(), OID.POSITIVE);
		distributorTypeList = (DistributorTypeList) objectStorage.get(DistributorTypeList.class.getName(),
				OID.POSITIVE);
		distributionChannelList = (DistributionChannelList) objectStorage.get(DistributionChannelList.class.getName(),
				OID.POSITIVE);

		groupsTreeHelper = new GroupsTreeHelper();
		// The tree is built after the member marks and lists are set, and super.init runs only
		// once all this state is ready.
		treeModel = groupsTreeHelper.buildTree(rootGroup, mask, getDatasource("USERMODEL_MODEL_DS"));

		super.init(param);

	}

}
