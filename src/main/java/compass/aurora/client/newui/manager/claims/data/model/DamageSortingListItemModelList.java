/*
 * Typed list that accepts only DamageSortingListItemModel entries and reports that class's fully
 * qualified name as its item type.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class DamageSortingListItemModelList extends DataModelList
{
	public DamageSortingListItemModelList(int id)
	{
		super(id);
	}

	@Override
	public void addDataModel(DataModel dataModel) throws Exception
	{
		// A null argument also fails this test and is rejected with AuErrorException instead of
		// reaching the base list.
		if (dataModel instanceof DamageSortingListItemModel)
		{
			super.addDataModel(dataModel);
		}
		else
		{
			throw new AuErrorException("Incorrect Type for DamageSortingListItemModel");
		}
	}

	@Override
	public String getItemClassName()
	{
		return DamageSortingListItemModel.class.getName();
	}
}
