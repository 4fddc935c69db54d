/*
 * Keeps the plan, actual and forecast shipment amounts of a distributor's period and computes the
 * report's figures from them on every call: the total, the shares of the plan and the remaining
 * target. Nothing derived is stored, so changing any amount changes every figure at once. Period
 * text comes from PeriodInfo, as it does for push events.
 */
package compass.aurora.business.reporting;

import java.math.BigDecimal;
import java.math.RoundingMode;

import compass.aurora.business.Distributor;
import compass.aurora.business.Period;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

/**
 * The sales target achievement of a distributor in a period: the sales plan, what was shipped so
 * far and what is forecast to ship, and what follows from them. The manager may change the sales
 * plan; the name of the user who did is saved with it.
 */
public class STAReport extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private Distributor distributor;
	private Period period;
	private String editor;
	/**
	 * The amounts start at zero, so the derived figures can be computed before any setter is
	 * called.
	 */
	private AuMoney salesPlan = new AuMoney(BigDecimal.ZERO);
	private AuMoney actualShipment = new AuMoney(BigDecimal.ZERO);
	private AuMoney forecastedShipment = new AuMoney(BigDecimal.ZERO);

	public STAReport() {
	}

	public STAReport(OID oid) {
		super(oid);
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	public Period getPeriod() {
		return period;
	}

	public void setPeriod(Period period) {
		this.period = period;
	}

	/**
	 * The name of the user who last changed the sales plan.
	 */
	public String getEditor() {
		return editor;
	}

	public void setEditor(String editor) {
		this.editor = editor;
	}

	public AuMoney getSalesPlan() {
		return salesPlan;
	}

	/**
	 * Takes a plain double, unlike the other amounts, and wraps it in a new AuMoney.
	 */
	public void setSalesPlan(double salesPlan) {
		this.salesPlan = new AuMoney(salesPlan);
	}

	public AuMoney getActualShipment() {
		return actualShipment;
	}

	public void setActualShipment(AuMoney actualShipment) {
		this.actualShipment = actualShipment;
	}

	public AuMoney getForecastedShipment() {
		return forecastedShipment;
	}

	public void setForecastedShipment(AuMoney forecastedShipment) {
		this.forecastedShipment = forecastedShipment;
	}

	/**
	 * What the period totals to: the actual shipment and the forecast one together.
	 */
	public AuMoney getTotal() {
		return new AuMoney(actualShipment.toBigDecimal().add(forecastedShipment.toBigDecimal()));
	}

	/**
	 * The actual shipment as a percentage of the sales plan; 0 without a plan.
	 */
	public AuPercent getActualShipment2SalesPlan() {
		return percentOfPlan(actualShipment);
	}

	/**
	 * The period's total as a percentage of the sales plan; 0 without a plan.
	 */
	public AuPercent getTotal2SalesPlan() {
		return percentOfPlan(getTotal());
	}

	/**
	 * What is still to ship to reach the sales plan: the plan less the actual shipment, 0 once
	 * the plan is reached.
	 */
	public AuMoney getCurrentTarget() {
		// A plan of 1000 and an actual shipment of 400 give 600; an actual shipment of 1200 gives
		// -200, which is replaced by 0.
		BigDecimal rest = salesPlan.toBigDecimal().subtract(actualShipment.toBigDecimal());
		return new AuMoney(rest.signum() > 0 ? rest : BigDecimal.ZERO);
	}

	/**
	 * The period's name, e.g. "P3 2026".
	 */
	public String getPeriodName() {
		return PeriodInfo.getName(period);
	}

	/**
	 * The days of the period passed by today, e.g. "12 из 28".
	 */
	public String getDaysPassedAsString() {
		return PeriodInfo.getDaysPassed(period, AuDate.getCurrentDate());
	}

	private AuPercent percentOfPlan(AuMoney amount) {
		BigDecimal plan = salesPlan.toBigDecimal();
		// A zero plan would divide by zero, so it gives 0 percent; a negative plan is divided as
		// it is.
		if (plan.signum() == 0) {
			return new AuPercent(BigDecimal.ZERO);
		}
		// Multiplies by 100 before dividing, so rounding to AuPercent.SCALE digits applies to the
		// percentage itself: 400 of a 1000 plan gives 40. Half-up rounding sends a trailing 5 away
		// from zero.
		return new AuPercent(amount.toBigDecimal().multiply(BigDecimal.valueOf(100))
				.divide(plan, AuPercent.SCALE, RoundingMode.HALF_UP));
	}
}
