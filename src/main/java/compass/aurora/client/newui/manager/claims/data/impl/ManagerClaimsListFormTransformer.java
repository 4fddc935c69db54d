/*
 * Keeps one ClaimList read from the object storage and builds two datasources from it: a single
 * header model and a list of row models. init stores the filter and loads the list, while reload
 * only reads it again. The grids show the new data only when refresh next rebuilds their models
 * from the stored list. refresh never reads claims from the server; only getDistributor may fetch
 * a distributor that a claim lacks. The public methods serve the list's actions: the state check,
 * a fresh read of one claim, making a claim editable and deleting one.
 */
package compass.aurora.client.newui.manager.claims.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.User;
import compass.aurora.business.claims.Claim;
import compass.aurora.business.claims.ClaimList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.claims.data.ManagerEditClaimBOWrapper;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsListHeaderModel;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsListItemModel;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsListItemModelList;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Backs the manager's claims list: the claims of the distributors and the days the selection form
 * passes (criteria "DistributorIds", "DateFrom", "DateTo"), and a header with the employee, the
 * interval and the time of the last refresh. The list is read from the server in init and again on
 * every reload.
 */
public class ManagerClaimsListFormTransformer extends AbstractTransformer {

	/**
	 * makeDatasource and refresh compare descriptor names ignoring case, so the form may spell
	 * these in any case.
	 */
	public static final String HEADER_DS = "CLAIMSLISTHEADERMODEL_MODEL_DS";
	public static final String ITEMS_DS = "CLAIMSLISTITEMMODEL_MODEL_DS";

	/**
	 * Null until the first load succeeds, and makeItems returns an empty list while it is null.
	 */
	private ClaimList claimList;
	/**
	 * Set only after the read returns, so a failed load leaves the previous time in the header.
	 */
	private Date lastRefreshTime;

