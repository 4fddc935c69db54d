/*
 * Converts stock report business objects into UI data models. A single StockReport becomes a
 * header model or a totals model, depending on the requested model class name. A list of product
 * groups becomes a flat list of group header, item and group total rows. The kind is chosen by
 * comparing the requested name, ignoring case, with the fully qualified name of a known model
 * class, and any other name yields null. The header model's current date comes from state set
 * earlier through setCurrentDate.
 */
package compass.aurora.client.newui.manager.stock.data;

import compass.aurora.business.stock.StockReport;
import compass.aurora.business.stock.StockReportItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.StockReportModel;
import compass.aurora.client.newui.manager.stock.data.model.StockReportProductGroupModel;
import compass.aurora.client.newui.manager.stock.data.model.StockReportProductModel;
import compass.aurora.client.newui.manager.stock.data.model.StockReportProductModelList;
import compass.aurora.client.newui.manager.stock.data.model.StockReportProductTotalModel;
import compass.aurora.client.newui.manager.stock.data.model.StockReportTotalsModel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;

import java.lang.reflect.InvocationTargetException;

public class StockReportBOWrapper extends GenericAuroraBOWrapper {
    /**
     * Held across calls and copied into each header model. It stays null until setCurrentDate is
     * called, so that call must come before convertToDataModel for the model to carry a date.
     */
    private AuDate currentDate;
    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // Any object that is not a StockReport returns null without its name being checked.
        if (bo instanceof StockReport) {
            // The name must be a full class name, such as the value of
            // StockReportModel.class.getName(); a simple class name does not match.
            if (dataModelClassName.equalsIgnoreCase(StockReportModel.class.getName())) {
                StockReport stockReport = (StockReport) bo;
                // The model id is the report's oid, the same id the totals model gets below.
                StockReportModel stockReportModel = new StockReportModel(bo.getOidAsInt());
                stockReportModel.setDistributorCode(stockReport.getDistributorCode());
                stockReportModel.setClient(stockReport.getDistributorName());
                stockReportModel.setPriceListToPaymentRateAsString(stockReport.getPriceListToPaymentRateAsString());
                stockReportModel.setDistributorDiscount(stockReport.getDistributorDiscount());
                stockReportModel.setDate(stockReport.getDate());
                stockReportModel.setCurrentDate(this.currentDate);
                stockReportModel.setCurrencyName(stockReport.getCurrencyName());
                stockReportModel.setPriceListCurrencyName(stockReport.getPriceListCurrencyName());
                stockReportModel.setStock(stockReport.getAddressName());
                return stockReportModel;
            } else if (dataModelClassName.equalsIgnoreCase(StockReportTotalsModel.class.getName())){
                StockReport stockReport = (StockReport) bo;
                StockReportTotalsModel stockReportTotalsModel = new StockReportTotalsModel(bo.getOidAsInt());
                // Copies sums the report already holds; no totals are computed here, unlike the
                // group totals in the list conversion.
                stockReportTotalsModel.setTotalIncome(stockReport.getTotalIncomeSum());
                stockReportTotalsModel.setTotalReceived(stockReport.getTotalReceivedSum());
                stockReportTotalsModel.setTotalSales(stockReport.getTotalSumSales());
                stockReportTotalsModel.setTotalOutcome(stockReport.getTotalOutcomeSum());

                // Sales and outcome sums are carried per VAT bucket named in the getters, four
                // pairs in all.
                stockReportTotalsModel.setTotalSalesVat10(stockReport.getTotalSalesSumVat10());
                stockReportTotalsModel.setTotalOutcomeVat10(stockReport.getTotalOutcomeSumVat10());
                stockReportTotalsModel.setTotalSalesVat12(stockReport.getTotalSalesSumVat12());
                stockReportTotalsModel.setTotalOutcomeVat12(stockReport.getTotalOutcomeSumVat12());
                stockReportTotalsModel.setTotalSalesVat18(stockReport.getTotalSalesSumVat18());
                stockReportTotalsModel.setTotalOutcomeVat18(stockReport.getTotalOutcomeSumVat18());
                stockReportTotalsModel.setTotalSalesVat20(stockReport.getTotalSalesSumVat20());
                stockReportTotalsModel.setTotalOutcomeVat20(stockReport.getTotalOutcomeSumVat20());

                return stockReportTotalsModel;
            }
        }

