/*
 * Keeps a list of DSEProductDetailItemModel rows and rejects any other DataModel type before it
 * reaches the base list.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class DSEProductDetailItemModelList extends DataModelList {

		public DSEProductDetailItemModelList(int id) {
			super(id);
		}

		@Override
		public void addDataModel(DataModel dataModel) throws Exception {
			// instanceof is false for null too, so a null row also throws AuErrorException.
			if (!(dataModel instanceof DSEProductDetailItemModel)) {
				throw new AuErrorException(
						"Incorrect Type for DSEProductDetailItemModel");
			}

			super.addDataModel(dataModel);
		}

		@Override
		public String getItemClassName() {
			return DSEProductDetailItemModel.class.getName();
		}
}
