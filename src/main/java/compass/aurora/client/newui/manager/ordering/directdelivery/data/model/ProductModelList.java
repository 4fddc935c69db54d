/*
 * Typed list for the product grid that admits product rows and any DataModel implementing
 * GroupElement, such as ProductGroupModel, and refuses everything else.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.client.newui.data.model.GroupElement;

/**
 * Product grid of a template: each group header row (ProductGroupModel) followed by its products.
 */
public class ProductModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public ProductModelList(int id) {
		super(id);
	}

	/**
	 * Accepts ProductModel rows and group header rows; anything else, null included, throws and
	 * leaves the list unchanged.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		if (dataModel instanceof ProductModel || dataModel instanceof GroupElement) {
			super.addDataModel(dataModel);
		} else throw new Exception("Incorrect Type for ProductModel");
	}

	@Override
	public String getItemClassName() {
		// Only ProductModel is reported as the item type, even though group header rows are stored
		// in the same list.
		return ProductModel.class.getName();
	}
}
