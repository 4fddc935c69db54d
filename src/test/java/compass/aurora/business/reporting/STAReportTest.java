/*
 * Checks the total, the plan shares and the target that STAReport derives from a sales plan and
 * two shipment amounts. Values are compared with BigDecimal.compareTo, so scale is ignored.
 */
package compass.aurora.business.reporting;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import core.aurora.service.datatypes.AuMoney;

public class STAReportTest {

	private static STAReport report(double plan, double actual, double forecast) {
		STAReport report = new STAReport();
		report.setSalesPlan(plan);
		report.setActualShipment(new AuMoney(actual));
		report.setForecastedShipment(new AuMoney(forecast));
		return report;
	}

	@Test
	public void totalAndShares() {
		STAReport report = report(200, 50, 100);
		// With plan 200, actual 50 and forecast 100, the total is 150. The shares are 50/200 = 25
		// and 150/200 = 75, and the target is 200 - 50 = 150.
		assertEquals(0, new BigDecimal("150").compareTo(report.getTotal().toBigDecimal()));
		assertEquals(0, new BigDecimal("25").compareTo(report.getActualShipment2SalesPlan().toBigDecimal()));
		assertEquals(0, new BigDecimal("75").compareTo(report.getTotal2SalesPlan().toBigDecimal()));
		assertEquals(0, new BigDecimal("150").compareTo(report.getCurrentTarget().toBigDecimal()));
	}

	@Test
	public void noPlanGivesZeroShareAndReachedPlanNoTarget() {
		STAReport report = report(0, 50, 10);
		// A zero plan gives a zero share instead of failing. An actual of 50 above that plan
		// leaves a zero target.
		assertEquals(0, report.getActualShipment2SalesPlan().toBigDecimal().signum());
		assertEquals(0, report.getCurrentTarget().toBigDecimal().signum());
	}
}
