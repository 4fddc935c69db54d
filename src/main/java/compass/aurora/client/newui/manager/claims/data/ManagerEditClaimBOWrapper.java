/*
 * Converts a claim into its header model and its grouped item list, and defers every other
 * conversion to GenericAuroraBOWrapper. The item list is built in three passes over the claim's
 * items, one per group, in the order superfluous, damaged, missing. Every line whose block for
 * that group has content becomes a row, so one item can show up in several groups. Totals are
 * summed per group and for the whole claim. The models field is shared state: each list conversion
 * clears and refills it, and getModels hands out a copy of it.
 */
package compass.aurora.client.newui.manager.claims.data;

import compass.aurora.business.Distributor;
import compass.aurora.business.Order;
import compass.aurora.business.ShipmentOrder;
import compass.aurora.business.claims.Claim;
import compass.aurora.business.claims.ClaimItem;
import compass.aurora.business.claims.ClaimItemBlock;
import compass.aurora.business.claims.ProcessedClaim;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.claims.data.model.ClaimHeaderModel;
import compass.aurora.client.newui.manager.claims.data.model.ClaimItemGroupModel;
import compass.aurora.client.newui.manager.claims.data.model.ClaimItemModel;
import compass.aurora.client.newui.manager.claims.data.model.ClaimItemModelList;
import compass.aurora.client.newui.manager.claims.data.model.ClaimTotalItem;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuDoubleCounter;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the models of a claim by hand: the header of the claim with its order, distributor and
 * shipment, and the grouped item list. The items come in the groups "Лишние", "Повреждено" and
 * "Отсутствуют" (as ProcessedClaim splits them): a group row, a row for every line that claims
 * cases of that kind, and the group's total row; the list ends with the claim's total row.
 * The item models of the last list built are kept for the transformer (accept all, reject all).
 */
public class ManagerEditClaimBOWrapper extends GenericAuroraBOWrapper {

	/**
	 * Filled only by makeItems, in list order; it holds each item row once for every group the
	 * item appears in.
	 */
	private final List<ClaimItemModel> models = new ArrayList<ClaimItemModel>();

	/**
	 * The item models of the last list built, without group and total rows.
	 */
	public List<ClaimItemModel> getModels() {
		// A copy, so callers cannot change the wrapper's list, and a later conversion does not
		// alter what they already hold.
		return new ArrayList<ClaimItemModel>(models);
	}

	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws Exception {
		if (bo instanceof Claim && ClaimHeaderModel.class.getName().equals(dataModelClassName)) {
			return makeHeader((Claim) bo);
		}
		return super.convertToDataModel(bo, dataModelClassName);
	}

	@Override
	public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			java.lang.reflect.InvocationTargetException, InstantiationException {
		// Both the type and the requested list class must match; a claim asked for as another list
		// type takes the generic path.
		if (boList instanceof Claim && ClaimItemModelList.class.getName().equals(dataModelListClassName)) {
			return makeItems((Claim) boList);
		}
		return super.convertToDataModelList(boList, dataModelListClassName);
	}

	private ClaimHeaderModel makeHeader(Claim claim) {
		ClaimHeaderModel header = new ClaimHeaderModel(claim.getOidAsInt());
		header.setClaimNumber(claim.getClaimNumber());
		// The state number is turned into its name here, so the header holds text rather than the
		// raw state.
		header.setStateAsString(stateName(claim.getState()));
		header.setDate(claim.getDate());
		Order order = claim.getOrder();
		if (order != null) {
			header.setOrderNumber(order.getSapCode());
			header.setOrderDeliveryAddress(order.getAddress() != null ? order.getAddress().getAddressName() : null);
			if (order.getCurrency() != null) {
				header.setCurrency(order.getCurrency().getSapCode());
			}
			if (order.getPlant() != null) {
				header.setPlantCode(order.getPlant().getSapCode());
			}
		}
		// The claim's own distributor wins; the order's distributor is used only when the claim
		// has none. With neither, the distributor fields stay unset.
		Distributor distributor = claim.getDistributor() != null ? claim.getDistributor()
				: order != null ? order.getDistributor() : null;
		if (distributor != null) {
			header.setDistributorCode(distributor.getSapCode());
			header.setDistributorName(distributor.getName());
			header.setDistributorRegion(distributor.getRegion() != null ? distributor.getRegion().getName() : null);
		}
		ShipmentOrder shipment = claim.getShipmentOrder();
		if (shipment != null) {
			header.setBranding(shipment.getBranding());
			header.setDriverName(shipment.getDriverName());
		}
		return header;
	}

