/*
 * Specialises the rep-code lock dialog for the price list - plant level, where the form carries
 * two pickable values. initContext seeds the wrapper with the sales organisation code, the rep
 * code and the exclusion material. It also sets the organisation's first price list type and the
 * first plant of the catalogue as defaults. The base refresh calls pick with the form's current
 * model and the picked row, and pick sets both values again each time. fill copies the rep code,
 * sales organisation, level, plant, price list and the pallet, layer and case flags into the
 * request that prepareResult builds.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Plant;
import compass.aurora.business.PlantList;
import compass.aurora.business.PriceListType;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlLockRepForPriceListPlantAssignmentWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForPriceListPlantAssignmentModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PriceListTypeModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * Rep-code lock on the price list - plant level.
 */
public class ManagerMatDetControlLockRepForPriceListPlantAssignmentFormTransformer extends ManagerMatDetControlLockRepFormTransformer {

	private final MatDetControlLockRepForPriceListPlantAssignmentWrapper wrapper = new MatDetControlLockRepForPriceListPlantAssignmentWrapper();

	public ManagerMatDetControlLockRepForPriceListPlantAssignmentFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getDatasourceName() {
		return "MANAGERMATDETCONTROLLOCKREPFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS";
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getModelClassName() {
		return ManagerMatDetControlLockRepForPriceListPlantAssignmentModel.class.getName();
	}

	@Override
	protected MatDetLevel getLevel() {
		return MatDetLevel.PRICE_LIST_PLANT;
	}

	@Override
	protected AuDate getStartDate(DataModel model) {
		return ((ManagerMatDetControlLockRepForPriceListPlantAssignmentModel) model).getStartDate();
	}

	@Override
	protected AuDate getFinishDate(DataModel model) {
		return ((ManagerMatDetControlLockRepForPriceListPlantAssignmentModel) model).getFinishDate();
	}

	@Override
	protected void initContext(AuCriteria criteria) throws Exception {
		wrapper.SetSalesOrgSapCode(criteria.getCriterion("SapCode"));
		wrapper.SetRepItemCode(criteria.getCriterion("RepItemCode"));
		wrapper.SetGrdCode(EXCLUSION_MATERIAL_SAP_CODE);
		wrapper.SetMaterialName(EXCLUSION_MATERIAL);
		// firstPriceListType falls back to an empty type when the organisation has no price list
		// types or no SalesOrganizationId criterion was given.
		wrapper.SetPriceListType(firstPriceListType());
		PlantList plants = (PlantList) objectStorage.get(PlantList.class.getName(), OID.POSITIVE);
		// Same default as the plant level: the first catalogue plant, or a blank Plant when the
		// catalogue is empty.
		wrapper.setPlant(plants.isEmpty() ? new Plant() : (Plant) plants.get(0));
	}

	/** A pick keeps the other list's value the form shows. */
	@Override
	protected void pick(DataModel model, Object row) {
		ManagerMatDetControlLockRepForPriceListPlantAssignmentModel form = (ManagerMatDetControlLockRepForPriceListPlantAssignmentModel) model;
		// Example: a plant row is picked while the form shows price list P; the plant takes the
		// row's code and the price list is set back to P, so neither pick clears the other. On a
		// refresh with no row, both values take what the form shows.
		wrapper.setPlantSapCode(row instanceof PlantModel ? ((PlantModel) row).getSapCode() : form.getPlant());
		wrapper.SetPriceListSapCode(row instanceof PriceListTypeModel ? ((PriceListTypeModel) row).getSapCode() : form.getPriceList());
	}

	@Override
	protected void fill(MatDetRaw raw, DataModel dataModel) {
		ManagerMatDetControlLockRepForPriceListPlantAssignmentModel model = (ManagerMatDetControlLockRepForPriceListPlantAssignmentModel) dataModel;
		raw.setRepItemCode(model.getRepCode());
		raw.setSalesOrganization(model.getSalesOrg());
		raw.setLevel(model.getLevel());
		raw.setPlant(model.getPlant());
		raw.setPriceList(model.getPriceList());
		raw.setPallets(model.getPallets() ? 1 : 0);
		raw.setLayers(model.getLayers() ? 1 : 0);
		raw.setCases(model.getCases() ? 1 : 0);
	}
}
