/*
 * Reads one distributor and shows it in three read-only datasources: a header, a centre block and
 * its legal addresses. init reads the distributor by criteria that toCriteria builds from param.
 * It then looks up the division and, when needed, the plant, so that their names can be shown.
 * Every refresh converts the same distributor object, so init must run first. legalAddresses is
 * static, so code outside this form can build the same address list.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.AddressList;
import compass.aurora.business.Distributor;
import compass.aurora.business.DistributorDivision;
import compass.aurora.business.DistributorDivisionList;
import compass.aurora.business.Plant;
import compass.aurora.business.PlantList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorParametersHeaderModel;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;
import compass.aurora.client.newui.manager.masterdata.data.model.LegalAddressModelList;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJODistributorParametersHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJODistributorSettingsCenterModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJOLegalAddressModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

/**
 * Shows one distributor, read-only: the header, its data (plant, region, prices, payment) and its
 * legal addresses. The distributor is given as an AuCriteria, an OID or its OID's number.
 */
public class ManagerDistributorParametersFormTransformer extends AbstractTransformer {

	/**
	 * Set by init; all three datasources are converted from it.
	 */
	private Distributor distributor;

	public ManagerDistributorParametersFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		// The wrapper's descriptor is chosen by datasource name; an unknown name returns null and
		// registers nothing.
		GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
		if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORPARAMETERSHEADERMODEL_MODEL_DS")) {
			wrapper.setDescriptor(new POJODistributorParametersHeaderModelDescriptor());
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORPARAMETERSCENTERMODEL_MODEL_DS")) {
			wrapper.setDescriptor(new POJODistributorSettingsCenterModelDescriptor());
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORPARAMETERSBOTTOMMODEL_MODEL_DS")) {
			wrapper.setDescriptor(new POJOLegalAddressModelDescriptor());
		} else {
			return null;
		}
		datasource = new GenericDatasource(null, descriptor, this);
		datasource.setWrapper(wrapper);
		putDatasource(datasource);
		return datasource;
	}

	@Override
	public void init(Object param) throws Exception {
		// Any form of param that toCriteria accepts finds the distributor; a failed read ends
		// init.
		distributor = (Distributor) objectStorage.get(Distributor.class.getName(), toCriteria(param));
		// The division and the plant are stored by their ids; the objects are looked up for their names.
		DistributorDivisionList divisions = (DistributorDivisionList) objectStorage.get(DistributorDivisionList.class.getName(), OID.POSITIVE);
		// Every division is compared by OID number; if none matches, the distributor's division
		// object is left as it was.
		for (BusinessObject division : divisions) {
			if (division.getOidAsInt() == distributor.getDivision()) {
				distributor.setDistributorDivision((DistributorDivision) division);
			}
		}
		// The plant list is read only when no plant object is set but its id is known.
		if (distributor.getPlant() == null && distributor.getPlantId() != null) {
			PlantList plants = (PlantList) objectStorage.get(PlantList.class.getName(), OID.POSITIVE);
			distributor.setPlant((Plant) plants.getBO(distributor.getPlantId()));
		}
	}

	/**
	 * The criteria that find the distributor given to the form.
	 */
	static AuCriteria toCriteria(Object param) {
		// Criteria pass through as they are and an OID is wrapped; anything else is read as a
		// number, e.g. " 42 " becomes OID 42, while a null param gives "null" and fails with
		// NumberFormatException.
		if (param instanceof AuCriteria) {
			return (AuCriteria) param;
		}
		if (param instanceof OID) {
			return new AuCriteria((OID) param);
		}
		return new AuCriteria(new OID(Integer.parseInt(String.valueOf(param).trim())));
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		// Header and centre convert the same distributor with different model classes; the bottom
		// grid gets the list from legalAddresses.
		if (datasource.getName().equalsIgnoreCase("DISTRIBUTORPARAMETERSHEADERMODEL_MODEL_DS")) {
			datasource.setData(datasource.getWrapper().convertToDataModel(distributor, DistributorParametersHeaderModel.class.getName()));
		} else if (datasource.getName().equalsIgnoreCase("DISTRIBUTORPARAMETERSCENTERMODEL_MODEL_DS")) {
			datasource.setData(datasource.getWrapper().convertToDataModel(distributor, DistributorSettingsCenterModel.class.getName()));
		} else if (datasource.getName().equalsIgnoreCase("DISTRIBUTORPARAMETERSBOTTOMMODEL_MODEL_DS")) {
			datasource.setData(datasource.getWrapper().convertToDataModelList(legalAddresses(distributor), LegalAddressModelList.class.getName()));
		}
	}

	/**
	 * The legal addresses of a distributor: its own (default) address and, when another
	 * distributor pays for it, the payer's one, to which the invoices go.
	 */
	public static AddressList legalAddresses(Distributor distributor) {
		// A null distributor gives an empty list rather than failing.
		AddressList addresses = new AddressList();
		if (distributor == null) {
			return addresses;
		}
		Address own = distributor.getDefaultAddress();
		if (own != null) {
			addresses.add(own);
		}
		Distributor payer = distributor.getBillTo();
		// The payer's address is skipped when its OID is already in the list, e.g. when the
		// distributor is its own payer, so the same address never shows twice.
		if (payer != null && payer.getDefaultAddress() != null && !addresses.containsOid(payer.getDefaultAddress().getOid())) {
			addresses.add(payer.getDefaultAddress());
		}
		return addresses;
	}

	/**
	 * Null before init.
	 */
	public Distributor getDistributor() {
		return distributor;
	}

	/**
	 * Read-only form: reload, validate and send do nothing.
	 */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}
}
