/*
 * A DataModelList that accepts only SalesOrgModel rows and reports that class as its item type.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

/**
 * Sales organizations to choose from.
 */
public class SalesOrgModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public SalesOrgModelList(int id) {
		super(id);
	}

	/**
	 * Only SalesOrgModel rows are taken; any other row throws AuErrorException.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// Checked before the superclass adds, so a wrong row never enters the list; null also
		// fails instanceof and throws.
		if (!(dataModel instanceof SalesOrgModel)) {
			throw new AuErrorException("Incorrect Type for SalesOrgModel");
		}
		super.addDataModel(dataModel);
	}

	@Override
	public String getItemClassName() {
		return SalesOrgModel.class.getName();
	}
}
