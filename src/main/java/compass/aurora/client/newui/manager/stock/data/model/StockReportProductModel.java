/*
 * Holds one product row of a stock report as plain fields with getter and setter pairs, keyed by
 * the int id passed up to DataModel. Nothing is computed or checked here. Every field starts null
 * and stays null until its setter runs, so code that reads these values must handle missing ones.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

public class StockReportProductModel extends DataModel {
	private String sapCode;
	private String repItemCode;
	private String name;
	private AuMoney price;
	private AuPercent vat;
	private String measureUnitName;
	/**
	 * The four quantity fields income, received, sales and outcome are AuInteger, while price and
	 * salesTotalSum are AuMoney. salesTotalSum is stored as given and is not derived from sales
	 * times price.
	 */
	private AuInteger income;
	private AuInteger received;
	private AuInteger sales;
	private AuMoney salesTotalSum;
	private AuInteger outcome;

	/**
	 * The id goes straight to DataModel; this class adds no other construction rule.
	 */
	public StockReportProductModel(int id) {
		super(id);
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getRepItemCode() {
		return repItemCode;
	}

	public void setRepItemCode(String repItemCode) {
		this.repItemCode = repItemCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AuMoney getPrice() {
		return price;
	}

	public void setPrice(AuMoney price) {
		this.price = price;
	}

	public AuPercent getVat() {
		return vat;
	}

	public void setVat(AuPercent vat) {
		this.vat = vat;
	}

	public String getMeasureUnitName() {
		return measureUnitName;
	}

	public void setMeasureUnitName(String measureUnitName) {
		this.measureUnitName = measureUnitName;
	}

	public AuInteger getIncome() {
		return income;
	}

	public void setIncome(AuInteger income) {
		this.income = income;
	}

	public AuInteger getReceived() {
		return received;
	}

	public void setReceived(AuInteger received) {
		this.received = received;
	}

	public AuInteger getSales() {
		return sales;
	}

	public void setSales(AuInteger sales) {
		this.sales = sales;
	}

	public AuMoney getSalesTotalSum() {
		return salesTotalSum;
	}

	public void setSalesTotalSum(AuMoney salesTotalSum) {
		this.salesTotalSum = salesTotalSum;
	}

	public AuInteger getOutcome() {
		return outcome;
	}

	public void setOutcome(AuInteger outcome) {
		this.outcome = outcome;
	}

}
