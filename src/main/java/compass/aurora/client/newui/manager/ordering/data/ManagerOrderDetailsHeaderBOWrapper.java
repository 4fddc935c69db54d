/*
 * Builds the header model for an order details view from an Order and its ShipmentOrder. The
 * generic convertToDataModel entry point returns null, so callers use customConvertToDataModel
 * with both objects. Order fields supply address, codes, distributor, weight, cost, delivery
 * notes, invoices and expected delivery date. The shipment order supplies branding and driver
 * details.
 */
package compass.aurora.client.newui.manager.ordering.data;

import compass.aurora.business.Inquiry;
import compass.aurora.business.Invoice;
import compass.aurora.business.InvoiceList;
import compass.aurora.business.Order;
import compass.aurora.business.ShipmentOrder;
import compass.aurora.business.orders.DeliveryNote;
import compass.aurora.business.orders.DeliveryNoteList;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.OrderDetailsHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.OID;

public class ManagerOrderDetailsHeaderBOWrapper extends GenericAuroraBOWrapper {

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws Exception {

        // The generic conversion returns null for any input, because this header needs a shipment
        // order that the single-object signature cannot carry.
        return null;
    }

    /**
     * Both arguments are dereferenced without null checks, so both must be non-null.
     */
    public DataModel customConvertToDataModel(Order order, ShipmentOrder shipmentOrder) throws Exception {

        OrderDetailsHeaderModel dataModel = new OrderDetailsHeaderModel(order.getOidAsInt());

        dataModel.setAddressName(order.getAddressName());

        dataModel.setSapCode(order.getSapCode());

        Inquiry inquiry = order.getInquiry();
        // An inquiry that is absent or carries the OID.NEGATIVE marker yields an empty inquiry
        // code instead of a number.
        if (inquiry == null || inquiry.getOid().equals(OID.NEGATIVE))
            dataModel.setInquirySapCode("");
        else
            dataModel.setInquirySapCode(inquiry.getNumber());

        dataModel.setDistributorCode(order.getDistributorCode());
        dataModel.setDistributorName(order.getDistributorName());

        dataModel.setTotalWeightBrutto(order.getTotalWeightBrutto().format(0, true));
        // Cost is the low-cost total followed by a space and the currency's SAP code.
        dataModel.setCostWithoutDiscounts(order.getTotalLowCost().toString() + " " + order.getCurrency().getSapCode());

        DeliveryNoteList dnList = order.getDeliveryNotes();
        // Delivery notes are joined into one string with ", " between entries. Each entry is the
        // note's SAP code, the glossary word for "glossary.of" and its creation date as
        // dd.MM.yyyy. An empty list gives "".
        String deliveryNoteList = "";
        for (int i = 0; i < dnList.size(); i++) {
            if (i > 0) deliveryNoteList += ", ";
            deliveryNoteList += ((DeliveryNote) dnList.getBO(i)).getSapCode() + " " + Glossary.get("glossary.of") + " " + ((DeliveryNote) dnList.getBO(i)).getCreateDate().format("dd.MM.yyyy");
        }
        dataModel.setDeliveryNotesList(deliveryNoteList);
        InvoiceList inList = order.getInvoices();
        String invoicesList = "";
        for (int i = 0; i < inList.size(); i++) {
            // Invoices use the same joining scheme as delivery notes, with the invoice number and
            // its date.
            if (i > 0) invoicesList += ", ";
            invoicesList += ((Invoice) inList.getBO(i)).getNumber() + " " + Glossary.get("glossary.of") + " " + ((Invoice) inList.getBO(i)).getDate().format("dd.MM.yyyy");
        }

        dataModel.setInvoicesList(invoicesList);
        dataModel.setExpectedDeliveryDate(order.getDate_AAD());

        // From here on the data comes from the shipment order: semitrailer branding, branding,
        // driver phone and driver name.
        dataModel.setSemitrailerBranding(shipmentOrder.getSemitrailerBranding());
        dataModel.setBranding(shipmentOrder.getBranding());
        dataModel.setDriverMobilePhone(shipmentOrder.getDriverMobPhone());
        dataModel.setDriverName(shipmentOrder.getDriverName());

        return dataModel;
    }

}
