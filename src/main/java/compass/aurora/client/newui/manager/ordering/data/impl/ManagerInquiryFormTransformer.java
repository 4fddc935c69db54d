/*
 * Loads one inquiry and prepares it for a header view and a grouped item table. init casts the
 * parameter to AuCriteria, reads its integer OID, fetches the Inquiry, then checkAndSetupInquiry
 * attaches the distributor, product list, material detail list, price list, SAP info and currency
 * and calculates the inquiry. makeDatasource builds a header datasource and a grouped item
 * datasource with a totals descriptor. refresh fills each one from the prepared inquiry, so init
 * must come first. reload, validate and send do nothing.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.Inquiry;
import compass.aurora.business.MatDetList;
import compass.aurora.business.PriceList;
import compass.aurora.business.ProductList;
import compass.aurora.business.SapInfo;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.GroupDatasource;
import compass.aurora.client.newui.manager.ordering.data.InquiryItemBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryHeaderModel;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryItemModelList;
import compass.aurora.client.newui.manager.ordering.data.model.OrderingModelDescriptorsFactory;
import compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors.POJOInquiryHeaderDescriptor;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.log.LoggerContainer;

public class ManagerInquiryFormTransformer extends AbstractTransformer {
	
	/**
	 * Set by getInquiry during init; refresh and the public getter read it.
	 */
	private Inquiry inquiry;
	
	public ManagerInquiryFormTransformer(Application application, Object param) {
		
		super(application, param);
		
	}
	
	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		
		GenericDatasource datasource = null;
		
		// Datasource names are matched without case; an unknown name returns null.
		if (descriptor.getDescriptorName().equalsIgnoreCase("INQUIRYHEADERMODEL_MODEL_DS")) {
			
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
			headerWrapper.setDescriptor(new POJOInquiryHeaderDescriptor());
			datasource.setWrapper(headerWrapper);
			putDatasource(datasource);
			
		} else
			
		if (descriptor.getDescriptorName().equalsIgnoreCase("INQUIRYITEMMODEL_MODEL_DS")) {
			
			// The item table is a GroupDatasource whose second descriptor, taken from the factory
			// under the totals name, describes the totals rows.
			datasource = new GroupDatasource(null, descriptor, this, OrderingModelDescriptorsFactory.createTableDescriptor("INQUIRYITEMTOTAL_MODEL_DS"));
			// The item rows use a dedicated inquiry item wrapper instead of the generic POJO one.
			datasource.setWrapper(new InquiryItemBOWrapper());
			putDatasource(datasource);
			
		}
		
		return datasource;
		
	}
	
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		
		Datasource datasource = getDatasource(dataSourceName);
		
		if (datasource.getName().equalsIgnoreCase("INQUIRYHEADERMODEL_MODEL_DS")) {
			
			// The header is a single model converted from the whole inquiry.
			datasource.setData(datasource.getWrapper().convertToDataModel(inquiry, InquiryHeaderModel.class.getName()));
			
		}
		
		if (datasource.getName().equalsIgnoreCase("INQUIRYITEMMODEL_MODEL_DS")) {
			
			// Item rows come from the inquiry's groups, wrapped in a BusinessObjectList before
			// conversion.
			datasource.setData(datasource.getWrapper().convertToDataModelList(new BusinessObjectList(inquiry.getGroups()), InquiryItemModelList.class.getName()));
			
		}
		
	}
	
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// ignore
	}
	
	@Override
	public void validate(String dataSourceName) throws Exception {
		// ignore
	}
	
	@Override
	public void send(String dataSourceName) throws Exception {
		// ignore
	}
	
	@Override
	public void init(Object param) throws Exception {
		
		// Storing the parameter keeps the loading criteria available to AbstractTransformer code
		// after init.
		this.param = param;
		
		getInquiry(param);
		
		checkAndSetupInquiry(application, inquiry);
		
	}
	
	protected void getInquiry(Object param) throws Exception {
		
		// The parameter must be an AuCriteria that carries an integer "OID" criterion; any other
		// type fails with a ClassCastException.
		AuCriteria criteria = (AuCriteria)param;
		
		int inquiryId = criteria.getIntCriterion("OID");
		
		LoggerContainer.debug("LOADING INQUIRY, ID=" + inquiryId);
		
		// For example, OID 42 in the incoming criteria leads to a fresh criteria object built from
		// OID 42, which is the only key used for the lookup.
		AuCriteria critInq = new AuCriteria(new OID(Integer.valueOf(inquiryId)));
		
		inquiry = (Inquiry)objectStorage.get(Inquiry.class.getName(), critInq);
		
	}
	
	private boolean checkAndSetupInquiry(Application app, Inquiry inquiry) throws Exception {
		
		// Bad items are cleared first, so that the final hasBadItems check reflects only what the
		// setup below produces.
		inquiry.clearBadItems();
		
		// The change flag stays off for all of the setup and is set back to true only after the
		// first calculate.
		inquiry.setFireOnChange(false);
		
		Distributor distributor;
		
		// user type code 1: the authorized user is the distributor
		if (application.getUserTypeCode() == 1) {
			
			distributor = (Distributor) application.getObjectStorage().getAuthorizedUser();
			
		} else {
			
			// For other user types, the distributor is loaded by the inquiry's own distributor id.
			distributor = (Distributor) objectStorage.get(Distributor.class.getName(), inquiry.getDistributorId());
			
		}
		
		inquiry.setDistributor(distributor);
		
		// The ProductList entry under OID.POSITIVE is removed right before it is fetched again
		// under the same key.
		objectStorage.remove(ProductList.class.getName(), OID.POSITIVE);
		
		ProductList pc = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		
		AuCriteria matDetListCriteria = new AuCriteria();
		matDetListCriteria.setCriterion("MatDetLevel", MatDetLevel.ALL);
		// The material detail list covers all levels for the inquiry's address and is then added
		// back into objectStorage.
		matDetListCriteria.setCriterion("AddressId", inquiry.getAddress().getOid());
		
		MatDetList matdetList = (MatDetList) objectStorage.get(MatDetList.class.getName(), matDetListCriteria);
		
		objectStorage.add(matdetList);
		
		AuCriteria getInquiryPriceCriteria = new AuCriteria();
		getInquiryPriceCriteria.setCriterion("DistributorId", inquiry.getDistributorId().toString());
		// The price list is looked up by distributor, the inquiry date formatted as day.month.year
		// with two-digit day and month, and the inquiry's price list id.
		getInquiryPriceCriteria.setCriterion("Date", inquiry.getDate().format("dd.MM.yyyy"));
		getInquiryPriceCriteria.setCriterion("OID", inquiry.getPriceListId().toString());
		
		PriceList pl = (PriceList) objectStorage.get(PriceList.class.getName(), getInquiryPriceCriteria);
		
		AuCriteria sapInfoCriteria = new AuCriteria();
		sapInfoCriteria.setCriterion("OID", inquiry.getDistributorId().toString());
		
		inquiry.setSapInfo((SapInfo) objectStorage.get(SapInfo.class.getName(), sapInfoCriteria));
		
		// The currency comes from the price list and is set before setup and calculation use it.
		inquiry.setCurrency(pl.getCurrency());
		
		inquiry.setup(pc, pl);
		
		inquiry.calculate();
		
		inquiry.setFireOnChange(true);
		
		// The changed flag is cleared after setup so the freshly loaded inquiry starts as
		// unmodified; the second calculate runs with change notifications turned on.
		inquiry.setChanged(false);
		
		inquiry.calculate();
		
		// Returns true only when no bad items remain after setup.
		return !inquiry.hasBadItems();
		
	}
	
	/**
	 * Returns null until init has loaded an inquiry.
	 */
	public Inquiry getInquiry() {
		return inquiry;
	}
	
}
