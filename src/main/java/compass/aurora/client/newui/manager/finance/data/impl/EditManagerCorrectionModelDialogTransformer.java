/*
 * Backs a dialog that edits a single Correction held in the correction field. init either creates
 * a new correction for the distributor in object storage or takes an existing one, by OID, from
 * the stored CorrectionList. refresh converts that correction into a ManagerCorrectionModel for
 * the dialog's datasource. save copies the edited fields back, adds and saves the correction in
 * object storage, and writes its OID into the model. init must run before refresh or save, since
 * both dereference the correction.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.Correction;
import compass.aurora.business.CorrectionList;
import compass.aurora.business.Distributor;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCorrectionModel;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOManagerCorrectionModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

public class EditManagerCorrectionModelDialogTransformer extends AbstractTransformer {

	private Correction correction;

	public EditManagerCorrectionModelDialogTransformer(Application app, Object param) {
		super(app, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		// Only this descriptor name creates a datasource. Any other name returns null.
		if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERCORRECTIONMODELDLG_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper gridWrapper = new GenericAuroraBOWrapper();
			gridWrapper.setDescriptor(new POJOManagerCorrectionModelDescriptor());
			datasource.setWrapper(gridWrapper);

			this.putDatasource(datasource);
		}
		return datasource;
	}

	@Override
	public void refresh(String sourceName, Object parameter) throws Exception {
		
		Datasource datasource = getDatasource(sourceName);
		
		// Dispatches on the found datasource's name, so sourceName must already be registered or
		// getDatasource's result is dereferenced anyway.
		if (datasource.getName().equalsIgnoreCase("MANAGERCORRECTIONMODELDLG_MODEL_DS")) {
			ManagerCorrectionModel model = (ManagerCorrectionModel) datasource.getWrapper().convertToDataModel(correction, ManagerCorrectionModel.class.getName());
			datasource.setData(model);
		}
	}

	@Override
	public void reload(String sourceName, Object parameter) throws Exception {
		
	}

	@Override
	public void validate(String sourceName) throws Exception {
		
	}

	@Override
	public void send(String sourceName) throws Exception {
		
	}

	@Override
	public void save(String sourceName) throws Exception {

		GenericDatasource datasource = (GenericDatasource) getDatasource("MANAGERCORRECTIONMODELDLG_MODEL_DS");

		ManagerCorrectionModel model = (ManagerCorrectionModel) datasource.getData();

		// Only date, remark and total amount are copied back. Any other edits in the model are not
		// applied to the correction.
		correction.setDate(model.getDate());
		correction.setRemark(model.getRemark());
		correction.setTotalAmount(model.getTotalAmount());


		application
				.getObjectStorage()
				.add(correction);

		application
				.getObjectStorage()
				.saveBO(correction);
		// The model takes the correction's OID as it stands after saving.
		model.setId(correction.getOidAsInt());

	}

	@Override
	public void init(Object parameterObject) throws Exception {

		// The parameter must be an Integer or null. Null means a new correction is created.
		Integer bo = (Integer) parameterObject;

		Distributor distributor = (Distributor) application.getObjectStorage().get(Distributor.class.getName());
		if (bo == null) {

			// A new correction gets OID -1, type 0, zero amount, the distributor's currency, the
			// logged-in user's full name, an empty remark and today's date in dd.MM.yyyy.
			correction = new Correction(-1);
			correction.setType(0);
			correction.setTotalAmount(0.0);
			correction.setDistributor(distributor);
			correction.setCurrency(distributor.getCurrency());
			correction.setAuthor(application
					.getObjectStorage()
					.getAuthorizedUser()
					.getUserAccount()
					.getFullName());
			correction.setRemark("");
			correction.setDate(AuDate.getCurrentDate("dd.MM.yyyy"));
		} else {
			CorrectionList correctionList = (CorrectionList) application.getObjectStorage().get(CorrectionList.class.getName());

			// Looks up the existing correction in the stored list by wrapping the integer in an
			// OID.
			correction = (Correction) correctionList.getBO(new OID(bo));

		}

	}
}
