/*
 * Narrows the printed document to a Claim; form creation and printing are left to the base
 * delegate unchanged.
 */
package compass.aurora.client.newui.print.impl;

import compass.aurora.business.claims.Claim;

/**
 * Prints a claim with its lines through its printable form (PrintableClaimForm).
 */
public class ClaimDelegate extends AbstractClaimDocumentDelegate {

	public ClaimDelegate(Claim claim, String printableFormClassName) {
		super(claim, printableFormClassName);
	}
}
