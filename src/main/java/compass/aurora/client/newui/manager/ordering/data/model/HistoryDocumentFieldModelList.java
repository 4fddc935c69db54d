/*
 * Guards a DataModelList so that only field models can enter it, and reports the element class
 * name for code that needs it.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

/**
 * List that accepts only HistoryDocumentFieldModel elements. Other types and null raise AuErrorException before the base add.
 */
public class HistoryDocumentFieldModelList extends DataModelList {

    public HistoryDocumentFieldModelList (int id) {
        super(id);
    }

    @Override
    public void addDataModel (DataModel dataModel) throws Exception {
        // Any subclass of HistoryDocumentFieldModel also passes this test, because the check is
        // instanceof and not an exact class match.
        if (dataModel instanceof HistoryDocumentFieldModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for HistoryDocumentFieldModel");
        }
    }

    @Override
    public String getItemClassName () {
        // Built from the Class object, so a rename or a package move changes the returned name
        // along with the class.
        return HistoryDocumentFieldModel.class.getName();
    }

}
