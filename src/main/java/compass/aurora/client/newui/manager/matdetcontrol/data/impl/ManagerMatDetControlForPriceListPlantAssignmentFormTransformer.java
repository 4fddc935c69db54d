/*
 * Binds the price list - plant level to the shared assignment transformer. It supplies the header
 * and list datasource names, the level, the wrapper, the header model class and the conversion of
 * grouped permissions. initContext gives the wrapper the inherited repItemCode, this level and the
 * inherited salesOrgSapcode.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlForPriceListPlantAssignmentBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForPriceListPlantAssignmentHeaderModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

/**
 * Permissions of a rep code on the price list - plant level.
 */
public class ManagerMatDetControlForPriceListPlantAssignmentFormTransformer extends ManagerMatDetControlAssignmentFormTransformer {

	/**
	 * One instance for the transformer's life, so getWrapper, convertGroups and initContext share
	 * the context set on it.
	 */
	private final MatDetControlForPriceListPlantAssignmentBOWrapper wrapper = new MatDetControlForPriceListPlantAssignmentBOWrapper();

	public ManagerMatDetControlForPriceListPlantAssignmentFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getHeaderDatasourceName() {
		// Must match, as written, the descriptor name of the form's header table.
		return "MANAGERMATDETCONTROLFORRICELISTPLANTASSIGNMENTHEADERMODEL_MODEL_DS";
	}

	@Override
	protected String getMatDetDatasourceName() {
		return "MANAGERMATDETCONTROLFORRICELISTPLANTASSIGNMENTMATDETMODEL_MODEL_DS";
	}

	@Override
	public MatDetLevel getLevel() {
		// The same constant is handed to the wrapper in initContext.
		return MatDetLevel.PRICE_LIST_PLANT;
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getHeaderModelClassName() {
		return ManagerMatDetControlForPriceListPlantAssignmentHeaderModel.class.getName();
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
