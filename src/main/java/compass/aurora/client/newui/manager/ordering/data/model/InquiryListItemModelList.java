/*
 * Narrows an inherited model list to InquiryListItemModel rows, refusing other model types on add
 * and naming the accepted element class.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class InquiryListItemModelList extends DataModelList {

    public InquiryListItemModelList (int id) {
        super(id);
    }

    @Override
    public void addDataModel (DataModel dataModel) throws Exception {
        if (dataModel instanceof InquiryListItemModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for InquiryListItemModel");
        }
    }

    /**
     * Class.getName gives the fully qualified name, so the returned string follows the element
     * class if its package changes.
     */
    @Override
    public String getItemClassName () {
        return InquiryListItemModel.class.getName();
    }

}
