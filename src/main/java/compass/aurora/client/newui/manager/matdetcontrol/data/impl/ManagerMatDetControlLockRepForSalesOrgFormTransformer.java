/*
 * Specialises the rep-code lock dialog for the sales organisation level, which has no list to pick
 * from. initContext seeds the wrapper with the sales organisation code, the rep code and the
 * exclusion material. The class keeps the base pick, which does nothing. fill copies the rep code,
 * sales organisation, level and the pallet, layer and case flags into the request.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;


import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlLockRepForSalesOrgWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForSalesOrgModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * Rep-code lock on the sales organisation level.
 */
public class ManagerMatDetControlLockRepForSalesOrgFormTransformer extends ManagerMatDetControlLockRepFormTransformer {

	/**
	 * Used for the form datasource; the base refresh converts mdItem with it every time.
	 */
	private final MatDetControlLockRepForSalesOrgWrapper wrapper = new MatDetControlLockRepForSalesOrgWrapper();

	public ManagerMatDetControlLockRepForSalesOrgFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getDatasourceName() {
		return "MANAGERMATDETCONTROLLOCKREPFORSALESORGMODEL_MODEL_DS";
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getModelClassName() {
		return ManagerMatDetControlLockRepForSalesOrgModel.class.getName();
	}

	@Override
	protected MatDetLevel getLevel() {
		return MatDetLevel.SALESORG;
	}

	@Override
	protected AuDate getStartDate(DataModel model) {
		return ((ManagerMatDetControlLockRepForSalesOrgModel) model).getStartDate();
	}

	@Override
	protected AuDate getFinishDate(DataModel model) {
		return ((ManagerMatDetControlLockRepForSalesOrgModel) model).getFinishDate();
	}

	@Override
	protected void initContext(AuCriteria criteria) throws Exception {
		// The codes come straight from the opening screen's criteria, without any check here.
		wrapper.SetSalesOrgSapCode(criteria.getCriterion("SapCode"));
		wrapper.SetRepItemCode(criteria.getCriterion("RepItemCode"));
		wrapper.SetGrdCode(EXCLUSION_MATERIAL_SAP_CODE);
		wrapper.SetMaterialName(EXCLUSION_MATERIAL);
	}

	@Override
	protected void fill(MatDetRaw raw, DataModel dataModel) {
		ManagerMatDetControlLockRepForSalesOrgModel model = (ManagerMatDetControlLockRepForSalesOrgModel) dataModel;
		raw.setRepItemCode(model.getRepCode());
		raw.setSalesOrganization(model.getSalesOrg());
		raw.setLevel(model.getLevel());
		// Flags map true to 1 and false to 0; for example, layers alone gives 0, 1, 0 for pallets,
		// layers and cases.
		raw.setPallets(model.getPallets() ? 1 : 0);
		raw.setLayers(model.getLayers() ? 1 : 0);
		raw.setCases(model.getCases() ? 1 : 0);
	}
}
