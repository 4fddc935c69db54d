/*
 * Turns material-determination items (MDItem) into display rows of a
 * ManagerMatDetControlShowErrorsModelList. Data comes in either as a flat ArrayList or as an
 * MDListBulkBO whose groups are walked one by one. In both cases each item's fields are copied
 * into a ManagerMatDetControlShowErrorsModel keyed by the item's OID. The single-object and
 * BusinessObjectList conversions inherited from GenericAuroraBOWrapper return null here, so only
 * the two list converters build data.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.UserAccountList;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlShowErrorsModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlShowErrorsModelList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;

public class MatDetControlShowErrorsWrapper extends GenericAuroraBOWrapper
{

	/**
	 * Set through SetUserAccountList; none of the conversions shown here read it.
	 */
	private UserAccountList userAccountList;

	/**
	 * Yields null for any business object and class name.
	 */
	@Override
	public DataModel convertToDataModel(BusinessObject bo,
			String dataModelClassName) throws ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		return null;
	}
	@Override
	public DataModelList convertToDataModelList(BusinessObjectList boList,
			String dataModelListClassName) throws ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		return null;
	}

	/**
	 * Every element must be an MDItem, or the cast throws ClassCastException. An empty input gives
	 * an empty model list, which is created with OID.POSITIVE as its id.
	 */
	public DataModelList convertArrayListToDataModelList(ArrayList arrList)
	{
		ManagerMatDetControlShowErrorsModelList list = new ManagerMatDetControlShowErrorsModelList(OID.POSITIVE.toInt());

		for(Object o : arrList)
		{
			MDItem matDet = (MDItem)o;
			ManagerMatDetControlShowErrorsModel itemModel = new ManagerMatDetControlShowErrorsModel(matDet.getOidAsInt());
			itemModel.setUserName(matDet.getUserName());
			
			matDet.getItemType();
			// The raw integer from getNewRaw is turned into its decimal text (raw 2 becomes "2")
			// and looked up through MDItemType.getEnum. That enum's toString is what gets stored.
			// If the lookup returned null, the toString call would throw NullPointerException.
			itemModel.setActivitylevel(MDItemType.getEnum(java.lang.Integer.toString(matDet.getNewRaw())).toString());
			// getLevel must not be null; the stored value is the enum constant's name.
			itemModel.setLevel(matDet.getLevel().name());
			itemModel.setSapCode(matDet.getSapCode());
			itemModel.setRepCode(matDet.getRepItemCode());
			itemModel.setMaterialName(matDet.getNationalName());
			itemModel.setDistributionChannel(matDet.getDistrChannel());
			itemModel.setPlant(matDet.getPlant());
			itemModel.setPriceList(matDet.getPriceList());
			itemModel.setClient(matDet.getSoldTo());
			itemModel.setAddress(matDet.getShipTo());
			itemModel.setStartDate(matDet.getStartDate());
			itemModel.setFinishDate(matDet.getFinishDate());
			
			list.add(itemModel);
		}

		return list;
	}

	/**
	 * Walks the groups in the order getGroups returns them and adds each item of each group as one
	 * row. Here the row id comes from getOid().toInt(), whereas the ArrayList variant uses
	 * getOidAsInt.
	 */
	public DataModelList convertGroupsToDataModelList(MDListBulkBO matDetList)
	{
		Collection<Group> itemGroups =  matDetList.getGroups();
		ManagerMatDetControlShowErrorsModelList dataModelList = new ManagerMatDetControlShowErrorsModelList(OID.POSITIVE.toInt());
		for (Group group:itemGroups)
		{
			// An empty group would add nothing anyway, so this only skips the inner loop.
			if (group.isEmpty()) continue;
			
			for (Object object:group)
			{
				MDItem matDet = (MDItem)object;
				ManagerMatDetControlShowErrorsModel itemModel = new ManagerMatDetControlShowErrorsModel(matDet.getOid().toInt());
				itemModel.setUserName(matDet.getUserName());
				
				matDet.getItemType();
				itemModel.setActivitylevel(MDItemType.getEnum(java.lang.Integer.toString(matDet.getNewRaw())).toString());
				itemModel.setLevel(matDet.getLevel().name());
				itemModel.setSapCode(matDet.getSapCode());
				itemModel.setRepCode(matDet.getRepItemCode());
				itemModel.setMaterialName(matDet.getNationalName());
				itemModel.setDistributionChannel(matDet.getDistrChannel());
				itemModel.setPlant(matDet.getPlant());
				itemModel.setPriceList(matDet.getPriceList());
				itemModel.setClient(matDet.getSoldTo());
				itemModel.setAddress(matDet.getShipTo());
				itemModel.setStartDate(matDet.getStartDate());
				itemModel.setFinishDate(matDet.getFinishDate());
				
				dataModelList.add(itemModel);
			}
		}
		return dataModelList;
	}

	/**
	 * Note the capitalised method name: callers must use SetUserAccountList, not the usual setter
	 * spelling.
	 */
	public void SetUserAccountList(UserAccountList userAccountList) {
		this.userAccountList = userAccountList;
	}

}
