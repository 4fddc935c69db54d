/*
 * Records which template goes to which delivery address and for what period. The template is kept
 * as its OID, name and storage location's OID. The address is kept as its OID, name, SAP code and
 * distributor name. makeCopyForStorage produces a separate object to be saved, and after that the
 * edited object and the saved one change independently.
 */
package compass.aurora.business.orders;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * The assignment of a direct delivery template to a distributor's delivery address for a period:
 * in that period the address gets the template's products directly from the plant.
 */
public class DirectDeliveryFilter extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * DirectDeliveryFilterList.getFilter finds a filter by this OID together with
	 * distributorAddressId.
	 */
	private OID ddTemplateId;
	private String ddTemplateName;
	private OID ddTemplateStorageLocationId;
	private OID distributorAddressId;
	private String distributorAddressName;
	private String distributorAddressSapCode;
	private String distributorName;
	/**
	 * Either date may be null, and makeCopyForStorage keeps a null date as null.
	 */
	private AuDate startDate;
	private AuDate finishDate;

	public DirectDeliveryFilter() {
	}

	public DirectDeliveryFilter(OID oid) {
		super(oid);
	}

	public OID getDdTemplateId() {
		return ddTemplateId;
	}

	public void setDdTemplateId(OID ddTemplateId) {
		this.ddTemplateId = ddTemplateId;
	}

	public String getDdTemplateName() {
		return ddTemplateName;
	}

	public void setDdTemplateName(String ddTemplateName) {
		this.ddTemplateName = ddTemplateName;
	}

	/**
	 * The OID of the storage location of the template.
	 */
	public OID getDdTemplateStorageLocationId() {
		return ddTemplateStorageLocationId;
	}

	public void setDdTemplateStorageLocationId(OID ddTemplateStorageLocationId) {
		this.ddTemplateStorageLocationId = ddTemplateStorageLocationId;
	}

	public OID getDistributorAddressId() {
		return distributorAddressId;
	}

	public void setDistributorAddressId(OID distributorAddressId) {
		this.distributorAddressId = distributorAddressId;
	}

	public String getDistributorAddressName() {
		return distributorAddressName;
	}

	public void setDistributorAddressName(String distributorAddressName) {
		this.distributorAddressName = distributorAddressName;
	}

	public String getDistributorAddressSapCode() {
		return distributorAddressSapCode;
	}

	public void setDistributorAddressSapCode(String distributorAddressSapCode) {
		this.distributorAddressSapCode = distributorAddressSapCode;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	public AuDate getStartDate() {
		return startDate;
	}

	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}

	public AuDate getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	/**
	 * A new filter with the same values, without OID (OID.NEGATIVE) and in the same state, to be
	 * saved, so that this one can go on being edited.
	 */
	public DirectDeliveryFilter makeCopyForStorage() {
		// The copy gets OID.NEGATIVE whatever OID this filter has, so the two never share an
		// identity.
		DirectDeliveryFilter copy = new DirectDeliveryFilter(OID.NEGATIVE);
		// OIDs and strings are passed over as the same references.
		copy.ddTemplateId = ddTemplateId;
		copy.ddTemplateName = ddTemplateName;
		copy.ddTemplateStorageLocationId = ddTemplateStorageLocationId;
		copy.distributorAddressId = distributorAddressId;
		copy.distributorAddressName = distributorAddressName;
		copy.distributorAddressSapCode = distributorAddressSapCode;
		copy.distributorName = distributorName;
		// Each date gets a new AuDate built from this one, so the copy never holds the same date
		// object as this filter.
		copy.startDate = startDate == null ? null : new AuDate(startDate);
		copy.finishDate = finishDate == null ? null : new AuDate(finishDate);
		// The copy reports the same object state as this filter. For example, a filter in a
		// changed state gives a copy in a changed state.
		copy.setState(getObjectState());
		return copy;
	}
}
