/*
 * Row list for the distribution channel pick list; it holds channel rows only and names their
 * class for the wrapper.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class DistributionChannelModelList extends DataModelList {

    private static final long serialVersionUID = 1L;

    public DistributionChannelModelList(int id) {
        super(id);
    }

    /**
     * Accepts only DistributionChannelModel rows; anything else, null included, throws AuErrorException
     * and leaves the list unchanged.
     */
    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // Unlike the available-materials list, group rows are turned away here too, so this list
        // cannot hold grouped rows.
        if (dataModel instanceof DistributionChannelModel)
            super.addDataModel(dataModel);
        else throw new AuErrorException("Incorrect Type for DistributionChannelModel");
    }

    /**
     * The class of the rows a wrapper builds for this list.
     */
    @Override
    public String getItemClassName() {
        return DistributionChannelModel.class.getName();
    }
}
