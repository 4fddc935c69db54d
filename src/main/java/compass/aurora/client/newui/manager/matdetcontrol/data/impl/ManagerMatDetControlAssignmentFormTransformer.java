/*
 * Common base of the one-level permission screens. init reads the rep code and sales organisation
 * from the list screen's criteria and loads the catalogue. It then lets the subclass read its
 * context and loads the permissions through reloadMD. The loaded list, kept in mdListBulkBO, is
 * the shared state that refresh shows and that the activation, deletion, permission-check and
 * conflict methods read. Subclasses supply the datasource names, level, wrapper, header model and
 * grouping, and may narrow the query through addItemCriteria.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.ProductList;
import compass.aurora.business.SalesOrganization;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemList;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

import java.util.ArrayList;

/**
 * Common part of the permission screens of one level (sales organisation, distribution channel,
 * plant, price list, sold-to, ship-to): a header with the rep code and the level, and the
 * permissions of the rep code grouped by the catalogue. Permissions not yet activated
 * ({@link MDItemType#NEW}) may be edited, deleted and activated; active ones
 * ({@link MDItemType#EDIT}) are edited through a new request.
 * <p>
 * init expects the criteria of the list screen: RepItemCode, SapCode (sales organisation) and
 * SalesOrganizationId; the ship-to and sold-to screens add DistributorId and AddressId.
 */
public abstract class ManagerMatDetControlAssignmentFormTransformer extends AbstractTransformer {

	/**
	 * The very criteria object passed to init. getDistributorId and getAddressId read from it, and
	 * init writes UserId into it.
	 */
	protected AuCriteria paramCriteria;
	protected String repItemCode;
	protected String salesOrgSapcode;
	/**
	 * The raw criterion value. When it is null, no sales organisation is loaded and the header
	 * converts null.
	 */
	protected Object salesOrgId;
	protected SalesOrganization salesOrganization;
	protected ProductList productList;
	protected MDListBulkBO mdListBulkBO;
	/**
	 * The number of requests removed by the last delete call.
	 */
	private int deleteResult;

	public ManagerMatDetControlAssignmentFormTransformer(Application application, Object param) {
		super(application, param);
	}

	/** The name of the header datasource. */
	protected abstract String getHeaderDatasourceName();

	/** The name of the permission grid datasource. */
	protected abstract String getMatDetDatasourceName();

	/** The level of the permissions the screen shows. */
	public abstract MatDetLevel getLevel();

	/** The wrapper of both datasources, set up with the screen's context in initContext. */
	protected abstract GenericAuroraBOWrapper getWrapper();

	/** The header model's class name. */
	protected abstract String getHeaderModelClassName();

	/** The permission rows of the grouped list. */
	protected abstract DataModelList convertGroups(MDListBulkBO bulk);

	/** Reads the screen's own context (distributor, address...) after the common part of init. */
	protected void initContext(AuCriteria criteria) throws Exception {
	}

