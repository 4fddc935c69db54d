package compass.aurora.client.newui.print.impl;

import compass.aurora.business.claims.DamageSortingList;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed damage sorting list of a claim: its header and its lines.
 */
public class PrintableDamageSortingListForm extends DocumentPrintableForm {

	public PrintableDamageSortingListForm(DamageSortingList damageSortingList) {
		super(damageSortingList, "Акт разбраковки");
	}
}
