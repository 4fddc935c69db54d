/*
 * Supplies a manager's correction list form with two datasources: a header built from the
 * distributor and the list total, and a table of the corrections. init prepares a sold-to criteria
 * and a bill-to criteria. load then fetches the distributor and the correction list with whichever
 * criteria filterByBillTo selects, and setFilterByBillTo switches the criteria and loads again.
 * refresh, reload, update and delete look up by name the datasources that makeDatasource
 * registered, and they all work on correctionList, so init must run before any of them.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.Correction;
import compass.aurora.business.CorrectionList;
import compass.aurora.business.Distributor;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCorrectionListHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCorrectionModelList;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOManagerCorrectionListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOManagerCorrectionModelDescriptor;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerCorrectionListFormCommands;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

public class ManagerCorrectionListFormTransformer extends AbstractTransformer  {
	private Distributor distributor;
	private CorrectionList correctionList;
	/**
	 * Defaults to true, so the first load after init uses billToCriteria.
	 */
	private boolean filterByBillTo = true;
	private AuCriteria soldToCriteria;
	private AuCriteria billToCriteria;

	public ManagerCorrectionListFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERCORRECTIONLISTHEADERMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
			headerWrapper.setDescriptor(new POJOManagerCorrectionListHeaderModelDescriptor());
			datasource.setWrapper(headerWrapper);
			this.putDatasource(datasource);
		} else
			if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERCORRECTIONMODEL_MODEL_DS")) {
				datasource = new GenericDatasource(null, descriptor, this);
				GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
				centerWrapper.setDescriptor(new POJOManagerCorrectionModelDescriptor());
				datasource.setWrapper(centerWrapper);
				this.putDatasource(datasource);
			}

		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("MANAGERCORRECTIONLISTHEADERMODEL_MODEL_DS")) {
			ManagerCorrectionListHeaderModel model = (ManagerCorrectionListHeaderModel) datasource
					.getWrapper().convertToDataModel(distributor, ManagerCorrectionListHeaderModel.class.getName());
			model.setTotalAmount(correctionList.getTotalAmountByRate());
			datasource.setData(model);
		}
		if (datasource.getName().equalsIgnoreCase("MANAGERCORRECTIONMODEL_MODEL_DS")) {
			ManagerCorrectionModelList modelList = (ManagerCorrectionModelList) datasource
					.getWrapper().convertToDataModelList(correctionList, ManagerCorrectionModelList.class.getName());
			datasource.setData(modelList);
		}
	}

	/**
	 * A null model is ignored. For the table, the model's id becomes an OID, and the correction is
	 * deleted from storage first. It is then removed from the in-memory list, so the next refresh
	 * no longer shows it without needing a reload.
	 */
	public void delete(String dataSourceName, DataModel dataModel) throws AuException {
		if (dataModel == null) {
			return;
		}
		if (dataSourceName.equalsIgnoreCase("MANAGERCORRECTIONMODEL_MODEL_DS")) {
			application.getObjectStorage().delete(Correction.class.getName(), new OID(Integer.valueOf(dataModel.getId())));
			correctionList.removeOid(new OID(Integer.valueOf(dataModel.getId())));
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("MANAGERCORRECTIONMODEL_MODEL_DS")) {
			correctionList = (CorrectionList) application.getObjectStorage()
					.get(CorrectionList.class.getName(), filterByBillTo ? billToCriteria : soldToCriteria);
		}
	}

	@Override
	public void update(String dataSourceName, Object param) throws AuException {
		Integer id = (Integer) param;
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("MANAGERCORRECTIONMODEL_MODEL_DS") && id != null) {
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
		if (action instanceof ManagerCorrectionListFormCommands.SwitchToBillTo)
			return !isFilterByBillTo() && super.checkRights(action);
		if (action instanceof ManagerCorrectionListFormCommands.SwitchToSoldTo)
			return isFilterByBillTo() && super.checkRights(action);
		return super.checkRights(action);
	}

	public boolean isFilterByBillTo() {
		return filterByBillTo;
	}

	/**
	 * The new filter takes effect at once through load, but refresh is still needed to push the
	 * new data into the datasources.
	 */
	public void setFilterByBillTo(boolean filterByBillTo) throws AuException {
		this.filterByBillTo = filterByBillTo;
		load();
	}

	private void load() throws AuException {
		AuCriteria criteria = filterByBillTo ? billToCriteria : soldToCriteria;
		distributor = (Distributor) application.getObjectStorage().get(Distributor.class.getName(), criteria);
		correctionList = (CorrectionList) application.getObjectStorage()
				.get(CorrectionList.class.getName(), criteria);
	}

	@Override
	public void init(Object param) throws Exception {
		// The passed AuCriteria is changed in place and kept as the sold-to criteria.
		soldToCriteria = (AuCriteria) param;
		soldToCriteria.setCriterion("Status", Integer.valueOf(application.getUserTypeCode()));
		soldToCriteria.setCriterion("BillToId", "");
		distributor = (Distributor) application.getObjectStorage().get(Distributor.class.getName(), soldToCriteria);
		billToCriteria = new AuCriteria(soldToCriteria, false);
		// Only a distributor with a bill-to changes BillToId on billToCriteria; otherwise
		// billToCriteria keeps what its constructor gave it.
		if (distributor != null && distributor.getBillTo() != null)
			billToCriteria.setCriterion("BillToId", distributor.getBillToId().toString());
		// Replaces the distributor found with soldToCriteria by the one for the selected criteria,
		// which is the bill-to criteria by default.
		load();
	}

	public CorrectionList getCorrectionList() {
		return correctionList;
	}

}
