/*
 * Flattens a product list into one grouped table: for each group that has products, a header row
 * followed by one row per product with its division name filled in. init takes a clone of the
 * stored product list and the stored division list; makeDatasource builds the single supported
 * GroupDatasource, whose convertBoToModel override does the flattening. refresh rebuilds the table
 * from the stored product list, while reload, validate and send do nothing.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.DistributorDivision;
import compass.aurora.business.DistributorDivisionList;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.GroupDatasource;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.masterdata.data.model.ProductListGroupItemModel;
import compass.aurora.client.newui.manager.masterdata.data.model.ProductListItemModel;
import compass.aurora.client.ui.Application;

import core.aurora.business.Group;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProductListTransformer extends AbstractTransformer {

	/** Product list BO */
	private ProductList productList;

	/** Distributor division list BO */
	private DistributorDivisionList divisionList;

	/**
	 *  Constructor.
	 *
	 * @param app instance of Aurora Application.
	 * @param settings transformer parameter.
	 */	
	public ProductListTransformer(Application app, Object settings) {
		super(app, settings);
	}

	/**
	 * Only PRODUCT_LIST_ITEM_MODEL_DS is built; any other name returns null without registering
	 * anything.
	 */
	@Override
	public Datasource makeDatasource(final TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;

		if (descriptor.getDescriptorName().equalsIgnoreCase("PRODUCT_LIST_ITEM_MODEL_DS")) {
			// The anonymous subclass overrides convertBoToModel so the business object is turned
			// into a flat list of row models before the superclass conversion runs.
			datasource = new GroupDatasource(null, descriptor, this, 
					ModelDescriptorsFactory.createTableDescriptor("PRODUCT_LIST_ITEM_MODEL_DS")) {

				@Override
				public void convertBoToModel(Object sourceBo) {
					ProductList pl = (ProductList) sourceBo;
					Collection<Group> itemGroups = pl.getGroups();

					List<DataModel> productListItems = new ArrayList<>();

					for(Group group : itemGroups) {

						// Skipping empty groups means no header row appears without products under
						// it.
						if(group.isEmpty()) {
							continue;
						}

						// A header row passes 0 to its constructor and carries the group's name
						// and OID as id, while product rows below pass the product OID to theirs.
						ProductListGroupItemModel groupItemModel = new ProductListGroupItemModel(0);
						groupItemModel.setGroupName(group .getName());
						groupItemModel.setId(group .getOidAsInt());
						productListItems.add(groupItemModel);

						// Products follow their group's header in iteration order, so groups A
						// with p1, p2 and an empty B give the rows A, p1, p2.
						for(Object object : (Group) group) {
							Product product = (Product) object;
							ProductListItemModel itemModel = new ProductListItemModel(product.getOidAsInt());

							itemModel.setActive(product.isActive());
							itemModel.setCasePerLayer(product.getCasePerLayer());
							itemModel.setCasePerPallet(product.getCasePerPallet());
							itemModel.setDivisionId(product.getDivisionId());
							itemModel.setPalletWeight(product.getPalletWeight());
							itemModel.setFinishDate(product.getFinishDate());
							itemModel.setInternationalName(product.getInternationalName());
							itemModel.setNationalName(product.getNationalName());
							itemModel.setPiecePerCase(product.getPiecePerCase());
							itemModel.setLayerPerPallet(product.getLayerPerPallet());							
							itemModel.setRepItemCode(product.getRepItemCode());
							itemModel.setSapCode(product.getSapCode());
							itemModel.setShowboxPerCase(product.getShowboxPerCase());
							itemModel.setWeightBrutto(product.getWeightBrutto());
							itemModel.setWeightNetto(product.getWeightNetto());
							itemModel.setStartDate(product.getStartDate());
							
							itemModel.setFlavourAbsorber(product.getFlavourAbsorber());
							itemModel.setFlavourEmitter(product.getFlavourEmitter());
							
							itemModel.setPriceRefMat(product.getPriceRefMat());
							
							// get division name and code from list over id.
							DistributorDivision division = (DistributorDivision) divisionList.getBO(new OID(itemModel.getDivisionId()));
							// The display label is the code followed by the name in parentheses,
							// so code X1 and name North give "X1 (North)".
							itemModel.setDivisionName(division.getCode()+ " (" + division.getName() + ")");

							productListItems.add(itemModel);
						}
					}
					// The finished flat row list, not the ProductList, is what the superclass
					// conversion receives.
					super.convertBoToModel(productListItems);  
				}
			};
			putDatasource(datasource);
			return datasource;
		}

		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {

		// Matched case-sensitively, unlike the descriptor check in makeDatasource; param is
		// ignored and the whole table is rebuilt from the product list loaded in init.
		if("PRODUCT_LIST_ITEM_MODEL_DS".equals(dataSourceName)) {
			Datasource inquiryBodyDatasource = getDatasource(dataSourceName);
			((GroupDatasource) inquiryBodyDatasource).convertBoToModel(this.productList);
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

	/**
	 *  Initializes transformer from object storage.
	 *
	 * @param settings A value of transformer.
	 */	
	@Override
	public void init(Object settings) throws Exception {
		// clone list from object storage.      
		productList = ((ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE)).clone();
		// The division list is kept as stored, not cloned, and is only read to resolve division
		// labels for product rows.
		divisionList = (DistributorDivisionList) objectStorage.get(DistributorDivisionList.class.getName(), OID.POSITIVE);		
	}	
}
