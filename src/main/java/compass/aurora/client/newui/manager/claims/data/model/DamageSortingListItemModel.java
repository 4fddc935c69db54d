/*
 * Plain data holder for one damage sorting row, built on DataModel, whose id is set at
 * construction. Each field is a reference that is read and written through its own accessor pair
 * and starts as null. Setters store values without any checks, so nothing here keeps the for-sale,
 * destruction and sample counts consistent with cases.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDouble;

public class DamageSortingListItemModel extends DataModel
{
	private String sapCode;
	private String name;
	private AuDouble cases;
	private AuDouble forSaleCasesCount;
	private AuDouble desctructCasesCount;
	private AuDouble samplesCasesCount;
	private String comment;

	/**
	 * The id goes straight to DataModel, and no field is set here.
	 */
	public DamageSortingListItemModel(int id)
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

	public AuDouble getCases()
	{
		return cases;
	}
	public void setCases(AuDouble cases)
	{
		this.cases = cases;
	}

	public AuDouble getForSaleCasesCount()
	{
		return forSaleCasesCount;
	}
	public void setForSaleCasesCount(AuDouble forSaleCasesCount)
	{
		this.forSaleCasesCount = forSaleCasesCount;
	}

	public AuDouble getDesctructCasesCount()
	{
		return desctructCasesCount;
	}
	public void setDesctructCasesCount(AuDouble desctructCasesCount)
	{
		this.desctructCasesCount = desctructCasesCount;
	}

	public AuDouble getSamplesCasesCount()
	{
		return samplesCasesCount;
	}
	public void setSamplesCasesCount(AuDouble samplesCasesCount)
	{
		this.samplesCasesCount = samplesCasesCount;
	}

	public String getComment()
	{
		return comment;
	}
	public void setComment(String comment)
	{
		this.comment = comment;
	}
}
