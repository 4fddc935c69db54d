/*
 * Builds table model descriptors by name for the claims, damage sorting, notice letter and
 * discount request pages. A static map is filled once when the class loads and ties each name
 * constant to a descriptor class. createTableDescriptor looks a name up in that map and builds an
 * instance by reflection, using the class's public constructor that takes one String and passing
 * it the same name. Each constant's value equals its own identifier, so callers may pass either
 * the constant or the literal text. An unknown name throws at once instead of returning null.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import compass.aurora.client.newui.manager.claims.data.model.descriptors.ClaimHeaderModelDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.ClaimItemMisfitModelDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.ClaimItemModelDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.ClaimTotalItemDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.ClaimsDocsListItemModelDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.ClaimsListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.ClaimsListItemModelDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.DamageSortingListHeaderDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.DamageSortingListItemDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.DiscountRequestHeaderDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.DiscountRequestItemDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.DiscountRequestReasonsDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.DiscountRequestTotalDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.EditDamageSortingListHeaderDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.EditDamageSortingListItemDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.EditDiscountRequestHeaderDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.EditDiscountRequestItemDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.EditDiscountRequestReasonsDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.EditNoticeLetterBodyDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.EditNoticeLetterHeaderDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.EditableClaimHeaderModelDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.EditableClaimItemBlockModelDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.EditableClaimItemModelDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.EditableClaimTotalItemDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.NoticeLetterBodyDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.descriptors.NoticeLetterHeaderDescriptor;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class ClaimsModelDescriptorsFactory {

	// Models related to Create claims page
	public final static String CLAIMSLISTHEADERMODEL_MODEL_DS = "CLAIMSLISTHEADERMODEL_MODEL_DS";
	/**
	 * The header, item and total keys each have an EDITABLE_ counterpart mapped to a separate
	 * class; the item block, misfit and docs keys have none.
	 */
	public final static String CLAIMSLISTITEMMODEL_MODEL_DS = "CLAIMSLISTITEMMODEL_MODEL_DS";
	public final static String CLAIM_HEADERMODEL_MODEL_DS = "CLAIM_HEADERMODEL_MODEL_DS";
	public final static String CLAIM_ITEMMODEL_MODEL_DS = "CLAIM_ITEMMODEL_MODEL_DS";
	public final static String CLAIM_TOTAL_MODEL_DS = "CLAIM_TOTAL_MODEL_DS";
	public final static String EDITABLE_CLAIM_HEADERMODEL_MODEL_DS = "EDITABLE_CLAIM_HEADERMODEL_MODEL_DS";
	public final static String EDITABLE_CLAIM_ITEMMODEL_MODEL_DS = "EDITABLE_CLAIM_ITEMMODEL_MODEL_DS";
	public final static String EDITABLE_CLAIM_TOTAL_MODEL_DS = "EDITABLE_CLAIM_TOTAL_MODEL_DS";
	public final static String EDITABLE_CLAIM_ITEM_BLOCK_MODEL_MODEL_DS = "EDITABLE_CLAIM_ITEM_BLOCK_MODEL_MODEL_DS";
	public final static String CLAIMS_ITEM_MISFIT_CB_LIST_DS = "CLAIMS_ITEM_MISFIT_CB_LIST_DS";
	public final static String CLAIM_DOCS_LIST_ITEM_MODEL_DS = "CLAIM_DOCS_LIST_ITEM_MODEL_DS";

	// Models related to Damage Sorting & Notice Letter pages
	public final static String DAMAGE_SORTING_LIST_HEADER_MODEL_DS = "DAMAGE_SORTING_LIST_HEADER_MODEL_DS";
	/**
	 * These come in read and edit pairs (list header, list item, letter header, letter), and each
	 * key of a pair maps to its own descriptor class.
	 */
	public final static String DAMAGE_SORTING_LIST_ITEM_MODEL_DS = "DAMAGE_SORTING_LIST_ITEM_MODEL_DS";
	public final static String EDIT_DAMAGE_SORTING_LIST_HEADER_MODEL_DS = "EDIT_DAMAGE_SORTING_LIST_HEADER_MODEL_DS";
	public final static String EDIT_DAMAGE_SORTING_LIST_ITEM_MODEL_DS = "EDIT_DAMAGE_SORTING_LIST_ITEM_MODEL_DS";
	public final static String NOTICE_LETTER_HEADER_MODEL_DS = "NOTICE_LETTER_HEADER_MODEL_DS";
	public final static String NOTICE_LETTER_MODEL_DS = "NOTICE_LETTER_MODEL_DS";
	public final static String EDIT_NOTICE_LETTER_HEADER_MODEL_DS = "EDIT_NOTICE_LETTER_HEADER_MODEL_DS";
	public final static String EDIT_NOTICE_LETTER_MODEL_DS = "EDIT_NOTICE_LETTER_MODEL_DS";
	
	// Models related to Discount Request page
	public final static String DISCOUNT_REQUEST_HEADER_MODEL_DS = "DISCOUNT_REQUEST_HEADER_MODEL_DS";
	/**
	 * Header, reasons and item each have an EDIT_ counterpart, but the total key has no edit
	 * version.
	 */
	public final static String DISCOUNT_REQUEST_REASONS_MODEL_DS = "DISCOUNT_REQUEST_REASONS_MODEL_DS";
	public final static String DISCOUNT_REQUEST_ITEM_MODEL_DS = "DISCOUNT_REQUEST_ITEM_MODEL_DS";
	public final static String DISCOUNT_REQUEST_TOTAL_MODEL_DS = "DISCOUNT_REQUEST_TOTAL_MODEL_DS";
	public final static String EDIT_DISCOUNT_REQUEST_HEADER_MODEL_DS = "EDIT_DISCOUNT_REQUEST_HEADER_MODEL_DS";
	public final static String EDIT_DISCOUNT_REQUEST_REASONS_MODEL_DS = "EDIT_DISCOUNT_REQUEST_REASONS_MODEL_DS";
	public final static String EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS = "EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS";
	
	/**
	 * Double-brace initialisation: an anonymous HashMap subclass whose instance initialiser runs
	 * the puts below once, at class load. Values are raw Class objects, and nothing checks at load
	 * time that a class extends TableModelDescriptor or has the needed constructor, so such a
	 * mistake shows up only on the first createTableDescriptor call for that name. A second put
	 * with the same key would silently replace the earlier class.
	 */
	private static final Map<String, Class> descriptors = new HashMap<String, Class>() {
		{
			this.put(CLAIMSLISTHEADERMODEL_MODEL_DS, ClaimsListHeaderModelDescriptor.class);
			this.put(CLAIMSLISTITEMMODEL_MODEL_DS, ClaimsListItemModelDescriptor.class);
			this.put(CLAIM_HEADERMODEL_MODEL_DS, ClaimHeaderModelDescriptor.class);
			this.put(CLAIM_ITEMMODEL_MODEL_DS, ClaimItemModelDescriptor.class);
			this.put(CLAIM_TOTAL_MODEL_DS, ClaimTotalItemDescriptor.class);
			this.put(EDITABLE_CLAIM_HEADERMODEL_MODEL_DS, EditableClaimHeaderModelDescriptor.class);
			this.put(EDITABLE_CLAIM_ITEMMODEL_MODEL_DS, EditableClaimItemModelDescriptor.class);
			this.put(EDITABLE_CLAIM_TOTAL_MODEL_DS, EditableClaimTotalItemDescriptor.class);
			this.put(EDITABLE_CLAIM_ITEM_BLOCK_MODEL_MODEL_DS, EditableClaimItemBlockModelDescriptor.class);
			this.put(CLAIMS_ITEM_MISFIT_CB_LIST_DS, ClaimItemMisfitModelDescriptor.class);
			this.put(CLAIM_DOCS_LIST_ITEM_MODEL_DS, ClaimsDocsListItemModelDescriptor.class);
			
			this.put(DAMAGE_SORTING_LIST_HEADER_MODEL_DS, DamageSortingListHeaderDescriptor.class);
			this.put(DAMAGE_SORTING_LIST_ITEM_MODEL_DS, DamageSortingListItemDescriptor.class);
			this.put(EDIT_DAMAGE_SORTING_LIST_HEADER_MODEL_DS, EditDamageSortingListHeaderDescriptor.class);
			this.put(EDIT_DAMAGE_SORTING_LIST_ITEM_MODEL_DS, EditDamageSortingListItemDescriptor.class);
			this.put(NOTICE_LETTER_HEADER_MODEL_DS, NoticeLetterHeaderDescriptor.class);
			// Key and class names differ here: the letter key maps to the body descriptor, and its
			// edit key below does the same.
			this.put(NOTICE_LETTER_MODEL_DS, NoticeLetterBodyDescriptor.class);
			this.put(EDIT_NOTICE_LETTER_HEADER_MODEL_DS, EditNoticeLetterHeaderDescriptor.class);
			this.put(EDIT_NOTICE_LETTER_MODEL_DS, EditNoticeLetterBodyDescriptor.class);

			this.put(DISCOUNT_REQUEST_HEADER_MODEL_DS, DiscountRequestHeaderDescriptor.class);
			this.put(DISCOUNT_REQUEST_REASONS_MODEL_DS, DiscountRequestReasonsDescriptor.class);
			this.put(DISCOUNT_REQUEST_ITEM_MODEL_DS, DiscountRequestItemDescriptor.class);
			this.put(DISCOUNT_REQUEST_TOTAL_MODEL_DS, DiscountRequestTotalDescriptor.class);
			this.put(EDIT_DISCOUNT_REQUEST_HEADER_MODEL_DS, EditDiscountRequestHeaderDescriptor.class);
			this.put(EDIT_DISCOUNT_REQUEST_REASONS_MODEL_DS, EditDiscountRequestReasonsDescriptor.class);
			this.put(EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS, EditDiscountRequestItemDescriptor.class);
		}
	};

	/**
	 * Returns a new descriptor on every call, with nothing cached. Example: passing
	 * DISCOUNT_REQUEST_TOTAL_MODEL_DS finds DiscountRequestTotalDescriptor and returns new
	 * DiscountRequestTotalDescriptor("DISCOUNT_REQUEST_TOTAL_MODEL_DS"). The checked exceptions
	 * come from reflection: NoSuchMethodException when there is no public (String) constructor,
	 * InstantiationException when the class is abstract, IllegalAccessException when the
	 * constructor cannot be reached, and InvocationTargetException wrapping whatever the
	 * constructor itself throws.
	 */
	public static TableModelDescriptor createTableDescriptor(String descriptorName)
			throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		// A null or misspelled name finds no entry: HashMap allows a lookup with a null key and
		// returns null, which leads to the else branch.
		Class c = descriptors.get(descriptorName);
		if (c != null) {
			// getConstructor sees only public constructors, so each mapped class needs a public
			// one that takes exactly one String.
			Constructor<?> konstructor = c.getConstructor(String.class);
			// The cast is checked only at run time: a mapped class that is not a
			// TableModelDescriptor throws ClassCastException here, after its constructor has
			// already run.
			return (TableModelDescriptor) konstructor.newInstance(descriptorName);
		} else {
			// This exception is unchecked, so callers need not catch it, unlike the reflective
			// failures. The message includes the requested name, which shows as "null" when none
			// was given.
			throw new IllegalArgumentException("Descriptor with name=" + descriptorName + " doesn't exist!");
		}
	}
}
