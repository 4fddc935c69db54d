/*
 * Restricts an inherited model list to ImportedQuotaItemModel entries and reports that element
 * class by its name.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ImportedQuotaItemModelList extends DataModelList {

    public ImportedQuotaItemModelList (int id) {
        super(id);
    }

    @Override
    public void addDataModel (DataModel dataModel) throws Exception {
        // instanceof is false for null, so a null argument also lands in the error branch and
        // nothing is added.
        if (dataModel instanceof ImportedQuotaItemModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for ImportedQuotaItemModel");
        }
    }

    @Override
    public String getItemClassName () {
        return ImportedQuotaItemModel.class.getName();
    }

}
