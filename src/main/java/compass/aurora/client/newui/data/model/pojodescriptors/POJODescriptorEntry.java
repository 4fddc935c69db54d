/*
 * Pairs the two property names and refuses a null or empty one when the entry is built, so every
 * entry in a descriptor names both sides.
 */
package compass.aurora.client.newui.data.model.pojodescriptors;

import java.io.Serializable;

/**
 * One property copied from a business object into a data model: the business object's
 * property name (read with get... or is...) and the model's property name (written with set...).
 * For example ("Oid", "Id") copies getOid() into setId(...).
 */
public class POJODescriptorEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String boProperty;
	private final String modelProperty;

	public POJODescriptorEntry(String boProperty, String modelProperty) {
		// Names are not trimmed, so a name made only of spaces passes this check.
		if (boProperty == null || boProperty.isEmpty() || modelProperty == null || modelProperty.isEmpty()) {
			throw new IllegalArgumentException("Both property names are required");
		}
		this.boProperty = boProperty;
		this.modelProperty = modelProperty;
	}

	public String getBoProperty() {
		return boProperty;
	}

	public String getModelProperty() {
		return modelProperty;
	}

	@Override
	public String toString() {
		// Renders ("Oid", "Id") as "Oid -> Id".
		return boProperty + " -> " + modelProperty;
	}
}
