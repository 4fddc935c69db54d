/*
 * Holds a mapping as two ordered lists, the flat entries and the nested descriptors, together with
 * the object name that a nested descriptor reads from. It only stores them; the code that walks
 * the lists does the copying.
 */
package compass.aurora.client.newui.data.model.pojodescriptors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Says which properties of a business object go into which properties of a data model. The
 * entries are read from the object itself; a nested descriptor reads its entries from the object
 * returned by the property named by its object name (e.g. "BillTo" reads from getBillTo()).
 * An empty or null object name means the object itself.
 */
public class POJODescriptor implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, so a top-level descriptor can leave it unset.
	 */
	private String objectName;
	private final List<POJODescriptorEntry> entries = new ArrayList<POJODescriptorEntry>();
	private final List<POJODescriptor> descriptors = new ArrayList<POJODescriptor>();

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public void add(POJODescriptorEntry entry) {
		entries.add(entry);
	}

	public void addDescriptor(POJODescriptor descriptor) {
		descriptors.add(descriptor);
	}

	public List<POJODescriptorEntry> getEntries() {
		// Read-only views. add and addDescriptor are the only ways to change the lists, and they
		// keep duplicates.
		return Collections.unmodifiableList(entries);
	}

	public List<POJODescriptor> getDescriptors() {
		return Collections.unmodifiableList(descriptors);
	}
}
