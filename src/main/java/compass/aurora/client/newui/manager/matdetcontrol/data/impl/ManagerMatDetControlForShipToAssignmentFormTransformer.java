/*
 * Supplies the ship-to variant of the assignment form: it gives this level's datasource names,
 * header model class, level and wrapper, and fills in initContext and addItemCriteria. initContext
 * loads the distributor named by the DistributorId criterion from object storage. It then picks
 * the address named by AddressId from that distributor's own addresses. Both go to the wrapper,
 * together with the inherited rep code, the sales organisation code and the level. addItemCriteria
 * reads the address that initContext stored, so it depends on initContext having run first.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlForShipToAssignmentBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForShipToAssignmentHeaderModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

/**
 * Permissions of a rep code for one ship-to address of a distributor (criteria DistributorId and AddressId).
 */
public class ManagerMatDetControlForShipToAssignmentFormTransformer extends ManagerMatDetControlAssignmentFormTransformer {

	/**
	 * There is one wrapper per form instance. initContext configures it, and getWrapper and
	 * convertGroups hand out this same object, so group conversion sees the distributor and
	 * address set here.
	 */
	private final MatDetControlForShipToAssignmentBOWrapper wrapper = new MatDetControlForShipToAssignmentBOWrapper();
	private Distributor distributor;
	private Address address;

	public ManagerMatDetControlForShipToAssignmentFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getHeaderDatasourceName() {
		return "MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTHEADERMODEL_MODEL_DS";
	}

	@Override
	protected String getMatDetDatasourceName() {
		return "MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTMATDETMODEL_MODEL_DS";
	}

	@Override
	public MatDetLevel getLevel() {
		return MatDetLevel.SHIP_TO;
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getHeaderModelClassName() {
		return ManagerMatDetControlForShipToAssignmentHeaderModel.class.getName();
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
		// The address is one of the distributor's own.
		address = (Address) distributor.getAddresses().getBO(new OID(criteria.getCriterion("AddressId")));
		wrapper.setAddress(address);
	}

	@Override
	protected void addItemCriteria(AuCriteria criteria) {
		// Narrows the permission query by the address's SAP code under the ShipTo key. The address
		// field stays null until initContext has run.
		criteria.setCriterion("ShipTo", address.getSapCode());
	}
}
