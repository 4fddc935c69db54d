/*
 * Hands the claim document and the form class name straight to BusinessObjectDelegate, which makes
 * the form by reflection when printing starts. The class is concrete and adds no behaviour of its
 * own.
 */
package compass.aurora.client.newui.print.impl;

import core.aurora.business.BusinessObject;

/**
 * Prints a document of a claim (its damage sorting list, discount request or a letter) through
 * the printable form named by the caller, e.g. PrintableDamageSortingListForm.
 */
public class AbstractClaimDocumentDelegate extends BusinessObjectDelegate {

	/**
	 * @param document               the claim's document
	 * @param printableFormClassName its printable form, with a constructor taking the document
	 */
	public AbstractClaimDocumentDelegate(BusinessObject document, String printableFormClassName) {
		super(document, printableFormClassName);
	}
}
