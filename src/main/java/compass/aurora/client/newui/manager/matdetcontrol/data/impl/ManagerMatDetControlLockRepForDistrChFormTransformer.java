/*
 * Specialises the rep-code lock dialog for the distribution-channel level by supplying the form's
 * datasource name, model class, level and date getters to the base transformer. initContext seeds
 * its own wrapper with the sales organisation code, the rep code, the exclusion material and a
 * default channel. The base refresh calls pick, which switches the channel when a channel row is
 * picked. The base prepareResult calls fill, which copies the form's channel and the pallet, layer
 * and case flags into the request.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.DistributionChannelList;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlLockRepForDistrChWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.DistributionChannelModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForDistrChModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * Rep-code lock on the distribution channel level.
 */
public class ManagerMatDetControlLockRepForDistrChFormTransformer extends ManagerMatDetControlLockRepFormTransformer {

	/**
	 * The form's own datasource uses this wrapper; the search-list datasources get separate plain
	 * wrappers from the base makeDatasource.
	 */
	private final MatDetControlLockRepForDistrChWrapper wrapper = new MatDetControlLockRepForDistrChWrapper();

	public ManagerMatDetControlLockRepForDistrChFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getDatasourceName() {
		return "MANAGERMATDETCONTROLLOCKREPFORDISTRCHMODEL_MODEL_DS";
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getModelClassName() {
		return ManagerMatDetControlLockRepForDistrChModel.class.getName();
	}

	@Override
	protected MatDetLevel getLevel() {
		return MatDetLevel.DISTR_CHANNEL;
	}

	@Override
	protected AuDate getStartDate(DataModel model) {
		return ((ManagerMatDetControlLockRepForDistrChModel) model).getStartDate();
	}

	@Override
	protected AuDate getFinishDate(DataModel model) {
		return ((ManagerMatDetControlLockRepForDistrChModel) model).getFinishDate();
	}

	@Override
	protected void initContext(AuCriteria criteria) throws Exception {
		wrapper.SetSalesOrgSapCode(criteria.getCriterion("SapCode"));
		wrapper.SetRepItemCode(criteria.getCriterion("RepItemCode"));
		wrapper.SetGrdCode(EXCLUSION_MATERIAL_SAP_CODE);
		wrapper.SetMaterialName(EXCLUSION_MATERIAL);
		// Without one of its own the first of the catalogue is offered.
		DistributionChannelList channels = (DistributionChannelList) objectStorage.get(DistributionChannelList.class.getName(), OID.POSITIVE);
		// An empty channel catalogue gives a blank DistributionChannel rather than null.
		wrapper.SetDistributionChannel(channels.isEmpty() ? new DistributionChannel() : (DistributionChannel) channels.get(0));
	}

	@Override
	protected void pick(DataModel model, Object row) {
		// Only channel rows change the channel. Any other param, such as null on a plain refresh,
		// leaves the wrapper as it was.
		if (row instanceof DistributionChannelModel)
			wrapper.SetDistributionChannelSapCode(((DistributionChannelModel) row).getSapCode());
	}

	@Override
	protected void fill(MatDetRaw raw, DataModel dataModel) {
		ManagerMatDetControlLockRepForDistrChModel model = (ManagerMatDetControlLockRepForDistrChModel) dataModel;
		raw.setRepItemCode(model.getRepCode());
		raw.setSalesOrganization(model.getSalesOrg());
		raw.setLevel(model.getLevel());
		raw.setDistributionChannel(model.getDistributionChannel());
		// Each boolean is stored as 1 or 0; for example, pallets ticked and cases not gives
		// pallets 1 and cases 0.
		raw.setPallets(model.getPallets() ? 1 : 0);
		raw.setLayers(model.getLayers() ? 1 : 0);
		raw.setCases(model.getCases() ? 1 : 0);
	}
}
