/*
 * Checks totals and derived values of the finance objects. These cover debt sums that depend on a
 * pay date, and corrections scaled by their rate and filtered by invoice id. Also covered are
 * invoice line and invoice sums with discounts, payment totals, the day gap between a declared and
 * a received payment, and the finance report's period text and operation lookups. Helpers build
 * debts and corrections, leaving optional fields unset when given null.
 */
package compass.aurora.business;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

public class FinanceObjectsTest {

	private static Debt debt(String total, String toPay, String finish) {
		Debt debt = new Debt();
		debt.setTotalAmount(new AuMoney(total));
		debt.setToPayAmount(new AuMoney(toPay));
		debt.setFinishDate(finish == null ? null : new AuDate(finish));
		return debt;
	}

	@Test
	public void debtTotalsCountOpenCreditsAtThePayDate() {
		DebtList list = new DebtList();
		list.add(debt("100", "40", "09.03.2026"));
		list.add(debt("200", "150", "10.03.2026"));
		list.add(debt("50", "50", null));
		// Totals sum to 100 + 200 + 50 = 350, and with no pay date the amounts to pay give 40 +
		// 150 + 50 = 240.
		assertEquals(new AuMoney("350.00"), list.getTotalCredits());
		assertEquals(new AuMoney("240.00"), list.getTotalToPay());
		// With the pay date equal to the second debt's finish date, the to-pay total drops to 150
		// + 50 = 200. The debt finishing a day earlier no longer counts, while the one finishing
		// on that date and the one with no finish date still do.
		list.setPayDate(new AuDate("10.03.2026"));
		assertEquals(new AuMoney("200.00"), list.getTotalToPay());
	}

	private static Correction correction(String amount, String rate, Integer invoiceId) {
		Correction correction = new Correction(-1);
		correction.setTotalAmount(new AuMoney(amount));
		if (rate != null) {
			correction.setRate(new BigDecimal(rate));
		}
		if (invoiceId != null) {
			correction.setInvoiceId(new OID(invoiceId));
		}
		return correction;
	}

	@Test
	public void correctionsAreSummedByRate() {
		TransitCorrectionList list = new TransitCorrectionList();
		list.add(correction("100.00", "1.5", 7));
		list.add(correction("-20.00", null, 8));
		list.add(correction("5.00", null, null));
		// Amounts without a rate are added unscaled: 100 × 1.5 − 20 + 5 = 135.
		assertEquals(new AuMoney("135.00"), list.getTotalAmountByRate());
		TransitCorrectionList ofSeven = list.getTransitCorrectionListByInvoiceIdList(new HashSet<Integer>(Arrays.asList(7)));
		assertEquals(1, ofSeven.size());
		// Filtering by invoice id 7 keeps only the rated correction, 100 × 1.5 = 150; an empty id
		// set matches nothing, even the correction with no invoice id.
		assertEquals(new AuMoney("150.00"), ofSeven.getTotalAmountByRate());
		assertEquals(0, list.getTransitCorrectionListByInvoiceIdList(new HashSet<Integer>()).size());
	}

	@Test
	public void invoiceSumsComeFromLinesAndDiscounts() {
		InvoiceItem item = new InvoiceItem();
		item.setQuantity(3);
		item.setPrice(new AuMoney("10.10"));
		item.setVat(new AuPercent("20"));
		// 3 × 10.10 = 30.30 net; 20 % VAT on that is 6.06, giving a gross of 36.36.
		assertEquals(new AuMoney("30.30"), item.getTotalCost());
		assertEquals(new AuMoney("6.06"), item.getTotalVatSum());
		assertEquals(new AuMoney("36.36"), item.getTotalSum());

		Invoice invoice = new Invoice();
		core.aurora.business.BusinessObjectList lines = new core.aurora.business.BusinessObjectList();
		lines.add(item);
		// A line with no quantity or price adds nothing to the invoice sums below.
		lines.add(new InvoiceItem());
		invoice.setInvoiceItemList(lines);
		DiscountList discounts = new DiscountList();
		Discount discount = new Discount();
		discount.setAmount(new AuMoney("2.50"));
		discounts.add(discount);
		invoice.setDiscountList(discounts);
		assertEquals(new AuMoney("30.30"), invoice.getAmountSum());
		assertEquals(new AuMoney("36.36"), invoice.getTotalAmountSum());
		// The discount sum is returned as text with two decimals, not as AuMoney.
		assertEquals("2.50", invoice.getDiscountSum());
	}

	@Test
	public void paymentsAndReport() {
		PaymentList payments = new PaymentList();
		Payment payment = new Payment();
		payment.setTotalAmount(new AuMoney("10.00"));
		payments.add(payment);
		payments.add(new Payment());
		// The payment with no amount counts as zero in the total.
		assertEquals(new AuMoney("10.00"), payments.getTotalAmount());

		IdentifiedPayment identified = new IdentifiedPayment();
		payment.setDate(new AuDate("01.03.2026"));
		RealPayment received = new RealPayment();
		received.setDate(new AuDate("04.03.2026"));
		identified.setDeclaredPayment(payment);
		identified.setReceivedPayment(received);
		// Three days separate the declared payment's date from the received payment's date.
		assertEquals(3, identified.getDaysBetween());

		FinanceReport report = new FinanceReport();
		report.setDateFrom(new AuDate("01.03.2026"));
		report.setDateTo(new AuDate("31.03.2026"));
		report.setFinanceOperation(FinanceReport.INCOMING_BALANCE, new AuMoney("7.00"));
		assertEquals("01.03.2026 - 31.03.2026", report.getReportPeriod());
		assertEquals(new AuMoney("7.00"), report.getIncomingAuroraBalance());
		// An operation that was never set reads as AuMoney.ZERO rather than null.
		assertEquals(AuMoney.ZERO, report.getFinanceOperation("SapAmount"));
	}
}
