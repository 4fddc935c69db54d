/*
 * Data holder for an editable claim row that keeps cases, pieces and misfit as plain strings.
 * Entered text is stored unparsed, and no numeric conversion or validation happens here.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class EditableClaimItemModel extends DataModel
{
	/**
	 * All three fields stay null until their setter is called.
	 */
	private String cases;
	private String pieces;
	private String misfit;

	public EditableClaimItemModel(int id)
	{
		super(id);
	}

	public String getCases()
	{
		return cases;
	}
	public void setCases(String cases)
	{
		this.cases = cases;
	}

	public String getPieces()
	{
		return pieces;
	}
	public void setPieces(String pieces)
	{
		this.pieces = pieces;
	}

	public String getMisfit()
	{
		return misfit;
	}
	public void setMisfit(String misfit)
	{
		this.misfit = misfit;
	}
}
