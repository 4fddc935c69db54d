/*
 * Carries one totals row for the stock report: four AuMoney sums plus two flags that answer the
 * TotalElement questions isGroupTotal and isDocumentTotal. Both flags default to false, and
 * nothing here stops both from being true at once.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.service.datatypes.AuMoney;

public class StockReportProductTotalModel extends DataModel implements TotalElement {
	/**
	 * Every amount here is AuMoney, including incomeSum, receivedSum and outcomeSum, whose
	 * per-product counterparts are AuInteger quantities.
	 */
	private AuMoney incomeSum;
	private AuMoney receivedSum;
	private AuMoney salesTotalSum;
	private AuMoney outcomeSum;
	/**
	 * isGroup and isDocument back the overridden TotalElement methods. Their setters are named
	 * setGroupTotal and setDocumentTotal, not after the fields.
	 */
	private boolean isGroup;
	private boolean isDocument;

	public StockReportProductTotalModel(int id) {
		super(id);
	}

	@Override
	public boolean isGroupTotal() {
		return isGroup;
	}

	public void setGroupTotal(boolean isGroup) {
		this.isGroup = isGroup;
	}

	@Override
	public boolean isDocumentTotal() {
		return isDocument;
	}

	public void setDocumentTotal(boolean isDocument) {
		this.isDocument = isDocument;
	}

	public AuMoney getIncomeSum() {
		return incomeSum;
	}

	public void setIncomeSum(AuMoney incomeSum) {
		this.incomeSum = incomeSum;
	}

	public AuMoney getReceivedSum() {
		return receivedSum;
	}

	public void setReceivedSum(AuMoney receivedSum) {
		this.receivedSum = receivedSum;
	}

	public AuMoney getSalesTotalSum() {
		return salesTotalSum;
	}

	public void setSalesTotalSum(AuMoney salesTotalSum) {
		this.salesTotalSum = salesTotalSum;
	}

	public AuMoney getOutcomeSum() {
		return outcomeSum;
	}

	public void setOutcomeSum(AuMoney outcomeSum) {
		this.outcomeSum = outcomeSum;
	}

	
}
