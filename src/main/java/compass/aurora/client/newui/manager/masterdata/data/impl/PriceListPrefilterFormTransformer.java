/*
 * Builds and fills the datasources of a cascading prefilter form where the user picks a sales
 * organization, then a price list type for it, then a currency for that type. init reads the price
 * list header list from object storage and selects the first entry at each level. makeDatasource
 * creates and registers one of six named datasources, each with a wrapper carrying the matching
 * POJO descriptor. refresh turns the current selections into models or model lists. A sales org
 * model passed to the type datasource, or a type model passed to the currency datasource, replaces
 * that level's list and selection. So init must run before refresh, and a dependent list
 * datasource shows the new list only after its single-model datasource has been refreshed.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.PriceListType;
import compass.aurora.business.SalesOrganization;
import compass.aurora.business.block.PriceListHeaderList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.PriceListTypeModel;
import compass.aurora.client.newui.data.model.PriceListTypeModelList;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.newui.data.model.SalesOrgModelList;
import compass.aurora.client.newui.data.model.pojodescriptors.POJOCurrencyModelDescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJOPriceListTypeModelDescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJOSalesOrgModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.CurrencyModel;
import compass.aurora.client.newui.manager.masterdata.data.model.CurrencyModelList;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.business.Currency;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.OID;

public class PriceListPrefilterFormTransformer extends AbstractTransformer{

	/**
	 * Holds the sales orgs and the per-org type and per-type currency lists; set in init and
	 * queried again by refresh whenever a parent selection changes.
	 */
	private PriceListHeaderList priceListHeaderList;

	/**
	 * Back the three search-list datasources; the type and currency lists are replaced when
	 * refresh receives a new parent model.
	 */
	private BusinessObjectList selectedSalesOrganizationList;
	private BusinessObjectList selectedPricelistTypeList;
	private BusinessObjectList selectedCurrencyList;

	/**
	 * Current choice at each level, first set to element 0 of each list by init; the single-model
	 * datasources show these when refresh gets no concrete model of their own type.
	 */
	private SalesOrganization selectedSalesOrg;
	private PriceListType selectedPriceListType;
	private Currency selectedCurrency;

	public PriceListPrefilterFormTransformer(Application app, Object settings) {
		super(app, settings);
	}

	/** {@inheritDoc} */
	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Names are compared ignoring case; each level has a single-model datasource and a
		// search-list datasource that share the same descriptor class.
		if (descriptor.getDescriptorName().equalsIgnoreCase("SALESORGMODEL_MODEL_DS")) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper salesOrgWrapper = new GenericAuroraBOWrapper();
			salesOrgWrapper.setDescriptor(new POJOSalesOrgModelDescriptor());
			datasource.setWrapper(salesOrgWrapper);

			// Registering under the descriptor name is what lets refresh find the datasource
			// through getDatasource.
			putDatasource(datasource);
			return datasource;
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("SALESORG_FILTER_SEARCH_LIST_DS")) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper salesOrgFilterListWrapper = new GenericAuroraBOWrapper();
			salesOrgFilterListWrapper.setDescriptor(new POJOSalesOrgModelDescriptor());
			datasource.setWrapper(salesOrgFilterListWrapper);

			putDatasource(datasource);
			return datasource;
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("PRICELISTTYPEMODEL_MODEL_DS")) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper priceTypeWrapper = new GenericAuroraBOWrapper();
			priceTypeWrapper.setDescriptor(new POJOPriceListTypeModelDescriptor());
			datasource.setWrapper(priceTypeWrapper);

			putDatasource(datasource);
			return datasource;
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS")) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper priceTypeFilterListWrapper = new GenericAuroraBOWrapper();
			priceTypeFilterListWrapper.setDescriptor(new POJOPriceListTypeModelDescriptor());
			datasource.setWrapper(priceTypeFilterListWrapper);

			putDatasource(datasource);
			return datasource;
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("CURRENCYMODEL_MODEL_DS")) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper currenyWrapper = new GenericAuroraBOWrapper();
			currenyWrapper.setDescriptor(new POJOCurrencyModelDescriptor());  
			datasource.setWrapper(currenyWrapper);  

			putDatasource(datasource);
			return datasource;
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("CURRENCY_FILTER_SEARCH_LIST_DS")) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper currencyFilterListWrapper = new GenericAuroraBOWrapper();
			currencyFilterListWrapper.setDescriptor(new POJOCurrencyModelDescriptor());
			datasource.setWrapper(currencyFilterListWrapper);

			putDatasource(datasource);
			return datasource;
		}
		// Any other descriptor name yields null and nothing is registered.
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		// A null parameter leaves every datasource untouched, including the list datasources that
		// otherwise ignore param.
		if (param == null) {
			return;
		}

		Datasource datasource = getDatasource(dataSourceName);

		// Each datasource has one name, so only one of the following name checks matches per call.
		if (datasource.getName().equalsIgnoreCase("SALESORG_FILTER_SEARCH_LIST_DS")) {
			SalesOrgModelList modelList = (SalesOrgModelList) datasource.getWrapper().convertToDataModelList(selectedSalesOrganizationList, SalesOrgModelList.class.getName());
			datasource.setData(modelList);
		}
		if (datasource.getName().equalsIgnoreCase("SALESORGMODEL_MODEL_DS")) {
			// A concrete model passed in is shown as is; an EmptyFilterStub falls back to the
			// sales org selected in init, since nothing else changes selectedSalesOrg.
			if (!(param instanceof EmptyFilterStub)) {
				datasource.setData(param);
			} else {
				SalesOrgModel model = (SalesOrgModel) datasource.getWrapper().convertToDataModel(selectedSalesOrg, 
						SalesOrgModel.class.getName());
				datasource.setData(model);
			}
		}

		if (datasource.getName().equalsIgnoreCase("PRICELISTTYPEMODEL_MODEL_DS")) {
			if (param instanceof PriceListTypeModel) {
				datasource.setData(param);
				return;
			} else if (param instanceof SalesOrgModel) {
				SalesOrgModel model = (SalesOrgModel) param;
				selectedPricelistTypeList = priceListHeaderList.getPriceListTypeList(new OID(Integer.valueOf(model.getId())));
				selectedPriceListType = (PriceListType) selectedPricelistTypeList.get(0);
			}

			// Reached after a cascade or for any other param such as an EmptyFilterStub, in which
			// case the existing type selection is shown unchanged.
			PriceListTypeModel model = (PriceListTypeModel) datasource.getWrapper().convertToDataModel(selectedPriceListType, 
					PriceListTypeModel.class.getName());
			datasource.setData(model);
		}
		// Uses whatever list the last type-model refresh stored, so it matches a newly chosen org
		// only after PRICELISTTYPEMODEL_MODEL_DS has been refreshed with that org.
		if (datasource.getName().equalsIgnoreCase("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS")) {
			PriceListTypeModelList modelList = (PriceListTypeModelList) datasource.getWrapper().convertToDataModelList(selectedPricelistTypeList, 
					PriceListTypeModelList.class.getName());
			datasource.setData(modelList);
		}

		if (datasource.getName().equalsIgnoreCase("CURRENCYMODEL_MODEL_DS")) {
			if (param instanceof CurrencyModel) {
				datasource.setData(param);
				return;
			} else if (param instanceof PriceListTypeModel) {
				PriceListTypeModel model = (PriceListTypeModel) param;
				selectedCurrencyList = priceListHeaderList.getCurrencyList(new OID(Integer.valueOf(model.getId())));
				selectedCurrency = (Currency) selectedCurrencyList.get(0);
			}

			CurrencyModel model = (CurrencyModel) datasource.getWrapper().convertToDataModel(selectedCurrency, 
					CurrencyModel.class.getName());
			datasource.setData(model);
		}
		// Shows the currency list as left by the last currency-model refresh, or by init if none
		// happened.
		if (datasource.getName().equalsIgnoreCase("CURRENCY_FILTER_SEARCH_LIST_DS")) {
			CurrencyModelList modelList = (CurrencyModelList) datasource.getWrapper().convertToDataModelList(selectedCurrencyList, 
					CurrencyModelList.class.getName());
			datasource.setData(modelList);

		}
	}

	/** {@inheritDoc} */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {

	}

	/** {@inheritDoc} */
	@Override
	public void validate(String dataSourceName) throws Exception {

	}

	/** {@inheritDoc} */
	@Override
	public void send(String dataSourceName) throws Exception {

	}

	@Override
	public void init(Object settings) throws Exception {

		// The shared header list is looked up by its class name with OID.POSITIVE as key.
		PriceListHeaderList priceListHeaderList = (PriceListHeaderList) objectStorage.get(PriceListHeaderList.class.getName(), OID.POSITIVE);
		this.priceListHeaderList = priceListHeaderList;
		this.selectedSalesOrganizationList  = priceListHeaderList.getSalesOrganizationList();

		// Each level takes element 0 of the list derived from the previous level's OID, so the org
		// list and the first org's type and currency lists must be non-empty for init to finish.
		selectedSalesOrg = (SalesOrganization) selectedSalesOrganizationList.get(0);
		selectedPricelistTypeList = priceListHeaderList.getPriceListTypeList(selectedSalesOrg.getOid());
		selectedPriceListType	= (PriceListType) selectedPricelistTypeList.get(0);
		selectedCurrencyList = priceListHeaderList.getCurrencyList(selectedPriceListType.getOid());
		selectedCurrency = (Currency) selectedCurrencyList.get(0);
	}

	/**
	 * Exposes the same header list instance that the selections were derived from.
	 */
	public PriceListHeaderList getPriceListHeaderList() {
		return priceListHeaderList;
	}

}
