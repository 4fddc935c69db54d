/*
 * Holds a typed list of payment identification rows that admits only
 * PaymentIdentificationItemModel entries.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class PaymentIdentificationItemModelList extends DataModelList {

	public PaymentIdentificationItemModelList(int oid) {
		super(oid);
	}

	/**
	 * instanceof is false for null, so a null argument is rejected with AuErrorException along
	 * with any other model type.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		if (dataModel instanceof PaymentIdentificationItemModel)
			super.addDataModel(dataModel);
		else
			throw new AuErrorException("Incorrect Type for PaymentIdentificationItemModel");
	}

	@Override
	public String getItemClassName() {
		return PaymentIdentificationItemModel.class.getName();
	}

}
