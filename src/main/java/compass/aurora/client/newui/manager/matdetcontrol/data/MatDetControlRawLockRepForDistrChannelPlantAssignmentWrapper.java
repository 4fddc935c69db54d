/*
 * Prepares a ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel at
 * distribution-channel-plant level from an MDItem. The sales org, rep code, material code and name
 * are taken from the wrapper's fields. The channel, plant and dates depend on which optional codes
 * were set. An explicit channel or plant code keeps the item's dates. With neither code set, the
 * values fall back to the item or to the stored Plant and DistributionChannel objects, and the
 * period runs from today to maxDate. The pallet, layer and case flags end up false.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.Plant;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlRawLockRepForDistrChannelPlantAssignmentWrapper extends GenericAuroraBOWrapper {
	private String salesOrgSapCode;
	private String repItemCode;
	private String grdCode;
	private String materialName;
	private String plantSapcode;
	private String distributionChannelSapCode;
	private Plant plant;
	private DistributionChannel distributionChannel;
	/**
	 * Parsed by AuDate as the finish date when neither code is set.
	 */
	private final String maxDate="31.12.9999";

	@Override
	public DataModel convertToDataModel(BusinessObject businessObject, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, 
			InvocationTargetException, InstantiationException {

		// Any other class name returns null without touching the item.
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel.class.getName())) {
			MDItem mdItem = (MDItem)businessObject;
			ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel model 
					= new ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel(businessObject.getOidAsInt());
			model.setSalesOrg(salesOrgSapCode);
			model.setRepCode(repItemCode);
			model.setGrdCode(grdCode);
			model.setMaterialName(materialName);			
			// Level is fixed here, not read from the item.
			model.setLevel(MatDetLevel.DISTR_CHANNEL_PLANT.toString());
			// A channel code takes priority: the model gets it and the item's dates, plus the
			// plant code only if one was also set; otherwise the plant stays unset.
			if(distributionChannelSapCode!=null) {
				model.setDistributionChannel(distributionChannelSapCode);
				model.setStartDate(mdItem.getStartDate());
				model.setFinishDate(mdItem.getFinishDate());
				if(plantSapcode!=null)
					model.setPlant(plantSapcode);
			}
			else if(plantSapcode != null) {
				// Reached only with a plant code and no channel code, so the model gets the plant
				// and the item's dates while its channel stays unset.
				model.setPlant(plantSapcode);
				model.setStartDate(mdItem.getStartDate());
				model.setFinishDate(mdItem.getFinishDate());
				if(distributionChannelSapCode != null)
					model.setDistributionChannel(distributionChannelSapCode);
			}else{
				// With neither code set, an empty channel on the item is replaced by the code of
				// the DistributionChannel given to SetDistributionChannel, which must then be
				// non-null.
				if(mdItem.getDistrChannel().isEmpty())
					model.setDistributionChannel(distributionChannel.getSapCode());
				else
					model.setDistributionChannel(mdItem.getDistrChannel());
				// The plant follows the same rule, using the Plant given to SetPlant.
				if(mdItem.getPlant().isEmpty())
					model.setPlant(plant.getSapCode());
				else
					model.setPlant(mdItem.getPlant());
				// The period starts at the current date instead of the item's start and ends at
				// maxDate.
				model.setStartDate(AuDate.getCurrentDate());
				model.setFinishDate(new AuDate(maxDate));
			}
			// The flags are cleared whatever counts the item holds.
			model.setPallets(false);
			model.setLayers(false);
			model.setCases(false);			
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

	public void SetGrdCode(String grdCode) {
		this.grdCode=grdCode;
	}

	public void SetMaterialName(String materialName) {
		this.materialName=materialName;
	}
	
	public void setPlantSapCode(String plantSapCode) {
		this.plantSapcode=plantSapCode;

	}

	public void SetDistributionChannelSapCode(String distributionChannelSapCode) {
		this.distributionChannelSapCode=distributionChannelSapCode;

	}

	public void SetPlant(Plant plant) {
			this.plant=plant;		
	}

	public void SetDistributionChannel(DistributionChannel distributionChannel) {
			this.distributionChannel=distributionChannel;
	}
	
}
