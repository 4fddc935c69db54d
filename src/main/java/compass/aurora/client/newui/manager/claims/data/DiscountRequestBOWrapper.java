/*
 * Converts discount requests into a header model and an item list, and defers everything else to
 * GenericAuroraBOWrapper. The fullList flag is state held by the wrapper and read on every list
 * conversion. It must be set before the list is built, and it applies to all later conversions
 * until it is changed. The list is filled in request order and always closes with one total row.
 */
package compass.aurora.client.newui.manager.claims.data;

import compass.aurora.business.Distributor;
import compass.aurora.business.claims.Claim;
import compass.aurora.business.claims.DiscountRequest;
import compass.aurora.business.claims.DiscountRequestItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestHeaderModel;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestItemModel;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestItemModelList;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestTotalItemModel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuDouble;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;

/**
 * Builds the models of a discount request by hand: the header (the request with its claim and
 * distributor; the reasons grid shows the same model) and the item rows with the total of the
 * discounts. In the short list only the lines a discount is asked for are shown, in the full
 * list every line of the request.
 */
public class DiscountRequestBOWrapper extends GenericAuroraBOWrapper {

	/**
	 * Defaults to the full list, so a new wrapper shows every line.
	 */
	private boolean fullList = true;

	/**
	 * Whether every line is shown, or only those a discount is asked for.
	 */
	public boolean isFullList() {
		return fullList;
	}

	public void setFullList(boolean fullList) {
		this.fullList = fullList;
	}

	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws Exception {
		// Only a request asked for as DiscountRequestHeaderModel gets the hand-built header; the
		// same request under another class name goes to the generic conversion.
		if (bo instanceof DiscountRequest && DiscountRequestHeaderModel.class.getName().equals(dataModelClassName)) {
			return makeHeader((DiscountRequest) bo);
		}
		return super.convertToDataModel(bo, dataModelClassName);
	}

	@Override
	public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		// Unlike the header path, the list path ignores the requested class name and handles any
		// DiscountRequest.
		if (!(boList instanceof DiscountRequest)) {
			return super.convertToDataModelList(boList, dataModelListClassName);
		}
		DiscountRequestItemModelList list = new DiscountRequestItemModelList(boList.getOidAsInt());
		BigDecimal total = BigDecimal.ZERO;
		for (BusinessObject bo : boList) {
			DiscountRequestItem item = (DiscountRequestItem) bo;
			// In the short list, a line without a discount is skipped before it is added and
			// before its value is summed, so the total covers only the shown rows.
			if (!fullList && !item.isDiscounted()) {
				continue;
			}
			DiscountRequestItemModel row = new DiscountRequestItemModel(item.getOidAsInt());
			row.setSapCode(item.getSapCode());
			row.setName(item.getName());
			// A missing quantity or rate is shown as 0 rather than left empty.
			row.setQuantity(item.getQuantity() == null ? new AuDouble(0) : item.getQuantity());
			row.setPrice(item.getPrice());
			row.setCost(item.getCost());
			row.setRateOfDiscount(item.getRateOfDiscount() == null ? new AuDouble(0) : item.getRateOfDiscount());
			row.setDiscountValue(new AuDouble(item.getDiscountValue().toBigDecimal()));
			list.add(row);
			// Example: shown lines with discounts of 10.5 and 4 give a total of 14.5.
			total = total.add(item.getDiscountValue().toBigDecimal());
		}
		// The total row has id -1 and is flagged as document level. It is added even when no line
		// is shown, and then holds 0.
		DiscountRequestTotalItemModel totalRow = new DiscountRequestTotalItemModel(-1);
		totalRow.setDocument(true);
		totalRow.setDiscountValue(new AuDouble(total));
		list.add(totalRow);
		return list;
	}

	private static DiscountRequestHeaderModel makeHeader(DiscountRequest request) {
		DiscountRequestHeaderModel header = new DiscountRequestHeaderModel(request.getOidAsInt());
		header.setCreationDate(request.getCreationDate());
		header.setInvoice(request.getInvoiceNumber());
		header.setFreshnessClaim(Boolean.valueOf(request.getFreshnessClaim()));
		header.setPackageDamageReason(Boolean.valueOf(request.getPackageDamageReason()));
		header.setUserReason(request.getUserReason());
		// Each link of the chain is checked, so a missing area sales manager, claim, distributor
		// or currency leaves those header fields unset or null instead of failing.
		header.setAreaSalesManager(request.getAreaSalesManager() != null ? request.getAreaSalesManager().getName() : null);
		Claim claim = request.getClaim();
		if (claim != null) {
			header.setClaimNumber(claim.getClaimNumber());
			Distributor distributor = claim.getDistributor();
			if (distributor != null) {
				header.setDistributorCode(distributor.getSapCode());
				header.setDistributorName(distributor.getName());
				header.setCurrency(distributor.getCurrency() != null ? distributor.getCurrency().getSapCode() : null);
			}
		}
		return header;
	}
}
