/*
 * Prepares the data for a form listing the materials available to one address of one distributor
 * on a given date. init must run first. It reads the distributor, address and date from an
 * AuCriteria parameter, finds the sales organisation by SAP code, and loads the mat-det and MD
 * item lists. It then restricts the product list to priced, division-matching products and passes
 * these results to the shared AvailableMaterialsBOWrapper. makeDatasource registers the two
 * datasources by descriptor name, and refresh fills them from the distributor and activeMatDetList
 * that init stored.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.DistributorDivision;
import compass.aurora.business.DivisionMap;
import compass.aurora.business.MatDetList;
import compass.aurora.business.PriceBasedItem;
import compass.aurora.business.PriceList;
import compass.aurora.business.PriceListType;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.business.SalesOrganization;
import compass.aurora.business.SalesOrganizationList;
import compass.aurora.business.matdet.MDItemList;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.business.matdet.MatDetListBulkBO;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.GroupDatasource;
import compass.aurora.client.newui.manager.matdetcontrol.data.AvailableMaterialsBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.AvailableMaterialsDistributorModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.Group;
import core.aurora.business.Item;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.log.LoggerContainer;

import java.util.Collection;

public class AvailableMaterialsFormTransformer extends AbstractTransformer
{

	/**
	 * Shared by the distributor datasource and by refresh; init loads the address, date, filtered
	 * product list and activeMDListBO into it.
	 */
	private AvailableMaterialsBOWrapper wrapper;
	private Distributor distributor;
	/**
	 * Created empty and filled by setup in init; refresh converts it into grouped rows for the
	 * materials table.
	 */
	private MatDetListBulkBO activeMatDetList = new MatDetListBulkBO();
	private MDListBulkBO activeMDListBO = new MDListBulkBO();

	public AvailableMaterialsFormTransformer(Application application, Object param)
	{
		super(application, param);
		wrapper = new AvailableMaterialsBOWrapper();
	}

	/**
	 * Descriptor names are compared case-insensitively. Any other name returns null and registers
	 * nothing. Only the distributor datasource receives the wrapper; the group datasource gets its
	 * own table descriptor from the factory.
	 */
	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception
	{
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTOR_MODEL_DS"))
		{
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
		}
		else if (descriptor.getDescriptorName().equalsIgnoreCase("AVAILABLE_MATERIALS_MODEL_DS"))
		{
			datasource = new GroupDatasource(
				null, 
				descriptor, 
				this, 
				MatdetcontrolModelDescriptorsFactory.createTableDescriptor("AVAILABLE_MATERIALS_MODEL_DS")
			);
			putDatasource(datasource);

		}
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception
	{
		// Both branches read fields set by init, so refresh is meaningful only after init has run.
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("DISTRIBUTOR_MODEL_DS"))
		{
			datasource.setData(datasource.getWrapper().convertToDataModel(distributor, AvailableMaterialsDistributorModel.class.getName()));
		}
		if (datasource.getName().equalsIgnoreCase("AVAILABLE_MATERIALS_MODEL_DS"))
		{
			// The wrapper is taken from this field rather than from datasource.getWrapper(),
			// because makeDatasource never gave the group datasource a wrapper.
			datasource.setData(wrapper.convertGroupsToDataModelList(activeMatDetList));
		}
	}

	/**
	 * reload, validate and send are no-ops for this form.
	 */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception
	{
	}

	@Override
	public void validate(String dataSourceName) throws Exception
	{
	}

	@Override
	public void send(String dataSourceName) throws Exception
	{
	}

	@Override
	public void init(Object param) throws Exception
	{
		// param must be an AuCriteria carrying "OID", "AddressId" and "Date", or the cast fails.
		this.param = param;
		//Nastroyka ishodnih dannyh
		AuCriteria incoming = (AuCriteria)param;
		OID distributorId = new OID(incoming.getCriterion("OID"));
		distributor = (Distributor)objectStorage.get(Distributor.class.getName(), new AuCriteria(distributorId));
		OID addressId = new OID(incoming.getCriterion("AddressId"));
		// The address is looked up only among the distributor's own addresses.
		Address address = (Address)distributor.getAddresses().getBO(addressId);
		wrapper.setAddress(address);
		String soSapCode = distributor.getSalesOrganizationSapCode();
		SalesOrganizationList soList = (SalesOrganizationList)objectStorage.get(SalesOrganizationList.class.getName(), OID.POSITIVE);
		// soId stays OID.NEGATIVE when no sales organisation's SAP code equals the distributor's.
		// That value is then passed into both list criteria below.
		OID soId = OID.NEGATIVE;
		for (BusinessObject bo:soList.getItems())
		{
			SalesOrganization so = (SalesOrganization)bo;
			if (so.getSapCode().equals(soSapCode))
			{
				soId = so.getOid();
				break;
			}
		}
		AuDate date = new AuDate(incoming.getCriterion("Date"));
		wrapper.setDate(date);
		PriceListType priceListType = distributor.getPriceListType();
		//Nachalo podgotovki dannyh

		AuCriteria matDetListCriteria = new AuCriteria();
		// Selects mat-det entries of every level that match the date, sales organisation,
		// distribution channel, distributor, address, price list type and the address's plant.
		matDetListCriteria.setCriterion("MatDetLevel", MatDetLevel.ALL.toString());
		matDetListCriteria.setCriterion("Date", date);
		matDetListCriteria.setCriterion("SalesOrganizationId", soId);
		matDetListCriteria.setCriterion("DistributionChannelId", distributor.getDistributionChannel().getOid());
		matDetListCriteria.setCriterion("DistributorId", distributor.getOid());
		matDetListCriteria.setCriterion("AddressId", addressId);
		matDetListCriteria.setCriterion("PriceListTypeId", priceListType.getOid());
		matDetListCriteria.setCriterion("PlantId", address.getPlant().getOid());

		MatDetList matDetList = (MatDetList)application.getObjectStorage().get(MatDetList.class.getName(), matDetListCriteria);

		// The stored ProductList entry is removed before get, so the list filtered below is
		// fetched again rather than reused from an earlier call.
		objectStorage.remove(ProductList.class.getName(), OID.POSITIVE);
		ProductList productList = (ProductList)objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		
		
		DivisionMap dm = (DivisionMap)application.getObjectStorage().get(DivisionMap.class.getName(), OID.POSITIVE);		
		
		AuCriteria critGetCurrent = new AuCriteria();
		critGetCurrent.setCriterion("DistributorId", distributor.getOid().toString());
		// The current price list is looked up by the distributor's OID in string form.
		PriceList pl = (PriceList) objectStorage.get(PriceList.class.getName(), critGetCurrent);
		
		// From here on productList is the filtered clone, not the stored list.
		productList = getFilteredProductListByDivision(productList,dm,pl);


		wrapper.setProductList(productList);

		activeMatDetList.setup(matDetList, productList);

		AuCriteria mdItemListCriteria = new AuCriteria(); 
		mdItemListCriteria.setCriterion("SalesOrganizationId", soId);
		// Unlike the mat-det list, MD items are selected by sales organisation alone.
		MDItemList mdItemList = (MDItemList)application.getObjectStorage().get(MDItemList.class.getName(), mdItemListCriteria);
		activeMDListBO.setup(mdItemList, productList);
		wrapper.setActiveMDListBO(activeMDListBO);

	}

	/**
	 * Builds the result in three steps: clone the list, empty every group, then refill it with the
	 * products whose OID matches a price-list item. It then drops products whose division does not
	 * pair with the distributor's channel in the division map. For example, if the price list
	 * holds A and B, the product list holds only A, and A's division is not paired, the result
	 * ends up empty.
	 */
	private ProductList getFilteredProductListByDivision(ProductList productlist, DivisionMap dm,PriceList priceList) throws Exception
	{
		
		// Cloning keeps the group structure so addItem can refill it. The original productlist
		// stays intact, so seekItem below still finds every product.
		ProductList ret = productlist.clone();
		
		Collection<Group> grs = ret.getGroups();		
		for (Group gr:grs) {
			gr.clear();
		}		
		
		LoggerContainer.debug("DivisionMap Size = "+ dm.pairlist.size());
		
		//Sozdat nove produktovuy list
		
		for (Object aPrice:priceList)
		{
			PriceBasedItem plItem = (PriceBasedItem) aPrice;
			// Price-list items with no matching product are skipped.
			Item item = productlist.seekItem( plItem.getOid());
			if (item!=null){
				ret.addItem(item);
			}
		}
		
		// drop products whose division is not paired with the distributor's
		grs = ret.getGroups();
		for (Group gr:grs)
		{
			
			// The item array is taken before any removal, so removing from gr does not alter the
			// elements being looped over.
			BusinessObject[] pl = gr.getItems();
			for (BusinessObject pbo:pl)
			{
				Product product = (Product) pbo;
				LoggerContainer.debug("GetFilteredProduct.product = "+product.getOidAsInt());
				if (!isProductDivisionINDistributorDivision(dm, distributor, product))
				{
					gr.remove(pbo);
				}
			}
		}
		
		return ret;
	}

	/**
	 * Pairs the distributor's distribution channel OID with the product's division id and asks the
	 * division map whether that pair is allowed. For example, channel 10 and division 3 are
	 * checked as DistributorDivision(10) and DistributorDivision(3).
	 */
	private boolean isProductDivisionINDistributorDivision(DivisionMap dm, Distributor distributor, Product product) {
		int d = distributor.getDistributionChannel().getOid().toInt();
		int p = product.getDivisionId();
		DistributorDivision distrd=new DistributorDivision(new OID(Integer.valueOf(d)));
		DistributorDivision prodd=new DistributorDivision(new OID(Integer.valueOf(p)));
		boolean ret = dm.isCorrectPair(distrd, prodd);
		return ret;
	}	

}
