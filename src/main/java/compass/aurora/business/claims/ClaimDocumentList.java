/*
 * Builds the rows of a claim's document screen in a fixed order from one Claim: damage sorting
 * list, discount request, letters, then the two rows for new letters. Each row is an immutable
 * ClaimDocument whose state number tells the screen what the row is, and the row name and state
 * name are resolved while the list is built. The list carries the claim's OID, and the fixed rows
 * get small or negative OIDs of their own.
 */
package compass.aurora.business.claims;

import compass.aurora.client.ui.Application;
import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * The documents of one claim, one row each, as the claim's document list shows them: the damage
 * sorting list (when the claim needs one or has one), the discount request, every letter, and the
 * rows that create a new letter (state number 100) or a letter from the template (200). The rows
 * to create letters are there only for a user with the right to create letters.
 */
public class ClaimDocumentList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	/** The action code of the right to create letters. */
	public static final int CREATE_LETTER_RIGHT = 73;

	public static final String DAMAGE_SORTING_LIST = "Акт разбраковки";
	public static final String DISCOUNT_REQUEST = "Запрос на скидку";
	public static final String LETTER = "Письмо";
	public static final String NEW_LETTER = "Новое письмо";
	public static final String NEW_LETTER_FROM_TEMPLATE = "Новое письмо по шаблону";

	/** State number of the row that creates a new letter. */
	public static final int NEW_LETTER_STATE = 100;
	/** State number of the row that creates a letter from the template. */
	public static final int TEMPLATE_LETTER_STATE = 200;

	private static final String[] DOCUMENT_STATES = { "Не создан", "Редактируется", "Готов" };
	private static final String[] LETTER_STATES = { "Не создано", "Редактируется", "Отправлено" };

	/**
	 * A row of the list: a document's name, state and date.
	 */
	public static class ClaimDocument extends BusinessObject {

		private static final long serialVersionUID = 1L;

		private final String name;
		private final int stateNumber;
		private final String state;
		private final AuDate creationDate;

		public ClaimDocument(OID oid, String name, int stateNumber, String state, AuDate creationDate) {
			super(oid);
			this.name = name;
			this.stateNumber = stateNumber;
			this.state = state;
			this.creationDate = creationDate;
		}

		public String getName() {
			return name;
		}

		/**
		 * The state's name.
		 */
		public String getState() {
			return state;
		}

		/**
		 * Below 100 the document's own state (0 none, 1 being edited, 2 ready or sent); 100 and
		 * 200 for the rows that create letters.
		 */
		public Integer getStateNumber() {
			return Integer.valueOf(stateNumber);
		}

		public AuDate getCreationDate() {
			return creationDate;
		}
	}

	public ClaimDocumentList(Claim claim, Application application) {
		super(claim.getOid());
		// The damage sorting list row shows when the claim asks for one, or when one already
		// exists even though the claim no longer asks for it.
		if (claim.isDslRequired() || claim.getDamageSortingListState() != 0) {
			// OIDs 1 and 2 only tell the two fixed documents apart within this list.
			add(new ClaimDocument(new OID(1), DAMAGE_SORTING_LIST, claim.getDamageSortingListState(),
					stateName(DOCUMENT_STATES, claim.getDamageSortingListState()), null));
		}
		add(new ClaimDocument(new OID(2), DISCOUNT_REQUEST, claim.getDiscountRequestState(),
				stateName(DOCUMENT_STATES, claim.getDiscountRequestState()), null));
		if (claim.getLetters() != null) {
			for (NoticeLetter letter : claim.getLetters()) {
				// The outgoing number is trimmed first: " 12 " gives "Письмо № 12", while null or
				// blank gives only "Письмо".
				String name = LETTER + (letter.getOutgoingNumber() == null || letter.getOutgoingNumber().trim().isEmpty()
						? "" : " № " + letter.getOutgoingNumber().trim());
				add(new ClaimDocument(letter.getOid(), name, letter.getLetterState(),
						stateName(LETTER_STATES, letter.getLetterState()), letter.getCreationDate()));
			}
		}
		// With no application there is nothing to check rights against, so the creation rows are
		// always added.
		if (application == null || application.isActionAllowed(CREATE_LETTER_RIGHT)) {
			// Negative OIDs, -100 and -200, keep these rows apart from the fixed rows 1 and 2.
			add(new ClaimDocument(new OID(-NEW_LETTER_STATE), NEW_LETTER, NEW_LETTER_STATE, "", null));
			add(new ClaimDocument(new OID(-TEMPLATE_LETTER_STATE), NEW_LETTER_FROM_TEMPLATE, TEMPLATE_LETTER_STATE, "",
					null));
		}
	}

	private static String stateName(String[] names, int state) {
		// An out-of-range state shows as its number: 7 gives "7", and so does -1; 1 gives the
		// second name.
		return state >= 0 && state < names.length ? names[state] : String.valueOf(state);
	}
}
