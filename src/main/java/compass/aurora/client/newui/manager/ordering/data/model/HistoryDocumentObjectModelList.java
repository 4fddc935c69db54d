/*
 * Guards a DataModelList so that only object models can enter it, and reports the element class
 * name for code that needs it.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

/**
 * List that accepts only HistoryDocumentObjectModel elements. Other types and null raise AuErrorException before the base add.
 */
public class HistoryDocumentObjectModelList extends DataModelList {

    public HistoryDocumentObjectModelList (int id) {
        super(id);
    }

    @Override
    public void addDataModel (DataModel dataModel) throws Exception {
        // Any subclass of HistoryDocumentObjectModel also passes this test, because the check is
        // instanceof and not an exact class match.
        if (dataModel instanceof HistoryDocumentObjectModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for HistoryDocumentObjectModel");
        }
    }

    @Override
    public String getItemClassName () {
        // Built from the Class object, so a rename or a package move changes the returned name
        // along with the class.
        return HistoryDocumentObjectModel.class.getName();
    }

}
