/*
 * Edits a damage sorting list on top of DamageSortingListFormTransformer, which loads the list
 * returned by getDamageSortingList. init fills a new, empty list from the claim's damaged blocks,
 * and refresh shows the header and the lines through POJO descriptors. update writes each edited
 * line back, found by its OID. save or send store the list and then record its state in the claim.
 * send runs checkBO first, so nothing is sent and the claim is not marked while any line fails.
 */
package compass.aurora.client.newui.manager.claims.data.impl;

import compass.aurora.business.claims.Claim;
import compass.aurora.business.claims.ClaimItem;
import compass.aurora.business.claims.ClaimItemBlock;
import compass.aurora.business.claims.DamageSortingList;
import compass.aurora.business.claims.DamageSortingListItem;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.claims.data.model.DamageSortingListHeaderModel;
import compass.aurora.client.newui.manager.claims.data.model.DamageSortingListItemModel;
import compass.aurora.client.newui.manager.claims.data.model.DamageSortingListItemModelList;
import compass.aurora.client.newui.manager.claims.data.model.pojodescriptors.POJODamageSortingListHeaderDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.pojodescriptors.POJODamageSortingListItemDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuNumber;

import java.math.BigDecimal;

/**
 * Backs the editor of a claim's damage sorting list. The list is loaded as the read-only form
 * loads it; the manager sorts the damaged cases of each line for sale, as samples or for
 * destruction. Saving keeps the list on the server and marks the claim's list as being edited
 * (state 1); sending checks every line and marks it ready (state 2).
 */
public class EditDamageSortingListFormTransformer extends DamageSortingListFormTransformer {

	public static final String HEADER_DS = "EDIT_DAMAGE_SORTING_LIST_HEADER_MODEL_DS";
	public static final String ITEMS_DS = "EDIT_DAMAGE_SORTING_LIST_ITEM_MODEL_DS";

