package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

/**
 * Keeps a list of InTransitArrivalDateModel entries and refuses any other DataModel type with
 * AuErrorException.
 */
public class InTransitArrivalDateModelList extends DataModelList {
    public InTransitArrivalDateModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // Null fails instanceof too, so it is rejected with the same exception.
        if (!(dataModel instanceof InTransitArrivalDateModel)) {
            throw new AuErrorException("Incorrect Type for InTransitArrivalDateModel");
        }
        super.addDataModel(dataModel);
    }

    @Override
    public String getItemClassName() {
		return InTransitArrivalDateModel.class.getName();
	}
}
