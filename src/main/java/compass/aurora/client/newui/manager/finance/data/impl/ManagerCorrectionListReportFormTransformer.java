/*
 * Supplies a manager's correction report form with two datasources: a header built from the
 * distributor, the list total and a date range, and a table of the corrections. init prepares a
 * sold-to and a bill-to criteria from the passed AuCriteria. load then reads the distributor, the
 * correction list and the DateFrom and DateTo criteria through whichever criteria filterByBillTo
 * selects, and setFilterByBillTo switches the criteria and loads again. refresh, reload and update
 * look up by name the datasources that makeDatasource registered and use the loaded list, so init
 * must run first.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.Correction;
import compass.aurora.business.CorrectionList;
import compass.aurora.business.Distributor;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCorrectionListReportHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCorrectionReportModelList;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOManagerCorrectionListReportHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOManagerCorrectionReportModelDescriptor;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerCorrectionListReportFormCommands;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

public class ManagerCorrectionListReportFormTransformer extends AbstractTransformer  {
	private Distributor distributor;
	private CorrectionList correctionList;
	/**
	 * Defaults to true, so the first load after init reads everything through billToCriteria.
	 */
	private boolean filterByBillTo = true;
	private AuCriteria soldToCriteria;
	private AuCriteria billToCriteria;
	/**
	 * Rebuilt on each load from the criteria in use, so the header always shows the range of the
	 * current filter.
	 */
	private AuDate dateFrom;
	private AuDate dateTo;

	public ManagerCorrectionListReportFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERCORRECTIONLISTREPORTHEADERMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
			headerWrapper.setDescriptor(new POJOManagerCorrectionListReportHeaderModelDescriptor());
			datasource.setWrapper(headerWrapper);
			this.putDatasource(datasource);
		} else
			if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERCORRECTIONREPORTMODEL_MODEL_DS")) {
				datasource = new GenericDatasource(null, descriptor, this);
				GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
				centerWrapper.setDescriptor(new POJOManagerCorrectionReportModelDescriptor());
				datasource.setWrapper(centerWrapper);
				this.putDatasource(datasource);
			}

		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("MANAGERCORRECTIONLISTREPORTHEADERMODEL_MODEL_DS")) {
			ManagerCorrectionListReportHeaderModel model = (ManagerCorrectionListReportHeaderModel) datasource
					.getWrapper().convertToDataModel(distributor, ManagerCorrectionListReportHeaderModel.class.getName());
			model.setTotalAmount(correctionList.getTotalAmountByRate());
			model.setDateFrom(dateFrom);
			model.setDateTo(dateTo);
			datasource.setData(model);
		}
		if (datasource.getName().equalsIgnoreCase("MANAGERCORRECTIONREPORTMODEL_MODEL_DS")) {
			ManagerCorrectionReportModelList modelList = (ManagerCorrectionReportModelList) datasource
					.getWrapper().convertToDataModelList(correctionList, ManagerCorrectionReportModelList.class.getName());
			datasource.setData(modelList);
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("MANAGERCORRECTIONREPORTMODEL_MODEL_DS")) {
			correctionList = (CorrectionList) application.getObjectStorage()
					.get(CorrectionList.class.getName(), filterByBillTo ? billToCriteria : soldToCriteria);
		}
	}

	@Override
	public void update(String dataSourceName, Object param) throws AuException {
		Integer id = (Integer) param;
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("MANAGERCORRECTIONREPORTMODEL_MODEL_DS") && id != null) {
			correctionList.removeOid(new OID(id));
			Correction bo = (Correction) application.getObjectStorage()
					.get(Correction.class.getName(), new OID(id));
			correctionList.addBO(bo);
		}
	}

	@Override
	public void validate(String dataSourceName) throws Exception {

	}

	@Override
	public void send(String dataSourceName) throws Exception {

	}

	@Override
	public boolean checkRights(BaseAction action) throws Exception {
		if (action instanceof ManagerCorrectionListReportFormCommands.SwitchToBillTo)
			return !isFilterByBillTo() && super.checkRights(action);
		if (action instanceof ManagerCorrectionListReportFormCommands.SwitchToSoldTo)
			return isFilterByBillTo() && super.checkRights(action);
		return super.checkRights(action);
	}

	public boolean isFilterByBillTo() {
		return filterByBillTo;
	}

	public void setFilterByBillTo(boolean filterByBillTo) throws AuException {
		// Reloads at once; a refresh is still needed before the datasources show the new data.
		this.filterByBillTo = filterByBillTo;
		load();
	}

	private void load() throws AuException {
		AuCriteria criteria = filterByBillTo ? billToCriteria : soldToCriteria;
		distributor = (Distributor) application.getObjectStorage().get(Distributor.class.getName(), criteria);
		correctionList = (CorrectionList) application.getObjectStorage()
				.get(CorrectionList.class.getName(), criteria);
		
		// The dates come from the selected criteria, not from a fixed source, so the DateFrom and
		// DateTo criteria must be present on whichever criteria is in use.
		dateFrom = new AuDate(criteria.getCriterion("DateFrom"));
		dateTo = new AuDate(criteria.getCriterion("DateTo"));
	}

	@Override
	public void init(Object param) throws Exception {
		// The passed AuCriteria is changed in place and kept as the sold-to criteria. Its Status
		// gets a fixed value here rather than the user's type code.
		soldToCriteria = (AuCriteria) param;
		soldToCriteria.setCriterion("Status", "0");
		soldToCriteria.setCriterion("BillToId", "");
		distributor = (Distributor) application.getObjectStorage().get(Distributor.class.getName(), soldToCriteria);
		billToCriteria = new AuCriteria(soldToCriteria, false);
		// Only a distributor with a bill-to changes BillToId on billToCriteria; otherwise
		// billToCriteria keeps what its constructor gave it.
		if (distributor != null && distributor.getBillTo() != null)
			billToCriteria.setCriterion("BillToId", distributor.getBillToId().toString());
		// Replaces the distributor found with soldToCriteria by the one for the selected criteria,
		// and reads the list and the dates.
		load();
	}

	public CorrectionList getCorrectionList() {
		return correctionList;
	}

}
