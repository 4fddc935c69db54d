/*
 * Flattens a list of groups of inquiry items into one InquiryItemModelList for display, with
 * totals. For each non-empty group it emits a header row, then one row per item, then a group
 * total row. A final document total is added at the end. Group sums of cases, low cost and gross
 * and net weight are kept in local counters. Each group's sums, together with a per-group pallet
 * counter, are then folded into the document-wide counters. The order of rows in the result is the
 * display order: header, items, group total, repeated per group, then document total.
 */
package compass.aurora.client.newui.manager.ordering.data;

import compass.aurora.business.InquiryItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryGroupItemModel;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryItemModel;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryItemModelList;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryItemTotal;

import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDoubleCounter;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuWeight;

import java.lang.reflect.InvocationTargetException;

public class InquiryItemBOWrapper extends GenericAuroraBOWrapper {


    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException {
        // Only the requested class name is checked, ignoring case, and not the type of boList. Its
        // elements are cast to Group below, so anything else fails with a ClassCastException.
        if(dataModelListClassName.equalsIgnoreCase(InquiryItemModelList.class.getName()))
        {

            // The result list takes the fixed OID.POSITIVE id instead of an id taken from the
            // input list.
            InquiryItemModelList inquiryItems = new InquiryItemModelList(OID.POSITIVE.toInt());

                // Pallets are summed in an AuDoubleCounter shown to 2 decimals. The other
                // document-wide sums are plain int and double values that are wrapped in Au types
                // only when the total rows are built.
                AuDoubleCounter finalPallets = new AuDoubleCounter(0.0);
                finalPallets.setPrecision(2);

                int finalCases = 0;
                double finalCost = 0;
                double finalWeightBrutto = 0;
                double finalWeightNetto = 0;

                for (Object o : boList) {
                    Group group = (Group)o;
                    // Empty groups produce no rows at all: no header and no zero total row.
                    if(group.isEmpty()) continue;

                    // The header row carries the group's name and oid. Its own model id is 0, as
                    // is that of the total rows.
                    InquiryGroupItemModel groupItemModel = new InquiryGroupItemModel(0);
                    groupItemModel.setGroupName(group.getName());
                    groupItemModel.setId(group.getOidAsInt());
                    inquiryItems.add(groupItemModel);

                    AuDoubleCounter pallets = new AuDoubleCounter(0.0);
                    pallets.setPrecision(2);

                    int cases = 0;
                    double cost = 0;
                    double weightBrutto = 0;
                    double weightNetto = 0;

                    for (Object object : group) {
                        InquiryItem inquiryItem = (InquiryItem)object;
                        InquiryItemModel itemModel = new InquiryItemModel(inquiryItem.getOidAsInt());
                        itemModel.setSapCode(inquiryItem.getSapCode());
                        itemModel.setName(inquiryItem.getName());
                        itemModel.setPrice(inquiryItem.getPrice());
                        itemModel.setVat(inquiryItem.getVat());
                        itemModel.setSurcharge(inquiryItem.getSurcharge());
                        itemModel.setWeightBrutto(inquiryItem.getWeightBrutto());
                        itemModel.setCasePerPallet(inquiryItem.getCasePerPallet());
                        itemModel.setLayerPerPallet(inquiryItem.getLayerPerPallet());
                        itemModel.setCasePerLayer(inquiryItem.getCasePerLayer());

                        itemModel.setPallet(inquiryItem.getPallet());
                        itemModel.setLayer(inquiryItem.getLayer());
                        itemModel.setCases(inquiryItem.getCases());
                        itemModel.setTotalCases(inquiryItem.getTotalCases());
                        itemModel.setTotalWeightBrutto(inquiryItem.getTotalWeightBrutto());
                        itemModel.setTotalWeightNetto(inquiryItem.getTotalWeightNetto());
                        itemModel.setTotalLowCost(inquiryItem.getTotalLowCost());
                        itemModel.setTotalCost(inquiryItem.getTotalCost());
                        itemModel.setRemark(inquiryItem.getRemark());

                        inquiryItems.add(itemModel);

                        // Each group sums the items' totals, not their per-unit fields. Cost uses
                        // the low-cost total rather than getTotalCost. For example, items with
                        // total cases 3 and 5 give cases = 8 for the group.
                        cases += inquiryItem.getTotalCases().intValue();
                        cost += inquiryItem.getTotalLowCost().doubleValue();
                        weightBrutto += inquiryItem.getTotalWeightBrutto().doubleValue();
                        weightNetto += inquiryItem.getTotalWeightNetto().doubleValue();

                        // Pallets are accumulated in a separate counter. That counter goes only
                        // into the document total, not onto the group total row.
                        pallets.plus(inquiryItem.getTotalPallet());
                    }

                    // The group total row is flagged with setGroup(true) so it can be told apart
                    // from the document total, which uses setDocument(true).
                    InquiryItemTotal inquiryTotalItem = new InquiryItemTotal(0);
                    inquiryTotalItem.setGroup(true);
                    inquiryTotalItem.setTotalLowCost(new AuMoney(cost));
                    inquiryTotalItem.setTotalCases(new AuInteger(cases));
                    inquiryTotalItem.setTotalWeightBrutto(new AuWeight(weightBrutto));
                    inquiryTotalItem.setTotalWeightNetto(new AuWeight(weightNetto));
                    inquiryItems.add(inquiryTotalItem);

                    // The finished group sums are added to the document sums. For example, groups
                    // with 8 and 2 cases give finalCases = 10.
                    finalPallets.plus(pallets);
                    finalCost += cost;
                    finalCases += cases;
                    finalWeightBrutto += weightBrutto;
                    finalWeightNetto += weightNetto;
                }

                // The result list is non-empty only if at least one group had items, because each
                // such group adds at least three rows. So an input with no items, or only empty
                // groups, returns an empty list with no document total row.
                if(!inquiryItems.isEmpty()){
                    InquiryItemTotal documentTotal = new InquiryItemTotal(0);
                    documentTotal.setDocument(true);
                    // Pallets are passed as a new AuDoubleCounter built from finalPallets instead
                    // of the counter itself.
                    documentTotal.setTotalPallets(new AuDoubleCounter(finalPallets));
                    documentTotal.setTotalLowCost(new AuMoney(finalCost));
                    documentTotal.setTotalCases(new AuInteger(finalCases));
                    documentTotal.setTotalWeightBrutto(new AuWeight(finalWeightBrutto));
                    documentTotal.setTotalWeightNetto(new AuWeight(finalWeightNetto));

                    inquiryItems.add(documentTotal);
                }

            return inquiryItems;
        }
        return null;
    }
}
