/*
 * Holds one document attribute and the values it allows. The value list is made empty along with
 * the object and is never replaced, so callers fill it through getValues.
 */
package compass.aurora.business.is;

import java.util.ArrayList;
import java.util.List;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * An attribute of documents (name, importance, status) with the values it may take, each an
 * AttributeValue; the first value is the default of a new document.
 */
public class Attribute extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * This field is final and created here, so every Attribute has a list that is never null.
	 */
	private final ArrayList<AttributeValue> values = new ArrayList<AttributeValue>();

	public Attribute(OID oid) {
		super(oid);
	}

	/**
	 * The values in their order: the list itself, to be filled.
	 */
	public List<AttributeValue> getValues() {
		return values;
	}
}
