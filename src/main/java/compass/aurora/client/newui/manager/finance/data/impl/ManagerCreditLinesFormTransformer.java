/*
 * Loads one distributor and its credit lines once, in init, and shows them through a header
 * datasource and a table datasource. init reads the distributor by the OID criterion and adds
 * language and status criteria to the passed AuCriteria. It then fetches the credit line list with
 * that criteria. refresh converts these in-memory objects on every call, while reload and update
 * only look up the datasource, so the data stays as init loaded it.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.CreditLineList;
import compass.aurora.business.Distributor;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCreditLinesHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCreditLinesModelList;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOManagerCreditLinesHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOManagerCreditLinesModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

public class ManagerCreditLinesFormTransformer extends AbstractTransformer {
	private CreditLineList creditLineList;
	private Distributor distributor;

	public ManagerCreditLinesFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERCREDITLINESHEADERMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
			headerWrapper.setDescriptor(new POJOManagerCreditLinesHeaderModelDescriptor());
			datasource.setWrapper(headerWrapper);
			this.putDatasource(datasource);
		} else
			if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERCREDITLINESMODEL_MODEL_DS")) {
				datasource = new GenericDatasource(null, descriptor, this);
				GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
				centerWrapper.setDescriptor(new POJOManagerCreditLinesModelDescriptor());
				datasource.setWrapper(centerWrapper);
				this.putDatasource(datasource);
			}
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("MANAGERCREDITLINESHEADERMODEL_MODEL_DS")) {
			ManagerCreditLinesHeaderModel model = (ManagerCreditLinesHeaderModel) datasource
					.getWrapper().convertToDataModel(distributor, ManagerCreditLinesHeaderModel.class.getName());
			datasource.setData(model);
		}
		if (datasource.getName().equalsIgnoreCase("MANAGERCREDITLINESMODEL_MODEL_DS")) {
			ManagerCreditLinesModelList modelList = (ManagerCreditLinesModelList) datasource
					.getWrapper().convertToDataModelList(creditLineList, ManagerCreditLinesModelList.class.getName());
			datasource.setData(modelList);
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
	public void init(Object param) throws Exception {
		AuCriteria criteria = (AuCriteria) param;
		distributor = (Distributor) application.getObjectStorage().get(
				Distributor.class.getName(), new OID(criteria.getCriterion("OID")));
		// LanguageData becomes "1" when the distributor's data language flag is true and "0"
		// otherwise. The same criteria object, with Status added, then selects the credit lines.
		criteria.setCriterion("LanguageData", distributor.getDataLanguage() ? "1" : "0");
		criteria.setCriterion("Status", Integer.valueOf(application.getUserTypeCode()));
		creditLineList = (CreditLineList) application.getObjectStorage().get(CreditLineList.class.getName(), criteria);
	}
}
