/*
 * Checks the static isDouble test and the verifier built on it, which accepts a field's text only
 * when it is a single decimal number with a comma or a point.
 */
package core.aurora.client.newui.table;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextField;

import org.junit.Test;

public class AuDoubleInputVerifierTest {

	@Test
	public void acceptsDecimalsWithCommaOrPoint() {
		assertTrue(AuDoubleInputVerifier.isDouble("12"));
		// Surrounding spaces are tolerated, and a missing integer part as in ",5" still counts.
		assertTrue(AuDoubleInputVerifier.isDouble(" -3,5 "));
		assertTrue(AuDoubleInputVerifier.isDouble("0.25"));
		assertTrue(AuDoubleInputVerifier.isDouble(",5"));
		assertTrue(new AuDoubleInputVerifier().verify(new JTextField("7,0")));
	}

	@Test
	public void refusesEmptyAndOtherText() {
		assertFalse(AuDoubleInputVerifier.isDouble(""));
		assertFalse(AuDoubleInputVerifier.isDouble(null));
		assertFalse(AuDoubleInputVerifier.isDouble("1,2,3"));
		assertFalse(AuDoubleInputVerifier.isDouble("12 кор"));
		assertFalse(new AuDoubleInputVerifier().verify(new JTextField("abc")));
	}
}
