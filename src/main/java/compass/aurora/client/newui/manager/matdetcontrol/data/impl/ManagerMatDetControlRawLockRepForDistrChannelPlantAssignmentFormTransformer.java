/*
 * Supplies the distribution channel and plant level settings to the shared rep-code lock form: its
 * datasource and model class names, the DISTR_CHANNEL_PLANT level, and the start and finish dates
 * read from the form model. initContext seeds the single wrapper with the criteria's sales
 * organisation and rep code, the inherited exclusion material constants, and the first stored
 * plant and channel. pick then updates the wrapper's plant and channel codes as rows are chosen,
 * and fill copies the form into a MatDetRaw. initContext has to run before pick, since pick sets
 * only the two codes and relies on the rest of the wrapper already being set.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.DistributionChannelList;
import compass.aurora.business.Plant;
import compass.aurora.business.PlantList;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawLockRepForDistrChannelPlantAssignmentWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.DistributionChannelModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * Rep-code lock on the distribution channel - plant level.
 */
public class ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentFormTransformer extends ManagerMatDetControlLockRepFormTransformer {

	/**
	 * One wrapper per transformer, and getWrapper hands out this same instance, so what
	 * initContext and pick write here stays on it between calls.
	 */
	private final MatDetControlRawLockRepForDistrChannelPlantAssignmentWrapper wrapper = new MatDetControlRawLockRepForDistrChannelPlantAssignmentWrapper();

	public ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getDatasourceName() {
		return "MANAGERMATDETCONTROLRAWLOCKREPFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS";
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getModelClassName() {
		return ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel.class.getName();
	}

	@Override
	protected MatDetLevel getLevel() {
		return MatDetLevel.DISTR_CHANNEL_PLANT;
	}

	@Override
	protected AuDate getStartDate(DataModel model) {
		// The cast assumes the model is of the class named by getModelClassName; any other
		// DataModel throws ClassCastException, as in getFinishDate, pick and fill.
		return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) model).getStartDate();
	}

	@Override
	protected AuDate getFinishDate(DataModel model) {
		return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) model).getFinishDate();
	}

	@Override
	protected void initContext(AuCriteria criteria) throws Exception {
		wrapper.SetSalesOrgSapCode(criteria.getCriterion("SapCode"));
		wrapper.SetRepItemCode(criteria.getCriterion("RepItemCode"));
		wrapper.SetGrdCode(EXCLUSION_MATERIAL_SAP_CODE);
		wrapper.SetMaterialName(EXCLUSION_MATERIAL);
		// The first stored plant becomes the default; an empty list yields a new Plant, so this
		// path never hands the wrapper a null.
		PlantList plants = (PlantList) objectStorage.get(PlantList.class.getName(), OID.POSITIVE);
		wrapper.SetPlant(plants.isEmpty() ? new Plant() : (Plant) plants.get(0));
		// Same default rule for the channel: first stored entry, or a new DistributionChannel when
		// the list is empty.
		DistributionChannelList channels = (DistributionChannelList) objectStorage.get(DistributionChannelList.class.getName(), OID.POSITIVE);
		wrapper.SetDistributionChannel(channels.isEmpty() ? new DistributionChannel() : (DistributionChannel) channels.get(0));
	}

	/** A pick keeps the other list's value the form shows. */
	@Override
	protected void pick(DataModel model, Object row) {
		ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel form = (ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) model;
		// Only the kind of row picked replaces its own code; the other code comes from the form.
		// Example: picking a channel row with SAP code 10 while the form shows plant P1 sets plant
		// P1 and channel 10.
		wrapper.setPlantSapCode(row instanceof PlantModel ? ((PlantModel) row).getSapCode() : form.getPlant());
		wrapper.SetDistributionChannelSapCode(row instanceof DistributionChannelModel ? ((DistributionChannelModel) row).getSapCode() : form.getDistributionChannel());
	}

	@Override
	protected void fill(MatDetRaw raw, DataModel dataModel) {
		ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel model = (ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) dataModel;
		raw.setRepItemCode(model.getRepCode());
		raw.setSalesOrganization(model.getSalesOrg());
		raw.setLevel(model.getLevel());
		raw.setPlant(model.getPlant());
		raw.setDistributionChannel(model.getDistributionChannel());
		// The form's checkboxes are stored as counts: true becomes 1 and false becomes 0, as for
		// layers and cases below.
		raw.setPallets(model.getPallets() ? 1 : 0);
		raw.setLayers(model.getLayers() ? 1 : 0);
		raw.setCases(model.getCases() ? 1 : 0);
	}
}
