/*
 * Builds an invoice list form for a distributor: a header from the finance report, a grouped
 * invoice list with a totals table, and correction totals held in the wrapper. init reads the
 * distributor, builds bill-to criteria and calls load. It then sums the transit corrections of
 * unreported invoices dated within the report period. load refetches the report, transit
 * corrections and invoices, and the accepted-correction total, using the criteria the bill-to flag
 * selects. setFilterByBillTo calls only load, so the transit correction total set in init is not
 * recomputed when the mode changes.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.CorrectionList;
import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.business.Invoice;
import compass.aurora.business.InvoiceList;
import compass.aurora.business.TransitCorrectionList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.GroupDatasource;
import compass.aurora.client.newui.manager.finance.data.ManagerInvoiceListBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.FinanceModelDescriptorsFactory;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceListHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceListModelList;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerInvoiceListFormCommands;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;

import java.util.HashSet;

public class ManagerInvoiceListFormTransformer extends AbstractTransformer {

    private Distributor distributor;
    private FinanceReport financeReportOperation;
    private TransitCorrectionList transitCorrectionList;
    private InvoiceList invoiceList;
    private ManagerInvoiceListBOWrapper wrapper;

    private boolean filterByBillTo = true;

    private AuCriteria soldToCriteria;
    private AuCriteria billToCriteria;


    public ManagerInvoiceListFormTransformer(Application application, Object param) {
        super(application, param);
        wrapper = new ManagerInvoiceListBOWrapper();
    }


    /**
     * The header name gets a GenericDatasource, and the list name gets a GroupDatasource paired
     * with the totals descriptor from the factory; both share the wrapper, and any other name
     * returns null.
     */
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {

        GenericDatasource datasource = null;

        if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERINVOICELISTHEADERMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }

        if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERINVOICELISTMODEL_MODEL_DS")) {
            datasource = new GroupDatasource(null, descriptor, this,
                    FinanceModelDescriptorsFactory.createTableDescriptor(
                            "MANAGERINVOICELISTTOTALMODEL_MODEL_DS"));
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }

        return datasource;
    }


    public void refresh(String dataSourceName, Object param) throws Exception {

        Datasource datasource = getDatasource(dataSourceName);

        if (datasource.getName().equalsIgnoreCase("MANAGERINVOICELISTHEADERMODEL_MODEL_DS")) {
            ManagerInvoiceListHeaderModel modelList = (ManagerInvoiceListHeaderModel)
                    datasource.getWrapper().convertToDataModel(financeReportOperation,
                            ManagerInvoiceListHeaderModel.class.getName());
            datasource.setData(modelList);
        }

        // Converting through the field wrapper matches the datasource's own wrapper, because
        // makeDatasource bound that same object.
        if (datasource.getName().equalsIgnoreCase("MANAGERINVOICELISTMODEL_MODEL_DS")) {
            datasource.setData(wrapper.convertToDataModelList(invoiceList,
                    ManagerInvoiceListModelList.class.getName()));
        }
    }


    public void delete(String dataSourceName, DataModel dataModel) throws AuException {

        if (dataModel == null) {
            return;
        }
    }


    public void reload(String dataSourceName, Object param) throws Exception {
        getDatasource(dataSourceName);
    }


    public void update(String dataSourceName, Object param) throws AuException {
        Integer id = (Integer) param;
        getDatasource(dataSourceName);
    }


    public void validate(String dataSourceName) throws Exception {
    }


    public void send(String dataSourceName) throws Exception {
    }


    /**
     * Payer is allowed only when not filtering by bill-to and Client only when filtering, and each
     * still needs the inherited rights.
     */
    public boolean checkRights(BaseAction command) throws Exception {
        if (command instanceof ManagerInvoiceListFormCommands.Payer) {
            return !isFilterByBillTo() && super.checkRights(command);
        } else if (command instanceof ManagerInvoiceListFormCommands.Client) {
            return isFilterByBillTo() && super.checkRights(command);
        }
        return super.checkRights(command);
    }


    public boolean isFilterByBillTo() {
        return filterByBillTo;
    }


    private void load() throws AuException {
        // The chosen criteria go unchanged to all three fetches; the accepted-correction lookup
        // builds its own criteria from them.
        AuCriteria criteria = (filterByBillTo ? billToCriteria : soldToCriteria);

        financeReportOperation = (FinanceReport) objectStorage
                .get(FinanceReport.class.getName(), criteria);
        transitCorrectionList = (TransitCorrectionList) objectStorage
                .get(TransitCorrectionList.class.getName(), criteria);

        invoiceList = (InvoiceList) objectStorage.get(
                InvoiceList.class.getName(), criteria);

        wrapper.setDistributor(distributor);
        wrapper.setFinanceReportOperation(financeReportOperation);

        // Runs on every load, so the accepted-correction total always follows the current mode's
        // date range and OID.
        loadAndSetupCorrectionTotalAccepted(criteria);
    }


    public void init(Object param) throws Exception {
        soldToCriteria = (AuCriteria) param;
        distributor = (Distributor) application.getObjectStorage()
                .get(Distributor.class.getName(), soldToCriteria);
        billToCriteria = new AuCriteria(soldToCriteria, false);
        if (distributor != null && distributor.getBillTo() != null) {
            billToCriteria.setCriterion("BillToId", distributor.getBillToId()
                    .toString());
        }

        load();

        // Relies on financeReportOperation from load. An invoice whose reported date is null, or
        // prints as an empty string, counts as unreported; it must also be dated between the
        // report's start and end.
        InvoiceList listT = new InvoiceList();
        for (int i = 0; i < invoiceList.size(); i++) {
            Invoice invoice = (Invoice) invoiceList.get(i);
            // собираем незарепортированные накладные за период отчёта
            if ((null == invoice.getDateReported() || ""
                    .equalsIgnoreCase(invoice.getDateReported().toString())) && invoice.getDate().between(financeReportOperation.getDateFrom(), financeReportOperation.getDateTo())) {
                listT.addBO(invoice);
            }
        }

        // The set collapses duplicate ids, and with no matching invoices it stays empty; the total
        // of the matching transit corrections goes to the wrapper as a string.
        HashSet<Integer> invoiceIds = new HashSet<Integer>();
        for (Object bo : listT) {
            invoiceIds.add(((BusinessObject) bo).getOidAsInt());
        }
        
        TransitCorrectionList listTC = transitCorrectionList.getTransitCorrectionListByInvoiceIdList(invoiceIds);
        wrapper.setCorrectionTotalTransit(listTC.getTotalAmountByRate().toString());
    }


    public void setFilterByBillTo(boolean filterByBillTo) throws AuException {
        this.filterByBillTo = filterByBillTo;
        load();
    }


    public Distributor getDistributor() {
        return distributor;
    }


    private void loadAndSetupCorrectionTotalAccepted(AuCriteria criteria)
            throws AuException {
        CorrectionList listC = getCorrectionList(criteria);
        wrapper.setCorrectionTotalAccepted(listC.getTotalAmountByRate()
                .toString());
    }


    private CorrectionList getCorrectionList(AuCriteria criteria)
            throws AuException {

        // Only OID, the dates and LanguageData are copied from the given criteria. BillToId comes
        // from the distributor whenever it has a bill-to, even in sold-to mode, and is null
        // otherwise. Status is fixed at 1, and the distributor must be non-null.
        AuCriteria correctionListCriteria = new AuCriteria();
        correctionListCriteria.setCriterion("OID", criteria.getCriterion("OID"));
        correctionListCriteria.setCriterion("BillToId",
                (distributor.getBillTo() != null ? distributor.getBillToId() : null));
        correctionListCriteria.setCriterion("DateFrom", criteria.getCriterion("DateFrom"));
        correctionListCriteria.setCriterion("DateTo", criteria.getCriterion("DateTo"));
        correctionListCriteria.setCriterion("LanguageData", criteria.getCriterion("LanguageData"));
        correctionListCriteria.setCriterion("Status",
                Integer.valueOf(1));
        CorrectionList listC = (CorrectionList) objectStorage.get(
                CorrectionList.class.getName(), correctionListCriteria);
        return listC;
    }

}
