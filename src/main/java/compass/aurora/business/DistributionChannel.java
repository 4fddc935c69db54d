/*
 * Names one distribution channel by its full name, short name and SAP code. Distributor reads the
 * short name for getDistrChannelShort and the SAP code for getDistributionChannelCode, and
 * Correction reaches the short name through its distributor.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * The distribution channel (product line) a distributor works in.
 */
public class DistributionChannel extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String name;
	private String shortName;
	private String sapCode;

	public DistributionChannel() {
	}

	public DistributionChannel(OID oid) {
		super(oid);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}
}
