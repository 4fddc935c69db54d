/*
 * Binds the distribution channel level to the shared assignment transformer. It supplies the two
 * datasource names, the level, the wrapper, the header model class and the conversion of grouped
 * permissions. initContext gives the wrapper the inherited repItemCode and this level.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlDistrChWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlDistrChHeaderModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

/**
 * Permissions of a rep code on the distribution channel level.
 */
public class ManagerMatDetControlDistrChFormTransformer extends ManagerMatDetControlAssignmentFormTransformer {

	/**
	 * Kept in one field so that getWrapper, convertGroups and initContext all work on the same
	 * instance.
	 */
	private final MatDetControlDistrChWrapper wrapper = new MatDetControlDistrChWrapper();

	public ManagerMatDetControlDistrChFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getHeaderDatasourceName() {
		// Must match the descriptor names of the form's header and list tables.
		return "MANAGERMATDETCONTROLDISTRCHHEADERMODEL_MODEL_DS";
	}

	@Override
	protected String getMatDetDatasourceName() {
		return "MANAGERMATDETCONTROLDISTRCHLISTMODEL_MODEL_DS";
	}

	@Override
	public MatDetLevel getLevel() {
		// The same constant is handed to the wrapper in initContext.
		return MatDetLevel.DISTR_CHANNEL;
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getHeaderModelClassName() {
		return ManagerMatDetControlDistrChHeaderModel.class.getName();
	}

	@Override
	protected DataModelList convertGroups(MDListBulkBO bulk) {
		// The grouping of the bulk into list rows is done by the wrapper, with the context
		// initContext set.
		return wrapper.convertGroupsToDataModelList(bulk);
	}

	@Override
	protected void initContext(AuCriteria criteria) throws Exception {
		// Only the rep code and the level are passed here; this level sets no sales organisation
		// code.
		wrapper.setRepItemCode(repItemCode);
		wrapper.setLevel(getLevel());

	}

}
