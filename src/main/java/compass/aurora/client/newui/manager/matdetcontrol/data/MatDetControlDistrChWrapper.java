/*
 * Turns MD items and a sales organization into the models of the distribution-channel view of
 * MatDet control. The header model combines the sales organization with the rep item code, level
 * and GRD code that callers must set beforehand through the setters. The two list conversions map
 * MDItem objects into ManagerMatDetControlDistrChListModel rows, either as a plain list or as a
 * flat list of group headers each followed by their items. Both list paths fill the same fields
 * except the level, written as the enum constant name in the plain list and as the MatDetLevel
 * description in the grouped one.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.SalesOrganization;
import compass.aurora.business.UserAccountList;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlDistrChHeaderModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlDistrChListModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlDistrChListModelGroupModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlDistrChListModelList;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

public class MatDetControlDistrChWrapper extends GenericAuroraBOWrapper {
    private UserAccountList userAccountList;
	private String repItemCode;
	private MatDetLevel level;
	private String grdCode;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlDistrChHeaderModel.class.getName())) {
            SalesOrganization salesOrganization = (SalesOrganization) bo;
            ManagerMatDetControlDistrChHeaderModel model = new ManagerMatDetControlDistrChHeaderModel(bo.getOidAsInt());
            model.setSalesOrg(salesOrganization.getSapCode().concat(" - ").concat(salesOrganization.getName()));
			model.setRepCode(repItemCode);
			model.setLevelCode(level.toString());
			model.setLevelDescription(level.getDescription());
			model.setSapCode(grdCode);
            return model;
        }
        return null;
    }

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
    	// Only the class name is checked, not the list type, so every element must be an MDItem;
    	// the new list keeps the source list's OID.
    	if (dataModelListClassName.equalsIgnoreCase(ManagerMatDetControlDistrChListModelList.class.getName())) {
    		ManagerMatDetControlDistrChListModelList list = new ManagerMatDetControlDistrChListModelList(boList.getOidAsInt());
    		for (Object o : boList) {
    			MDItem matDet = (MDItem) o;
    			ManagerMatDetControlDistrChListModel itemModel = new ManagerMatDetControlDistrChListModel(matDet.getOidAsInt());
    			itemModel.setUserName(matDet.getUserName());
    			matDet.getItemType();
    			// The activity level is found by turning the raw int from getNewRaw into its
    			// decimal string and looking that up with MDItemType.getEnum, so raw 2 is looked
    			// up as "2"; the enum's toString is stored.
    			itemModel.setActivitylevel(MDItemType.getEnum(Integer.toString(matDet.getNewRaw())).toString());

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
    			// Case, layer and pallet flags are true for any nonzero count, so 3 gives true and
    			// 0 gives false.
    			itemModel.setCases(matDet.getCases() != 0);
				itemModel.setLayers(matDet.getLayers() != 0);
				itemModel.setPallets(matDet.getPallets() != 0);
    			list.add(itemModel);
    		}
    		return list;
    	}
    	return null;
    }
    
    /**
     * Builds one flat list with OID.POSITIVE in which every non-empty group adds a header model
     * with OID 0 and the group OID set via setId, followed by one row per MDItem; empty groups add
     * nothing, not even a header.
     */
    public DataModelList convertGroupsToDataModelList(MDListBulkBO matDetList) {
    	Collection<Group> itemGroups = matDetList.getGroups();
		ManagerMatDetControlDistrChListModelList dataModelList = new ManagerMatDetControlDistrChListModelList(OID.POSITIVE.toInt());
		
		for (Group group : itemGroups) {
			if(group.isEmpty()) {
				continue;
			}
			
			ManagerMatDetControlDistrChListModelGroupModel groupItemModel = new ManagerMatDetControlDistrChListModelGroupModel(0);
			groupItemModel.setGroupName(group.getName());
			groupItemModel.setId(group.getOidAsInt());
			dataModelList.add(groupItemModel);
			
			for (Object object : group) {
				MDItem matDet = (MDItem) object;
				ManagerMatDetControlDistrChListModel itemModel = new ManagerMatDetControlDistrChListModel(matDet.getOid().toInt());
				itemModel.setUserName(matDet.getUserName());
				matDet.getItemType();
				itemModel.setActivitylevel(MDItemType.getEnum(Integer.toString(matDet.getNewRaw())).toString());
				// Unlike the plain list conversion, the level is mapped by its constant name to a
				// MatDetLevel and that level's description is shown.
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
				itemModel.setCases(matDet.getCases() != 0);
				itemModel.setLayers(matDet.getLayers() != 0);
				itemModel.setPallets(matDet.getPallets() != 0);
				dataModelList.add(itemModel);
			}
		}
		return dataModelList;
    }

	public void SetUserAccountList(UserAccountList userAccountList) {
		this.userAccountList = userAccountList;
	}
	
	public void setRepItemCode(String repItemCode) {
		this.repItemCode = repItemCode;
	}

	public void setLevel(MatDetLevel level) {
		this.level = level;
	}

	public void setGrdCode(String grdCode) {
		this.grdCode = grdCode;
	}
}
