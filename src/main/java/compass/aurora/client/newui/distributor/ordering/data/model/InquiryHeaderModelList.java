/*
 * List model of inquiry headers whose getItemClassName reports the fully qualified
 * InquiryHeaderModel class name as its item type.
 */
package compass.aurora.client.newui.distributor.ordering.data.model;

import core.aurora.client.newui.data.model.DataModelList;

public class InquiryHeaderModelList extends DataModelList {
    public InquiryHeaderModelList(int id) {
        super(id);
    }

    @Override
    public String getItemClassName() {
        return InquiryHeaderModel.class.getName();
    }
}
