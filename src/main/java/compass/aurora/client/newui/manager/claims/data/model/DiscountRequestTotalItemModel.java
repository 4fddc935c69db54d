/*
 * Total row for a discount request table that carries one discount value and two flags. Through
 * TotalElement, the flags tell readers whether the row is a group total, a document total or
 * neither.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.service.datatypes.AuDouble;

public class DiscountRequestTotalItemModel extends DataModel implements TotalElement
{
	private AuDouble discountValue;
	/**
	 * Both flags default to false and are set independently, so a row can report both at once;
	 * nothing here makes them exclusive.
	 */
	private boolean isGroup;
	private boolean isDocument;

	public DiscountRequestTotalItemModel(int id)
 	{
		super(id);
	}

	public AuDouble getDiscountValue()
 	{
		return discountValue;
	}
	public void setDiscountValue(AuDouble discountValue)
 	{
		this.discountValue = discountValue;
	}

	@Override
	public boolean isGroupTotal()
	{
		return isGroup;
	}

	@Override
	public boolean isDocumentTotal()
	{
		return isDocument;
	}

	public void setGroup(boolean group)
	{
		isGroup = group;
	}

	public void setDocument(boolean document)
	{
		isDocument = document;
	}
}
