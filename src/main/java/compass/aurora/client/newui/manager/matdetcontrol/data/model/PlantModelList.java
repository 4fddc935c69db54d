/*
 * Typed list for the plant pick list: it limits additions to PlantModel and names that class.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class PlantModelList extends DataModelList {

    private static final long serialVersionUID = 1L;

    public PlantModelList(int id) {
        super(id);
    }

    /**
     * Accepts only PlantModel rows; anything else, null included, throws AuErrorException
     * and leaves the list unchanged.
     */
    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // The check comes before the superclass call, so DataModelList never receives a rejected
        // model.
        if (dataModel instanceof PlantModel)
            super.addDataModel(dataModel);
        else throw new AuErrorException("Incorrect Type for PlantModel");
    }

    /**
     * The class of the rows a wrapper builds for this list.
     */
    @Override
    public String getItemClassName() {
        // Returns compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModel, the
        // fully qualified name.
        return PlantModel.class.getName();
    }
}
