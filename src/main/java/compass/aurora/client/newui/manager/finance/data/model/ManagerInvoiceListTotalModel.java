/*
 * Holds one totals row for an invoice list. It carries two money amounts and two flags that tell
 * TotalElement callers whether the row totals a group or a document. Both flags default to false
 * and change only through their setters, so a newly built row reports neither kind of total.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.service.datatypes.AuMoney;

public class ManagerInvoiceListTotalModel extends DataModel implements TotalElement{

	private boolean isGroup;
	private boolean isDocument;
	private AuMoney resultsTotalAmount;
	private AuMoney resultsAmount;


	public ManagerInvoiceListTotalModel(int pk) {
		super(pk);
	}

	@Override
	public boolean isGroupTotal(){
		return isGroup;
	}

	@Override
	public boolean isDocumentTotal(){
		return isDocument;
	}

	/**
	 * The parameter's name does not match, but its value becomes the group flag that isGroupTotal
	 * returns.
	 */
	public void setGroup(boolean changeable){
		this.isGroup = changeable;
	}

	public void setDocument(boolean isDocument) {
		this.isDocument = isDocument;
	}

	/**
	 * @return the resultsAmount
	 */
	public AuMoney getResultsAmount() {
		return resultsAmount;
	}

	/**
	 * @param resultsAmount the resultsAmount to set
	 */
	public void setResultsAmount(AuMoney resultsAmount) {
		this.resultsAmount = resultsAmount;
	}

	/**
	 * @return the resultsTotalAmount
	 */
	public AuMoney getResultsTotalAmount() {
		return resultsTotalAmount;
	}

	/**
	 * @param resultsTotalAmount the resultsTotalAmount to set
	 */
	public void setResultsTotalAmount(AuMoney resultsTotalAmount) {
		this.resultsTotalAmount = resultsTotalAmount;
	}

}
