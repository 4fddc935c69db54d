/*
 * Checks claim rules. An accepted claim item block must split its cases exactly, and a processed
 * claim sorts items into superfluous, damaged and missing groups. The claim list index follows its
 * sorted order, and the damage sorting list reorders by a named getter as text or as number. The
 * claim document list offers rows for a claim. The block helper fills all five counters and the
 * accepted flag.
 */
package compass.aurora.business.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import core.aurora.business.Group;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuDoubleCounter;

public class ClaimRulesTest {

	private static ClaimItemBlock block(double cases, double sale, double ret, double destruct, double samples,
			boolean accepted) {
		ClaimItemBlock block = new ClaimItemBlock();
		block.setCasesCount(new AuDoubleCounter(cases));
		block.setForSaleCasesCount(new AuDoubleCounter(sale));
		block.setReturnCasesCount(new AuDoubleCounter(ret));
		block.setDesctructCasesCount(new AuDoubleCounter(destruct));
		block.setSamplesCasesCount(new AuDoubleCounter(samples));
		block.setAccepted(accepted);
		return block;
	}

	@Test
	public void acceptedBlockMustAccountForEveryClaimedCase() {
		// Accepted: 6 for sale + 0 returned + 3 destroyed + 1 sample = 10 claimed, so the block is
		// correct; with no samples the parts sum to 9 and it fails.
		assertTrue(block(10, 6, 0, 3, 1, true).isCorrect());
		assertFalse(block(10, 6, 0, 3, 0, true).isCorrect());
		// 12 + (−2) also sums to 10 yet fails, so a matching sum alone is not enough.
		assertFalse(block(10, 12, 0, -2, 0, true).isCorrect());
	}

	@Test
	public void rejectedBlockIsAlwaysCorrect() {
		// A rejected block counts as correct although none of its 10 cases are split.
		assertTrue(block(10, 0, 0, 0, 0, false).isCorrect());
	}

	@Test
	public void processedClaimGroupsOnlyClaimedParts() {
		Claim claim = new Claim(new OID(5));
		ClaimItem damagedOnly = new ClaimItem(new OID(1));
		damagedOnly.setDamaged(block(2, 2, 0, 0, 0, true));
		ClaimItem missingOnly = new ClaimItem(new OID(2));
		missingOnly.setMissing(block(3, 0, 0, 0, 0, false));
		claim.add(damagedOnly);
		claim.add(missingOnly);

		ProcessedClaim processed = new ProcessedClaim(claim);

		// All three groups are returned even though no item has a superfluous part.
		assertEquals(3, processed.getGroups().size());
		Group superfluous = processed.getGroups().get(0);
		Group damaged = processed.getGroups().get(1);
		Group missing = processed.getGroups().get(2);
		assertEquals("Лишние", superfluous.getName());
		assertTrue(superfluous.isEmpty());
		assertEquals(1, damaged.size());
		// The damaged group's entry carries the accepted flag of the damaged block.
		assertTrue(((BasicClaimItem) damaged.get(0)).getAccepted());
		assertEquals(new OID(2), missing.get(0).getOid());
		assertTrue(claim.hasDamagedItems());
	}

	@Test
	public void claimListIndexFollowsSortedOrder() {
		ClaimList list = new ClaimList();
		Claim late = new Claim(new OID(1));
		late.setDate(new AuDate("05.03.2026"));
		Claim early = new Claim(new OID(2));
		early.setDate(new AuDate("01.03.2026"));
		list.add(late);
		list.add(early);

		// Claims are ordered by date, so the later claim, added first, sits at index 1; an unknown
		// oid gives −1.
		assertEquals(1, list.getItemIndex(new OID(1)));
		assertEquals(early, list.getAllSortedItems().get(list.getItemIndex(new OID(2))));
		assertEquals(-1, list.getItemIndex(new OID(9)));
	}

	@Test
	public void resortOrdersLinesBySapCodeAsText() throws Exception {
		DamageSortingList list = new DamageSortingList();
		for (String code : new String[] { "300", "1000", "20" }) {
			DamageSortingListItem item = new DamageSortingListItem();
			item.setSapCode(code);
			list.add(item);
		}
		list.resort(DamageSortingListItem.class.getName(), "getSapCode", DamageSortingList.SORT_AS_TEXT);
		// As text, 1000 comes first because comparison goes character by character; as numbers the
		// order is 20, 300, 1000.
		assertEquals("1000", ((DamageSortingListItem) list.get(0)).getSapCode());
		assertEquals("300", ((DamageSortingListItem) list.get(2)).getSapCode());

		list.resort(DamageSortingListItem.class.getName(), "getSapCode", DamageSortingList.SORT_AS_NUMBER);
		assertEquals("20", ((DamageSortingListItem) list.get(0)).getSapCode());
		assertEquals("1000", ((DamageSortingListItem) list.get(2)).getSapCode());
	}

	@Test
	public void documentListOffersLetterCreationRowsWithoutApplication() {
		Claim claim = new Claim(new OID(7));
		// With discount request state 1 and a null second argument, the list still holds three
		// rows: the first carries state 1 and the third state 200.
		claim.setDiscountRequestState(1);
		ClaimDocumentList documents = new ClaimDocumentList(claim, null);
		assertEquals(3, documents.size());
		ClaimDocumentList.ClaimDocument request = (ClaimDocumentList.ClaimDocument) documents.get(0);
		assertEquals("Запрос на скидку", request.getName());
		assertEquals(Integer.valueOf(1), request.getStateNumber());
		assertEquals(Integer.valueOf(200), ((ClaimDocumentList.ClaimDocument) documents.get(2)).getStateNumber());
	}
}