	public ManagerClaimsListFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Any other descriptor name gets null, so this transformer backs only the header and items
		// grids.
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase(HEADER_DS)
				|| descriptor.getDescriptorName().equalsIgnoreCase(ITEMS_DS)) {
			datasource = new GenericDatasource(null, descriptor, this);
			putDatasource(datasource);
		}
		return datasource;
	}

	@Override
	public void init(Object param) throws Exception {
		this.param = param;
		loadClaims();
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		// A name other than the two constants leaves the datasource untouched.
		if (dataSourceName.equalsIgnoreCase(HEADER_DS)) {
			datasource.setData(makeHeader());
		} else if (dataSourceName.equalsIgnoreCase(ITEMS_DS)) {
			datasource.setData(makeItems());
		}
	}

	/**
	 * Reads the claims again; the header then shows the new refresh time.
	 */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		loadClaims();
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}

	private void loadClaims() throws AuException {
		AuCriteria filter = getFilter();
		// Only the three criteria are copied into a fresh AuCriteria, so any other criterion in
		// the form's param never reaches the claim query.
		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("DistributorIds", filter.getObjectCriterion("DistributorIds"));
		criteria.setCriterion("DateFrom", filter.getObjectCriterion("DateFrom"));
		criteria.setCriterion("DateTo", filter.getObjectCriterion("DateTo"));
		claimList = (ClaimList) objectStorage.get(ClaimList.class.getName(), criteria);
		lastRefreshTime = new Date();
	}

	private AuCriteria getFilter() {
		// A null param or one of another type yields a new empty filter on every call, and that
		// filter is never stored.
		return param instanceof AuCriteria ? (AuCriteria) param : new AuCriteria();
	}

	private ClaimsListHeaderModel makeHeader() throws AuException {
		ClaimsListHeaderModel header = new ClaimsListHeaderModel(0);
		User user = objectStorage.getAuthorizedUser();
		if (user != null) {
			// Prefers the account's full name; a missing account or a missing full name falls back
			// to the user's name.
			header.setEmployee(user.getUserAccount() != null && user.getUserAccount().getFullName() != null
					? user.getUserAccount().getFullName() : user.getName());
		}
		String from = getFilter().getCriterion("DateFrom");
		String to = getFilter().getCriterion("DateTo");
		// A missing bound becomes empty text, so with only DateFrom set the interval reads "<from>
		// - ".
		header.setDatesInterval((from == null ? "" : from) + " - " + (to == null ? "" : to));
		// Empty before the first load; otherwise the day, month and four-digit year, then the
		// 24-hour time with seconds.
		header.setLastRefreshTime(lastRefreshTime == null ? ""
				: new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(lastRefreshTime));
		return header;
	}

	/**
	 * One row per claim of the list, in the order of date and number.
	 */
	private ClaimsListItemModelList makeItems() throws Exception {
		ClaimsListItemModelList list = new ClaimsListItemModelList(0);
		// No list yet, because init has not run or its load failed, gives an empty list rather
		// than an error.
		if (claimList == null) {
			return list;
		}
		// Every item is cast to Claim, so the list must hold claims only.
		for (BusinessObject bo : claimList.getAllSortedItems()) {
			list.add(makeRow((Claim) bo));
		}
		return list;
	}

	private ClaimsListItemModel makeRow(Claim claim) throws AuException {
		// The row's id is the claim's oid as an int, so each row carries its claim's identity.
		ClaimsListItemModel row = new ClaimsListItemModel(claim.getOidAsInt());
		row.setClaimNumber(claim.getClaimNumber());
		row.setDate(claim.getDate());
		row.setLastStatusDate(claim.getLastStatusDate());
		row.setVendorName(claim.getVendorName());
		// State text comes from ManagerEditClaimBOWrapper, and claimEditionIsAllowed later
		// compares this text with Claim.State.descriptions.
		row.setState(ManagerEditClaimBOWrapper.stateName(claim.getState()));
		// A claim without an order leaves the order number unset.
		if (claim.getOrder() != null) {
			row.setOrderNumber(claim.getOrder().getSapCode());
		}
		Distributor distributor = getDistributor(claim);
		if (distributor != null) {
			row.setDistributorSapCode(distributor.getSapCode());
			row.setDistributorName(distributor.getName());
			row.setDivision(distributor.getDivisionName());
			if (distributor.getDistributionChannel() != null) {
				row.setDistributionChannel(distributor.getDistributionChannel().getShortName());
			}
		}
		return row;
	}

	private Distributor getDistributor(Claim claim) throws AuException {
		// The claim's own distributor is kept when present, and a claim without a distributor id
		// yields null with no fetch.
		if (claim.getDistributor() != null || claim.getDistributorId() == null) {
			return claim.getDistributor();
		}
		Distributor distributor = (Distributor) objectStorage.get(Distributor.class.getName(), claim.getDistributorId());
		// Stored on the claim so later refreshes of the same claim skip the fetch; two refreshes
		// of a claim that has only an id fetch once.
		claim.setDistributor(distributor);
		return distributor;
	}

	/**
	 * Whether the claim of the row may be made editable again: only an accepted or a rejected one.
	 */
	public boolean claimEditionIsAllowed(ClaimsListItemModel model) {
		// A null row, or state text that matches neither description, gives false.
		return model != null && (Claim.State.descriptions[Claim.State.ACCEPTED].equals(model.getState())
				|| Claim.State.descriptions[Claim.State.REJECTED].equals(model.getState()));
	}

	/**
	 * The claim as the server holds it now.
	 */
	public Claim getClaim(OID oid) throws AuException {
		// The stored copy is removed first so the get below reads the claim again instead of
		// returning that copy.
		objectStorage.remove(Claim.class.getName(), oid);
		return (Claim) objectStorage.get(Claim.class.getName(), oid);
	}

	/**
	 * Returns an accepted or rejected claim to processing, as the claim form does.
	 */
	public void makeEditable(Claim claim) throws Exception {
		// A throwaway edit-form transformer with a null param is built only to run its setEditable
		// on this claim.
		new ManagerEditClaimFormTransformer(application, null).setEditable(claim);
	}

	/**
	 * Deletes the claim on the server and drops it from the list.
	 */
	public void delete(OID oid) throws Exception {
		// Server delete first; only if it returns is the claim removed from the held list, which
		// the next items refresh then omits.
		objectStorage.delete(Claim.class.getName(), oid);
		if (claimList != null) {
			claimList.removeOid(oid);
		}
	}

	/**
	 * Returns the list held now; a later load replaces the field and leaves a list returned
	 * earlier as it was.
	 */
	public ClaimList getClaimList() {
		return claimList;
	}
}
