/*
 * Holds an invoice's header fields, its lines and its discounts. amount and totalAmount are stored
 * as received. getAmountSum, getTotalAmountSum and getDiscountSum add up the lines or discounts
 * anew on each call, so the two kinds of sum can differ. dateReported and dateAccepted start as
 * empty dates rather than null.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

import java.util.Date;

/**
 * An invoice (waybill) issued to a distributor for an order: its lines (InvoiceItem) and the
 * discounts given on it (Discount). The sums of the detail screen are computed from the lines and
 * the discounts; the sums of the list (getAmount, getTotalAmount) come with the invoice.
 */
public class Invoice extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String number;
	private AuDate date;
	/**
	 * Starts as an empty date, so a new invoice reads as still in transit. setDateReported stores
	 * whatever it is given, null included.
	 */
	private AuDate dateReported = new AuDate((Date) null);
	/**
	 * Starts as an empty date too, and setDateAccepted keeps it non-null by turning null into an
	 * empty date.
	 */
	private AuDate dateAccepted = new AuDate((Date) null);
	private AuDate finishDate;
	private String distributorCode;
	private String distributorName;
	private String distributorSapCode;
	private String distrChannelShort;
	private String deliverySapCode;
	private String orderSapCode;
	private AuMoney amount;
	private AuMoney totalAmount;
	private String currencySapCode;
	/**
	 * Typed as a plain BusinessObjectList. getAmountSum and getTotalAmountSum cast each entry to
	 * InvoiceItem, so any other type here throws ClassCastException.
	 */
	private BusinessObjectList invoiceItemList;
	private DiscountList discountList;
	private OID stockReportId;

	public Invoice() {
	}

	public Invoice(OID oid) {
		super(oid);
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}

	/**
	 * The day the distributor reported receiving the goods; empty while they are in transit.
	 */
	public AuDate getDateReported() {
		return dateReported;
	}

	public void setDateReported(AuDate dateReported) {
		this.dateReported = dateReported;
	}

	/**
	 * The day the invoice was accepted into the distributor's stock; an empty date (never null)
	 * before.
	 */
	public AuDate getDateAccepted() {
		return dateAccepted;
	}

	public void setDateAccepted(AuDate dateAccepted) {
		this.dateAccepted = dateAccepted == null ? new AuDate((Date) null) : dateAccepted;
	}

	public AuDate getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	public String getDistributorCode() {
		return distributorCode;
	}

	public void setDistributorCode(String distributorCode) {
		this.distributorCode = distributorCode;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	public String getDistributorSapCode() {
		return distributorSapCode;
	}

	public void setDistributorSapCode(String distributorSapCode) {
		this.distributorSapCode = distributorSapCode;
	}

	public String getDistrChannelShort() {
		return distrChannelShort;
	}

	public void setDistrChannelShort(String distrChannelShort) {
		this.distrChannelShort = distrChannelShort;
	}

	/**
	 * The SAP code of the delivery the invoice was issued for.
	 */
	public String getDeliverySapCode() {
		return deliverySapCode;
	}

	public void setDeliverySapCode(String deliverySapCode) {
		this.deliverySapCode = deliverySapCode;
	}

	/**
	 * The SAP code of the order the invoice was issued for.
	 */
	public String getOrderSapCode() {
		return orderSapCode;
	}

	public void setOrderSapCode(String orderSapCode) {
		this.orderSapCode = orderSapCode;
	}

	/**
	 * The sum without VAT.
	 */
	public AuMoney getAmount() {
		return amount;
	}

	public void setAmount(AuMoney amount) {
		this.amount = amount;
	}

	/**
	 * The sum with VAT.
	 */
	public AuMoney getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(AuMoney totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getCurrencySapCode() {
		return currencySapCode;
	}

	public void setCurrencySapCode(String currencySapCode) {
		this.currencySapCode = currencySapCode;
	}

	/**
	 * The lines, each an InvoiceItem.
	 */
	public BusinessObjectList getInvoiceItemList() {
		return invoiceItemList;
	}

	public void setInvoiceItemList(BusinessObjectList invoiceItemList) {
		this.invoiceItemList = invoiceItemList;
	}

	/**
	 * The discounts given on the invoice, each a Discount.
	 */
	public DiscountList getDiscountList() {
		return discountList;
	}

	public void setDiscountList(DiscountList discountList) {
		this.discountList = discountList;
	}

	/**
	 * The stock report the invoice was counted in, or null: the invoices of a report are read by
	 * the criterion "StockReportId".
	 */
	public OID getStockReportId() {
		return stockReportId;
	}

	public void setStockReportId(OID stockReportId) {
		this.stockReportId = stockReportId;
	}

	/**
	 * The SAP code of the order, the same as getOrderSapCode().
	 */
	public String getOrderNumber() {
		// No separate order-number field exists, so a value given to setOrderSapCode shows up here
		// too.
		return orderSapCode;
	}

	/**
	 * The sum of the lines without VAT.
	 */
	public AuMoney getAmountSum() {
		// plus adds each line's getTotalCost into this fresh zero in place, and a missing list
		// leaves it at zero. For example, lines of 100.00 and 50.00 give 150.00.
		AuMoney sum = new AuMoney(AuMoney.ZERO);
		if (invoiceItemList != null) {
			for (BusinessObject bo : invoiceItemList) {
				sum.plus(((InvoiceItem) bo).getTotalCost());
			}
		}
		return sum;
	}

	/**
	 * The sum of the lines with VAT.
	 */
	public AuMoney getTotalAmountSum() {
		AuMoney sum = new AuMoney(AuMoney.ZERO);
		if (invoiceItemList != null) {
			for (BusinessObject bo : invoiceItemList) {
				// Uses getTotalSum, the counterpart with VAT of the getTotalCost that getAmountSum
				// adds.
				sum.plus(((InvoiceItem) bo).getTotalSum());
			}
		}
		return sum;
	}

	/**
	 * The sum of the discounts given on the invoice, as text, e.g. "150.00".
	 */
	public String getDiscountSum() {
		// Each discount is cast to Discount and its amount added in place. A missing list gives
		// zero.
		AuMoney sum = new AuMoney(AuMoney.ZERO);
		if (discountList != null) {
			for (BusinessObject bo : discountList) {
				sum.plus(((Discount) bo).getAmount());
			}
		}
		// Unlike the two line sums, this one is returned as text, in whatever form
		// AuMoney.toString gives.
		return sum.toString();
	}
}
