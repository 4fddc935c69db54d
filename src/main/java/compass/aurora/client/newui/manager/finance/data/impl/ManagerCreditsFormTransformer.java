/*
 * Builds a manager's credits form from a finance report and two debt lists, opened and closed, for
 * either the sold-to or the bill-to criteria. A single CreditsBOWrapper, created in the
 * constructor, is shared by all three datasources. load fetches the report and both lists with the
 * criteria filterByBillTo selects and hands them, with the distributor, to that wrapper; refresh
 * then converts through it. init must run before refresh, and setFilterByBillTo switches the
 * criteria and reruns load.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.DebtList;
import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.CreditsBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCloseCreditsModelList;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCreditsHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerNewCreditsModelList;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerCreditsFormCommands;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;

public class ManagerCreditsFormTransformer extends AbstractTransformer {
	private Distributor distributor;
	private FinanceReport financeReportOperation;
	private DebtList debtListOpened;
	private DebtList debtListClosed;
	/**
	 * Shared by every datasource, so the data load sets on it is seen by all three.
	 */
	private CreditsBOWrapper wrapper;
	/**
	 * Defaults to true, so the first load after init uses billToCriteria.
	 */
	private boolean filterByBillTo = true;
	private AuCriteria soldToCriteria;
	private AuCriteria billToCriteria;

	public ManagerCreditsFormTransformer(Application application, Object param) {
		super(application, param);
		wrapper = new CreditsBOWrapper();
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERCREDITSHEADERMODEL_MODEL_DS")
				|| descriptor.getDescriptorName().equalsIgnoreCase("MANAGERNEWCREDITSMODEL_MODEL_DS")
				|| descriptor.getDescriptorName().equalsIgnoreCase("MANAGERCLOSECREDITSMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			this.putDatasource(datasource);
		}
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("MANAGERCREDITSHEADERMODEL_MODEL_DS")) {
			ManagerCreditsHeaderModel model = (ManagerCreditsHeaderModel) datasource
					.getWrapper().convertToDataModel(financeReportOperation, ManagerCreditsHeaderModel.class.getName());
			datasource.setData(model);
		}
		if (datasource.getName().equalsIgnoreCase("MANAGERNEWCREDITSMODEL_MODEL_DS")) {
			ManagerNewCreditsModelList model = (ManagerNewCreditsModelList) datasource
					.getWrapper().convertToDataModelList(debtListOpened, ManagerNewCreditsModelList.class.getName());
			datasource.setData(model);
		}
		if (datasource.getName().equalsIgnoreCase("MANAGERCLOSECREDITSMODEL_MODEL_DS")) {
			ManagerCloseCreditsModelList model = (ManagerCloseCreditsModelList) datasource
					.getWrapper().convertToDataModelList(debtListClosed, ManagerCloseCreditsModelList.class.getName());
			datasource.setData(model);
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		getDatasource(dataSourceName);
	}

	@Override
	public void update(String dataSourceName, Object param) throws AuException {
		Integer id = (Integer) param;
		getDatasource(dataSourceName);
	}

	@Override
	public void validate(String dataSourceName) throws Exception {

	}

	@Override
	public void send(String dataSourceName) throws Exception {

	}

	@Override
	public boolean checkRights(BaseAction action) throws Exception {
		if (action instanceof ManagerCreditsFormCommands.Payer)
			return !isFilterByBillTo() && super.checkRights(action);
		if (action instanceof ManagerCreditsFormCommands.Client)
			return isFilterByBillTo() && super.checkRights(action);
		return super.checkRights(action);
	}

	public boolean isFilterByBillTo() {
		return filterByBillTo;
	}

	private void load() throws AuException {
		AuCriteria criteria = filterByBillTo ? billToCriteria : soldToCriteria;
		financeReportOperation = (FinanceReport) objectStorage.get(
				FinanceReport.class.getName(), criteria);
		// Records on the report which filter produced it, so the header can reflect the current
		// mode.
		financeReportOperation.setBillToReport(filterByBillTo);
		// Status is written into a copy of the active criteria. It is set to 1 for the opened
		// debts, then to 3 for the closed debts.
		AuCriteria debtCriteria = new AuCriteria(criteria, false);
		debtCriteria.setCriterion("Status", Integer.valueOf(1));
		debtListOpened = (DebtList) application.getObjectStorage().get(
				DebtList.class.getName(), debtCriteria);
		debtCriteria.setCriterion("Status", Integer.valueOf(3));
		debtListClosed = (DebtList) application.getObjectStorage().get(
				DebtList.class.getName(), debtCriteria);
		wrapper.setDebtList(debtListOpened);
		wrapper.setDebtClosedList(debtListClosed);
		// The distributor comes from init and is not refetched here, so switching the filter keeps
		// the same distributor.
		wrapper.setDistributor(distributor);
		wrapper.setFinanceReportOperation(financeReportOperation);
	}

	@Override
	public void init(Object param) throws Exception {
		soldToCriteria = (AuCriteria) param;
		distributor = (Distributor) application.getObjectStorage().get(Distributor.class.getName(), soldToCriteria);
		billToCriteria = new AuCriteria(soldToCriteria, false);
		if (distributor != null && distributor.getBillTo() != null)
			billToCriteria.setCriterion("BillToId", distributor.getBillToId().toString());
		// With the default filter, this first load uses billToCriteria.
		load();
	}

	public void setFilterByBillTo(boolean filterByBillTo) throws AuException {
		// Refetches at once; refresh is still needed to push the new data into the datasources.
		this.filterByBillTo = filterByBillTo;
		load();
	}
}
