/*
 * Fetches a distributor's finance report for a date range and feeds it to a form through nine
 * datasources: one header and eight report sections. init reads the dates and distributor OID from
 * the caller's criteria, adds a language flag, and fetches the report. It then gives the
 * distributor to the shared wrapper and adds a second report fetch to the object storage.
 * makeDatasource registers datasources that all share the wrapper built in the constructor.
 * refresh converts the report kept from init into the model for the named datasource, so init must
 * run before refresh.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.GetFinanceReportBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerFinanceOperationsModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerGetFinanceReportHeaderModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

public class ManagerGetFinanceReportFormTransformer extends AbstractTransformer {

    private FinanceReport financeReportOperation;
    /**
     * One wrapper instance serves every datasource this transformer registers, and it receives the
     * distributor in init.
     */
    private GetFinanceReportBOWrapper wrapper;
    private Distributor distributor;
    /**
     * Parsed in init from the DateFrom and DateTo criteria, and read only through the getters.
     */
    private AuDate dateFrom;
    private AuDate dateTo;

    public ManagerGetFinanceReportFormTransformer(Application application, Object initialParameters) {
        super(application, initialParameters);
        wrapper = new GetFinanceReportBOWrapper();
    }

    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource ds = null;

        // Accepts nine names, compared case-insensitively. Any other name returns null and
        // registers nothing.
        if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERGETFINANCEREPORTHEADERMODEL_MODEL_DS") ||
            descriptor.getDescriptorName().equalsIgnoreCase("MANAGERFINANCECURRENTOPERATIONS_MODEL_DS") ||
            descriptor.getDescriptorName().equalsIgnoreCase("MANAGERFINANCEISSUEDCORRECTIONS_MODEL_DS") ||
            descriptor.getDescriptorName().equalsIgnoreCase("MANAGERFINANCEINVOICES_MODEL_DS") ||
            descriptor.getDescriptorName().equalsIgnoreCase("MANAGERFINANCEPRICECHANGES_MODEL_DS") ||
            descriptor.getDescriptorName().equalsIgnoreCase("MANAGERFINANCEDISCOUNTSALLOWANCES_MODEL_DS") ||
            descriptor.getDescriptorName().equalsIgnoreCase("MANAGERFINANCEPAYMENTS_MODEL_DS") ||
            descriptor.getDescriptorName().equalsIgnoreCase("MANAGERFINANCEBALANCE_MODEL_DS") ||
            descriptor.getDescriptorName().equalsIgnoreCase("MANAGERFINANCEBALANCESAP_MODEL_DS")) {
            ds = new GenericDatasource(null, descriptor, this);

            // Every accepted datasource gets the same wrapper rather than a new one.
            ds.setWrapper(wrapper);
            this.putDatasource(ds);
        }
        return ds;
    }

    public void refresh(String dataSourceName, Object initialParameters) throws Exception {
        final Datasource ds = getDatasource(dataSourceName);
        // The header name converts the report into the header model. Each of the eight section
        // names converts that same report object into ManagerFinanceOperationsModel. Any other
        // name leaves the datasource's data unchanged.
        if (ds.getName().equalsIgnoreCase("MANAGERGETFINANCEREPORTHEADERMODEL_MODEL_DS")) {
            ManagerGetFinanceReportHeaderModel data = (ManagerGetFinanceReportHeaderModel) ds.getWrapper()
                    .convertToDataModel(financeReportOperation, ManagerGetFinanceReportHeaderModel.class.getName());
            ds.setData(data);
        }
        if (ds.getName().equalsIgnoreCase("MANAGERFINANCECURRENTOPERATIONS_MODEL_DS") ||
            ds.getName().equalsIgnoreCase("MANAGERFINANCEISSUEDCORRECTIONS_MODEL_DS") ||
            ds.getName().equalsIgnoreCase("MANAGERFINANCEINVOICES_MODEL_DS") ||
            ds.getName().equalsIgnoreCase("MANAGERFINANCEPRICECHANGES_MODEL_DS") ||
            ds.getName().equalsIgnoreCase("MANAGERFINANCEDISCOUNTSALLOWANCES_MODEL_DS") ||
            ds.getName().equalsIgnoreCase("MANAGERFINANCEPAYMENTS_MODEL_DS") ||
            ds.getName().equalsIgnoreCase("MANAGERFINANCEBALANCE_MODEL_DS") ||
            ds.getName().equalsIgnoreCase("MANAGERFINANCEBALANCESAP_MODEL_DS")) {
            ManagerFinanceOperationsModel data = (ManagerFinanceOperationsModel) ds.getWrapper().convertToDataModel(
                    financeReportOperation, ManagerFinanceOperationsModel.class.getName());
            ds.setData(data);
        }

    }

    public void reload(String dataSourceName, Object initialParameters) throws Exception {
        final Datasource ds = getDatasource(dataSourceName);

    }

    public void update(String dataSourceName, Object initialParameters) throws AuException {
        final Integer id = (Integer) initialParameters;
        final Datasource ds = getDatasource(dataSourceName);

    }

    public void validate(String dataSourceName) throws Exception {
    }

    public void send(String dataSourceName) throws Exception {
    }

    public void init(Object initialParameters) throws Exception {

        AuCriteria crit = (AuCriteria) initialParameters;

        // The date strings stay in crit as well, so the report fetches below still use them.
        dateFrom = new AuDate(crit.getCriterion("DateFrom"));
        dateTo = new AuDate(crit.getCriterion("DateTo"));

        // The distributor is looked up by the OID criterion. Its data-language flag is written
        // back into the caller's criteria as "1" or "0" before the report fetch, so both report
        // requests carry LanguageData. If the lookup returns null, getDataLanguage throws.
        distributor = (Distributor) objectStorage.get(Distributor.class.getName(), new OID(crit.getCriterion("OID")));
        crit.setCriterion("LanguageData", distributor.getDataLanguage() ? "1" : "0");

        // This report, fetched with the caller's full criteria, is the one refresh converts.
        financeReportOperation = (FinanceReport) objectStorage.get(FinanceReport.class.getName(), crit);

        // The shared wrapper gets the distributor here, before any refresh uses the wrapper.
        wrapper.setDistributor(distributor);
        loadFinanceReportToLocalStorage(crit);
    }

    /**
     * Fetches the report again with criteria rebuilt around the distributor, attaches the
     * distributor to it and adds it to the object storage. A null result would throw at
     * setDistributor.
     */
    private void loadFinanceReportToLocalStorage(AuCriteria criteria) throws Exception {
        FinanceReport fr = (FinanceReport) objectStorage.get(FinanceReport.class.getName(),
                makeFinanceReportCriteria(criteria));
        fr.setDistributor(distributor);

        objectStorage.add(fr);
    }

    private AuCriteria makeFinanceReportCriteria(AuCriteria criteria) {
        // Starts from the distributor's OID and copies only LanguageData and the two dates from
        // the given criteria. BillToId becomes "0" when the distributor has no bill-to, and
        // otherwise the bill-to id as text.
        AuCriteria crit = new AuCriteria(distributor.getOid());
        crit.setCriterion("LanguageData", criteria.getCriterion("LanguageData"));
        crit.setCriterion("DateFrom", criteria.getCriterion("DateFrom"));
        crit.setCriterion("DateTo", criteria.getCriterion("DateTo"));
        crit.setCriterion("BillToId", distributor.getBillTo() == null ? "0" : distributor.getBillToId().toString());

        return crit;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    /**
     * Returns the report fetched with the caller's criteria, not the one added to the object
     * storage.
     */
    public FinanceReport getFinanceReportOperation() {
        return financeReportOperation;
    }

    public AuDate getDateFrom() {
        return dateFrom;
    }

    public AuDate getDateTo() {
        return dateTo;
    }

}
