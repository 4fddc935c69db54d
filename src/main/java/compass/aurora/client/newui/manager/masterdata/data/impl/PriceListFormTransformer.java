/*
 * Builds a read-only price list view. init loads every product and the price list matching the
 * caller's criteria, then combines them into one PriceListBulkBO. Two datasources convert that
 * bulk object. The header datasource makes a single model with currency, date, type and sales
 * organization as text. The item datasource makes a flat row list in which each non-empty group
 * contributes a group row followed by one row per product. refresh must come after init, and send
 * does nothing.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.PriceBasedItem;
import compass.aurora.business.PriceList;
import compass.aurora.business.PriceListBulkBO;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.GroupDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.model.PriceListGroupItemModel;
import compass.aurora.client.newui.manager.masterdata.data.model.PriceListHeaderModel;
import compass.aurora.client.newui.manager.masterdata.data.model.PriceListItemModel;
import compass.aurora.client.ui.Application;

import core.aurora.business.Group;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PriceListFormTransformer extends AbstractTransformer {

	/**
	 * Built in init and read by both datasources in refresh; getBprp exposes it.
	 */
	private PriceListBulkBO bprp;

	public PriceListFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor)
			throws Exception {
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase(
				"PRICE_LIST_HEADER_MODEL_DS")) {
			// Overrides the conversion so the bulk object is first mapped by hand, then the
			// finished model goes to the superclass.
			datasource = new GenericDatasource(null, descriptor, this) {
				@Override
				public void convertBoToModel(Object sourceBo) {
					PriceListBulkBO priceListBulkBO = (PriceListBulkBO) sourceBo;
					// The header model always uses id 0.
					PriceListHeaderModel priceListHeaderModel = new PriceListHeaderModel(
							 0);
					priceListHeaderModel.setCurrency(priceListBulkBO
							.getPriceList().getCurrencyName());
					// Date, type and sales organization are stored as their toString text.
					priceListHeaderModel.setDate(priceListBulkBO
							.getPriceList().getDate().toString());
					priceListHeaderModel.setPriceListType(priceListBulkBO
							.getPriceList().getPriceListType().toString());
					priceListHeaderModel.setSalesOrganization(priceListBulkBO
							.getPriceList().getSalesOrganization().toString());
					super.convertBoToModel(priceListHeaderModel);
				}
			};
			putDatasource(datasource);
			return datasource;
		} else if (descriptor.getDescriptorName().equalsIgnoreCase(
				"PRICE_LIST_ITEM_MODEL_DS")) {
			// GroupDatasource is assigned to a GenericDatasource variable, so refresh can cast
			// either datasource to GenericDatasource.
			datasource = new GroupDatasource(null, descriptor, this, null) {
				@Override
				public void convertBoToModel(Object sourceBo) {
					PriceListBulkBO priceListBulkBO = (PriceListBulkBO) sourceBo;
					Collection<Group> itemGroups = priceListBulkBO.getGroups();
					List<DataModel> priceListItems = new ArrayList<DataModel>();
					for (Group group : itemGroups) {
						// Skipping empty groups avoids a group row with no items under it.
						if (group.isEmpty()) {
							continue;
						}
						// Example: a group with two products adds three rows, the group row first
						// and then its products in iteration order.
						PriceListGroupItemModel groupItemModel = new PriceListGroupItemModel(
								0);
						groupItemModel.setGroupName(group.getName());
						// Group rows take the group's oid as id, and item rows take the product's
						// oid.
						groupItemModel.setId(group.getOidAsInt());
						priceListItems.add(groupItemModel);
						for (Object object : group) {
							Product product = (Product) object;
							PriceListItemModel itemModel = new PriceListItemModel(
									product.getOidAsInt());
							itemModel.setSapCode(product.getSapCode());
							itemModel.setRepItemCode(product.getRepItemCode());
							itemModel.setPriceRefMat(product.getPriceRefMat());
							itemModel.setName(product.getName());
							// Every product in a group is cast to PriceBasedItem, and price,
							// income price and VAT are stored as text.
							itemModel.setPrice(((PriceBasedItem) product)
									.getPrice().toString());
							itemModel.setPriceIncome(((PriceBasedItem) product)
									.getPriceIncome().toString());
							itemModel
									.setMuSapCode(((PriceBasedItem) product)
											.getMuSapCode());
							itemModel.setVat(((PriceBasedItem) product)
									.getVat().toString());
							itemModel.setActive(product.isActive());
							priceListItems.add(itemModel);
						}

					}
					super.convertBoToModel(priceListItems);
				}
			};

			putDatasource(datasource);
			return datasource;
		}
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		// Names are compared case-sensitively here, unlike makeDatasource, so only the exact names
		// trigger a conversion.
		if ("PRICE_LIST_HEADER_MODEL_DS".equals(dataSourceName)) {
			Datasource priceListHeaderDatasource = getDatasource(dataSourceName);
			((GenericDatasource) priceListHeaderDatasource)
					.convertBoToModel(bprp);
		}
		if ("PRICE_LIST_ITEM_MODEL_DS".equals(dataSourceName)) {
			Datasource priceListItemDatasource = getDatasource(dataSourceName);
			((GenericDatasource) priceListItemDatasource)
					.convertBoToModel(bprp);
		}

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

	@Override
	public void init(Object param) throws Exception {
		// An EmptyFilterStub makes init return before anything is loaded, leaving bprp unset.
		if (param instanceof EmptyFilterStub) {
			return;
		}
		AuCriteria paramCriteria = (AuCriteria) param;
		// All products are fetched with OID.POSITIVE, while the price list is chosen by the
		// caller's criteria.
		ProductList products = (ProductList) application.getObjectStorage()
				.get(ProductList.class.getName(), OID.POSITIVE);
		PriceList priceList = (PriceList) application.getObjectStorage().get(
				PriceList.class.getName(), paramCriteria);
		bprp = new PriceListBulkBO();
		// The request date is taken from the price list and set before setup combines products and
		// price list.
		bprp.setRequestDate(priceList.getDate());
		bprp.setup(products, priceList);
	}

	/**
	 * Returns the bulk object from the last init, or null if init returned early or has not run.
	 */
	public PriceListBulkBO getBprp() {
		return bprp;
	}

}
