/*
 * Supplies the sold-to variant of the assignment form, the distributor-only counterpart of the
 * ship-to form; the same hooks return this level's datasource names, header model class and
 * wrapper. initContext passes the inherited rep code, the sales organisation code and the level to
 * the wrapper. It then loads the distributor named by the DistributorId criterion from object
 * storage. addItemCriteria narrows the permission query by that distributor's SAP code, so it
 * relies on initContext having stored the distributor.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlForSoldToAssignmentBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForSoldToAssignmentHeaderModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

/**
 * Permissions of a rep code for one distributor as sold-to (criterion DistributorId).
 */
public class ManagerMatDetControlForSoldToAssignmentFormTransformer extends ManagerMatDetControlAssignmentFormTransformer {

	/**
	 * initContext configures this wrapper, and getWrapper and convertGroups return it, so group
	 * conversion runs with the distributor set here.
	 */
	private final MatDetControlForSoldToAssignmentBOWrapper wrapper = new MatDetControlForSoldToAssignmentBOWrapper();
	private Distributor distributor;

	public ManagerMatDetControlForSoldToAssignmentFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getHeaderDatasourceName() {
		return "MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTHEADERMODEL_MODEL_DS";
	}

	@Override
	protected String getMatDetDatasourceName() {
		return "MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTMATDETMODEL_MODEL_DS";
	}

	@Override
	public MatDetLevel getLevel() {
		return MatDetLevel.SOLD_TO;
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getHeaderModelClassName() {
		return ManagerMatDetControlForSoldToAssignmentHeaderModel.class.getName();
	}

	@Override
	protected DataModelList convertGroups(MDListBulkBO bulk) {
		return wrapper.convertGroupsToDataModelList(bulk);
	}

	@Override
	protected void initContext(AuCriteria criteria) throws Exception {
		wrapper.setRepItemCode(repItemCode);
		wrapper.setLevel(getLevel());
		wrapper.setSoSapCode(salesOrgSapcode);
		distributor = (Distributor) objectStorage.get(Distributor.class.getName(), new OID(criteria.getCriterion("DistributorId")));
		wrapper.setDistributor(distributor);
	}

	@Override
	protected void addItemCriteria(AuCriteria criteria) {
		// Filters by SoldTo only; unlike the ship-to form, no address criterion is added.
		criteria.setCriterion("SoldTo", distributor.getSapCode());
	}
}
