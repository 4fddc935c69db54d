/*
 * Binds the distribution channel - plant level to the shared assignment transformer. It supplies
 * the header and list datasource names, the level, the wrapper, the header model class and the
 * conversion of grouped permissions. initContext gives the wrapper the inherited repItemCode and
 * this level before the wrapper builds anything from them.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlForDistrChannelPlantAssignmentBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForDistrChannelPlantAssignmentHeaderModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

/**
 * Permissions of a rep code on the distribution channel - plant level.
 */
public class ManagerMatDetControlForDistrChannelPlantAssignmentFormTransformer extends ManagerMatDetControlAssignmentFormTransformer {

	/**
	 * One instance for the transformer's life, so getWrapper, convertGroups and initContext share
	 * the context set on it.
	 */
	private final MatDetControlForDistrChannelPlantAssignmentBOWrapper wrapper = new MatDetControlForDistrChannelPlantAssignmentBOWrapper();

	public ManagerMatDetControlForDistrChannelPlantAssignmentFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getHeaderDatasourceName() {
		// Must match the descriptor name of the form's header table.
		return "MANAGERMATDETCONTROLFORDISTRCHANNELPLANTASSIGNMENTHEADERMODEL_MODEL_DS";
	}

	@Override
	protected String getMatDetDatasourceName() {
		return "MANAGERMATDETCONTROLFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS";
	}

	@Override
	public MatDetLevel getLevel() {
		// The same constant is handed to the wrapper in initContext.
		return MatDetLevel.DISTR_CHANNEL_PLANT;
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getHeaderModelClassName() {
		return ManagerMatDetControlForDistrChannelPlantAssignmentHeaderModel.class.getName();
	}

	@Override
	protected DataModelList convertGroups(MDListBulkBO bulk) {
		// The wrapper groups the bulk into list rows using the context initContext set.
		return wrapper.convertGroupsToDataModelList(bulk);
	}

	@Override
	protected void initContext(AuCriteria criteria) throws Exception {
		// Only the rep code and the level are passed; this level sets no sales organisation code.
		wrapper.setRepItemCode(repItemCode);
		wrapper.setLevel(getLevel());

	}

}