	/** Adds the screen's own conditions (sold-to, ship-to...) to the permission query. */
	protected void addItemCriteria(AuCriteria criteria) {
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		String name = descriptor.getDescriptorName();
		// Only the header and grid names are served. Both datasources get whatever getWrapper
		// returns.
		if (name.equalsIgnoreCase(getHeaderDatasourceName()) || name.equalsIgnoreCase(getMatDetDatasourceName())) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(getWrapper());
			putDatasource(datasource);
			return datasource;
		}
		return null;
	}

	@Override
	public void init(Object param) throws Exception {
		// param must be an AuCriteria: another type throws ClassCastException, and null fails at
		// the first getCriterion.
		paramCriteria = (AuCriteria) param;
		repItemCode = paramCriteria.getCriterion("RepItemCode");
		salesOrgSapcode = paramCriteria.getCriterion("SapCode");
		salesOrgId = paramCriteria.getCriterion("SalesOrganizationId");
		salesOrganization = salesOrgId == null ? null
				: (SalesOrganization) objectStorage.get(SalesOrganization.class.getName(), new OID(salesOrgId.toString()));
		// This writes into the caller's own criteria object, so whoever passed it sees UserId too.
		paramCriteria.setCriterion("UserId", objectStorage.getAuthorizedUser().getUserAccount().getOid());
		// The catalogue is loaded before reloadMD, which groups the permissions by it.
		productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		// The subclass context must be in place before reloadMD, because addItemCriteria reads it
		// when the query is built.
		initContext(paramCriteria);
		reloadMD();
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (dataSourceName.equalsIgnoreCase(getHeaderDatasourceName())) {
			// salesOrganization is null when no SalesOrganizationId was given.
			datasource.setData(getWrapper().convertToDataModel(salesOrganization, getHeaderModelClassName()));
		} else if (dataSourceName.equalsIgnoreCase(getMatDetDatasourceName())) {
			// Shows the last loaded list without querying. Call reload first to see server
			// changes.
			datasource.setData(convertGroups(mdListBulkBO));
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// Only the grid is re-queried, and the new list shows on the next refresh.
		if (dataSourceName.equalsIgnoreCase(getMatDetDatasourceName())) {
			reloadMD();
		}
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

	/**
	 * The permissions of the rep code on this level in the sales organisation, as MDItem's
	 * properties name them.
	 */
	protected AuCriteria getItemCriteria() {
		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("RepItemCode", repItemCode);
		criteria.setCriterion("SalesOrg", salesOrgSapcode);
		// The level is stored by its enum name(), which is how the query names it.
		criteria.setCriterion("Level", getLevel().name());
		addItemCriteria(criteria);
		return criteria;
	}

	/**
	 * Reads the permissions again and groups them by the catalogue.
	 */
	public void reloadMD() throws AuException {
		// The new list is built before it replaces the field. If the query throws, the previous
		// list stays.
		MDItemList mdItemList = (MDItemList) objectStorage.get(MDItemList.class.getName(), getItemCriteria());
		MDListBulkBO result = new MDListBulkBO();
		result.setup(mdItemList, productList);
		mdListBulkBO = result;
		objectStorage.add(result);
	}

	/**
	 * Activation: every request not yet activated becomes an active permission on the server.
	 */
	@Override
	public void save(String dataSourceName) throws Exception {
		// Each request still NEW gets the EDIT type code and is saved on its own. If one save
		// fails, the earlier ones stay saved. Example: two NEW rows and one EDIT row lead to two
		// saves.
		for (MDItem item : getNotActivated()) {
			item.setNewRaw(Integer.parseInt(MDItemType.EDIT.getTypeCode()));
			objectStorage.saveBO(item);
		}
	}

	/** The requests not yet activated. */
	public java.util.List<MDItem> getNotActivated() {
		java.util.List<MDItem> items = new ArrayList<MDItem>();
		if (mdListBulkBO == null || mdListBulkBO.getMdItemList() == null) {
			return items;
		}
		for (Object o : mdListBulkBO.getMdItemList()) {
			MDItem item = (MDItem) o;
			if (isNew(item)) {
				items.add(item);
			}
		}
		return items;
	}

	private static boolean isNew(MDItem item) {
		// The int is compared as decimal text with the NEW type code, the reverse of the parse in
		// save.
		return Integer.toString(item.getNewRaw()).equals(MDItemType.NEW.getTypeCode());
	}

	/** Whether there is anything to activate. */
	public boolean ActivateMatDets() {
		return !getNotActivated().isEmpty();
	}

	public boolean isExistsNotActivatedMatDets() {
		return ActivateMatDets();
	}

	private MDItem findItem(Object data) {
		// Rows are matched to items by the model id equal to the item's OID as an int. When no
		// item is found, every permission check below returns false.
		if (!(data instanceof DataModel) || mdListBulkBO == null || mdListBulkBO.getMdItemList() == null) {
			return null;
		}
		int id = ((DataModel) data).getId();
		for (Object o : mdListBulkBO.getMdItemList()) {
			if (((BusinessObject) o).getOidAsInt() == id) {
				return (MDItem) o;
			}
		}
		return null;
	}

	/** A request not yet activated may be edited as it is. */
	public boolean editRawMatDetIsAllowed(Object data) {
		MDItem item = findItem(data);
		// For a found row this and editMatDetIsAllowed are exact opposites; for a missing row both
		// are false.
		return item != null && isNew(item);
	}

	/** An active permission is changed through a new request. */
	public boolean editMatDetIsAllowed(Object data) {
		MDItem item = findItem(data);
		return item != null && !isNew(item);
	}

	/** Only a request not yet activated may be deleted. */
	public boolean deleteMatDetIsAllowed(Object data) {
		return editRawMatDetIsAllowed(data);
	}

	/** Whether the row's permission conflicts with others. */
	public boolean ShowMatDetsErrors(Object data) {
		MDItem item = findItem(data);
		// The key is the row OID as decimal text, as getErrors expects.
		return item != null && !getErrors(Integer.toString(item.getOidAsInt())).isEmpty();
	}

	/**
	 * The permissions that conflict with the one of the given OID: the same material on the same
	 * level and place, with dates that overlap.
	 */
	public ArrayList<MDItem> getErrors(String key) {
		ArrayList<MDItem> errors = new ArrayList<MDItem>();
		if (mdListBulkBO == null || mdListBulkBO.getMdItemList() == null) {
			return errors;
		}
		MDItem item = null;
		// There is no break, so if two items shared an OID, the last one would win.
		for (Object o : mdListBulkBO.getMdItemList()) {
			if (Integer.toString(((MDItem) o).getOidAsInt()).equals(key)) {
				item = (MDItem) o;
			}
		}
		if (item == null) {
			return errors;
		}
		for (Object o : mdListBulkBO.getMdItemList()) {
			MDItem other = (MDItem) o;
			// Identity comparison skips only the item itself.
			if (other != item && conflicts(item, other)) {
				errors.add(other);
			}
		}
		return errors;
	}

	static boolean conflicts(MDItem a, MDItem b) {
		// Items conflict only when all these fields agree under same. For example, " ab " equals
		// "AB", and null equals "".
		if (!same(a.getSapCode(), b.getSapCode()) || a.getLevel() != b.getLevel()
				|| !same(a.getDistrChannel(), b.getDistrChannel()) || !same(a.getPlant(), b.getPlant())
				|| !same(a.getPriceList(), b.getPriceList()) || !same(a.getSoldTo(), b.getSoldTo())
				|| !same(a.getShipTo(), b.getShipTo())) {
			return false;
		}
		// A missing date counts as open-ended, so such items always conflict.
		if (a.getStartDate() == null || a.getFinishDate() == null || b.getStartDate() == null || b.getFinishDate() == null) {
			return true;
		}
		// Dates are treated as closed ranges: days 1–10 and 10–20 conflict because they share day
		// 10, while 1–10 and 11–20 do not.
		return a.getStartDate().getDate().compareTo(b.getFinishDate().getDate()) <= 0
				&& b.getStartDate().getDate().compareTo(a.getFinishDate().getDate()) <= 0;
	}

	private static boolean same(String a, String b) {
		return (a == null ? "" : a.trim()).equalsIgnoreCase(b == null ? "" : b.trim());
	}

	/**
	 * Deletes the request of the criteria's OID if it is not yet activated; getDeleteResult then
	 * tells how many went.
	 */
	public void delete(AuCriteria criteria) throws AuException {
		// Reset first, so a call that matches nothing reports 0.
		deleteResult = 0;
		Object oid = criteria.getCriterion("oidAsInt");
		// Only requests not yet activated are searched, so an active permission's OID, or a
		// missing oidAsInt, deletes nothing. The loaded list keeps the deleted item until
		// reloadMD.
		for (MDItem item : getNotActivated()) {
			if (oid != null && Integer.toString(item.getOidAsInt()).equals(oid.toString())) {
				objectStorage.delete(MDItem.class.getName(), item.getOid());
				deleteResult++;
			}
		}
	}

	public int getDeleteResult() {
		return deleteResult;
	}

	public String getRepItemCode() {
		return repItemCode;
	}

	public String getSalesOrgSapcode() {
		return salesOrgSapcode;
	}

	public Object getSalesOrgId() {
		return salesOrgId;
	}

	public Object getDistributorId() {
		// null before init has run.
		return paramCriteria == null ? null : paramCriteria.getCriterion("DistributorId");
	}

	public Object getAddressId() {
		return paramCriteria == null ? null : paramCriteria.getCriterion("AddressId");
	}

	public MDListBulkBO getMdListBulkBO() {
		return mdListBulkBO;
	}
}
