/*
 * Plain data holder for one discount request row on DataModel. Code and name are strings,
 * quantity, rate of discount and discount value are AuDouble, and price and cost are AuMoney.
 * Fields start null, and setters store whatever they are given. No code here derives cost or
 * discount value from the other fields, so callers must set each one.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuMoney;

public class DiscountRequestItemModel extends DataModel
{
	private String sapCode;
	private String name;
	private AuDouble quantity;
	private AuMoney price;
	private AuMoney cost;
	private AuDouble rateOfDiscount;
	private AuDouble discountValue;

	/**
	 * The id is passed to DataModel and fixed there at construction.
	 */
	public DiscountRequestItemModel(int id)
 	{
		super(id);
	}

	public String getSapCode()
 	{
		return sapCode;
	}
	public void setSapCode(String sapCode)
 	{
		this.sapCode = sapCode;
	}

	public String getName()
 	{
		return name;
	}
	public void setName(String name)
 	{
		this.name = name;
	}

	public AuDouble getQuantity()
 	{
		return quantity;
	}
	public void setQuantity(AuDouble quantity)
 	{
		this.quantity = quantity;
	}

	public AuMoney getPrice()
 	{
		return price;
	}
	public void setPrice(AuMoney price)
 	{
		this.price = price;
	}

	public AuMoney getCost()
 	{
		return cost;
	}
	public void setCost(AuMoney cost)
 	{
		this.cost = cost;
	}

	public AuDouble getRateOfDiscount()
 	{
		return rateOfDiscount;
	}
	public void setRateOfDiscount(AuDouble rateOfDiscount)
 	{
		this.rateOfDiscount = rateOfDiscount;
	}

	public AuDouble getDiscountValue()
 	{
		return discountValue;
	}
	public void setDiscountValue(AuDouble discountValue)
 	{
		this.discountValue = discountValue;
	}
}
