/*
 * Checks the claims rules on business objects and one transformer, without signing in to a server.
 * Covered are: when a ClaimItemBlock is correct, the correctness of BasicClaimItem and
 * ProcessedClaim items, and the cases ManagerEditClaimBOWrapper.compensatedCases pays for by block
 * kind. Also covered are a DiscountRequestItem's cost and discount, and the validation in
 * EditClaimItemBlockFormTransformer.prepareModelBeforeReturn. Each block is built from a
 * comma-separated string of counts, with an acceptance flag last.
 */
package compass.aurora.client.newui.manager.claims.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.claims.BasicClaimItem;
import compass.aurora.business.claims.ClaimItem;
import compass.aurora.business.claims.ClaimItemBlock;
import compass.aurora.business.claims.DiscountRequestItem;
import compass.aurora.business.claims.ProcessedClaim;
import compass.aurora.client.newui.manager.claims.data.impl.EditClaimItemBlockFormTransformer;
import compass.aurora.client.newui.manager.claims.data.model.EditableClaimItemModel;
import compass.aurora.client.ui.Application;

import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuMoney;

import java.math.BigDecimal;
import java.net.URL;

import org.junit.Test;

/**
 * The rules of the claims screens: when a decision on a claimed part is correct, what the
 * distributor is compensated for, the discount of a request's line, and the checks of the item
 * block dialog.
 */
public class ClaimRulesTest {

	@Test
	public void acceptedPartIsCorrectOnlyWhenItsCasesAddUp() {
		// An accepted block is correct when its parts add up to its count: 6 + 0 + 3 + 1 = 10;
		// with the last part 0 the sum is 9 and the block is refused.
		assertTrue(new ClaimItemBlock("10, 6, 0, 3, 1, true").isCorrect());
		assertFalse(new ClaimItemBlock("10, 6, 0, 3, 0, true").isCorrect());
		// A negative count makes the block incorrect.
		assertFalse(new ClaimItemBlock("2, 3, -1, , , true").isCorrect());
		// a rejected part needs no sorting
		assertTrue(new ClaimItemBlock("10, , , , , false").isCorrect());
	}

	@Test
	public void missingCasesAreOnlyAcceptedOrRejected() {
		ClaimItem item = new ClaimItem(new OID(1));
		item.setMissing(new ClaimItemBlock("4, , , , , true"));
		// The missing block is correct only when the three-argument constructor is given true.
		assertTrue(new BasicClaimItem(item, item.getMissing(), true).isCorrect());
		assertFalse(new BasicClaimItem(item, item.getMissing()).isCorrect());
		item.setDamaged(new ClaimItemBlock("3, 1, 0, 1, 0, true"));
		ProcessedClaim processed = new ProcessedClaim(claimOf(item));
		// ProcessedClaim builds groups from the item's blocks; the damaged block's parts, 1 + 0 +
		// 1 + 0 = 2, fall short of its 3, and the asserts expect one group's item correct and
		// another's not.
		assertTrue(((BasicClaimItem) processed.getGroups().get(2).getItem(0)).isCorrect());
		assertFalse(((BasicClaimItem) processed.getGroups().get(1).getItem(0)).isCorrect());
	}

	private static compass.aurora.business.claims.Claim claimOf(ClaimItem item) {
		compass.aurora.business.claims.Claim claim = new compass.aurora.business.claims.Claim(new OID(7));
		claim.add(item);
		return claim;
	}

	@Test
	public void compensationCoversMissingAndLostDamagedCasesOfAcceptedParts() {
		// All 4 missing cases of an accepted block are compensated.
		assertEquals(new BigDecimal("4"), ManagerEditClaimBOWrapper.compensatedCases(new ClaimItemBlock("4, , , , , true"), ProcessedClaim.MISSING));
		// 10 damaged: 6 sold, 3 destroyed, 1 kept as sample
		assertEquals(0, new BigDecimal("4").compareTo(
				ManagerEditClaimBOWrapper.compensatedCases(new ClaimItemBlock("10, 6, 0, 3, 1, true"), ProcessedClaim.DAMAGED)));
		// Superfluous cases and the missing cases of a rejected block give zero.
		assertEquals(BigDecimal.ZERO, ManagerEditClaimBOWrapper.compensatedCases(new ClaimItemBlock("2, 2, 0, , , true"), ProcessedClaim.SUPERFLUOUS));
		assertEquals(BigDecimal.ZERO, ManagerEditClaimBOWrapper.compensatedCases(new ClaimItemBlock("4, , , , , false"), ProcessedClaim.MISSING));
	}

	@Test
	public void lineDiscountIsCostTimesRateRoundedToKopecks() {
		DiscountRequestItem item = new DiscountRequestItem(new OID(1));
		item.setQuantity(new AuDouble(3));
		item.setPrice(new AuMoney("333.33"));
		item.setRateOfDiscount(new AuDouble(15));
		// 3 × 333.33 = 999.99, and 15% of it, 149.9985, is rounded to 150.00.
		assertEquals(0, new BigDecimal("999.99").compareTo(item.getCost().toBigDecimal()));
		assertEquals(0, new BigDecimal("150.00").compareTo(item.getDiscountValue().toBigDecimal()));
		assertTrue(item.isDiscounted());
		item.setRateOfDiscount(null);
		// A null rate is not a discount.
		assertFalse(item.isDiscounted());
	}

	@Test
	public void itemBlockDialogChecksWhatOkHandsBackAndCancelKeepsTheBlock() throws Exception {
		EditableClaimItemModel block = new EditableClaimItemModel(5);
		block.setCases("2");
		EditClaimItemBlockFormTransformer t = new EditClaimItemBlockFormTransformer(
				new Application(new URL("http://localhost:1/")), block);
		t.init(block);
		EditableClaimItemModel edited = new EditableClaimItemModel(5);
		edited.setCases("-1");
		// The edited values reach the transformer through update with BLOCK_DS; the checks run
		// only in prepareModelBeforeReturn.
		t.update(EditClaimItemBlockFormTransformer.BLOCK_DS, edited);
		try {
			t.prepareModelBeforeReturn(true);
			fail("a negative count must be refused");
		} catch (AuErrorException e) {
			assertEquals("Количество коробок должно быть целым неотрицательным числом: -1", e.getMessage());
		}
		edited.setCases("0");
		try {
			// Zero cases with no pieces is refused as an empty block.
			t.prepareModelBeforeReturn(true);
			fail("an empty block must be refused");
		} catch (AuErrorException e) {
			assertEquals("Укажите количество коробок или штук.", e.getMessage());
		}
		edited.setPieces(" 7 ");
		// With " 7 " pieces the values are accepted and copied into the original block, which is
		// returned, pieces trimmed to "7".
		assertSame(block, t.prepareModelBeforeReturn(true));
		assertEquals("7", block.getPieces());

		block.setCases("2");
		t.init(block);
		edited.setCases("9");
		t.update(EditClaimItemBlockFormTransformer.BLOCK_DS, edited);
		// With false the transformer returns null and leaves the block's cases at "2", discarding
		// the edit.
		assertNull(t.prepareModelBeforeReturn(false));
		assertEquals("2", block.getCases());
	}
}
