/*
 * Loads a distributor's finance report and its outstanding debts, and serves them to a form
 * through two named datasources that share one wrapper. init reads the distributor with the
 * sold-to criteria, builds bill-to criteria from them, and then calls load. load fetches the
 * report and debt list using the criteria that the bill-to flag selects, and pushes the results
 * into the wrapper. refresh turns the stored report or the filtered debt list into data models, so
 * it shows whatever the latest load produced and needs init to have run first. setFilterByBillTo
 * reloads at once, and checkRights allows the Payer or Client command only in the matching mode.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.Debt;
import compass.aurora.business.DebtList;
import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.IncomingBalanceBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerIncomingBalanceDetailHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerIncomingBalanceDetailModelList;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerIncomingBalanceDetailFormCommands;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class ManagerIncomingBalanceDetailFormTransformer extends AbstractTransformer {

    private IncomingBalanceBOWrapper wrapper;

    private DebtList debtList;
    private FinanceReport financeReportOperation;
    private Distributor distributor;
    /**
     * Total to pay of the filtered debts as computed, which may be negative; the wrapper gets a
     * copy clamped at zero.
     */
    private AuMoney incomingCreditSum = new AuMoney(AuMoney.ZERO);


    /**
     * True selects billToCriteria in load, so the form starts in bill-to mode.
     */
    private boolean filterByBillTo = true;


    private AuCriteria soldToCriteria;
    private AuCriteria billToCriteria;


    public ManagerIncomingBalanceDetailFormTransformer(Application application, Object param) {
        super(application, param);
        wrapper = new IncomingBalanceBOWrapper();
    }


    /**
     * Only the two header and detail names produce a datasource, and both are registered with the
     * same wrapper; any other descriptor name returns null.
     */
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {

        GenericDatasource datasource = null;

        if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERINCOMINGBALANCEDETAILHEADERMODEL_MODEL_DS") ||
                descriptor.getDescriptorName().equalsIgnoreCase("MANAGERINCOMINGBALANCEDETAILMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }

        return datasource;
    }


    public void refresh(String dataSourceName, Object param) throws Exception {

        Datasource datasource = getDatasource(dataSourceName);

        // The two checks are independent; a name that matches neither leaves the datasource's data
        // unchanged.
        if (datasource.getName().equalsIgnoreCase("MANAGERINCOMINGBALANCEDETAILHEADERMODEL_MODEL_DS")) {
            ManagerIncomingBalanceDetailHeaderModel model = (ManagerIncomingBalanceDetailHeaderModel)
                    datasource.getWrapper().convertToDataModel(financeReportOperation,
                            ManagerIncomingBalanceDetailHeaderModel.class.getName());
            datasource.setData(model);
        }

        if (datasource.getName().equalsIgnoreCase("MANAGERINCOMINGBALANCEDETAILMODEL_MODEL_DS")) {
            ManagerIncomingBalanceDetailModelList model = (ManagerIncomingBalanceDetailModelList)
                    datasource.getWrapper().convertToDataModelList(debtList,
                            ManagerIncomingBalanceDetailModelList.class.getName());
            datasource.setData(model);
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
     * Payer is allowed only when not filtering by bill-to and Client only when filtering, and both
     * still need the inherited rights; other commands defer to the superclass.
     */
    public boolean checkRights(BaseAction command) throws Exception {
        if (command instanceof ManagerIncomingBalanceDetailFormCommands.Payer) {
            return !isFilterByBillTo() && super.checkRights(command);
        } else if (command instanceof ManagerIncomingBalanceDetailFormCommands.Client) {
            return isFilterByBillTo() && super.checkRights(command);
        }
        return super.checkRights(command);
    }


    public boolean isFilterByBillTo() {
        return filterByBillTo;
    }


    private void load() throws AuException {
        // crit is the stored criteria object itself, not a copy, so the criteria set below stay on
        // it for later loads.
        AuCriteria crit = (filterByBillTo ? billToCriteria : soldToCriteria);
        // Requires a non-null distributor; LanguageData is "1" when the distributor's
        // data-language flag is set, otherwise "0".
        crit.setCriterion("LanguageData", (distributor.getDataLanguage() ? "1" : "0"));

        financeReportOperation = (FinanceReport) objectStorage.get(FinanceReport.class.getName(), crit);
        financeReportOperation.setBillToReport(filterByBillTo);

        wrapper.setDistributor(distributor);
        wrapper.setFinanceReportOperation(financeReportOperation);

        // Status is set only after the report fetch, so the first report query runs without it;
        // because crit is kept, later loads send it to the report query as well.
        crit.setCriterion("Status", Integer.valueOf(2));
        DebtList dl = (DebtList) objectStorage.get(DebtList.class.getName(), crit);
        dl.setDateInterval(new AuDate(crit.getCriterion("DateFrom")), new AuDate(crit.getCriterion("DateTo")));
        // Debt lists of type 2 take the start of the interval as the pay date; every other type
        // takes the end.
        dl.setPayDate(dl.getType() == 2 ? new AuDate(crit.getCriterion("DateFrom")) : new AuDate(crit.getCriterion("DateTo")));
        debtList = new DebtList();

        for (int i = 0; i < dl.size(); i++) {
            Debt d = (Debt) dl.getBO(i);
            // Keeps debts finishing on or after the pay date. With the pay date at the interval
            // end, a debt finishing the day before is dropped and one finishing that same day is
            // kept.
            if (d.getFinishDate().equals(dl.getPayDate()) || d.getFinishDate().later(dl.getPayDate())) {
                debtList.addBO(d);
            }
        }

        // The new list gets the source's interval, pay date and type, and is marked unchanged
        // because it was built here rather than edited.
        debtList.setDateInterval(dl.getDateFrom(), dl.getDateTo());
        debtList.setPayDate(dl.getPayDate());
        debtList.setChanged(false);
        debtList.setType(dl.getType());

        // For example, a total of -150 stays -150 in incomingCreditSum but reaches the wrapper as
        // 0.
        incomingCreditSum = new AuMoney(debtList.getTotalToPay());
        wrapper.setIncomingCreditSum(incomingCreditSum.lt(AuMoney.ZERO) ? new AuMoney(
                AuMoney.ZERO) : incomingCreditSum);
    }


    /**
     * param must be an AuCriteria. The bill-to criteria are a new AuCriteria built from the
     * sold-to criteria, and they get BillToId only when the distributor exists and has a bill-to.
     */
    public void init(Object param) throws Exception {
        soldToCriteria = (AuCriteria) param;
        distributor = (Distributor) application.getObjectStorage().get(Distributor.class.getName(), soldToCriteria);
        billToCriteria = new AuCriteria(soldToCriteria, false);
        if (distributor != null && distributor.getBillTo() != null) {
            billToCriteria.setCriterion("BillToId", distributor.getBillToId().toString());
        }
        load();
    }


    /**
     * Reloads data at once, but the datasources show it only after their next refresh.
     */
    public void setFilterByBillTo(boolean filterByBillTo) throws AuException {
        this.filterByBillTo = filterByBillTo;
        load();
    }


    public Distributor getDistributor() {
        return distributor;
    }


    public FinanceReport getFinanceReportOperation() {
        return financeReportOperation;
    }
}
