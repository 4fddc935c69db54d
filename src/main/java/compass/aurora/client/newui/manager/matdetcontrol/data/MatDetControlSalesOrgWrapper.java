/*
 * Converts matdet data into sales-org view models: a header model from a SalesOrganization, a flat
 * row list from a list of MDItems, and a grouped row list from an MDListBulkBO. The header takes
 * its rep code, level and material code from wrapper fields, so setRepItemCode, setLevel and
 * setGrdCode should run before convertToDataModel. Both list methods copy each item into a
 * ManagerMatDetControlSalesOrgListModel with largely the same mapping. They differ in how the
 * level is shown and in whether group rows and condition record numbers appear.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.SalesOrganization;
import compass.aurora.business.UserAccountList;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlSalesOrgHeaderModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlSalesOrgListModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlSalesOrgListModelGroupModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlSalesOrgListModelList;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

public class MatDetControlSalesOrgWrapper extends GenericAuroraBOWrapper {
	private UserAccountList userAccountList;
	private String repItemCode;
	private MatDetLevel level;
	private String grdCode;

	public MatDetControlSalesOrgWrapper() {

	}

	@Override
	public DataModel convertToDataModel(BusinessObject businessObject, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {

		// Only the header model is handled here; any other class name returns null.
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlSalesOrgHeaderModel.class.getName())) {
			SalesOrganization bo = (SalesOrganization)businessObject;
			ManagerMatDetControlSalesOrgHeaderModel model = new ManagerMatDetControlSalesOrgHeaderModel(businessObject.getOidAsInt());
			// The sales org is shown as its code and name joined by a spaced hyphen.
			model.setSalesOrg(bo.getSapCode().concat(" - ").concat(bo.getName()));
			model.setRepCode(repItemCode);
			// Level must be set first because both its toString code and its description are read;
			// a null level throws NullPointerException.
			model.setLevelCode(level.toString());
			model.setLevelDescription(level.getDescription());
			model.setSapCode(grdCode);

			return model;
		}

		return null;
	}

	@Override
	public DataModelList convertToDataModelList(BusinessObjectList businessObjectList, String dataModelListClassName)
					throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
					InvocationTargetException, InstantiationException {

		// Only the ManagerMatDetControlSalesOrgListModelList class name is handled. The list takes
		// the source list's oid, and one row is added per item in iteration order.
		if (dataModelListClassName.equalsIgnoreCase(ManagerMatDetControlSalesOrgListModelList.class.getName())) {
			ManagerMatDetControlSalesOrgListModelList dataModelList = new ManagerMatDetControlSalesOrgListModelList(businessObjectList.getOidAsInt());

			for (Object object : businessObjectList) {
				MDItem bo = (MDItem)object;

				ManagerMatDetControlSalesOrgListModel itemModel = new ManagerMatDetControlSalesOrgListModel(bo.getOidAsInt());
				itemModel.setUserName(bo.getUserName());
				MDItemType activitylevel = bo.getItemType();
				// The activity level comes from turning the item's getNewRaw integer into its
				// decimal string and looking that up with MDItemType.getEnum, so 1 is looked up as
				// "1".
				itemModel.setActivitylevel(MDItemType.getEnum(Integer.toString(bo.getNewRaw())).toString());
				// Here the level shows the enum constant's name, while the grouped method shows
				// its description.
				itemModel.setLevel(bo.getLevel().name());
				itemModel.setSapCode(bo.getSapCode());
				itemModel.setRepCode(bo.getRepItemCode());
				itemModel.setMaterialName(bo.getNationalName());
				itemModel.setDistributionChannel(bo.getDistrChannel());
				itemModel.setPlant(bo.getPlant());
				itemModel.setPriceList(bo.getPriceList());
				itemModel.setCondRecordNumber(bo.getConditionRecordNumber());
				itemModel.setClient(bo.getSoldTo());
				itemModel.setAddress(bo.getShipTo());
				itemModel.setStartDate(bo.getStartDate());
				itemModel.setFinishDate(bo.getFinishDate());
				// Each count becomes true when nonzero and false when 0.
				itemModel.setCases(bo.getCases()!=0);
				itemModel.setLayers(bo.getLayers()!=0);
				itemModel.setPallets(bo.getPallets()!=0);

				dataModelList.add(itemModel);
			}

			return dataModelList;
		}

		return null;
	}

	/**
	 * Produces one flat list in which each non-empty group contributes a header row followed by
	 * its items. A group with two items adds three rows, and an empty group adds none. The list id
	 * is OID.POSITIVE rather than an oid from the source.
	 */
	public DataModelList convertGroupsToDataModelList(MDListBulkBO matDetList) {
			Collection<Group> itemGroups = matDetList.getGroups();

			ManagerMatDetControlSalesOrgListModelList dataModelList = new ManagerMatDetControlSalesOrgListModelList(OID.POSITIVE.toInt());

			for(Group group : itemGroups) {

				// Skipping empty groups keeps header rows without items out of the list.
				if(group.isEmpty())
					continue;

				// Group header rows are built with oid 0 and carry the group's own oid through
				// setId.
				ManagerMatDetControlSalesOrgListModelGroupModel groupItemModel = new ManagerMatDetControlSalesOrgListModelGroupModel(0);
				groupItemModel.setGroupName(group.getName());
				groupItemModel.setId(group.getOidAsInt());

				dataModelList.add(groupItemModel);

				for (Object object : group) {
					MDItem bo = (MDItem)object;

					ManagerMatDetControlSalesOrgListModel itemModel = new ManagerMatDetControlSalesOrgListModel(bo.getOid().toInt());
					itemModel.setUserName(bo.getUserName());

					MDItemType activitylevell = bo.getItemType();
					itemModel.setActivitylevel(MDItemType.getEnum(Integer.toString(bo.getNewRaw())).toString());

					// The level name is mapped back to a MatDetLevel so its description can be
					// displayed.
					MatDetLevel level = MatDetLevel.getEnum(bo.getLevel().name());

					itemModel.setLevel(level.getDescription());
					itemModel.setSapCode(bo.getSapCode());
					itemModel.setRepCode(bo.getRepItemCode());
					itemModel.setMaterialName(bo.getNationalName());
					itemModel.setDistributionChannel(bo.getDistrChannel());
					itemModel.setPlant(bo.getPlant());
					// Grouped rows get no condition record number, unlike the rows built in
					// convertToDataModelList.
					itemModel.setPriceList(bo.getPriceList());
					itemModel.setClient(bo.getSoldTo());
					itemModel.setAddress(bo.getShipTo());
					itemModel.setStartDate(bo.getStartDate());
					itemModel.setFinishDate(bo.getFinishDate());
					itemModel.setCases(bo.getCases()!=0);
					itemModel.setLayers(bo.getLayers()!=0);
					itemModel.setPallets(bo.getPallets()!=0);

					dataModelList.add(itemModel);
				}
			}
			return dataModelList;
	}

	public void SetUserAccountList(UserAccountList userAccountList) {
		this.userAccountList=userAccountList;		
	}

	public void setRepItemCode(String repItemCode) {
		this.repItemCode=repItemCode;
	}

	public void setLevel(MatDetLevel level) {
		this.level=level;
	}

	public void setGrdCode(String grdCode) {
		this.grdCode=grdCode;		
	}

}
