/*
 * Turns an MDItem into a ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel for
 * editing at distribution-channel level. The sales org, the rep code and an optional price list do
 * not come from the item. They are held on the wrapper by its setters, so those setters must run
 * before convertToDataModel for the values to appear. Channel, plant, material code and name,
 * dates and the three unit flags are copied from the item.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlRawEditForRegionalPriceListAssignmentWrapper extends GenericAuroraBOWrapper {
	private String salesOrgSapCode;
	private String repItemCode;
	private String priceListSapCode;

	@Override
	public DataModel convertToDataModel(BusinessObject businessObject, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, 
			InvocationTargetException, InstantiationException {

		// The class name is compared case-insensitively with the model's fully qualified name; any
		// other name yields null, and a null name throws NullPointerException.
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel.class.getName())) {
			MDItem mdItem = (MDItem)businessObject;
			ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel model 
					= new ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel(businessObject.getOidAsInt());
			model.setSalesOrg(salesOrgSapCode);
			model.setRepCode(repItemCode);
			// Level is fixed rather than read from the item, so every model built here reports
			// DISTR_CHANNEL.
			model.setLevel(MatDetLevel.DISTR_CHANNEL.toString());
			model.setDistributionChannel(mdItem.getDistrChannel());
			model.setPlant(mdItem.getPlant());
			model.setGrdCode(mdItem.getSapCode());
			model.setMaterialName(mdItem.getNationalName());
			model.setStartDate(mdItem.getStartDate());
			model.setFinishDate(mdItem.getFinishDate());
			// Counts become flags: a pallet count of 0 gives false, and any other value such as 3
			// gives true; layers and cases follow the same rule.
			model.setPallets(mdItem.getPallets()!=0);
			model.setLayers(mdItem.getLayers()!=0);
			model.setCases(mdItem.getCases()!=0);			
			// A price list set through SetPriceListSapCode overrides the item's own, and leaving
			// it null keeps the item's value.
			if(priceListSapCode!=null) {
			model.setPriceList(priceListSapCode);
			}
			else {
				model.setPriceList(mdItem.getPriceList());
			}			
			return model;
		}

		return null;
	}
	
	@Override
	public DataModelList convertToDataModelList(BusinessObjectList businessObjectList, String dataModelListClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		return null;
	}

	public void SetSalesOrgSapCode(String salesOrgSapCode) {
		this.salesOrgSapCode = salesOrgSapCode;
	}

	public void SetRepItemCode(String repItemCode) {
		this.repItemCode=repItemCode;
	}
	public void SetPriceListSapCode(String priceListSapCode) {
		this.priceListSapCode = priceListSapCode;
	}
}
