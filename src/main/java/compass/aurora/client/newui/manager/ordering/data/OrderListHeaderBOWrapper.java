/*
 * Builds the header model shown above an order list from a Distributor, copying its code and name
 * under the same oid.
 */
package compass.aurora.client.newui.manager.ordering.data;

import compass.aurora.business.Distributor;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.OrderListHeaderModel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;

public class OrderListHeaderBOWrapper extends GenericAuroraBOWrapper {
    
    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws Exception {
        // Only a request for OrderListHeaderModel, matched ignoring case, is handled; any other
        // name yields null, and a non-Distributor object throws ClassCastException.
        if (dataModelClassName.equalsIgnoreCase(OrderListHeaderModel.class.getName())) {
            Distributor distributor = (Distributor) bo;
            OrderListHeaderModel orderListHeaderModel = new OrderListHeaderModel(bo.getOid().toInt());
            orderListHeaderModel.setClientCode(distributor.getDistributorCode());
            orderListHeaderModel.setClientName(distributor.getName());
            // The address is a fixed literal, not taken from the distributor.
            orderListHeaderModel.setAddress("Все");
            return  orderListHeaderModel;
        }
        return null;
    }
}
