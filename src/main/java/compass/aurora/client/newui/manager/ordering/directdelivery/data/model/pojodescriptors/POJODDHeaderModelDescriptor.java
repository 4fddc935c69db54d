/*
 * Maps three properties of a template header onto DDHeaderModel; each entry pairs the source
 * property with the model property it is copied into.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * DDTemplateHeader into DDHeaderModel: the name and comment the create form edits.
 */
public class POJODDHeaderModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJODDHeaderModelDescriptor() {
		// The header's Oid becomes the model's Id.
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("Name", "Name"));
		add(new POJODescriptorEntry("Comment", "Comment"));
	}
}
