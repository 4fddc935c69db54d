/*
 * Builds the price-list-type lock model for one material detail item from values the caller stores
 * first through the setters. The sales org, rep code, grd code and material name are copied
 * straight from those fields, and the level is fixed to the price list type. Whether a price list
 * SAP code is stored decides the rest. A set code keeps the item's dates. A null code gives a new
 * row dated from today to the fixed far date. Every matched row has pallets, layers and cases
 * switched off. List conversion is not supported.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.PriceListType;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForRegionalPriceListAssignmentModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

/**
 * Class to convert between BO and DataModel, Database and Application level
 * 
 */
public class MatDetControlLockRepForRegionalPriceListAssignmentWrapper extends GenericAuroraBOWrapper {

	private String salesOrgSapCode;

	private String repItemCode;

	private String priceListSapCode;

	private String grdCode;

	private String materialName;

	private PriceListType priceListType;

	/**
	 * Parsed by AuDate into the finish date of new rows, that is, when no price list SAP code is
	 * stored.
	 */
	private final String maxDate = "31.12.9999";

	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlLockRepForRegionalPriceListAssignmentModel.class.getName())) {
			MDItem mdItem = (MDItem) bo;

			ManagerMatDetControlLockRepForRegionalPriceListAssignmentModel model = new ManagerMatDetControlLockRepForRegionalPriceListAssignmentModel(
					bo.getOidAsInt());
			model.setSalesOrg(salesOrgSapCode);
			model.setRepCode(repItemCode);
			model.setGrdCode(grdCode);
			model.setMaterialName(materialName);
			model.setLevel(MatDetLevel.PRICE_LIST_TYPE.toString());
			// Example: with code "X" stored, the row shows price list X with the item's start and
			// finish dates. With no code, the price list is the item's own, or the stored
			// PriceListType's if the item's is empty, so SetPriceListType must be called for that
			// case.
			if (priceListSapCode != null) {
				model.setPriceList(priceListSapCode);
				model.setStartDate(mdItem.getStartDate());
				model.setFinishDate(mdItem.getFinishDate());
			} else {
				if (mdItem.getPriceList().isEmpty())
					model.setPriceList(priceListType.getSapCode());
				else
					model.setPriceList(mdItem.getPriceList());

				model.setStartDate(AuDate.getCurrentDate());
				model.setFinishDate(new AuDate(maxDate));
			}
			// Pallets, layers and cases are off by default.
			model.setPallets(false);
			model.setLayers(false);
			model.setCases(false);

			return model;
		}
		return null;
	}

	@Override
	public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		// Always returns null, whatever list and class name are passed.
		return null;
	}

	public void SetSalesOrgSapCode(String salesOrgSapCode) {
		this.salesOrgSapCode = salesOrgSapCode;
	}

	public void SetRepItemCode(String repItemCode) {
		this.repItemCode = repItemCode;
	}

	public void SetPriceListSapCode(String priceListSapCode) {
		this.priceListSapCode = priceListSapCode;
	}

	public void SetGrdCode(String grdCode) {
		this.grdCode = grdCode;
	}

	public void SetMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public void SetPriceListType(PriceListType priceListType) {
		this.priceListType = priceListType;
	}

}
