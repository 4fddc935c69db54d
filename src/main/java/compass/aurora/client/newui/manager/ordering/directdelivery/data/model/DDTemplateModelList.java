/*
 * Typed list of template rows: it narrows the base DataModelList by refusing any row that is not a
 * DDTemplateModel and reports that class as its item type.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class DDTemplateModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public DDTemplateModelList(int id) {
		super(id);
	}

	/**
	 * Only DDTemplateModel rows are accepted; anything else, null included, throws.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		if (dataModel instanceof DDTemplateModel) {
			super.addDataModel(dataModel);
		} else throw new Exception("Incorrect Type for DDTemplateModel");
	}

	@Override
	public String getItemClassName() {
		// The fully qualified name of DDTemplateModel is returned, not its simple name.
		return DDTemplateModel.class.getName();
	}
}