        return null;
    }

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList bo, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // Only the product list class name is handled, and any other name returns null. bo must
        // hold Group objects whose members are StockReportItem objects, or the casts below throw
        // ClassCastException.
        if (dataModelListClassName.equalsIgnoreCase(StockReportProductModelList.class.getName())) {
            // The result list takes the oid of the source list.
            StockReportProductModelList stockReportItemsList = new StockReportProductModelList(bo.getOidAsInt());

            for (Object g : bo) {
                Group group = (Group) g;

                // Empty groups are skipped entirely, so they produce neither a header row nor a
                // total row.
                if (group.isEmpty()) continue;

                // The group header and the group total row are both built with the group's oid, so
                // the two share one id.
                StockReportProductGroupModel groupItemModel = new StockReportProductGroupModel(group.getOidAsInt());
                groupItemModel.setGroupName(group.getName());
                groupItemModel.setId(group.getOidAsInt());
                stockReportItemsList.add(groupItemModel);

                // Fresh zero accumulators are created for each group, and each item's money sums
                // are passed to plus on them, so the total row covers only this group.
                AuMoney
                        totalGroupIncome = new AuMoney(0d),
                        totalGroupReceived = new AuMoney(0d),
                        totalGroupSalesTotalSum = new AuMoney(0d),
                        totalGroupOutcome = new AuMoney(0d);

                for (Object o : group) {
                    StockReportItem item = (StockReportItem) o;

                    StockReportProductModel stockReportItemModel = new StockReportProductModel(item.getOidAsInt());
                    stockReportItemModel.setSapCode(item.getSapCode());
                    stockReportItemModel.setRepItemCode(item.getRepItemCode());
                    stockReportItemModel.setName(item.getName());
                    stockReportItemModel.setPrice(item.getPrice());
                    stockReportItemModel.setVat(item.getVat());
                    stockReportItemModel.setMeasureUnitName(item.getMeasureUnitName());

                    totalGroupIncome.plus(item.getIncomeSum());
                    // Quantities go into AuInteger wrappers, while their money sums only feed the
                    // group totals. Sales is the exception: its money sum is also set on the row.
                    stockReportItemModel.setIncome(new AuInteger(item.getIncome()));

                    totalGroupReceived.plus(item.getReceivedSum());
                    stockReportItemModel.setReceived(new AuInteger(item.getReceived()));

                    stockReportItemModel.setSales(new AuInteger(item.getSales()));

                    AuMoney salesTotalSum = item.getSalesTotalSum();
                    totalGroupSalesTotalSum.plus(salesTotalSum);
                    stockReportItemModel.setSalesTotalSum(salesTotalSum);

                    totalGroupOutcome.plus(item.getOutcomeSum());
                    stockReportItemModel.setOutcome(new AuInteger(item.getOutcome()));
                    stockReportItemsList.add(stockReportItemModel);
                }

                // Added after the group's items, so each group appears in the order header, items,
                // total.
                StockReportProductTotalModel totalModel = new StockReportProductTotalModel(group.getOidAsInt());
                totalModel.setIncomeSum(totalGroupIncome);
                totalModel.setReceivedSum(totalGroupReceived);
                totalModel.setSalesTotalSum(totalGroupSalesTotalSum);
                totalModel.setOutcomeSum(totalGroupOutcome);
                stockReportItemsList.add(totalModel);
            }

            return stockReportItemsList;
        }

        return null;
    }

    public void setCurrentDate(AuDate currentDate) {
        this.currentDate = currentDate;
    }
}
