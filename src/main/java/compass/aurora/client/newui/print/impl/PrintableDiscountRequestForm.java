/*
 * Declares a discount request's printout: a title, header values read partly from the request and
 * partly from its claim and distributor, then a table whose rows are the request itself. Every
 * chained read is guarded, so a request without a claim, distributor or currency still prints,
 * with those fields given null.
 */
package compass.aurora.client.newui.print.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.claims.DiscountRequest;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed discount request of a claim: its header, reasons and lines.
 */
public class PrintableDiscountRequestForm extends DocumentPrintableForm {

	public PrintableDiscountRequestForm(DiscountRequest discountRequest) {
		super(discountRequest, "Запрос на скидку");
		// The distributor is fetched once, so the distributor fields below share one null check.
		Distributor distributor = discountRequest.getClaim() == null ? null : discountRequest.getClaim().getDistributor();
		field("Номер претензии", discountRequest.getClaim() == null ? null : discountRequest.getClaim().getClaimNumber());
		field("Дата запроса", discountRequest.getCreationDate());
		field("Код клиента", distributor == null ? null : distributor.getSapCode());
		field("Клиент", distributor == null ? null : distributor.getName());
		// Either a missing distributor or a missing currency gives a null currency code.
		field("Валюта", distributor == null || distributor.getCurrency() == null ? null : distributor.getCurrency().getSapCode());
		field("Номер инвойса", discountRequest.getInvoiceNumber());
		field("Претензия по свежести", discountRequest.getFreshnessClaim());
		field("Повреждение упаковки", discountRequest.getPackageDamageReason());
		field("Другие причины", discountRequest.getUserReason());
		table(null, discountRequest);
		column("Код SAP", "sapCode");
		column("Наименование", "name");
		column("Количество", "quantity");
		column("Цена", "price");
		column("Стоимость", "cost");
		column("Скидка, %", "rateOfDiscount");
		column("Сумма скидки", "discountValue");
	}
}
