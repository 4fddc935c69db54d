/*
 * Limits an inherited model list to InquiryItemModel elements, rejecting other types on add and
 * naming the element class for callers.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class InquiryItemModelList extends DataModelList {

    public InquiryItemModelList (int id) {
        super(id);
    }

    @Override
    public void addDataModel (DataModel dataModel) throws Exception {
        // A null or foreign model fails this test and raises AuErrorException, so the list never
        // holds it.
        if (dataModel instanceof InquiryItemModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for InquiryItemModel");
        }
    }

    @Override
    public String getItemClassName () {
        return InquiryItemModel.class.getName();
    }

}
