/*
 * Specialises the rep-code lock dialog for the plant level by supplying the base transformer's
 * datasource name, model class, level and date hooks. initContext sets the wrapper's sales
 * organisation code, the material name and a default plant. The base refresh calls pick, which
 * takes a picked plant row as the plant. The base prepareResult calls fill, which copies the rep
 * code, sales organisation, level and plant into the request.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Plant;
import compass.aurora.business.PlantList;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlLockRepForPlantWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForPlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * Rep-code lock on the plant level.
 */
public class ManagerMatDetControlLockRepForPlantFormTransformer extends ManagerMatDetControlLockRepFormTransformer {

	private final MatDetControlLockRepForPlantWrapper wrapper = new MatDetControlLockRepForPlantWrapper();

	public ManagerMatDetControlLockRepForPlantFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getDatasourceName() {
		return "MANAGERMATDETCONTROLLOCKREPFORPLANTMODEL_MODEL_DS";
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getModelClassName() {
		return ManagerMatDetControlLockRepForPlantModel.class.getName();
	}

	@Override
	protected MatDetLevel getLevel() {
		return MatDetLevel.PLANT;
	}

	@Override
	protected AuDate getStartDate(DataModel model) {
		return ((ManagerMatDetControlLockRepForPlantModel) model).getStartDate();
	}

	@Override
	protected AuDate getFinishDate(DataModel model) {
		return ((ManagerMatDetControlLockRepForPlantModel) model).getFinishDate();
	}

	@Override
	protected void initContext(AuCriteria criteria) throws Exception {
		wrapper.setSalesOrgSapCode(criteria.getCriterion("SapCode"));
		wrapper.setMaterialName(EXCLUSION_MATERIAL);
		// Without one of its own the first of the catalogue is offered.
		PlantList plants = (PlantList) objectStorage.get(PlantList.class.getName(), OID.POSITIVE);
		// An empty plant catalogue gives a blank Plant rather than null.
		wrapper.SetPlant(plants.isEmpty() ? new Plant() : (Plant) plants.get(0));
	}

	@Override
	protected void pick(DataModel model, Object row) {
		// Rows of other types, or a null param, leave the plant as it was.
		if (row instanceof PlantModel)
			wrapper.setPlantSapCode(((PlantModel) row).getSapCode());
	}

	@Override
	protected void fill(MatDetRaw raw, DataModel dataModel) {
		ManagerMatDetControlLockRepForPlantModel model = (ManagerMatDetControlLockRepForPlantModel) dataModel;
		raw.setRepItemCode(model.getRepCode());
		raw.setSalesOrganization(model.getSalesOrg());
		raw.setLevel(model.getLevel());
		// The rep code, sales organisation, level and plant are all read back from the form model,
		// not from the opening criteria.
		raw.setPlant(model.getPlant());
	}
}
