/*
 * Keeps a DataModelList of distribution channel - plant permission rows, rejecting other row types
 * at insertion, and names the row class by its fully qualified name. The list class has MatDet in
 * its name but its row class does not.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.service.AuErrorException;

public class ManagerMatDetControlForDistrChannelPlantAssignmentMatDetModelList extends DataModelList {

    private static final long serialVersionUID = 1L;

    public ManagerMatDetControlForDistrChannelPlantAssignmentMatDetModelList(int id) {
        super(id);
    }

    /**
     * Accepts ManagerMatDetControlForDistrChannelPlantAssignmentModel rows and the group rows (GroupElement) placed before them; anything
     * else, null included, throws AuErrorException and leaves the list unchanged.
     */
    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // Any GroupElement passes, including group rows made for the plant or price list grids.
        if (dataModel instanceof ManagerMatDetControlForDistrChannelPlantAssignmentModel || dataModel instanceof GroupElement)
            super.addDataModel(dataModel);
        else throw new AuErrorException("Incorrect Type for ManagerMatDetControlForDistrChannelPlantAssignmentModel");
    }

    /**
     * The class of the rows a wrapper builds for this list.
     */
    @Override
    public String getItemClassName() {
        // Class.getName gives the qualified name, so moving or renaming the row class changes the
        // returned string.
        return ManagerMatDetControlForDistrChannelPlantAssignmentModel.class.getName();
    }
}
