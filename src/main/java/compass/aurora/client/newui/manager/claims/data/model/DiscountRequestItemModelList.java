/*
 * Typed list whose addDataModel admits only DiscountRequestItemModel instances and whose item type
 * name is that class's fully qualified name.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class DiscountRequestItemModelList extends DataModelList
{
	public DiscountRequestItemModelList(int id)
	{
		super(id);
	}

	@Override
	public void addDataModel(DataModel dataModel) throws Exception
	{
		// Any other type, or null, throws AuErrorException before the base list is touched.
		if (dataModel instanceof DiscountRequestItemModel)
		{
			super.addDataModel(dataModel);
		}
		else
		{
			throw new AuErrorException("Incorrect Type for DiscountRequestItemModel");
		}
	}

	@Override
	public String getItemClassName()
	{
		return DiscountRequestItemModel.class.getName();
	}
}
