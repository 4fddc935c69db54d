/*
 * Maps a storage location and its nested Plant onto one flat StorageLocationModel; the plant's
 * entries are read through a child descriptor named Plant.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * StorageLocation into StorageLocationModel, with the code and name of its "Plant" copied into the
 * model's plant fields.
 */
public class POJOStorageLocationModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJOStorageLocationModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		// Oid is read twice, once into the DataModel id and once into OidAsInt, so both carry the
		// same value.
		add(new POJODescriptorEntry("Oid", "OidAsInt"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("Remark", "Remark"));
		POJODescriptor plantDescriptor = new POJODescriptor();
		plantDescriptor.setObjectName("Plant");
		// The plant's Oid goes to PlantOidAsInt, not Id, so it does not overwrite the location's
		// id.
		plantDescriptor.add(new POJODescriptorEntry("Oid", "PlantOidAsInt"));
		plantDescriptor.add(new POJODescriptorEntry("SapCode", "PlantSapCode"));
		plantDescriptor.add(new POJODescriptorEntry("Name", "PlantName"));
		addDescriptor(plantDescriptor);
	}
}
