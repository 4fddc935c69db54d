/*
 * Builds the price-list-plus-plant lock model for one material detail item from values the caller
 * stores first through the setters. The sales org, rep code, grd code and material name pass
 * straight through to the model. The stored price list and plant SAP codes decide whether the row
 * keeps the item's dates or becomes a new row dated from today to the fixed far date. In the
 * new-row case, an empty code on the item falls back to the stored PriceListType or Plant. Every
 * matched row starts with pallets, layers and cases switched off. List conversion is not supported
 * here.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.Plant;
import compass.aurora.business.PriceListType;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForPriceListPlantAssignmentModel;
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
public class MatDetControlLockRepForPriceListPlantAssignmentWrapper extends GenericAuroraBOWrapper {

	private String salesOrgSapCode;

	private String repItemCode;

	private String priceListSapCode;

	private String grdCode;

	private String materialName;

	private String plantSapCode;

	private Plant plant;

	private PriceListType priceListType;

	/**
	 * Parsed by AuDate into the finish date of rows built with neither a price list code nor a
	 * plant code.
	 */
	private final String maxDate = "31.12.9999";

	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlLockRepForPriceListPlantAssignmentModel.class.getName())) {
			MDItem mdItem = (MDItem) bo;

			ManagerMatDetControlLockRepForPriceListPlantAssignmentModel model = new ManagerMatDetControlLockRepForPriceListPlantAssignmentModel(
					bo.getOidAsInt());
			model.setSalesOrg(salesOrgSapCode);
			model.setRepCode(repItemCode);
			model.setGrdCode(grdCode);
			model.setMaterialName(materialName);
			model.setLevel(MatDetLevel.PRICE_LIST_PLANT.toString());
			// The item's plant is the default. The branches below replace it only when a plant SAP
			// code is stored or, in the new-row case, when the item's plant is empty.
			model.setPlant(mdItem.getPlant());
			// Example: with price list code "X" and no plant code, the row shows price list X, the
			// item's plant and the item's dates. With only a plant code, it shows that plant and
			// the item's dates, and no price list is set.
			if (priceListSapCode != null) {
				model.setPriceList(priceListSapCode);
				model.setStartDate(mdItem.getStartDate());
				model.setFinishDate(mdItem.getFinishDate());
				if (plantSapCode != null) {
					model.setPlant(plantSapCode);
				}
			} else if (plantSapCode != null) {
				model.setPlant(plantSapCode);
				model.setStartDate(mdItem.getStartDate());
				model.setFinishDate(mdItem.getFinishDate());
				if (priceListSapCode != null) {
					model.setPriceList(priceListSapCode);
				}
			} else {
				// An empty price list on the item falls back to the stored PriceListType, which
				// must then have been set.
				if (mdItem.getPriceList().isEmpty())
					model.setPriceList(priceListType.getSapCode());
				else
					model.setPriceList(mdItem.getPriceList());

				// The same fallback applies to the plant, which needs setPlant to have been called
				// when the item's plant is empty.
				if (mdItem.getPlant().isEmpty())
					model.setPlant(plant.getSapCode());
				else
					model.setPlant(mdItem.getPlant());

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

	public void setPlantSapCode(String plantSapCode) {
		this.plantSapCode = plantSapCode;
	}

	public void setPlant(Plant plant) {
		this.plant = plant;
	}

	public void SetPriceListType(PriceListType priceListType) {
		this.priceListType = priceListType;
	}

	public void SetGrdCode(String grdCode) {
		this.grdCode = grdCode;
	}

	public void SetMaterialName(String materialName) {
		this.materialName = materialName;
	}

}
