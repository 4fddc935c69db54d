/*
 * Backs the permission list screen with two datasources: a header built from the sales
 * organisation, and a detail list built from its grouped permissions. One shared wrapper serves
 * both. init reads the opening criteria, loads the sales organisation by SalesOrganizationId and
 * the full product catalogue, then calls reloadMD. reloadMD fetches the organisation's permission
 * items and binds them to the catalogue in a fresh bulk object. refresh only converts what init
 * and reloadMD already stored, so new data appears only after a reload followed by a refresh.
 * update, validate and send do nothing.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.ProductList;
import compass.aurora.business.SalesOrganization;
import compass.aurora.business.matdet.MDItemList;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlListWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListHeaderModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

/**
 * Form transformer of the permission list: the sales organisation the prefilter chose
 * (criteria SalesOrganizationId and SapCode) and all its permissions, grouped by the catalogue.
 */
public class ManagerMatDetControlListFormTransformer extends AbstractTransformer {

	public static final String HEADER_DS = "MANAGERMATDETCONTROLLISTHEADERMODEL_MODEL_DS";
	public static final String LIST_DS = "MANAGERMATDETCONTROLLISTDETLISTMODEL_MODEL_DS";

	/**
	 * Shared by both datasources; every GenericDatasource made here gets this same instance.
	 */
	private final MatDetControlListWrapper wrapper = new MatDetControlListWrapper();
	private AuCriteria criteria;
	private SalesOrganization salesOrganization;
	private ProductList productList;
	private MDListBulkBO mdListBulkBO;

	public ManagerMatDetControlListFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public void init(Object param) throws Exception {
		criteria = (AuCriteria) param;
		salesOrganization = (SalesOrganization) objectStorage.get(SalesOrganization.class.getName(),
				new OID(criteria.getCriterion("SalesOrganizationId")));
		// The catalogue stored under OID.POSITIVE is read once here and reused by every reloadMD
		// call to set up the groups.
		productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		reloadMD();
	}

	/** Reads the sales organisation's permissions again. */
	public void reloadMD() throws AuException {
		AuCriteria itemCriteria = new AuCriteria();
		// Items are selected by the organisation's SAP code under the SalesOrg key, not by its
		// OID.
		itemCriteria.setCriterion("SalesOrg", salesOrganization.getSapCode());
		// A new bulk object replaces the old one instead of updating it, so a refresh after this
		// shows only the freshly read items.
		mdListBulkBO = new MDListBulkBO();
		mdListBulkBO.setup((MDItemList) objectStorage.get(MDItemList.class.getName(), itemCriteria), productList);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Descriptor names are matched case-insensitively. Any other name returns null and
		// registers nothing.
		if (descriptor.getDescriptorName().equalsIgnoreCase(HEADER_DS) || descriptor.getDescriptorName().equalsIgnoreCase(LIST_DS)) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
			return datasource;
		}
		return null;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (dataSourceName.equalsIgnoreCase(HEADER_DS)) {
			datasource.setData(wrapper.convertToDataModel(salesOrganization, ManagerMatDetControlListHeaderModel.class.getName()));
		} else if (dataSourceName.equalsIgnoreCase(LIST_DS)) {
			datasource.setData(wrapper.convertGroupsToDataModelList(mdListBulkBO));
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		reloadMD();
	}

	@Override
	public void update(String dataSourceName, Object param) throws AuException {
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}

	/** The criteria the list was opened with (a copy), for the screens opened from it. */
	public AuCriteria getCriteria() {
		return new AuCriteria(criteria, false);
	}
}
