/*
 * Loads the material-determination list and its header for a distributor as a whole, with no
 * delivery address in the query. It shows them on a form through two named datasources and writes
 * edited rows back. init must run first: it reads the distributor and fills two identical criteria
 * sets from the distributor's channel and sales organization codes, the caller's level and the
 * distributor id, then fetches the list and the header. refresh converts the held header and list
 * into models and keeps the row model list. send converts that list back through the row wrapper,
 * with the header attached, and saves it.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.MatDetList;
import compass.aurora.business.MatDetListHeader;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.masterdata.data.ManagerMatDetModelBOWrapper;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetHeaderModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetModelList;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJOMatDetHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJOMatDetModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.AuWarningException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.net.UnknownHostException;

public class ManagerMatDetSoldToFormTransformer extends AbstractTransformer {

	/**
	 * Fetched in init, dated with the current date, and attached to the row wrapper by send.
	 */
	private MatDetListHeader matDetListHeader;
	private MatDetList matDetList;
	/**
	 * Set only by refreshing the row datasource, as the same object handed to it; send converts
	 * it, so that refresh has to come before send.
	 */
	private MatDetModelList matDetModelList;
	/**
	 * Read in init only for its channel and sales organization codes.
	 */
	private Distributor distributor;

	public ManagerMatDetSoldToFormTransformer(Application application,
			Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor)
			throws Exception {
		// Matching ignores case; for an unknown descriptor name null is returned and nothing is
		// registered.
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase(
				"MATDET_SOLDTO_HEADERMODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper matDetHeaderWrapper = new GenericAuroraBOWrapper();
			matDetHeaderWrapper.setDescriptor(new POJOMatDetHeaderModelDescriptor());
			datasource.setWrapper(matDetHeaderWrapper);
			// Registration is what lets refresh and send find the datasource by name later.
			putDatasource(datasource);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase(
				"MATDETMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			// refresh and send cast the row wrapper to this type, so the rows must use it.
			ManagerMatDetModelBOWrapper matDetListWrapper = new ManagerMatDetModelBOWrapper();
			matDetListWrapper.setDescriptor(new POJOMatDetModelDescriptor());
			datasource.setWrapper(matDetListWrapper);
			putDatasource(datasource);
		}

		return datasource;

	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		// Independent checks; only the datasource with the matching name is converted.
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase(
				"MATDET_SOLDTO_HEADERMODEL_DS")) {
			MatDetHeaderModel model = (MatDetHeaderModel) datasource
					.getWrapper().convertToDataModel(matDetListHeader,
							MatDetHeaderModel.class.getName());
			datasource.setData(model);
		}
		if (datasource.getName().equalsIgnoreCase("MATDETMODEL_MODEL_DS")) {
			ManagerMatDetModelBOWrapper wrapper = (ManagerMatDetModelBOWrapper) datasource
					.getWrapper();
			// Rows come from the groups of the fetched list.
			MatDetModelList model = (MatDetModelList) wrapper
					.convertGroupsToDataModelList(matDetList);
			datasource.setData(model);
			// Keeps the same object the datasource now holds for the later send.
			matDetModelList = model;
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	@Override
	public void validate(String dataSourceName) throws Exception {

	}

	@Override
	public void send(String dataSourceName) throws Exception {
		// The header has to be on the wrapper before conversion, since the conversion runs right
		// after.
		Datasource datasource = getDatasource(dataSourceName);
		((ManagerMatDetModelBOWrapper) datasource.getWrapper())
				.setMatDetListHeader(matDetListHeader);
		BusinessObject bo = ((ManagerMatDetModelBOWrapper) datasource
				.getWrapper()).convertToAuroraBusinessObject(matDetModelList);
		// No business object means no save, and the warning reaches the caller instead of the
		// changed flag being set.
		if (bo == null) {
			throw new AuWarningException("Разрешения не были изменены");
		}
		objectStorage.saveBO(bo);
		setDataChanged(true);
	}

	@Override
	public void init(Object param) throws Exception {
		// Unlike the ship-to variant, neither query carries an AddressId, so both cover the
		// distributor as a whole.
		AuCriteria headerCriteria = new AuCriteria();
		AuCriteria criteria = new AuCriteria();
		// param must be an AuCriteria with DistributorId and MatDetLevel strings.
		AuCriteria paramCriteria = (AuCriteria) param;
		String distrId = paramCriteria.getCriterion("DistributorId");
		AuCriteria distrCriteria = new AuCriteria(new OID(distrId));
		// The sales organization and channel used below come from this distributor, not from
		// param.
		distributor = (Distributor) application.getObjectStorage().get(
				Distributor.class.getName(), distrCriteria);
		String distrChannelSapCode = distributor.getDistributionChannelCode();
		criteria.setCriterion("DistributionChannelId", distrChannelSapCode);
		headerCriteria.setCriterion("DistributionChannelId",
				distrChannelSapCode);
		String soSapCode = distributor.getSalesOrganizationSapCode();
		criteria.setCriterion("SalesOrganizationId", soSapCode);
		headerCriteria.setCriterion("SalesOrganizationId", soSapCode);
		criteria.setCriterion("MatDetLevel",
				paramCriteria.getCriterion("MatDetLevel"));
		headerCriteria.setCriterion("MatDetLevel",
				paramCriteria.getCriterion("MatDetLevel"));
		// A second OID is parsed from the same id string for the query criteria.
		OID distrOid = new OID(distrId);
		criteria.setCriterion("DistributorId", distrOid);
		headerCriteria.setCriterion("DistributorId", distrOid);

		matDetList = (MatDetList) (objectStorage.get(
				MatDetList.class.getName(), criteria));
		matDetListHeader = (MatDetListHeader) objectStorage.get(
				MatDetListHeader.class.getName(), headerCriteria);
		// The header date is replaced with today right after loading.
		matDetListHeader.setDate(AuDate.getCurrentDate());
	}

	@Override
	public void update(String dataSourceName, Object param)
			throws AuException, UnknownHostException {
		// Only marks the given row model as selected; param must be a MatDetModel.
		MatDetModel matDetModel = (MatDetModel) param;
		matDetModel.setSelection(true);
	}

}
