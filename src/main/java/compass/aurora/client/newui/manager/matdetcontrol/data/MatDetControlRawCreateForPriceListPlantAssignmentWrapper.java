/*
 * Turns an MDItem into the form row for a new permission on the price list - plant level, reading
 * whatever the setters left in its fields. Sales organization and rep code are copied unchanged. A
 * picked GRD code, material name, price list code or plant code replaces the value from the item
 * or from the default price list type and plant. The picked codes are checked again on every call
 * to choose between the default dates and order units and the ones kept in the item.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.Plant;
import compass.aurora.business.PriceListType;
import compass.aurora.business.block.BlockTemplate;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds the form row of a new permission on the price list - plant level from the item the
 * transformer keeps between the picks of the user, and from the codes picked in the lists.
 */
public class MatDetControlRawCreateForPriceListPlantAssignmentWrapper extends GenericAuroraBOWrapper {

	/**
	 * SAP code of the sales organisation the permission is entered for.
	 */
	private String salesOrgSapCode;

	/**
	 * The rep code the permission is entered for.
	 */
	private String repItemCode;

	/**
	 * SAP code of the price list picked from the list; null until one is picked.
	 */
	private String priceListSapCode;

	/**
	 * SAP code of the plant picked from the list; null until one is picked.
	 */
	private String plantSapCode;

	/**
	 * GRD code of the material picked from the list; null until one is picked.
	 */
	private String grdCode;

	/**
	 * Name of the material picked from the list.
	 */
	private String materialName;

	/**
	 * Order units a new permission allows until the user changes them.
	 */
	private BlockTemplate blockTemplate;

	/**
	 * Finish date a new permission gets until the user changes it.
	 */
	private AuDate finishDate;

	/**
	 * Price list a new permission is proposed for.
	 */
	private PriceListType priceListType;

	/**
	 * Plant a new permission is proposed for.
	 */
	private Plant plant;

	/**
	 * Builds the row for the form model class and returns null for any other class name. While
	 * nothing is picked yet, the row proposes the first material of the rep code, the default
	 * price list and plant, today as the start date, the preset finish date and the order units of
	 * the block template. Once something is picked, the picked codes are shown and the dates and
	 * order units come from the item, where the transformer keeps what the user entered before the
	 * pick (a count of 0 is off).
	 */
	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		// Compared ignoring case with the fully qualified name of the price list - plant model
		// class.
		if (!dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel.class.getName())) {
			return null;
		}
		// bo must be an MDItem; its oid becomes the row id.
		MDItem mdItem = (MDItem) bo;
		ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel model = new ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel(bo.getOidAsInt());
		model.setSalesOrg(salesOrgSapCode);
		model.setRepCode(repItemCode);
		model.setLevel(MatDetLevel.PRICE_LIST_PLANT.toString());
		model.setGrdCode(grdCode != null ? grdCode : mdItem.getSapCode());
		model.setMaterialName(materialName != null ? materialName : mdItem.getNationalName());
		// The default price list is read from priceListType and the default plant from plant, so
		// both setters must run before a row without picked codes is built.
		model.setPriceList(priceListSapCode != null ? priceListSapCode : priceListType.getSapCode());
		model.setPlant(plantSapCode != null ? plantSapCode : plant.getSapCode());
		// The GRD, price list and plant codes decide the branch; materialName does not, and any
		// one picked code moves dates and units to the item.
		if (grdCode == null && priceListSapCode == null && plantSapCode == null) {
			model.setStartDate(AuDate.getCurrentDate());
			model.setFinishDate(finishDate);
			// blockTemplate must be set here; 4 pallets, 0 layers and 0 cases turn on pallets
			// only.
			model.setPallets(blockTemplate.getPallets() != 0);
			model.setLayers(blockTemplate.getLayers() != 0);
			model.setCases(blockTemplate.getCases() != 0);
		} else {
			// A null start on the item falls back to today, a null finish to the preset
			// finishDate.
			model.setStartDate(mdItem.getStartDate() != null ? mdItem.getStartDate() : AuDate.getCurrentDate());
			model.setFinishDate(mdItem.getFinishDate() != null ? mdItem.getFinishDate() : finishDate);
			model.setPallets(mdItem.getPallets() != 0);
			model.setLayers(mdItem.getLayers() != 0);
			model.setCases(mdItem.getCases() != 0);
		}
		return model;
	}

	/**
	 * Setter names mix Set and set: setPlantSapCode and setPlant are lower case, the rest upper
	 * case, so callers must use each as written.
	 */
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

	public void SetGrdCode(String grdCode) {
		this.grdCode = grdCode;
	}

	public void SetMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public void SetBlockTemplate(BlockTemplate blockTemplate) {
		this.blockTemplate = blockTemplate;
	}

	public void SetFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	public void SetPriceListType(PriceListType priceListType) {
		this.priceListType = priceListType;
	}

	public void setPlant(Plant plant) {
		this.plant = plant;
	}
}
