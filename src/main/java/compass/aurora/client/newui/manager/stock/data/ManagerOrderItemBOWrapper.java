/*
 * Flattens an order's item groups into one list of rows for a grouped order table. For each
 * non-empty group the list gets a heading row, then one row per item, then a group total row.
 * After all groups it gets a single document total row. Item fields are copied as they are, while
 * totals are summed as primitive numbers and turned into money and weight text only when the total
 * rows are built.
 */
package compass.aurora.client.newui.manager.stock.data;

import compass.aurora.business.Order;
import compass.aurora.business.OrderBOItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.OrderGroupItemModel;
import compass.aurora.client.newui.manager.stock.data.model.OrderItemModel;
import compass.aurora.client.newui.manager.stock.data.model.OrderItemModelList;
import compass.aurora.client.newui.manager.stock.data.model.OrderTotalItemModel;

import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuWeight;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

public class ManagerOrderItemBOWrapper extends GenericAuroraBOWrapper {

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException,
            IllegalAccessException, InvocationTargetException, InstantiationException {
        return null;
    }

    public DataModelList convertGroupsToDataModelList(Order order) {

        Collection<Group> itemGroups = order.getGroups();
        // The list gets the fixed positive OID, not the order's own OID.
        DataModelList dataModelList = new OrderItemModelList(OID.POSITIVE.toInt());
        int finalTotalCases = 0;
        int finalTotalPallet = 0;
        double finalLcost = 0.0;
        double finalWeightBrutto = 0.0;
        double finalWeightNetto = 0.0;
        for (Group group : itemGroups) {
            // Empty groups produce no rows at all: no heading and no zero total.
            if (group.isEmpty()) continue;

            // The heading row is created with id 0 and then given the group's OID.
            OrderGroupItemModel groupItemModel = new OrderGroupItemModel(0);
            groupItemModel.setGroupName(group.getName());
            groupItemModel.setId(group.getOidAsInt());
            dataModelList.add(groupItemModel);
            int totalCases = 0;
            int totalPallet = 0;
            double lcost = 0.0;
            double weightBrutto = 0.0;
            double weightNetto = 0.0;
            for (Object o : group) {
                // Each group element must be an OrderBOItem. Price, VAT and surcharge are turned
                // into text with toString, so they must be non-null.
                OrderBOItem orderBOItem = (OrderBOItem) o;
                OrderItemModel itemModel = new OrderItemModel(orderBOItem.getOidAsInt());
                itemModel.setSapCode(orderBOItem.getSapCode());
                itemModel.setName(orderBOItem.getName());
                itemModel.setPrice(orderBOItem.getPrice().toString());
                itemModel.setVat(orderBOItem.getVat().toString());
                itemModel.setSurcharge(orderBOItem.getSurcharge().toString());

                itemModel.setWeightBrutto(orderBOItem.getWeightBrutto());
                itemModel.setCasePerPallet(orderBOItem.getCasePerPallet());
                itemModel.setLayerPerPallet(orderBOItem.getLayerPerPallet());
                itemModel.setCasePerLayer(orderBOItem.getCasePerLayer());
                itemModel.setPallet(orderBOItem.getPallet());
                itemModel.setLayer(orderBOItem.getLayer());
                itemModel.setCases(orderBOItem.getCases());
                itemModel.setTotalCases(orderBOItem.getTotalCases());
                itemModel.setTotalWeightBrutto(orderBOItem.getTotalWeightBrutto());
                itemModel.setTotalWeightNetto(orderBOItem.getTotalWeightNetto());
                itemModel.setTotalLowCost(orderBOItem.getTotalLowCost());
                dataModelList.add(itemModel);
                // Running group sums. Cases come from each item's total cases, pallets from the
                // item's pallet count, and low cost and both weights from the item totals. For
                // example, items with total cases 4 and 6 give the group total row 10 cases.
                totalCases += orderBOItem.getTotalCases().intValue();
                totalPallet += orderBOItem.getPallet().intValue();
                lcost += orderBOItem.getTotalLowCost().doubleValue();
                weightBrutto += orderBOItem.getTotalWeightBrutto().doubleValue();
                weightNetto += orderBOItem.getTotalWeightNetto().doubleValue();
            }
            // The group total row is flagged as a group total and not a document total, which is
            // how it differs from the final row. Both kinds of total row use id 0.
            OrderTotalItemModel orderTotalItemModel = new OrderTotalItemModel(0);
            orderTotalItemModel.setGroup(true);
            orderTotalItemModel.setDocument(false);
            orderTotalItemModel.setTotalLowCost(new AuMoney(lcost).toString());
            orderTotalItemModel.setTotalCases(Integer.toString(totalCases));
            orderTotalItemModel.setTotalPallet(Integer.toString(totalPallet));
            orderTotalItemModel.setTotalWeightBrutto(new AuWeight(weightBrutto).toString());
            orderTotalItemModel.setTotalWeightNetto(new AuWeight(weightNetto).toString());
            dataModelList.add(orderTotalItemModel);
            // Each group's sums roll into the document sums. Groups of 10 and 5 cases give a
            // document total of 15.
            finalLcost += lcost;
            finalTotalCases += totalCases;
            finalTotalPallet += totalPallet;
            finalWeightBrutto += weightBrutto;
            finalWeightNetto += weightNetto;
        }
        // The list is non-empty only if at least one group had items, because every such group
        // added a heading row. An order with no items therefore returns an empty list with no
        // document total.
        if (!dataModelList.isEmpty()) {
            OrderTotalItemModel documentTotal = new OrderTotalItemModel(0);
            documentTotal.setDocument(true);
            documentTotal.setGroup(false);
            documentTotal.setTotalLowCost(new AuMoney(finalLcost).toString());
            documentTotal.setTotalPallet(Integer.toString(finalTotalPallet));
            documentTotal.setTotalCases(Integer.toString(finalTotalCases));
            documentTotal.setTotalWeightBrutto(new AuWeight(finalWeightBrutto).toString());
            documentTotal.setTotalWeightNetto(new AuWeight(finalWeightNetto).toString());
            dataModelList.add(documentTotal);
        }
        return dataModelList;
    }

}
