/*
 * Supplies the header and payment-table data for a manager's payments list form, switching between
 * bill-to and sold-to criteria. init builds both criteria from its parameter and calls load. load
 * fetches the finance report, the declared payment list and the real payment list with the chosen
 * criteria, then pushes the distributor, the report and both totals into the wrapper shared by
 * both datasources. refresh converts the report into the header model, or converts the declared
 * payments into the list model after handing the real payments to the wrapper. setFilterByBillTo
 * reloads with the other criteria, and checkRights enables only the command that leads to the
 * other mode.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.business.PaymentList;
import compass.aurora.business.RealPaymentList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.PaymentsListBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerPaymentsListHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerPaymentsListModelList;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerPaymentsListFormCommands;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.datatypes.AuDate;

public class ManagerPaymentsListFormTransformer extends AbstractTransformer {
    private Distributor distributor;
    private FinanceReport financeReportOperation;
    private PaymentList paymentList;
    private RealPaymentList realPaymentList;
    /**
     * One wrapper is shared by both datasources and carries the totals and lists that load and
     * refresh give it.
     */
    private PaymentsListBOWrapper wrapper;
    /**
     * True at start, so init loads with the bill-to criteria.
     */
    private boolean filterByBillTo = true;
    private AuCriteria soldToCriteria, billToCriteria;

    public ManagerPaymentsListFormTransformer(Application application, Object obj) {
        super(application, obj);
        wrapper = new PaymentsListBOWrapper();
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor desc) throws Exception {
        GenericDatasource ds = null;

        // Any other descriptor name yields null and registers no datasource.
        if (desc.getDescriptorName().equalsIgnoreCase("MANAGERPAYMENTSLISTHEADERMODEL_MODEL_DS")
                || desc.getDescriptorName().equalsIgnoreCase("MANAGERPAYMENTSLISTMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, desc, this);
            ds.setWrapper(wrapper);
            putDatasource(ds);
        }

        return ds;
    }

    @Override
    public void refresh(String dsName, Object object) throws Exception {
        Datasource ds = getDatasource(dsName);
        if (ds.getName().equalsIgnoreCase("MANAGERPAYMENTSLISTHEADERMODEL_MODEL_DS")) {
            ManagerPaymentsListHeaderModel reportHeader = (ManagerPaymentsListHeaderModel) ds.getWrapper().
                    convertToDataModel(financeReportOperation, ManagerPaymentsListHeaderModel.class.getName());
            ds.setData(reportHeader);
        }
        if (ds.getName().equalsIgnoreCase("MANAGERPAYMENTSLISTMODEL_MODEL_DS")) {
            // The real payments are set on the wrapper just before the declared list is converted,
            // so that conversion has both lists; the header path does not set them.
            wrapper.setRealPaymentList(realPaymentList);
            ManagerPaymentsListModelList ManagerPaymentsListModelList = (ManagerPaymentsListModelList) ds.getWrapper().
                    convertToDataModelList(paymentList, ManagerPaymentsListModelList.class.getName());
            ds.setData(ManagerPaymentsListModelList);
        }
    }

    @Override
    public void reload(String dsName, Object object) throws Exception {
        Datasource ds = getDatasource(dsName);
    }

    @Override
    public void update(String dsName, Object object) throws AuException {
        Integer obj = (Integer) object;
        Datasource ds = getDatasource(dsName);
    }

    @Override
    public void validate(String dsName) throws Exception {
    }

    @Override
    public void send(String dsName) throws Exception {
    }

    @Override
    public boolean checkRights(BaseAction action) throws Exception {
        // Payer is available only in sold-to mode and Client only in bill-to mode; either one also
        // requires the inherited rights.
        if (action instanceof ManagerPaymentsListFormCommands.Payer) {
            return !isFilterByBillTo() && super.checkRights(action);
        }
        if (action instanceof ManagerPaymentsListFormCommands.Client) {
            return isFilterByBillTo() && super.checkRights(action);
        }
        return super.checkRights(action);
    }

    public boolean isFilterByBillTo() {
        return filterByBillTo;
    }

    private void load() throws AuException {
        // All three fetches below are queried with this identical criteria object.
        AuCriteria criteria = this.filterByBillTo ? this.billToCriteria : this.soldToCriteria;

        this.financeReportOperation = (FinanceReport) this.objectStorage.get(FinanceReport.class.getName(), criteria);
        this.paymentList = (PaymentList) this.objectStorage.get(PaymentList.class.getName(), criteria);
        this.realPaymentList = (RealPaymentList) this.objectStorage.get(RealPaymentList.class.getName(), criteria);

        this.wrapper.setDistributor(this.distributor);
        this.wrapper.setFinanceReportOperation(this.financeReportOperation);
        // Totals are read once per load, so they match the lists fetched here until the next load.
        this.wrapper.setPaymentListTotalSum(this.paymentList.getTotalAmount());
        this.wrapper.setRealPaymentListTotalSum(this.realPaymentList.getTotalAmount());
    }

    @Override
    public void init(Object parameter) throws Exception {
        this.soldToCriteria = (AuCriteria) parameter;
        this.distributor = (Distributor) this.application.getObjectStorage().get(Distributor.class.getName(), this.soldToCriteria);
        // Bill-to criteria copy the sold-to criteria and add BillToId only when the distributor
        // has a bill-to.
        this.billToCriteria = new AuCriteria(this.soldToCriteria, false);
        if (this.distributor != null && this.distributor.getBillTo() != null) {
            this.billToCriteria.setCriterion("BillToId", this.distributor.getBillToId().toString());
        }
        this.load();
    }

    /**
     * Changes the mode and refetches all three objects; datasources show the new data only after
     * refresh.
     */
    public void setFilterByBillTo(boolean filterByBillTo) throws AuException {
        this.filterByBillTo = filterByBillTo;
        this.load();
    }

    /**
     * Returns the declared payments, as distinct from the real payments below; both come from the
     * latest load.
     */
    public PaymentList getDeclaredPayments() {
        return this.paymentList;
    }

    public RealPaymentList getRealPayments() {
        return realPaymentList;
    }

    /**
     * The dates come from the finance report of the latest load, so they follow the selected mode
     * and are available only after init.
     */
    public AuDate getDateFrom() {
        return this.financeReportOperation.getDateFrom();
    }

    public AuDate getDateTo() {
        return this.financeReportOperation.getDateTo();
    }
}