	private ClaimItemModelList makeItems(Claim claim) {
		// Cleared first, so getModels reflects only this claim even if an earlier conversion ran.
		models.clear();
		ClaimItemModelList list = new ClaimItemModelList(claim.getOidAsInt());
		// The lines stay locked while the claim still waits for its damage sorting list.
		boolean dslMissing = claim.getState() != Claim.State.REJECTED && claim.isDslRequired()
				&& claim.getDamageSortingListState() != 2;
		BigDecimal claimCases = BigDecimal.ZERO;
		BigDecimal claimCost = BigDecimal.ZERO;
		String[] groups = { ProcessedClaim.SUPERFLUOUS, ProcessedClaim.DAMAGED, ProcessedClaim.MISSING };
		for (int g = 0; g < groups.length; g++) {
			List<ClaimItemModel> rows = new ArrayList<ClaimItemModel>();
			for (BusinessObject bo : claim) {
				ClaimItem item = (ClaimItem) bo;
				ClaimItemBlock block = blockOf(item, groups[g]);
				if (block != null && !block.isEmpty()) {
					rows.add(makeItem(item, block, groups[g], dslMissing));
				}
			}
			// A group with no rows gets neither a group row nor a total row, and adds nothing to
			// the claim totals.
			if (rows.isEmpty()) {
				continue;
			}
			// Synthetic rows take negative ids that cannot collide with each other: group rows get
			// -1, -2 and -3, group totals -11, -12 and -13, and the claim total -100.
			ClaimItemGroupModel groupRow = new ClaimItemGroupModel(-(g + 1));
			groupRow.setGroupName(groups[g]);
			list.add(groupRow);
			BigDecimal groupCases = BigDecimal.ZERO;
			BigDecimal groupCost = BigDecimal.ZERO;
			for (ClaimItemModel row : rows) {
				list.add(row);
				models.add(row);
				// The sums are taken in BigDecimal from each row's own totals, so a group total
				// equals the exact sum of its shown rows.
				groupCases = groupCases.add(row.getCompensationTotalCases().toBigDecimal());
				groupCost = groupCost.add(row.getCompensationTotalCost().toBigDecimal());
			}
			ClaimTotalItem groupTotal = new ClaimTotalItem(-(g + 11));
			groupTotal.setGroup(true);
			groupTotal.setCompensationTotalCases(new AuDouble(groupCases));
			groupTotal.setCompensationTotalCost(new AuMoney(groupCost));
			list.add(groupTotal);
			claimCases = claimCases.add(groupCases);
			claimCost = claimCost.add(groupCost);
		}
		// The claim total is always added, even when every group was skipped; it then holds 0
		// cases and 0 cost.
		ClaimTotalItem total = new ClaimTotalItem(-100);
		total.setDocument(true);
		total.setCompensationTotalCases(new AuDouble(claimCases));
		total.setCompensationTotalCost(new AuMoney(claimCost));
		list.add(total);
		return list;
	}

	private static ClaimItemModel makeItem(ClaimItem item, ClaimItemBlock block, String group, boolean dslMissing) {
		ClaimItemModel model = new ClaimItemModel(item.getOidAsInt());
		model.setSapCode(item.getSapCode());
		model.setName(item.getName());
		model.setPrice(item.getPrice());
		model.setGroupName(group);
		// intValue drops any fraction, so a count of 2.5 cases is shown as 2 boxes.
		model.setMisfitBoxesCount(new AuInteger(count(block.getCasesCount()).intValue()));
		model.setMisfitPiecesCount(new AuInteger(0));
		model.setMisfitCode("");
		model.setForSaleCasesCount(new AuDouble(count(block.getForSaleCasesCount())));
		model.setReturnCasesCount(new AuDouble(count(block.getReturnCasesCount())));
		model.setDesctructCasesCount(new AuDouble(count(block.getDesctructCasesCount())));
		model.setSamplesCasesCount(new AuDouble(count(block.getSamplesCasesCount())));
		model.setAccepted(block.getAccepted());
		model.setDamageSortingListNotCreated(dslMissing);
		BigDecimal cases = compensatedCases(block, group);
		model.setCompensationTotalCases(new AuDouble(cases));
		BigDecimal price = item.getPrice() == null ? BigDecimal.ZERO : item.getPrice().toBigDecimal();
		// Cost is cases times price, with a missing price taken as 0: 4 compensated cases at 12.50
		// cost 50.00.
		model.setCompensationTotalCost(new AuMoney(cases.multiply(price)));
		return model;
	}

	/**
	 * The cases the distributor is compensated for in an accepted part: every missing case, the
	 * damaged cases destroyed or kept as samples, and none of the superfluous ones. A part not
	 * accepted is compensated for nothing.
	 */
	static BigDecimal compensatedCases(ClaimItemBlock block, String group) {
		if (!block.getAccepted()) {
			return BigDecimal.ZERO;
		}
		if (ProcessedClaim.MISSING.equals(group)) {
			return count(block.getCasesCount());
		}
		if (ProcessedClaim.DAMAGED.equals(group)) {
			// Example: an accepted damaged block with 3 destroyed cases and 1 sample case
			// compensates 4; its for-sale and return cases count for nothing.
			return count(block.getDesctructCasesCount()).add(count(block.getSamplesCasesCount()));
		}
		return BigDecimal.ZERO;
	}

	private static ClaimItemBlock blockOf(ClaimItem item, String group) {
		if (ProcessedClaim.SUPERFLUOUS.equals(group)) {
			return item.getSuperfluous();
		}
		if (ProcessedClaim.DAMAGED.equals(group)) {
			return item.getDamaged();
		}
		// Any group name other than the superfluous and damaged ones falls through to the missing
		// block.
		return item.getMissing();
	}

	private static BigDecimal count(AuDoubleCounter value) {
		// A null counter counts as 0, so missing amounts never break the sums.
		return value == null ? BigDecimal.ZERO : value.toBigDecimal();
	}

	/**
	 * The name of a claim's state (Claim.State), or its number when it has no name.
	 */
	public static String stateName(int state) {
		// Example: with five descriptions, state 2 gives descriptions[2], while 5 or -1 give the
		// text "5" or "-1".
		return state >= 0 && state < Claim.State.descriptions.length ? Claim.State.descriptions[state]
				: String.valueOf(state);
	}
}
