/*
 * Holds product group rows. It rejects any other row type on add and names the item class it
 * expects.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

/**
 * Product groups, in the order the product list shows them.
 */
public class ProductGroupModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public ProductGroupModelList(int id) {
		super(id);
	}

	/**
	 * Only ProductGroupModel rows are taken; any other row is refused.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// Subclasses of ProductGroupModel pass; a null argument fails the instanceof test and
		// throws.
		if (dataModel instanceof ProductGroupModel) {
			super.addDataModel(dataModel);
		} else
			throw new Exception("Incorrect Type for ProductGroupModel");
	}

	/**
	 * Kept in step with the type the check above accepts.
	 */
	@Override
	public String getItemClassName() {
		return ProductGroupModel.class.getName();
	}
}
