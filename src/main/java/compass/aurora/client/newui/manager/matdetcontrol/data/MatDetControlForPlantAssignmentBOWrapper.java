/*
 * Builds the data models for the plant-assignment control screen: a header model, and a flat list
 * of group rows each followed by its item rows. The header is filled only from this wrapper's
 * state, so setSoSapCode, setRepItemCode and setLevel come before convertToDataModel; an unset
 * level throws a NullPointerException there. convertGroupsToDataModelList reads only the
 * MDListBulkBO it receives and needs no prior setup.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForPlantAssignmentHeaderModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForPlantAssignmentMatDetGroupModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForPlantAssignmentMatDetModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForPlantAssignmentMatDetModelList;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Iterator;

public class MatDetControlForPlantAssignmentBOWrapper extends GenericAuroraBOWrapper{

	/**
	 * Shown as the header's sales organization text exactly as given, with no name appended.
	 */
	private String soSapCode;
	private String repItemCode;
	private MatDetLevel level;

	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
	{
		// The comparison ignores case and uses the full class name; any other name yields null.
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlForPlantAssignmentHeaderModel.class.getName()))
		{
			ManagerMatDetControlForPlantAssignmentHeaderModel model = new ManagerMatDetControlForPlantAssignmentHeaderModel(OID.POSITIVE.toInt());
			// The header ignores the bo argument entirely, so any business object, or null, is
			// accepted here.
			model.setSalesOrganization(this.soSapCode);
			model.setRepItemCode(this.repItemCode);
			model.setMatDetLevelCode(this.level.toString());
			model.setMatDetLevel(this.level.getDescription());
			return model;
		}
		return null;
	}

	public DataModelList convertGroupsToDataModelList(MDListBulkBO matDetList)
	{
		Collection<Group> itemGroups = matDetList.getGroups();
		ManagerMatDetControlForPlantAssignmentMatDetModelList dataModelList = new ManagerMatDetControlForPlantAssignmentMatDetModelList(OID.POSITIVE.toInt());

		// Each non-empty group emits its own row, then one row per item in iterator order, giving
		// a flat list.
		for (Group group : itemGroups) 
		{
			if(group.isEmpty())
				continue;
			// Created with id 0; the group's oid replaces it just below.
			ManagerMatDetControlForPlantAssignmentMatDetGroupModel groupItemModel = new ManagerMatDetControlForPlantAssignmentMatDetGroupModel(0);
			groupItemModel.setGroupName(group.getName());
			groupItemModel.setId(group.getOidAsInt());
			dataModelList.add(groupItemModel);

			Iterator<?> iterator = group.iterator();
			while (iterator.hasNext()) 
			{
				Object object = iterator.next();
				// A group element that is not an MDItem throws ClassCastException here.
				MDItem matDet = (MDItem)object;
				ManagerMatDetControlForPlantAssignmentMatDetModel itemModel = new ManagerMatDetControlForPlantAssignmentMatDetModel(matDet.getOid().toInt());
				itemModel.setUserName(matDet.getUserName());
				// getNewRaw() is turned into text, so 1 becomes "1", and resolved through
				// MDItemType before being shown as a string.
				itemModel.setActivitylevel(MDItemType.getEnum(Integer.toString(matDet.getNewRaw())).toString());
				// Map the item's level to its MatDetLevel to show the level's description.
				MatDetLevel level = MatDetLevel.getEnum(matDet.getLevel().name());
				itemModel.setLevel(level.getDescription());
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
				// Any non-zero count, negative ones included, shows as true; only 0 gives false.
				itemModel.setCases(matDet.getCases() != 0 );
				itemModel.setLayers(matDet.getLayers() != 0 );
				itemModel.setPallets(matDet.getPallets() != 0);
				dataModelList.add(itemModel);

			}
		}
		return dataModelList;
	}

	public void setSoSapCode(String soSapCode)
	{
		this.soSapCode = soSapCode;
	}

	public void setRepItemCode(String repItemCode)
	{
		this.repItemCode = repItemCode;
	}

	public void setLevel(MatDetLevel level)
	{
		this.level = level;
	}
}
