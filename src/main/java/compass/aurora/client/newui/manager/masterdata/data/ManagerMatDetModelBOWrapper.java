/*
 * Reads a permission list into grid rows through convertGroupsToDataModelList, which groups the
 * permissions in two insertion-ordered maps and turns each one into a row with convertMatDet.
 * Writes rows back through convertToAuroraBusinessObject, which passes each changed row to
 * convertModel. The only shared state is the list header, which is read during the write-back.
 */
package compass.aurora.client.newui.manager.masterdata.data;

import compass.aurora.business.MatDet;
import compass.aurora.business.MatDetList;
import compass.aurora.business.MatDetListHeader;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetGroupModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetModelList;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a list of product permissions into the rows of a permission grid and back. The rows go
 * group by group (the product groups in the order they first come in the list): a group header
 * row, then one row per permission. A permission row allows an order unit when the permission
 * does not block it.
 *
 * <p>Back to the server go only the rows the user changed (marked selected by the transformer's
 * update): each as the permission it was read from, with the order units of the row and the
 * level and date of the list's header.</p>
 */
public class ManagerMatDetModelBOWrapper extends GenericAuroraBOWrapper {

	/** Name of the group of the permissions whose product has no group. */
	public static final String NO_GROUP_NAME = "Без группы";

	private MatDetListHeader matDetListHeader;

	/**
	 * Must be called before convertToAuroraBusinessObject; otherwise the permissions go out with
	 * no level and with the current date.
	 */
	public void setMatDetListHeader(MatDetListHeader matDetListHeader) {
		this.matDetListHeader = matDetListHeader;
	}

	public MatDetListHeader getMatDetListHeader() {
		return matDetListHeader;
	}

	/**
	 * The rows of the permissions: for each product group a header row, then its permissions in
	 * their order. A null list gives no rows.
	 */
	public DataModelList convertGroupsToDataModelList(MatDetList matDetList) throws Exception {
		MatDetModelList result = new MatDetModelList(matDetList == null ? OID.POSITIVE.toInt() : matDetList.getOidAsInt());
		if (matDetList == null) {
			return result;
		}
		// LinkedHashMap keeps the groups in the order they first appear; a plain HashMap would
		// reorder the grid.
		Map<Integer, List<MatDet>> byGroup = new LinkedHashMap<Integer, List<MatDet>>();
		Map<Integer, String> groupNames = new LinkedHashMap<Integer, String>();
		for (BusinessObject bo : matDetList) {
			MatDet matDet = (MatDet) bo;
			// A null group id becomes key 0, so permissions with no group share one group with any
			// whose group id is 0.
			Integer groupId = matDet.getGroupId() == null ? Integer.valueOf(0) : matDet.getGroupId();
			if (!byGroup.containsKey(groupId)) {
				byGroup.put(groupId, new ArrayList<MatDet>());
				// The first permission of a group fixes its name: NO_GROUP_NAME when that
				// permission's name or id is null, otherwise its own name. Example: A (group 5,
				// name X), B (no group), C (group 5) give key 5 named X and key 0 named
				// NO_GROUP_NAME.
				groupNames.put(groupId, matDet.getGroupName() == null || matDet.getGroupId() == null
						? NO_GROUP_NAME : matDet.getGroupName());
			}
			byGroup.get(groupId).add(matDet);
		}
		for (Map.Entry<Integer, List<MatDet>> group : byGroup.entrySet()) {
			// The header row takes the group key as its oid, so the no-group header has oid 0. For
			// the example, the rows are: group 5, A, C, group 0, B.
			MatDetGroupModel groupModel = new MatDetGroupModel(group.getKey().intValue());
			groupModel.setGroupId(group.getKey());
			groupModel.setGroupName(groupNames.get(group.getKey()));
			groupModel.setName(groupNames.get(group.getKey()));
			result.add(groupModel);
			for (MatDet matDet : group.getValue()) {
				result.addDataModel(convertMatDet(matDet));
			}
		}
		return result;
	}

	/**
	 * The row of one permission.
	 */
	public MatDetModel convertMatDet(MatDet matDet) throws Exception {
		MatDetModel model = (MatDetModel) convertToDataModel(matDet, MatDetModel.class.getName());
		model.setHandleDate(matDet.getHandleDate() == null ? null : matDet.getHandleDate().getDate());
		// A missing order unit counts as allowed; only a unit marked blocked turns the flag off.
		// Example: case blocked, layer null, pallet unblocked gives false, true, true.
		model.setAllowCases(matDet.getOrderCase() == null || !matDet.getOrderCase().isBlocked());
		model.setAllowLayers(matDet.getOrderLayer() == null || !matDet.getOrderLayer().isBlocked());
		model.setAllowPallets(matDet.getOrderPallet() == null || !matDet.getOrderPallet().isBlocked());
		// A row with no name falls back to NO_GROUP_NAME, which convertModel then sends back as
		// the group name.
		if (model.getName() == null) {
			model.setName(NO_GROUP_NAME);
		}
		return model;
	}

	/**
	 * The permissions of the changed rows as a MatDetList to save, or null when no row was
	 * changed. Group rows are left out.
	 */
	public BusinessObject convertToAuroraBusinessObject(DataModelList modelList) {
		if (modelList == null) {
			return null;
		}
		MatDetList list = new MatDetList(OID.POSITIVE);
		for (DataModel dataModel : modelList) {
			if (!(dataModel instanceof MatDetModel) || dataModel instanceof MatDetGroupModel) {
				continue;
			}
			MatDetModel model = (MatDetModel) dataModel;
			// Only rows flagged by isSelection are sent; unchanged rows are dropped.
			if (model.isSelection()) {
				list.add(convertModel(model));
			}
		}
		// An empty result becomes null, so callers learn that nothing changed by testing for null
		// rather than for an empty list.
		return list.isEmpty() ? null : list;
	}

	/**
	 * The permission of one row, with the level and the date of the header (today's date when
	 * there is no header).
	 */
	public MatDet convertModel(MatDetModel model) {
		// The permission id wins over the row id; the row id is used only when the row has no
		// permission id.
		int oid = model.getMatDetId() != null ? model.getMatDetId().intValue() : model.getId();
		MatDet matDet = new MatDet(new OID(oid));
		matDet.setProductId(model.getProductId());
		matDet.setSapCode(model.getSapCode());
		matDet.setRepItemCode(model.getRepItemCode());
		matDet.setProductName(model.getProductName());
		matDet.setConditionRecordNumber(model.getConditionRecordNumber());
		matDet.setGroupId(model.getGroupId());
		matDet.setGroupName(model.getName());
		// Each OrderUnit gets the negated allow flag, the inverse of how convertMatDet derived
		// that flag from isBlocked.
		matDet.setOrderCase(new MatDet.OrderUnit(!model.getAllowCases()));
		matDet.setOrderLayer(new MatDet.OrderUnit(!model.getAllowLayers()));
		matDet.setOrderPallet(new MatDet.OrderUnit(!model.getAllowPallets()));
		if (matDetListHeader != null) {
			matDet.setMatDetLevel(MatDetLevel.getEnum(matDetListHeader.getMatDetLevel()));
		}
		// The header's date is used when there is one; with no header or no header date, the
		// current date is stamped instead.
		AuDate date = matDetListHeader != null && matDetListHeader.getDate() != null ? matDetListHeader.getDate()
				: AuDate.getCurrentDate();
		matDet.setHandleDate(date);
		return matDet;
	}
}
