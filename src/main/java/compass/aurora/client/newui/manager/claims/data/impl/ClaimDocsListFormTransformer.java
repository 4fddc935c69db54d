/*
 * Backs the claim documents form: init loads the claim named by the criteria and wraps it in a
 * ClaimDocumentList, which refresh converts into the one table datasource. updateButtonsState sets
 * the create, open and edit flags from the selected row's name, the document state and the user's
 * rights. The form reads these flags through the isCan getters. init must run before refresh or
 * updateButtonsState, since both use the fields it sets.
 */
package compass.aurora.client.newui.manager.claims.data.impl;

import compass.aurora.business.User;
import compass.aurora.business.UserAccount;
import compass.aurora.business.claims.Claim;
import compass.aurora.business.claims.ClaimDocumentList;
import compass.aurora.business.claims.ClaimList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.claims.data.ClaimDocsListBOWrapper;
import compass.aurora.client.newui.manager.claims.data.model.ClaimDocsListItemModel;
import compass.aurora.client.newui.manager.claims.data.model.ClaimDocsListItemModelList;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.StringUtil;
import core.aurora.service.log.LoggerContainer;

public class ClaimDocsListFormTransformer extends AbstractTransformer {

	private Claim claim;
	private ClaimDocumentList claimDocumentList;
	private boolean canCreate, canOpen, canEdit;
	
	public ClaimDocsListFormTransformer(Application application,
			Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor)
			throws Exception {
		GenericDatasource ds = null;
		// Only this one descriptor name gets a datasource; any other name returns null and
		// registers nothing.
		if (descriptor.getDescriptorName().equalsIgnoreCase("CLAIM_DOCS_LIST_ITEM_MODEL_DS")) {
			ds = new GenericDatasource(null, descriptor, this);
			ds.setWrapper(new ClaimDocsListBOWrapper());
			putDatasource(ds);
		}
		return ds;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
        // A null param leaves the data unchanged; any other value rebuilds it from
        // claimDocumentList.
        if (param != null) {
            Datasource ds = getDatasource(dataSourceName);
            if (ds.getName().equalsIgnoreCase("CLAIM_DOCS_LIST_ITEM_MODEL_DS")) {
            	ds.setData(ds.getWrapper().convertToDataModelList(claimDocumentList, ClaimDocsListItemModelList.class.getName()));
            }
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
	}
	
	/**
	 * Grants nothing without an authorized user, a user account and a non-empty session number;
	 * only then is the code checked against the account rights.
	 */
	private boolean hasRight(int code) throws Exception {
		User user = objectStorage.getAuthorizedUser();
		if (user == null)
			return false;
		UserAccount userAccount = user.getUserAccount();
		if (userAccount == null || StringUtil.isEmpty(userAccount.getSessionNumber()))
			return false;
		return userAccount.getRights().isAllowed(code);
	}
	
	public void updateButtonsState(Object obj) throws Exception {
		// A null or non-model selection disables all three actions.
		if (!(obj instanceof ClaimDocsListItemModel)) {
			canCreate = canOpen = canEdit = false;
			return;
		}
		ClaimDocsListItemModel item = (ClaimDocsListItemModel) obj;
		// Both state-based documents follow one pattern, each action also needing its own right
		// code: state 0 allows only create, state 1 allows open and edit, and any other non-zero
		// state allows only open.
		if (item.getName().trim().equalsIgnoreCase("Акт разбраковки")) {
			int state = ((Claim)claim).getDamageSortingListState();
			canCreate = hasRight(67) && state == 0;
			canOpen = hasRight(66) && state != 0;
			canEdit = hasRight(68) && state == 1;
		} else
		if (item.getName().trim().equalsIgnoreCase("Запрос на скидку")) {
			int state = ((Claim)claim).getDiscountRequestState();
			canCreate = hasRight(76) && state == 0;
			canOpen = hasRight(75) && state != 0;
			canEdit = hasRight(77) && state == 1;
		} else
		if (item.getName().trim().startsWith("Письмо") || item.getName().contains("письмо")) {
			// Below 100, state 0 allows nothing and state 2 allows open only; state 1 with rights
			// 72 and 74 enables both open and edit. States of 100 or more allow only create.
			if (item.getStateNumber() < 100) {
				canCreate = false;
				canOpen = hasRight(72) && item.getStateNumber() != 0;
				canEdit = hasRight(74) && item.getStateNumber() != 2 && item.getStateNumber() != 0;
			} else {
				canCreate = hasRight(73);
				canOpen = false;
				canEdit = false;
			}
		} else {
			canCreate = false;
			canOpen = false;
			canEdit = false;
		}
	}
	
	@Override
	public void init(Object param) throws Exception {
		// param must be an AuCriteria carrying a "ClaimId" criterion.
		AuCriteria crit = (AuCriteria) param;
		new OID(((AuCriteria)param).getCriterion("ClaimId"));
		
		claim = (Claim) objectStorage.get(Claim.class.getName(), crit);
		
		Claim fromList = loadClaimFromList(claim);
		if (fromList != null) { // в списке уже заполнили поля претензии
			claim.setLetters(fromList.getLetters());
		}
		claimDocumentList = new ClaimDocumentList(claim, application);

	}

	/**
	 * Looks the claim up in the ClaimList for its distributor over a one-day range, since both
	 * dates equal the claim date. A storage error, a missing list or an absent OID yields null;
	 * otherwise the found index picks the item from getAllSortedItems.
	 */
	private Claim loadClaimFromList(Claim clm) {
		ClaimList lst = null;
		try {
			AuCriteria c = new AuCriteria();
			c.setCriterion("DistributorIds", clm.getDistributorId());
			c.setCriterion("DateFrom", clm.getDate());
			c.setCriterion("DateTo", clm.getDate());
			lst = (ClaimList) objectStorage.get(ClaimList.class.getName(), c);
		} catch (AuException e) {
			LoggerContainer.warning("Не могу получить претензию из имеющегося в хранилище списка претензий");
			return null;
		}
		if (lst == null) {
			return null;
		}
		int idx = lst.getItemIndex(clm.getOid());
		if (idx < 0) {
			return null;
		}

		return (Claim) lst.getAllSortedItems().get(idx);
	}
	
	public Claim getClaim() {
		return claim;
	}

	public boolean isCanOpen() {
		return canOpen;
	}

	public boolean isCanEdit() {
		return canEdit;
	}

	public boolean isCanCreate() {
		return canCreate;
	}

	public OID create(String classname, AuCriteria crit) throws Exception {
		return objectStorage.create(classname, crit);
	}
	
	
}
