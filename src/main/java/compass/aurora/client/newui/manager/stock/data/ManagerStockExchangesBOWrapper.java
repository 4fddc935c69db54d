/*
 * Converts groups of product stock exchanges into a flat table. For each non-empty group the table
 * gets a heading row, then one row per product, then a total row for the from and to amounts. Each
 * product row holds the outcome, the income, and the address and amount on each side of the
 * exchange. Only the stock exchange item list class name is handled; any other name yields null.
 */
package compass.aurora.client.newui.manager.stock.data;

import compass.aurora.business.stock.ProductStockExchange;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesGroupModel;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesItemModel;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesItemModelList;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesTotalModel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuInteger;

public class ManagerStockExchangesBOWrapper extends GenericAuroraBOWrapper {

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) {
        if (dataModelListClassName.equalsIgnoreCase(StockExchangesItemModelList.class.getName())) {
            StockExchangesItemModelList list = new StockExchangesItemModelList(boList.getOidAsInt());
            // Each element of the business list must be a Group whose items are
            // ProductStockExchange, or the casts throw ClassCastException. Empty groups get no
            // rows.
            for (Object og : boList) {
                Group group = (Group) og;
                if (group.isEmpty())
                    continue;

                StockExchangesGroupModel groupModel = new StockExchangesGroupModel(group.getOidAsInt());
                groupModel.setGroupName(group.getName());
                list.add(groupModel);

                // The total row takes the group's OID, the same as the heading row, and both of
                // its amounts start at zero.
                StockExchangesTotalModel total = new StockExchangesTotalModel(group.getOidAsInt());
                total.setFromAmount(new AuInteger(0));
                total.setToAmount(new AuInteger(0));

                BusinessObject[] items = group.getItems();
                for (Object oi : items) {
                    ProductStockExchange bo = (ProductStockExchange) oi;
                    StockExchangesItemModel model = new StockExchangesItemModel(bo.getOidAsInt());
                    model.setSapCode(bo.getSapCode());
                    model.setName(bo.getName());

                    model.setOutcome(new AuInteger(bo.getOutcome()));
                    model.setToAddressSapCode(bo.getToAddressSapCode());
                    model.setToAmount(new AuInteger(bo.getToAmount()));
                    // Each item's to amount is wrapped twice: once for the item row, and once to
                    // pass to plus on the total's own to amount. The from amount below is handled
                    // the same way.
                    total.getToAmount().plus(new AuInteger(bo.getToAmount()));

                    model.setFromAddressSapCode(bo.getFromAddressSapCode());
                    model.setFromAmount(new AuInteger(bo.getFromAmount()));
                    total.getFromAmount().plus(new AuInteger(bo.getFromAmount()));

                    model.setIncome(new AuInteger(bo.getIncome()));

                    list.add(model);
                }
                // The total is added after the group's items, so each group reads heading, items,
                // total.
                list.add(total);
            }
            return list;
        }
        return null;
    }
}
