/*
 * Turns an order's item groups into one flat list of display rows. For each group that has items
 * it adds a header row, then one row per item, then a group total row. Each item row puts the
 * order item's quantities next to those of the inquiry item with the same SAP code. Running sums
 * are kept per group and across groups, so the closing document total equals the sum of the group
 * totals. The inherited generic list conversion returns null here, so this grouped list comes from
 * convertGroupsToDataModelList.
 */
package compass.aurora.client.newui.manager.ordering.data;

import compass.aurora.business.Inquiry;
import compass.aurora.business.Order;
import compass.aurora.business.OrderBOItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.OrderGroupItemModel;
import compass.aurora.client.newui.manager.ordering.data.model.OrderItemModel;
import compass.aurora.client.newui.manager.ordering.data.model.OrderItemModelList;
import compass.aurora.client.newui.manager.ordering.data.model.OrderTotalItemModel;

import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuWeight;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

public class ManagerOrderItemBOWrapper extends GenericAuroraBOWrapper {


    /**
     * Returns null whatever the arguments, so the generic BusinessObjectList path yields nothing
     * for this wrapper.
     */
    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        return null;
    }

    public DataModelList convertGroupsToDataModelList(Order order) {
        Collection<Group> itemGroups = order.getGroups();
        DataModelList dataModelList = new OrderItemModelList(OID.POSITIVE.toInt());
        // The inquiry is fetched once and used for every item, and each order item needs a
        // counterpart in it with the same SAP code.
        Inquiry inquiry = order.getInquiry();
        int finalTotalCases = 0;
        int finalTotalInquiryCases = 0;
        double finalLcost = 0d;
        double finalWeightBrutto = 0d;
        double finalWeightNetto = 0d;
        for (Group group : itemGroups) {
            // Groups with no items produce no header, item or total rows and add nothing to the
            // document totals.
            if (group.isEmpty()) continue;
            // Header rows are built with id 0 and then take the group's oid through setId.
            OrderGroupItemModel groupItemModel = new OrderGroupItemModel(0);
            groupItemModel.setGroupName(group.getName());
            groupItemModel.setId(group.getOidAsInt());
            dataModelList.add(groupItemModel);
            int totalCases = 0;
            int totalInquiryCases = 0;
            double lcost = 0d;
            double weightBrutto = 0d;
            double weightNetto = 0d;
            // Each element is cast to OrderBOItem, so a group holding any other type throws
            // ClassCastException.
            for (Object object : group) {
                OrderBOItem orderBOItem = (OrderBOItem) object;
                OrderItemModel itemModel = new OrderItemModel(orderBOItem.getOidAsInt());
                itemModel.setSapCode(orderBOItem.getSapCode());
                itemModel.setName(orderBOItem.getName());
                // Price, VAT and surcharge are passed in their toString form, so each must be
                // non-null.
                itemModel.setPrice(orderBOItem.getPrice().toString());
                itemModel.setVat(orderBOItem.getVat().toString());
                itemModel.setSurcharge(orderBOItem.getSurcharge().toString());
                itemModel.setWeightBrutto(orderBOItem.getWeightBrutto());
                itemModel.setCasePerPallet(orderBOItem.getCasePerPallet());
                itemModel.setLayerPerPallet(orderBOItem.getLayerPerPallet());
                itemModel.setCasePerLayer(orderBOItem.getCasePerLayer());
                // Inquiry quantities are matched by SAP code rather than by oid, which puts
                // requested and ordered amounts on the same row.
                OrderBOItem inquiryItem = inquiry.getItemBySapCode(orderBOItem.getSapCode());
                itemModel.setInquiryPallet(inquiryItem.getPallet());
                itemModel.setInquiryLayer(inquiryItem.getLayer());
                itemModel.setInquiryCases(inquiryItem.getCases());
                itemModel.setInquiryTotalCases(inquiryItem.getTotalCases());
                itemModel.setPallet(orderBOItem.getPallet());
                itemModel.setLayer(orderBOItem.getLayer());
                itemModel.setCases(orderBOItem.getCases());
                itemModel.setTotalCases(orderBOItem.getTotalCases());
                itemModel.setTotalWeightBrutto(orderBOItem.getTotalWeightBrutto());
                itemModel.setTotalWeightNetto(orderBOItem.getTotalWeightNetto());
                itemModel.setTotalLowCost(orderBOItem.getTotalLowCost());
                dataModelList.add(itemModel);
                // Group sums add the same totals shown on the item rows: cases as ints, cost and
                // weights as doubles.
                totalCases += orderBOItem.getTotalCases().intValue();
                totalInquiryCases += inquiryItem.getTotalCases().intValue();
                lcost += orderBOItem.getTotalLowCost().doubleValue();
                weightBrutto += orderBOItem.getTotalWeightBrutto().doubleValue();
                weightNetto += orderBOItem.getTotalWeightNetto().doubleValue();
            }
            // The group total row formats the sums through AuMoney and AuWeight; for example,
            // items with 10 and 5 total cases give a group row of 15.
            OrderTotalItemModel orderTotalItemModel = new OrderTotalItemModel(0);
            orderTotalItemModel.setGroup(true);
            orderTotalItemModel.setTotalLowCost(new AuMoney(lcost).toString());
            orderTotalItemModel.setTotalCases(Integer.toString(totalCases));
            orderTotalItemModel.setInquiryTotalCases(Integer.toString(totalInquiryCases));
            orderTotalItemModel.setTotalWeightBrutto(new AuWeight(weightBrutto).toString());
            orderTotalItemModel.setTotalWeightNetto(new AuWeight(weightNetto).toString());
            dataModelList.add(orderTotalItemModel);
            // Group sums roll into the document sums, so groups totalling 15 and 7 cases give a
            // document total of 22.
            finalLcost += lcost;
            finalTotalCases += totalCases;
            finalTotalInquiryCases += totalInquiryCases;
            finalWeightBrutto += weightBrutto;
            finalWeightNetto += weightNetto;
        }
        // The list is non-empty only when at least one group had items, so an order without items
        // gets no document total row.
        if (!dataModelList.isEmpty()) {
            OrderTotalItemModel documentTotal = new OrderTotalItemModel(0);
            documentTotal.setDocument(true);
            documentTotal.setTotalLowCost(new AuMoney(finalLcost).toString());
            documentTotal.setInquiryTotalCases(Integer.toString(finalTotalInquiryCases));
            documentTotal.setTotalCases(Integer.toString(finalTotalCases));
            documentTotal.setTotalWeightBrutto(new AuWeight(finalWeightBrutto).toString());
            documentTotal.setTotalWeightNetto(new AuWeight(finalWeightNetto).toString());
            dataModelList.add(documentTotal);
        }
        return dataModelList;
    }

}
