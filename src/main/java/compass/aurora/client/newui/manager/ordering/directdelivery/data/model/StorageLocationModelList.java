/*
 * Keeps a list that holds only StorageLocationModel entries: addDataModel rejects every other type
 * before delegating, and getItemClassName reports that class's name.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class StorageLocationModelList extends DataModelList{


	public StorageLocationModelList(int id) {
		super(id);
	}
	
	@Override
	public void addDataModel(DataModel dataModel)  throws Exception {
		// A null argument also fails this instanceof test, so it throws too, rather than being
		// added.
		if(dataModel instanceof StorageLocationModel){
			super.addDataModel(dataModel);
		} else throw new Exception("Incorrect Type for StorageLocationModel");
	}

	@Override
	public String getItemClassName() {
		return StorageLocationModel.class.getName();
	}

	
	
	
	
}
