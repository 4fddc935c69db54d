/*
 * Supplies the sales organisation level settings to the shared assignment form: the header and
 * list datasource names, the header model class and the SALESORG level. Group conversion of the
 * MDListBulkBO goes to the wrapper, and initContext copies the inherited rep code and this level
 * into that same wrapper.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlSalesOrgWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlSalesOrgHeaderModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

/**
 * Permissions of a rep code on the sales organisation level.
 */
public class ManagerMatDetControlSalesOrgFormTransformer extends ManagerMatDetControlAssignmentFormTransformer {

	private final MatDetControlSalesOrgWrapper wrapper = new MatDetControlSalesOrgWrapper();

	public ManagerMatDetControlSalesOrgFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getHeaderDatasourceName() {
		return "MANAGERMATDETCONTROLSALESORGHEADERMODEL_MODEL_DS";
	}

	@Override
	protected String getMatDetDatasourceName() {
		return "MANAGERMATDETCONTROLSALESORGLISTMODEL_MODEL_DS";
	}

	@Override
	public MatDetLevel getLevel() {
		return MatDetLevel.SALESORG;
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getHeaderModelClassName() {
		return ManagerMatDetControlSalesOrgHeaderModel.class.getName();
	}

	@Override
	protected DataModelList convertGroups(MDListBulkBO bulk) {
		// The wrapper builds the grouped rows itself, using the rep code and level that
		// initContext gave it.
		return wrapper.convertGroupsToDataModelList(bulk);
	}

	@Override
	protected void initContext(AuCriteria criteria) throws Exception {
		// repItemCode is an inherited field; the wrapper gets whatever value it holds when
		// initContext runs, and later changes do not reach it.
		wrapper.setRepItemCode(repItemCode);
		// Taking getLevel keeps the wrapper's level the same as the one reported to the
		// superclass.
		wrapper.setLevel(getLevel());

	}

}
