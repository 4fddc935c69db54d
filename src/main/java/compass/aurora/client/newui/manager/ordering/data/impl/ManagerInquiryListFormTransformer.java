/*
 * Lists one distributor's inquiries within a date range, optionally narrowed to one delivery
 * address. init reads DateFrom, DateTo, OID and an optional AddressId from the stored AuCriteria,
 * loads the distributor and queries an InquiryList with the built criteria. refresh fills the
 * header datasource from the distributor plus the address label and dates, and fills the item
 * datasource from the list, so init must come first. reload reruns init with the stored parameter.
 * delete removes one inquiry from storage and from the loaded list.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.Inquiry;
import compass.aurora.business.InquiryList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.ordering.data.InquiryListHeaderBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.InquiryListItemBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryListHeaderModel;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryListItemModel;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryListItemModelList;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

public class ManagerInquiryListFormTransformer extends AbstractTransformer {
	
	private InquiryList inquiryList;
	
	/**
	 * The distributor, dates and address label are all set by init and are read only when the
	 * header model is built in refresh.
	 */
	private Distributor distributor;
	
	private AuDate dateFrom;
	
	private AuDate dateTo;
	
	/**
	 * Holds either the chosen address's name or the fixed label used when no AddressId is given.
	 */
	private String addressData;
	
	private InquiryListHeaderBOWrapper headerBOWrapper;
	
	public ManagerInquiryListFormTransformer(Application application, Object param) {
		super(application, param);
	}
	
	/* (non-Javadoc)
	 * @see compass.aurora.client.newui.data.AbstractTransformer#makeDatasource(core.aurora.client.newui.TableModelDescriptor)
	 */
	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		
		GenericDatasource datasource = null;
		
		if (descriptor.getDescriptorName().equalsIgnoreCase("INQUIRYLISTHEADERMODEL_MODEL_DS")) {
			
			datasource = new GenericDatasource(null, descriptor, this);
			headerBOWrapper = new InquiryListHeaderBOWrapper();
			datasource.setWrapper(headerBOWrapper);
			putDatasource(datasource);
			
		}
		
		// Each check is a separate if, but the names differ, so at most one branch runs.
		if (descriptor.getDescriptorName().equalsIgnoreCase("INQUIRYLISTITEMMODEL_MODEL_DS")) {
			
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(new InquiryListItemBOWrapper());
			putDatasource(datasource);
			
		}
		
		return datasource;
	}
	
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		
		Datasource datasource = getDatasource(dataSourceName);
		
		if (datasource.getName().equalsIgnoreCase("INQUIRYLISTHEADERMODEL_MODEL_DS")) {
			
			// The wrapper converts the distributor, and the filter values, which are not part of
			// the distributor, are then copied onto the model.
			InquiryListHeaderModel model = (InquiryListHeaderModel) datasource.getWrapper().convertToDataModel(distributor, InquiryListHeaderModel.class.getName());
			
			model.setAddress(addressData);
			model.setDateFrom(dateFrom);
			model.setDateTo(dateTo);
			
			datasource.setData(model);
			
		}
		
		if (datasource.getName().equalsIgnoreCase("INQUIRYLISTITEMMODEL_MODEL_DS")) {
			
			// One row per inquiry in the list loaded by init.
			DataModelList model = datasource.getWrapper().convertToDataModelList(inquiryList, InquiryListItemModelList.class.getName());
			
			datasource.setData(model);
			
		}
	}
	
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// re-read with the stored parameters
		init(this.param);
	}
	
	@Override
	public void validate(String dataSourceName) throws Exception {
		
	}
	
	@Override
	public void send(String dataSourceName) throws Exception {
	}
	
	/**
	 * A storage deletion count above zero is the only case in which the in-memory list is changed;
	 * the datasources keep their old data until the next refresh.
	 */
	public void delete(InquiryListItemModel model) throws Exception {
		
		// For example, a model id of 17 leads to the deletion of the Inquiry with OID 17.
		OID oid = new OID(Integer.valueOf(model.getId()));
		
		if (objectStorage.delete(Inquiry.class.getName(), oid) > 0) {
			
			inquiryList.removeOid(oid);
			
		}
	}
	
	@Override
	public void init(Object param) throws Exception {
		
		// A null argument keeps the previously stored criteria; reload passes this.param back in
		// for exactly that case.
		if (param != null) {
			this.param = param;
		}
		
		AuCriteria inputFilter = (AuCriteria) this.param;
		
		AuCriteria criteria = new AuCriteria();
		
		// Both dates are built from the raw criterion values and also go back into the query
		// criteria as AuDate objects.
		dateFrom = new AuDate(inputFilter.getCriterion("DateFrom"));
		dateTo = new AuDate(inputFilter.getCriterion("DateTo"));
		
		String dId = inputFilter.getCriterion("OID");
		
		// The OID criterion names the distributor; the query then uses that distributor's own OID
		// as a string.
		distributor = (Distributor) objectStorage.get(Distributor.class.getName(), new OID(dId));
		criteria.setCriterion("DistributorId", distributor.getOid().toString());
		criteria.setCriterion("DateFrom", dateFrom);
		criteria.setCriterion("DateTo", dateTo);
		
		// With AddressId present, the address is resolved among the distributor's own addresses,
		// its name becomes the header label, and its OID narrows the query; without it, all of the
		// distributor's addresses are included.
		if (inputFilter.containsKey("AddressId")) {
			
			OID addressOid = new OID(inputFilter.getCriterion("AddressId"));
			Address address = (Address) distributor.getAddresses().getBO(addressOid);
			addressData = address.getAddressName();
			criteria.setCriterion("AddressId", address.getOid());
			
		} else {
			addressData = " Все ";
		}
		
		// The result replaces any previously loaded list, which is how reload picks up new data.
		inquiryList = (InquiryList) objectStorage.get(InquiryList.class.getName(), criteria);
	}
	
}
