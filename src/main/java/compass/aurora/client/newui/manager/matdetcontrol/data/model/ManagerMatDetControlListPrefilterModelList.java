/*
 * Typed list of prefilter rows that checks every insert before it reaches DataModelList. Unlike
 * the detail list it admits no group rows, so the list holds nothing but one row type. The id goes
 * to the base list unchanged, and the row class name is read from the class itself.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerMatDetControlListPrefilterModelList extends DataModelList {

    private static final long serialVersionUID = 1L;

    public ManagerMatDetControlListPrefilterModelList(int id) {
        super(id);
    }

    /**
     * Accepts only ManagerMatDetControlListPrefilterModel rows; anything else, null included, throws AuErrorException
     * and leaves the list unchanged.
     */
    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // instanceof also admits subclasses of the row model, so a subtype is stored as is.
        if (dataModel instanceof ManagerMatDetControlListPrefilterModel)
            super.addDataModel(dataModel);
        else throw new AuErrorException("Incorrect Type for ManagerMatDetControlListPrefilterModel");
    }

    /**
     * The class of the rows a wrapper builds for this list.
     */
    @Override
    public String getItemClassName() {
        // Class.getName yields the fully qualified name, so it follows any rename or move of the
        // row class.
        return ManagerMatDetControlListPrefilterModel.class.getName();
    }
}
