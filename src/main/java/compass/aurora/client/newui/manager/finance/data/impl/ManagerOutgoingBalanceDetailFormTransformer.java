/*
 * Builds the header and debt-table data for a manager's outgoing-balance detail form, with one
 * switch choosing between bill-to and sold-to criteria. init derives both criteria from its
 * parameter and runs load. load fetches the finance report and the debt list from object storage,
 * filters the debts, and pushes the distributor, the report and the clamped credit sum into the
 * single wrapper that both datasources share. refresh then converts the cached report or debt list
 * into the model for the named datasource. setFilterByBillTo reloads everything, and checkRights
 * enables only the command that leads to the other mode.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.Debt;
import compass.aurora.business.DebtList;
import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.OutgoingBalanceBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerOutgoingBalanceDetailHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerOutgoingBalanceDetailModelList;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerOutgoingBalanceDetailFormCommands;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class ManagerOutgoingBalanceDetailFormTransformer extends AbstractTransformer {
    /**
     * A single wrapper is handed to both datasources in makeDatasource, so the state load sets on
     * it is seen by both the header and list conversions.
     */
    private OutgoingBalanceBOWrapper wrapper;
    /**
     * Holds the debts that pass load's finish-date filter; it is replaced on every load and read
     * by refresh.
     */
    private DebtList debtList;
    private FinanceReport financeReportOperation;
    private Distributor distributor;
    /**
     * Raw total to pay of the filtered debts, which may be negative; only the copy given to the
     * wrapper is clamped at zero.
     */
    private AuMoney outgoingCreditSum = new AuMoney(AuMoney.ZERO);
    /**
     * Starts true, so the first load from init uses the bill-to criteria.
     */
    private boolean filterByBillTo = true;
    private AuCriteria soldToCriteria, billToCriteria;

    public ManagerOutgoingBalanceDetailFormTransformer(Application application, Object obj) {
        super(application, obj);
        wrapper = new OutgoingBalanceBOWrapper();
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor desc) throws Exception {
        GenericDatasource ds = null;

        // Only the header and detail descriptors get a datasource; any other name returns null and
        // registers nothing.
        if (desc.getDescriptorName().equalsIgnoreCase("MANAGEROUTGOINGBALANCEDETAILHEADERMODEL_MODEL_DS")
                || desc.getDescriptorName().equalsIgnoreCase("MANAGEROUTGOINGBALANCEDETAILMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, desc, this);
            ds.setWrapper(wrapper);
            putDatasource(ds);
        }

        return ds;
    }

    @Override
    public void refresh(String dsName, Object object) throws Exception {
        Datasource ds = getDatasource(dsName);
        // Converts whatever the last load cached, so call refresh after init or setFilterByBillTo
        // to show current data.
        if (ds.getName().equalsIgnoreCase("MANAGEROUTGOINGBALANCEDETAILHEADERMODEL_MODEL_DS")) {
            ManagerOutgoingBalanceDetailHeaderModel reportHeader = (ManagerOutgoingBalanceDetailHeaderModel) ds.getWrapper().
                    convertToDataModel(financeReportOperation, ManagerOutgoingBalanceDetailHeaderModel.class.getName());
            ds.setData(reportHeader);
        }
        if (ds.getName().equalsIgnoreCase("MANAGEROUTGOINGBALANCEDETAILMODEL_MODEL_DS")) {
            ManagerOutgoingBalanceDetailModelList outgoingBalanceList = (ManagerOutgoingBalanceDetailModelList) ds.getWrapper().
                    convertToDataModelList(debtList, ManagerOutgoingBalanceDetailModelList.class.getName());
            ds.setData(outgoingBalanceList);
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
        // Payer is offered only in sold-to mode and Client only in bill-to mode, so each command
        // leads to the other view; both still need the inherited rights.
        if (action instanceof ManagerOutgoingBalanceDetailFormCommands.Payer) {
            return !isFilterByBillTo() && super.checkRights(action);
        }
        if (action instanceof ManagerOutgoingBalanceDetailFormCommands.Client) {
            return isFilterByBillTo() && super.checkRights(action);
        }
        return super.checkRights(action);
    }

    public boolean isFilterByBillTo() {
        return filterByBillTo;
    }

    private void load() throws AuException {
        // Picks the criteria object itself rather than a copy, so the criteria set below stay on
        // it for later loads in the same mode.
        AuCriteria crit = this.filterByBillTo ? this.billToCriteria : this.soldToCriteria;
        // LanguageData is "1" when the distributor's data-language flag is set, otherwise "0".
        crit.setCriterion("LanguageData", this.distributor.getDataLanguage() ? "1" : "0");
        this.financeReportOperation = (FinanceReport) this.objectStorage.get(FinanceReport.class.getName(), crit);
        this.financeReportOperation.setBillToReport(this.filterByBillTo);
        this.wrapper.setDistributor(this.distributor);
        this.wrapper.setFinanceReportOperation(this.financeReportOperation);

        // Status is set after the report fetch, so this load's report query does not carry it, but
        // the debt query does; it then stays on this criteria object for any later load in this
        // mode.
        crit.setCriterion("Status", 4);
        DebtList dl = (DebtList) this.objectStorage.get(DebtList.class.getName(), crit);
        dl.setDateInterval(new AuDate(crit.getCriterion("DateFrom")), new AuDate(crit.getCriterion("DateTo")));
        // A list of type 2 takes DateFrom as its pay date; every other type takes DateTo.
        dl.setPayDate(dl.getType() == 2 ? new AuDate(crit.getCriterion("DateFrom")) : new AuDate(crit.getCriterion("DateTo")));
        this.debtList = new DebtList();
        Debt d;
        for (int i = 0; i < dl.size(); i++) {
            d = (Debt) dl.getBO(i);
            // Keeps debts that finish on or after the pay date: with the pay date at DateTo, a
            // debt finishing on DateTo stays and one finishing a day earlier is dropped.
            if (d.getFinishDate().equals(dl.getPayDate()) || d.getFinishDate().later(dl.getPayDate())) {
                this.debtList.addBO(d);
            }
        }
        // The new list copies the source list's interval, pay date and type, and is marked
        // unchanged.
        this.debtList.setDateInterval(dl.getDateFrom(), dl.getDateTo());
        this.debtList.setPayDate(dl.getPayDate());
        this.debtList.setChanged(false);
        this.debtList.setType(dl.getType());

        this.outgoingCreditSum = new AuMoney(this.debtList.getTotalToPay());
        // A negative total reaches the wrapper as zero: a total of -50 shows as 0, while
        // outgoingCreditSum keeps -50.
        this.wrapper.setOutgoingCreditSum(this.outgoingCreditSum.lt(AuMoney.ZERO) ? new AuMoney(AuMoney.ZERO) : this.outgoingCreditSum);
    }

    @Override
    public void init(Object parameter) throws Exception {
        this.soldToCriteria = (AuCriteria) parameter;
        this.distributor = (Distributor) this.application.getObjectStorage().get(Distributor.class.getName(), this.soldToCriteria);
        // Bill-to criteria start as a copy of the sold-to criteria; BillToId is added only when
        // the distributor has a bill-to, otherwise bill-to mode queries with the copy alone.
        this.billToCriteria = new AuCriteria(this.soldToCriteria, false);
        if (this.distributor != null && this.distributor.getBillTo() != null) {
            this.billToCriteria.setCriterion("BillToId", this.distributor.getBillToId().toString());
        }
        this.load();
    }

    /**
     * Reloads at once; datasources keep their old data until they are refreshed.
     */
    public void setFilterByBillTo(boolean filterByBillTo) throws AuException {
        this.filterByBillTo = filterByBillTo;
        this.load();
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public FinanceReport getFinanceReportOperation() {
        return financeReportOperation;
    }
}
