/*
 * Lays out an invoice for DocumentPrintableForm by declaring its content in order: a title,
 * labelled header values, then two tables, each followed by its columns. Header and column labels
 * come from the Glossary. Columns name the row values by strings such as "sapCode". The title is
 * built by a static method, because it is needed before the base constructor runs.
 */
package compass.aurora.client.newui.print.impl;

import compass.aurora.business.Invoice;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed invoice: "Счет-фактура № ... от ..." as its title, its header as the invoice form
 * shows it, its lines and its discounts.
 */
public class InvoicePrintableForm extends DocumentPrintableForm {

	public InvoicePrintableForm(Invoice invoice) {
		// title has to be static: it is evaluated as an argument to super, before the instance
		// exists.
		super(invoice, title(invoice));
		// The header values are handed over as the getters return them, with no formatting here.
		field(Glossary.get("glossary.descr.distrcode_invoice_detail_header"), invoice.getDistributorCode());
		field(Glossary.get("glossary.descr.distrname_invoice_detail_header"), invoice.getDistributorName());
		field(Glossary.get("glossary.descr.number_invoice_detail_header"), invoice.getNumber());
		field(Glossary.get("glossary.descr.date_invoice_detail_header"), invoice.getDate());
		field(Glossary.get("glossary.descr.delivery_invoice_detail_header"), invoice.getDeliverySapCode());
		field(Glossary.get("glossary.descr.reported_invoice_detail_header"), invoice.getDateReported());
		field(Glossary.get("glossary.descr.amountsum_invoice_detail_header"), invoice.getAmountSum());
		field(Glossary.get("glossary.descr.discountsum_invoice_detail_header"), invoice.getDiscountSum());
		field(Glossary.get("glossary.descr.totalsum_invoice_detail_header"), invoice.getTotalAmountSum());
		// Each table is followed directly by its own columns, and the discount table starts after
		// the last item column; keep this order when adding columns.
		table("Позиции", invoice.getInvoiceItemList());
		column(Glossary.get("glossary.descr.sapcode_invoice_detail_discount"), "sapCode");
		column(Glossary.get("glossary.descr.name_invoice_detail_discount"), "name");
		column(Glossary.get("glossary.descr.measure_invoice_detail_discount"), "measureUnitName");
		column(Glossary.get("glossary.descr.quantity_invoice_detail_discount"), "quantity");
		column(Glossary.get("glossary.descr.price_invoice_detail_discount"), "price");
		column(Glossary.get("glossary.descr.totalcost_invoice_detail_discount"), "totalCost");
		column(Glossary.get("glossary.descr.vat_invoice_detail_discount"), "vat");
		column(Glossary.get("glossary.descr.totalvat_invoice_detail_discount"), "totalVatSum");
		column(Glossary.get("glossary.descr.totalsum_invoice_detail_discount"), "totalSum");
		table("Скидки", invoice.getDiscountList());
		column(Glossary.get("glossary.descr.sapcode_invoice_detail_product"), "discountTypeSapCode");
		column(Glossary.get("glossary.descr.discounttype_invoice_detail_product"), "discountTypeName");
		column(Glossary.get("glossary.descr.remark_invoice_detail_product"), "remark");
		column(Glossary.get("glossary.descr.value_invoice_detail_product"), "value");
		column(Glossary.get("glossary.descr.amount_invoice_detail_product"), "amount");
		column(Glossary.get("glossary.descr.currency_invoice_detail_product"), "currencySapCode");
	}

	/**
	 * The title of the printout: the number and the date of the invoice, when it has them.
	 */
	static String title(Invoice invoice) {
		// For example, number "15" with a date gives "Счет-фактура № 15 от " followed by the date.
		// With neither, the title is just "Счет-фактура".
		StringBuilder title = new StringBuilder("Счет-фактура");
		// A null or empty number leaves out the whole "№" part rather than printing a bare sign.
		if (invoice.getNumber() != null && !invoice.getNumber().isEmpty()) {
			title.append(" № ").append(invoice.getNumber());
		}
		if (invoice.getDate() != null) {
			// The date is appended through String.valueOf, so it prints in its own toString form,
			// with no date formatting.
			title.append(" от ").append(invoice.getDate());
		}
		return title.toString();
	}
}
