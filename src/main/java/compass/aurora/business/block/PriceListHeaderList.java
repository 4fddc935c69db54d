/*
 * Works out the cascading choices for a price list from the loaded heads. Each of the three
 * methods walks the heads in order, filters on the choice made one step before, and collects the
 * next choice through addOnce, so no OID shows twice. Heads (RU01, A, RUB), (RU01, A, USD) and
 * (RU02, B, RUB) give organisations [RU01, RU02], types of RU01 [A], and currencies of A [RUB,
 * USD].
 */
package compass.aurora.business.block;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The heads of all price lists, each a PriceListHeader, read as a whole under OID.POSITIVE. They
 * give the choices of a price list step by step: the sales organisations, then the price list
 * types of one organisation, then the currencies of one type.
 */
public class PriceListHeaderList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public PriceListHeaderList() {
	}

	public PriceListHeaderList(OID oid) {
		super(oid);
	}

	/**
	 * The sales organisations that have price lists, each once, in the order of the heads.
	 */
	public BusinessObjectList getSalesOrganizationList() {
		BusinessObjectList result = new BusinessObjectList();
		for (BusinessObject bo : this) {
			addOnce(result, ((PriceListHeader) bo).getSalesOrganization());
		}
		return result;
	}

	/**
	 * The price list types of the sales organisation with the given OID, each once, in the order
	 * of the heads; empty for an organisation without price lists.
	 */
	public BusinessObjectList getPriceListTypeList(OID salesOrganizationId) {
		BusinessObjectList result = new BusinessObjectList();
		for (BusinessObject bo : this) {
			PriceListHeader header = (PriceListHeader) bo;
			// Heads without an organisation are skipped rather than dereferenced.
			if (header.getSalesOrganization() != null
					&& header.getSalesOrganization().getOid().equals(salesOrganizationId)) {
				addOnce(result, header.getPriceListType());
			}
		}
		return result;
	}

	/**
	 * The currencies of the price lists of the type with the given OID, each once, in the order of
	 * the heads; empty for a type without price lists.
	 */
	public BusinessObjectList getCurrencyList(OID priceListTypeId) {
		BusinessObjectList result = new BusinessObjectList();
		for (BusinessObject bo : this) {
			PriceListHeader header = (PriceListHeader) bo;
			// Only the type is compared, not the organisation, so a type shared by two
			// organisations lists the currencies of both.
			if (header.getPriceListType() != null && header.getPriceListType().getOid().equals(priceListTypeId)) {
				addOnce(result, header.getCurrency());
			}
		}
		return result;
	}

	/**
	 * Skips null values, and matches by OID, not by object, so the first object seen for an OID is
	 * the one kept; it is the caller's object, not a copy.
	 */
	private static void addOnce(BusinessObjectList list, BusinessObject bo) {
		if (bo != null && !list.containsOid(bo.getOid())) {
			list.add(bo);
		}
	}
}
