/*
 * Extends the quota distributor transformer by one datasource: makeDatasource and refresh catch
 * the name ADDRESS_MODEL_DS, compared without case, and pass every other name to the superclass.
 * The address rows are built from the inherited distributorList, so a distributor missing there
 * yields an empty address table.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.AddressList;
import compass.aurora.business.Distributor;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.AddressModelList;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.ordering.data.AddressListBOWrapper;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuException;
import core.aurora.service.OID;

import java.lang.reflect.InvocationTargetException;

/**
 * Transformer of the distributor selection form of the "Заказ" menu (inquiries and orders). It
 * serves the distributor table and the filter tree as the quota selection does, and in addition
 * the addresses of the chosen distributor (ADDRESS_MODEL_DS), which narrow the inquiry and order
 * lists to one delivery address.
 */
public class DistributorListOrderInquiryTransformer extends DistributorSelectionQuotasTransformer {

	/** The name of the address row that stands for all the distributor's addresses. */
	public static final String ALL_ADDRESSES = "Все адреса";

	public DistributorListOrderInquiryTransformer(Application application) {
		super(application);
	}

	@Override
	public Datasource<?> makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// The address datasource is registered with putDatasource so that refresh can find it
		// again by name; makeDatasource must therefore run before the first refresh of the
		// addresses.
		if (descriptor.getDescriptorName().equalsIgnoreCase("ADDRESS_MODEL_DS")) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(new AddressListBOWrapper());
			putDatasource(datasource);
			return datasource;
		}
		return super.makeDatasource(descriptor);
	}

	@Override
	public void refresh(String dataSourceName, Object parameters)
			throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException,
			InstantiationException, IllegalAccessException, AuException {

		if (!dataSourceName.equalsIgnoreCase("ADDRESS_MODEL_DS")) {
			super.refresh(dataSourceName, parameters);
			return;
		}

		// A distributor model gives "all addresses" (OID.NEGATIVE: the lists are not narrowed)
		// followed by its addresses; anything else (an EmptyFilterStub, a cleared selection)
		// empties the address table.
		AddressList addresses = new AddressList();
		if (parameters instanceof DistributorModel) {
			OID oid = new OID(((DistributorModel) parameters).getId());
			// The distributor is taken from the list the superclass already read, not from the
			// server; an id not in that list leaves the table empty.
			Distributor distributor = (Distributor) distributorList.getBO(oid);
			if (distributor != null) {
				// Example: a distributor with two addresses gives three rows, the ALL_ADDRESSES
				// row with OID.NEGATIVE first and then its two addresses in their own order.
				Address all = new Address(OID.NEGATIVE);
				all.setName(ALL_ADDRESSES);
				all.setDistributorId(distributor.getOid());
				all.setActive(true);
				addresses.add(all);
				if (distributor.getAddresses() != null) {
					for (Object address : distributor.getAddresses()) {
						addresses.add((Address) address);
					}
				}
			}
		}
		// The data is set even when the list is empty, so the addresses of a previously chosen
		// distributor never stay in the table.
		Datasource datasource = getDatasource("ADDRESS_MODEL_DS");
		datasource.setData(datasource.getWrapper().convertToDataModelList(addresses, AddressModelList.class.getName()));
	}
}
