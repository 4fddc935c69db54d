/*
 * Declares a damage sorting list's printout to DocumentPrintableForm: a fixed Russian title, seven
 * labelled header values taken from the list, then one table whose rows are the list itself and
 * whose seven columns name the row values. The labels are literal text, not Glossary keys, so they
 * do not follow the glossary's language.
 */
package compass.aurora.client.newui.print.impl;

import compass.aurora.business.claims.DamageSortingList;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed damage sorting list of a claim: its header and its lines, as the list's form shows
 * them.
 */
public class PrintableDamageSortingListForm extends DocumentPrintableForm {

	public PrintableDamageSortingListForm(DamageSortingList damageSortingList) {
		super(damageSortingList, "Акт разбраковки");
		field("Номер претензии", damageSortingList.getClaimNumber());
		field("Дата", damageSortingList.getCreationDate());
		field("Номер и дата заказа", damageSortingList.getOrderInfo());
		field("Код дистрибьютора", damageSortingList.getDistributorCode());
		field("Название дистрибьютора", damageSortingList.getDistributorName());
		field("Представитель компании", damageSortingList.getAreaSalesManager());
		field("Адрес склада дистрибьютора", damageSortingList.getDistributorWHAddress());
		// The list object itself is passed as the table rows, and the table is given a null title.
		table(null, damageSortingList);
		column("Код продукта", "sapCode");
		column("Название", "name");
		column("Коробов", "cases");
		column("Для продажи", "toSale");
		column("На уничтожение", "toDestruction");
		column("На образцы", "toSamples");
		column("Комментарии", "comments");
	}
}
