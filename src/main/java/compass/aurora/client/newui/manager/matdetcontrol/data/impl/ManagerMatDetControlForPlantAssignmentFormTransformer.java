/*
 * Binds the plant level to the shared assignment transformer. It supplies the header and list
 * datasource names, the level, the wrapper, the header model class and the conversion of grouped
 * permissions. initContext gives the wrapper the inherited repItemCode, this level and the
 * inherited salesOrgSapcode.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlForPlantAssignmentBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForPlantAssignmentHeaderModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

/**
 * Permissions of a rep code on the plant level.
 */
public class ManagerMatDetControlForPlantAssignmentFormTransformer extends ManagerMatDetControlAssignmentFormTransformer {

	/**
	 * One instance for the transformer's life, so getWrapper, convertGroups and initContext share
	 * the context set on it.
	 */
	private final MatDetControlForPlantAssignmentBOWrapper wrapper = new MatDetControlForPlantAssignmentBOWrapper();

	public ManagerMatDetControlForPlantAssignmentFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getHeaderDatasourceName() {
		return "MANAGERMATDETCONTROLFORPLANTASSIGNMENTHEADERMODEL_MODEL_DS";
	}

	@Override
	protected String getMatDetDatasourceName() {
		// Must match the descriptor name of the form's permission list table.
		return "MANAGERMATDETCONTROLFORPLANTASSIGNMENTMATDETMODEL_MODEL_DS";
	}

	@Override
	public MatDetLevel getLevel() {
		// The same constant is handed to the wrapper in initContext.
		return MatDetLevel.PLANT;
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getHeaderModelClassName() {
		return ManagerMatDetControlForPlantAssignmentHeaderModel.class.getName();
	}

	@Override
	protected DataModelList convertGroups(MDListBulkBO bulk) {
		// The wrapper groups the bulk into list rows using the context initContext set.
		return wrapper.convertGroupsToDataModelList(bulk);
	}

	@Override
	protected void initContext(AuCriteria criteria) throws Exception {
		wrapper.setRepItemCode(repItemCode);
		wrapper.setLevel(getLevel());
		// Besides the rep code and level, this level also passes the sales organisation code.
		wrapper.setSoSapCode(salesOrgSapcode);
	}

}
