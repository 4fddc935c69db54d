/*
 * Edits the activity flags of one distributor's delivery addresses in a single grid. init
 * refreshes the distributor's addresses from storage, refresh converts them into rows, and save
 * copies each row's flag back onto the matching address. An address is stored only when its flag
 * actually changed. The distributor is the object passed in as param, and it is changed in place.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.AddressList;
import compass.aurora.business.Distributor;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.masterdata.data.model.LegalAddressModel;
import compass.aurora.client.newui.manager.masterdata.data.model.LegalAddressModelList;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJOLegalAddressModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

/**
 * The delivery (ship-to) addresses of the distributor given as param (the one of the settings
 * form). Only their activity is edited; save stores the addresses whose activity changed.
 */
public class ManagerDeliveryAddressesPrefilterFormTransformer extends AbstractTransformer {

	/**
	 * The caller's own object: both init's setAddresses and save's setActive change it directly.
	 */
	private Distributor distributor;

	public ManagerDeliveryAddressesPrefilterFormTransformer(Application application, Object param) {
		super(application, param);
	}

	/**
	 * Takes the distributor's addresses as they are stored now, so that what was saved here before
	 * shows on reopening even when the distributor was read earlier.
	 */
	@Override
	public void init(Object param) throws Exception {
		// param must be a Distributor; anything else fails the cast.
		distributor = (Distributor) param;
		AddressList stored = (AddressList) objectStorage.get(AddressList.class.getName(),
				new AuCriteria("DistributorId", Integer.valueOf(distributor.getOidAsInt())));
		// An empty stored list keeps whatever addresses the distributor already carried.
		if (!stored.isEmpty()) {
			distributor.setAddresses(stored);
		}
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Only this one datasource name is served; any other gets null.
		if (!descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSBOTTOMMODEL_MODEL_DS")) {
			return null;
		}
		GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
		GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
		wrapper.setDescriptor(new POJOLegalAddressModelDescriptor());
		datasource.setWrapper(wrapper);
		putDatasource(datasource);
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		// Always shows the distributor's current addresses; param is not used.
		datasource.setData(datasource.getWrapper().convertToDataModelList(distributor.getAddresses(),
				LegalAddressModelList.class.getName()));
	}

	/**
	 * Carries the activity of each row into the distributor's address and stores each address
	 * whose activity changed.
	 */
	@Override
	public void save(String dataSourceName) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		// Rows are matched to addresses by id; e.g. a row marked active over an inactive address
		// sets it active and stores it, and a row with no matching address is skipped.
		for (Object row : (LegalAddressModelList) datasource.getData()) {
			LegalAddressModel model = (LegalAddressModel) row;
			Address address = (Address) distributor.getAddresses().getBO(new OID(model.getId()));
			if (address != null && address.isActive() != model.isActive()) {
				address.setActive(model.isActive());
				objectStorage.saveBO(address);
				// Set only when at least one address was stored.
				setDataChanged(true);
			}
		}
	}

	/**
	 * Nothing to reload, validate or send: all storing happens in save.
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
