/*
 * Presents a distributor's legal addresses as a grid that is only shown. init stores the
 * distributor passed as the parameter. makeDatasource builds the single data source this class
 * serves, with a wrapper that turns address objects into row models. refresh fills that source
 * from ManagerDistributorParametersFormTransformer.legalAddresses. refresh reads the stored
 * distributor, so init must run first; reload, validate and send do nothing, so nothing is written
 * back.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.masterdata.data.model.LegalAddressModelList;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJOLegalAddressModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;

/**
 * The legal addresses of the distributor given as param (the one of the settings form): its own
 * address and its payer's one. Shown, not edited.
 */
public class ManagerLegalAddressPrefilterFormTransformer extends AbstractTransformer {

	private Distributor distributor;

	public ManagerLegalAddressPrefilterFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public void init(Object param) throws Exception {
		// Any parameter that is not a Distributor fails here with a ClassCastException; a null
		// parameter leaves distributor null.
		distributor = (Distributor) param;
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Every other descriptor gets null, so only this one grid is backed here.
		if (!descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORPARAMETERSBOTTOMMODEL_MODEL_DS")) {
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
		// getDatasource must find the source that makeDatasource registered; the wrapper converts
		// the addresses into a LegalAddressModelList, named by its class.
		datasource.setData(datasource.getWrapper().convertToDataModelList(
				ManagerDistributorParametersFormTransformer.legalAddresses(distributor), LegalAddressModelList.class.getName()));
	}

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