	public EditDamageSortingListFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Each datasource gets its own wrapper and descriptor: the header one for HEADER_DS, the
		// line one for ITEMS_DS. Other names yield null.
		GenericDatasource ds = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase(HEADER_DS)) {
			ds = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
			wrapper.setDescriptor(new POJODamageSortingListHeaderDescriptor());
			ds.setWrapper(wrapper);
			putDatasource(ds);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase(ITEMS_DS)) {
			ds = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
			wrapper.setDescriptor(new POJODamageSortingListItemDescriptor());
			ds.setWrapper(wrapper);
			putDatasource(ds);
		}
		return ds;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		// A null param leaves the datasource as it was.
		if (param == null) {
			return;
		}
		Datasource ds = getDatasource(dataSourceName);
		if (dataSourceName.equalsIgnoreCase(HEADER_DS)) {
			ds.setData(ds.getWrapper().convertToDataModel(getDamageSortingList(), DamageSortingListHeaderModel.class.getName()));
		} else if (dataSourceName.equalsIgnoreCase(ITEMS_DS)) {
			ds.setData(ds.getWrapper().convertToDataModelList(getDamageSortingList(), DamageSortingListItemModelList.class.getName()));
		}
	}

	/**
	 * Loads the list; a list just created (with no lines yet) gets a line for every line of the
	 * claim with damaged cases, and the claim's number, distributor and order in its header.
	 */
	@Override
	public void init(Object param) throws Exception {
		// Must run first, since it loads the list that getDamageSortingList returns below.
		super.init(param);
		DamageSortingList list = getDamageSortingList();
		Claim claim = list.getClaim();
		// Lines are generated only once: a list that already has lines, or has no claim, is kept
		// as stored.
		if (!list.isEmpty() || claim == null) {
			return;
		}
		for (BusinessObject bo : claim) {
			ClaimItem claimItem = (ClaimItem) bo;
			ClaimItemBlock damaged = claimItem.getDamaged();
			// Claim lines without damaged cases get no sorting line.
			if (damaged == null || damaged.isEmpty()) {
				continue;
			}
			// The line takes the claim item's OID, which update later looks up from the model's
			// id.
			DamageSortingListItem item = new DamageSortingListItem(claimItem.getOid());
			item.setSapCode(claimItem.getSapCode());
			item.setName(claimItem.getName());
			item.setCases(new AuDouble(damaged.getCasesCount()));
			// All three shares start at zero, so checkBO fails for every line until the manager
			// sorts its damaged cases.
			item.setToSale(new AuDouble(0));
			item.setToSamples(new AuDouble(0));
			item.setToDestruction(new AuDouble(0));
			list.add(item);
		}
		if (list.getCreationDate() == null) {
			list.setCreationDate(AuDate.getCurrentDate());
		}
		if (claim.getDistributor() != null) {
			list.setDistributorCode(claim.getDistributor().getSapCode());
			list.setDistributorName(claim.getDistributor().getName());
		}
		// Order info already set is kept. Otherwise it is the order's code, followed by its
		// formatted date when the order has one.
		if (claim.getOrder() != null && list.getOrderInfo() == null) {
			list.setOrderInfo(claim.getOrder().getSapCode()
					+ (claim.getOrder().getDate() == null ? "" : " от " + claim.getOrder().getDate().format()));
		}
	}

	/**
	 * Writes an edited line back into the list.
	 */
	@Override
	public void update(String dataSourceName, Object param) throws Exception {
		if (!dataSourceName.equalsIgnoreCase(ITEMS_DS) || !(param instanceof DamageSortingListItemModel)) {
			return;
		}
		DamageSortingListItemModel model = (DamageSortingListItemModel) param;
		// Lines are found by OID; a model whose id matches no line is ignored and the list stays
		// unchanged.
		DamageSortingListItem item = (DamageSortingListItem) getDamageSortingList().getBO(new OID(model.getId()));
		if (item == null) {
			return;
		}
		item.setToSale(model.getForSaleCasesCount());
		item.setToSamples(model.getSamplesCasesCount());
		item.setToDestruction(model.getDesctructCasesCount());
		item.setComments(model.getComment());
		setDataChanged(true);
	}

	/**
	 * Checks every line: no count may be negative, and the cases for sale, as samples and for
	 * destruction must add up to the damaged cases (e.g. 5 damaged: 2 + 1 + 2).
	 *
	 * @throws AuErrorException naming the first line that does not add up
	 */
	public void checkBO() throws AuErrorException {
		for (BusinessObject bo : getDamageSortingList()) {
			if (!(bo instanceof DamageSortingListItem)) {
				continue;
			}
			DamageSortingListItem item = (DamageSortingListItem) bo;
			// The shares are summed as BigDecimal so fractional counts add exactly. The sum is
			// tested with compareTo, not equals, so a scale difference such as 5.0 against 5 still
			// matches.
			BigDecimal sorted = BigDecimal.ZERO;
			// value turns a null share into zero; a negative share fails before the sum is
			// checked.
			for (AuNumber count : new AuNumber[] { item.getToSale(), item.getToSamples(), item.getToDestruction() }) {
				BigDecimal value = value(count);
				if (value.signum() < 0) {
					throw new AuErrorException("Отрицательное количество в строке " + item.getSapCode() + " " + item.getName());
				}
				sorted = sorted.add(value);
			}
			// For example, 5 damaged cases sorted 2 + 1 + 1 give 4, so the message reports 4 of 5
			// for that line's SAP code and name.
			if (sorted.compareTo(value(item.getCases())) != 0) {
				throw new AuErrorException("Количество в строке " + item.getSapCode() + " " + item.getName()
						+ " не совпадает с количеством поврежденных коробок: " + new AuDouble(sorted) + " из "
						+ new AuDouble(value(item.getCases())));
			}
		}
	}

	private static BigDecimal value(AuNumber number) {
		return number == null ? BigDecimal.ZERO : number.toBigDecimal();
	}

	@Override
	public void save(String dataSourceName) throws Exception {
		// The list is stored before the claim is marked, so a failing save leaves the claim's
		// state unchanged.
		objectStorage.saveBO(getDamageSortingList());
		markClaim(1);
		setDataChanged(false);
	}

	@Override
	public void send(String dataSourceName) throws Exception {
		// checkBO throws on the first bad line, before sendBO and markClaim run.
		checkBO();
		objectStorage.sendBO(getDamageSortingList());
		markClaim(2);
		setDataChanged(false);
	}

	/**
	 * Records the state of the list in its claim and saves the claim.
	 */
	private void markClaim(int state) throws Exception {
		// A list without a claim is stored, but nothing is marked.
		Claim claim = getDamageSortingList().getClaim();
		if (claim != null) {
			claim.setDamageSortingListState(state);
			objectStorage.saveBO(claim);
		}
	}
}
