/*
 * Keeps a DataModelList limited to PersonalQuotaModel rows: addDataModel passes only
 * PersonalQuotaModel instances, subclasses included, on to the parent list, and getItemClassName
 * reports the fully qualified name of that row class.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class PersonalQuotaModelList extends DataModelList {

    public PersonalQuotaModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // instanceof is false for null, so a null row is rejected with the same AuErrorException
        // as a row of the wrong type.
        if (dataModel instanceof PersonalQuotaModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for PersonalQuotaModel");
        }
    }

    @Override
    public String getItemClassName() {
        return PersonalQuotaModel.class.getName();
    }
}
