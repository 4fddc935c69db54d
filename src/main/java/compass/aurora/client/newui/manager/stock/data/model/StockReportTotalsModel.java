/*
 * Holds report-wide money totals: four overall sums and, for each of the suffixes 10, 12, 18 and
 * 20, one sales sum and one outcome sum. The fields are plain get and set pairs with no
 * cross-checks, so the per-suffix sums are not forced to add up to totalSales or totalOutcome.
 * Each value stays null until its setter is called.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuMoney;

public class StockReportTotalsModel extends DataModel {
	/**
	 * Only income, received, sales and outcome have overall totals. Income and received have no
	 * per-suffix breakdown.
	 */
	private AuMoney totalIncome;
	private AuMoney totalReceived;
	private AuMoney totalSales;
	private AuMoney totalOutcome;
	/**
	 * The suffixed sales and outcome fields come in fixed pairs. Nothing iterates over them, so a
	 * new suffix needs its own two fields and all four accessors added by hand.
	 */
	private AuMoney totalSalesVat10;
	private AuMoney totalOutcomeVat10;
	private AuMoney totalSalesVat12;
	private AuMoney totalOutcomeVat12;
	private AuMoney totalSalesVat18;
	private AuMoney totalOutcomeVat18;
	private AuMoney totalSalesVat20;
	private AuMoney totalOutcomeVat20;

	/**
	 * The id is passed to DataModel unchanged.
	 */
	public StockReportTotalsModel(int id) {
		super(id);
	}

	public AuMoney getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(AuMoney totalIncome) {
		this.totalIncome = totalIncome;
	}

	public AuMoney getTotalReceived() {
		return totalReceived;
	}

	public void setTotalReceived(AuMoney totalReceived) {
		this.totalReceived = totalReceived;
	}

	public AuMoney getTotalSales() {
		return totalSales;
	}

	public void setTotalSales(AuMoney totalSales) {
		this.totalSales = totalSales;
	}

	public AuMoney getTotalOutcome() {
		return totalOutcome;
	}

	public void setTotalOutcome(AuMoney totalOutcome) {
		this.totalOutcome = totalOutcome;
	}

	public AuMoney getTotalSalesVat10() {
		return totalSalesVat10;
	}

	public void setTotalSalesVat10(AuMoney totalSalesVat10) {
		this.totalSalesVat10 = totalSalesVat10;
	}

	public AuMoney getTotalOutcomeVat10() {
		return totalOutcomeVat10;
	}

	public void setTotalOutcomeVat10(AuMoney totalOutcomeVat10) {
		this.totalOutcomeVat10 = totalOutcomeVat10;
	}

	public AuMoney getTotalSalesVat12() {
		return totalSalesVat12;
	}

	public void setTotalSalesVat12(AuMoney totalSalesVat12) {
		this.totalSalesVat12 = totalSalesVat12;
	}

	public AuMoney getTotalOutcomeVat12() {
		return totalOutcomeVat12;
	}

	public void setTotalOutcomeVat12(AuMoney totalOutcomeVat12) {
		this.totalOutcomeVat12 = totalOutcomeVat12;
	}

	public AuMoney getTotalSalesVat18() {
		return totalSalesVat18;
	}

	public void setTotalSalesVat18(AuMoney totalSalesVat18) {
		this.totalSalesVat18 = totalSalesVat18;
	}

	public AuMoney getTotalOutcomeVat18() {
		return totalOutcomeVat18;
	}

	public void setTotalOutcomeVat18(AuMoney totalOutcomeVat18) {
		this.totalOutcomeVat18 = totalOutcomeVat18;
	}

	public AuMoney getTotalSalesVat20() {
		return totalSalesVat20;
	}

	public void setTotalSalesVat20(AuMoney totalSalesVat20) {
		this.totalSalesVat20 = totalSalesVat20;
	}

	public AuMoney getTotalOutcomeVat20() {
		return totalOutcomeVat20;
	}

	public void setTotalOutcomeVat20(AuMoney totalOutcomeVat20) {
		this.totalOutcomeVat20 = totalOutcomeVat20;
	}

	
}
