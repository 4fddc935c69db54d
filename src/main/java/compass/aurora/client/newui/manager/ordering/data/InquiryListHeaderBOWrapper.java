/*
 * Builds the header model of an inquiry list from a Distributor, taking the distributor's oid,
 * code and name as the client fields.
 */
package compass.aurora.client.newui.manager.ordering.data;

import compass.aurora.business.Distributor;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryListHeaderModel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;

public class InquiryListHeaderBOWrapper extends GenericAuroraBOWrapper {

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws Exception {
        if (dataModelClassName.equalsIgnoreCase(InquiryListHeaderModel.class.getName())) {
            // The business object is cast without a check, so a non-Distributor fails here with a
            // ClassCastException once the class name matches.
            Distributor distributor = (Distributor) bo;

            InquiryListHeaderModel inquiryListHeaderModel = new InquiryListHeaderModel(bo.getOid().toInt());
            inquiryListHeaderModel.setClientCode(distributor.getDistributorCode());
            inquiryListHeaderModel.setClientName(distributor.getName());
            // The address is a fixed literal and is not read from the distributor.
            inquiryListHeaderModel.setAddress("Все");

            return inquiryListHeaderModel;
        }
        return null;
    }
}
