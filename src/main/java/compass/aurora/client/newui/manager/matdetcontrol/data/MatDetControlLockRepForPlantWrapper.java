/*
 * Builds the plant-level lock model for one material detail item, using values the caller stores
 * first through the setters. The caller sets the sales org, the material name, and either a plant
 * SAP code or a Plant, then calls convertToDataModel with the model class name. A stored plant SAP
 * code means the row keeps the item's own start and finish dates. When it is null, the row runs
 * from today to the fixed far date, and the plant comes from the item or, if that is empty, from
 * the stored Plant.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.Plant;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForPlantModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

/**
 * Class to convert between BO and DataModel, Database and Application level
 * 
 */
public class MatDetControlLockRepForPlantWrapper extends GenericAuroraBOWrapper {

	private String salesOrgSapCode;

	private String materialName;

	private String plantSapCode;

	private Plant plant;

	/**
	 * Parsed by AuDate into the finish date of rows built without a plant SAP code.
	 */
	private final String maxDate = "31.12.9999";

	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		// The class name is matched ignoring case, and any other name returns null.
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlLockRepForPlantModel.class.getName())) {
			MDItem matDetRaw = (MDItem) bo;
			ManagerMatDetControlLockRepForPlantModel model = new ManagerMatDetControlLockRepForPlantModel(bo.getOidAsInt());
			model.setSalesOrg(salesOrgSapCode);
			model.setRepCode(matDetRaw.getRepItemCode());
			model.setLevel(MatDetLevel.PLANT.toString());
			model.setMaterialName(materialName);
			if (plantSapCode!=null) {
				model.setPlant(plantSapCode);
				model.setStartDate(matDetRaw.getStartDate());
				model.setFinishDate(matDetRaw.getFinishDate());
			} else {
				// The stored Plant is read only when the item's plant code is empty, so SetPlant
				// must have been called for that case.
				if (matDetRaw.getPlant().isEmpty())
					model.setPlant(plant.getSapCode());
				else 
					model.setPlant(matDetRaw.getPlant());
				model.setStartDate(AuDate.getCurrentDate());
				model.setFinishDate(new AuDate(maxDate));
			}
			return model;
		}
		return null;
	}

	public void setSalesOrgSapCode(String salesOrgSapCode) {
		this.salesOrgSapCode = salesOrgSapCode;
	}

	public void setPlantSapCode(String plantSapCode) {
		this.plantSapCode = plantSapCode;
	}

	public void SetPlant(Plant plant) {
		this.plant = plant;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}
}
