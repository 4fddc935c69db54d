/*
 * Maps a direct delivery filter onto DirectDeliveryFilterModel with four entries whose source and
 * target names match, except Oid, which fills Id.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * DirectDeliveryFilter into DirectDeliveryFilterModel: the template's name and the period of the
 * assignment.
 */
public class POJODirectDeliveryFilterModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJODirectDeliveryFilterModelDescriptor() {
		// No entry names Comment, so this mapping leaves the model's comment unset.
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("DdTemplateName", "DdTemplateName"));
		add(new POJODescriptorEntry("StartDate", "StartDate"));
		add(new POJODescriptorEntry("FinishDate", "FinishDate"));
	}
}
