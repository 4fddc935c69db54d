/*
 * Builds the data models behind a manager's invoice list screen from a finance report and a list
 * of invoices. The header model combines the passed report's period with the distributor and the
 * two correction totals stored through the setters. The list model is flat: for each of three
 * fixed groups it holds a group-name row, that group's invoice rows and a totals row. The report's
 * dates and distributor type, taken from the stored report, decide which groups each invoice
 * joins. The setters must run before conversion, and any other object or class name gives null.
 */
package compass.aurora.client.newui.manager.finance.data;

import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.business.Invoice;
import compass.aurora.business.InvoiceList;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceListGroupModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceListHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceListModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceListModelList;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceListTotalModel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuMoney;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class ManagerInvoiceListBOWrapper extends GenericAuroraBOWrapper {

    /**
     * Read only by the header conversion, so it must be set before a header is requested.
     */
    private Distributor distributor;
    /**
     * Read only by the list conversion, which takes the period bounds and distributor type from
     * it; the header uses the passed object instead.
     */
    private FinanceReport financeReportOperation;
    /**
     * Passed to the header as given, with no parsing or formatting here.
     */
    private String correctionTotalAccepted;
    private String correctionTotalTransit;


    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException,
                                                                                             NoSuchMethodException,
                                                                                             IllegalAccessException,
                                                                                             InvocationTargetException,
                                                                                             InstantiationException {
        // The class name is compared ignoring case, so only an exact match apart from letter case
        // produces a header.
        if (bo instanceof FinanceReport && dataModelClassName.equalsIgnoreCase(ManagerInvoiceListHeaderModel.class.getName())) {
            // This local shadows the field, so the header's report period comes from the object
            // being converted, not from the setter.
            final FinanceReport financeReportOperation = (FinanceReport) bo;
            final ManagerInvoiceListHeaderModel model = new ManagerInvoiceListHeaderModel(bo.getOidAsInt());

            model.setBillToSapCode(distributor.getBillToSapCode());
            model.setDistributorCode(distributor.getDistributorCode());
            model.setDistributorName(distributor.getName());
            model.setCorrectionTotalAccepted(correctionTotalAccepted);
            model.setCorrectionTotalTransit(correctionTotalTransit);
            model.setBillToDistrChannelShort(distributor.getBillToDistrChannelShort());
            model.setReportPeriod(financeReportOperation.getReportPeriod());

            return model;
        }

        return null;
    }


    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException,
                                                                                                                NoSuchMethodException,
                                                                                                                IllegalAccessException,
                                                                                                                InvocationTargetException,
                                                                                                                InstantiationException {
        // Both operands of the single & are evaluated, so the class name is compared even when the
        // list is not an InvoiceList.
        if (boList instanceof InvoiceList & dataModelListClassName.equalsIgnoreCase(ManagerInvoiceListModelList.class.getName())) {

            // The three buckets are filled in one pass over the invoices and written out only
            // afterwards, so groups appear in a fixed order, not in invoice order.
            final ManagerInvoiceListModelList list = new ManagerInvoiceListModelList(boList.getOidAsInt());
            final List<ManagerInvoiceListModel> listT = new ArrayList<>();
            final List<ManagerInvoiceListModel> listA = new ArrayList<>();
            final List<ManagerInvoiceListModel> listI = new ArrayList<>();

            for (final Object o : boList) {
                final Invoice invoice = (Invoice) o;
                // One model is created per invoice and handed to every bucket it qualifies for, so
                // the same instance can appear in two or three groups.
                final ManagerInvoiceListModel model = new ManagerInvoiceListModel(invoice.getOidAsInt());
                // In transit: not reported and dated within the period, or not accepted at all
                if ((null == invoice.getDateReported() || "".equalsIgnoreCase(invoice.getDateReported().toString()))
                        && invoice.getDate().between(financeReportOperation.getDateFrom(), financeReportOperation.getDateTo())
                        || invoice.getDateAccepted().toString().isEmpty()) {
                    createItemList(model, invoice, listT);
                }
                // Distributor type 4 files an invoice as accepted by its reported date inside the
                // period; every other type uses the finish date inside the period and also needs a
                // non-empty accepted date.
                if (financeReportOperation.getDistributor().getDistributorType() == 4) {
                    // A null or empty reported date keeps the invoice out of this group, and the
                    // null test runs first so the between call is never reached with null.
                    if (null != invoice.getDateReported() && !"".equalsIgnoreCase(invoice.getDateReported().toString())) {
                        if (invoice.getDateReported().between(financeReportOperation.getDateFrom(), financeReportOperation.getDateTo())) {
                            createItemList(model, invoice, listA);
                        }
                    }
                } else {
                    // For example, an invoice finished inside the period but with an empty
                    // accepted date stays out of this group, though the transit test above still
                    // catches it.
                    if (null != invoice.getFinishDate() && !"".equalsIgnoreCase(invoice.getFinishDate().toString())) {
                        if (invoice.getFinishDate().between(financeReportOperation.getDateFrom(), financeReportOperation.getDateTo())) {
                            if (!invoice.getDateAccepted().toString().isEmpty()) {
                                createItemList(model, invoice, listA);
                            }
                        }
                    }
                }
                // This test does not depend on the other two, so every invoice dated inside the
                // period lands here even if it is already in transit or accepted.
                if (invoice.getDate().between(financeReportOperation.getDateFrom(), financeReportOperation.getDateTo())) {
                    createItemList(model, invoice, listI);
                }
            }

            // Groups are added even when their bucket is empty, so the screen always shows all
            // three headings and totals rows.
            addGroup(list, "Инвойсы в транзите", listT);
            addGroup(list, "Оприходованные инвойсы", listA);
            addGroup(list, "Инвойсы в SAP", listI);

            return list;
        }
        return null;
    }

    /**
     * Copies the invoice fields onto the model before adding it. Repeat calls for a second or
     * third group rewrite the same values on the shared instance.
     */
    private void createItemList(final ManagerInvoiceListModel model, final Invoice invoice,
                                List<ManagerInvoiceListModel> itemsList) {
        model.setDistributorChannelShort(invoice.getDistrChannelShort());
        model.setDistributorSapCode(invoice.getDistributorSapCode());
        model.setNumber(invoice.getNumber());
        model.setOrderSapCode(invoice.getOrderSapCode());
        model.setDate(invoice.getDate());
        model.setTotalAmount(invoice.getTotalAmount());
        model.setAmount(invoice.getAmount());
        model.setDateAccepted(invoice.getDateAccepted());
        model.setDateReported(invoice.getDateReported());
        model.setCurrencySapCode(invoice.getCurrencySapCode());
        itemsList.add(model);
    }

    /**
     * Appends a group-name row, then each item in bucket order, then a totals row built from the
     * items' amount and total amount via AuMoney.plus.
     */
    private void addGroup(final ManagerInvoiceListModelList list, final String groupName, List<ManagerInvoiceListModel> itemsList) {
        // Group and totals rows have no business object behind them, so they take OID.POSITIVE as
        // their id instead of an invoice id.
        final ManagerInvoiceListGroupModel groupModel = new ManagerInvoiceListGroupModel(OID.POSITIVE.toInt());
        groupModel.setGroupName(groupName);
        list.add(groupModel);
        // Both running totals start at zero, which is what an empty group reports.
        AuMoney resultsAmount = new AuMoney(0.00);
        AuMoney resultsTotalAmount = new AuMoney(0.00);
        for (final ManagerInvoiceListModel itemModel : itemsList) {
            resultsAmount.plus(itemModel.getAmount());
            resultsTotalAmount.plus(itemModel.getTotalAmount());
            list.add(itemModel);
        }
        final ManagerInvoiceListTotalModel groupTotalsModel = new ManagerInvoiceListTotalModel(OID.POSITIVE.toInt());
        // Marks the row as a group total rather than a document row, so it is told apart from the
        // invoice rows around it.
        groupTotalsModel.setGroup(true);
        groupTotalsModel.setDocument(false);
        groupTotalsModel.setResultsAmount(resultsAmount);
        groupTotalsModel.setResultsTotalAmount(resultsTotalAmount);
        list.add(groupTotalsModel);
    }

    public void setDistributor(final Distributor distributor) {
        this.distributor = distributor;
    }

    public void setFinanceReportOperation(FinanceReport financeReportOperation) {
        this.financeReportOperation = financeReportOperation;
    }

    public void setCorrectionTotalAccepted(String correctionTotalAccepted) {
        this.correctionTotalAccepted = correctionTotalAccepted;
    }

    public void setCorrectionTotalTransit(String correctionTotalTransit) {
        this.correctionTotalTransit = correctionTotalTransit;
    }
}
