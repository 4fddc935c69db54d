/*
 * Maps one MDItem to the general MatDet control edit model, combining the sales organization SAP
 * code held in this wrapper with the item's codes, dates, unit flags, level, distribution data and
 * condition record number; only single-object conversion produces a result.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlEditModel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlEditWrapper extends GenericAuroraBOWrapper {
	private String salesOrgSapCode;

	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		// The class name is compared ignoring case and bo is then treated as an MDItem; any other
		// class name yields null.
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlEditModel.class.getName())) {
			MDItem mdItem = (MDItem) bo;
			ManagerMatDetControlEditModel model = new ManagerMatDetControlEditModel(bo.getOidAsInt());
			model.setSalesOrg(salesOrgSapCode);
			model.setRepCode(mdItem.getRepItemCode());
			// The GRD display text is "SAP code - national name", while the bare SAP code is kept
			// separately as the GRD code.
			model.setGrdString(mdItem.getSapCode().concat(" - ").concat(mdItem.getNationalName()));
			model.setGrdCode(mdItem.getSapCode());
			model.setStartDate(mdItem.getStartDate());
			model.setFinishDate(mdItem.getFinishDate());
			// Each unit flag is true for any nonzero count.
			model.setPallets(mdItem.getPallets() != 0);
			model.setLayers(mdItem.getLayers() != 0);
			model.setCases(mdItem.getCases() != 0);
			model.setLevel(mdItem.getLevel().name());

			model.setMaterialName(mdItem.getNationalName());
			model.setDistributionChannel(mdItem.getDistrChannel());
			model.setPlant(mdItem.getPlant());
			model.setPriceList(mdItem.getPriceList());
			model.setClient(mdItem.getSoldTo());
			model.setAddress(mdItem.getShipTo());
			model.setConditionRecordNumber(mdItem.getConditionRecordNumber());
			return model;
		}
		return null;
	}

	@Override
	public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		return null;
	}

	/**
	 * Must be called before convertToDataModel, which copies this value as the model's sales org.
	 */
	public void SetSalesOrgSapCode(String salesOrgSapCode) {
		this.salesOrgSapCode = salesOrgSapCode;

	}
}
