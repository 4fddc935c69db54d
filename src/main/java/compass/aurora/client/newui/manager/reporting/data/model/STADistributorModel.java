/*
 * Holds one distributor's report fields as plain strings on top of the id-bearing DataModel, with
 * no validation or derived values.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class STADistributorModel extends DataModel {
	private String currencySapCode;
	private String distributorCode;
	private String name;
	/**
	 * Kept as a String, so no day arithmetic or range check happens here; whatever text the caller
	 * sets is returned unchanged.
	 */
	private String daysPassed;
	private String periodName;

    public String getDaysPassed() {
        return daysPassed;
    }

    public void setDaysPassed(String daysPassed) {
        this.daysPassed = daysPassed;
    }

    public String getPeriodName() {
		return periodName;
	}

	public void setPeriodName(String periodName) {
		this.periodName = periodName;
	}

	/**
	 * The id goes to DataModel, which stores it; the string fields start as null until their
	 * setters are called.
	 */
	public STADistributorModel(int id) {
		super(id);
	}

	public String getCurrencySapCode() {
		return currencySapCode;
	}

	public void setCurrencySapCode(String currencySapCode) {
		this.currencySapCode = currencySapCode;
	}

	public String getDistributorCode() {
		return distributorCode;
	}

	public void setDistributorCode(String distributorCode) {
		this.distributorCode = distributorCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}	
}
