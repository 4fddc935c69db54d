/*
 * Holds one row of payment identification data, pairing a distributor's declared payment with a
 * received payment. Each field is stored and returned through a plain getter and setter with no
 * checks. Every field is a reference type, so each stays null until its setter is called.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;

public class PaymentIdentificationItemModel extends DataModel {
	private String distributorSapCode;
	private String distributorName;
	private String declaredPaymentNumber;
	private AuDate declaredPaymentDate;
	private AuDate receivedPaymentDate;
	/**
	 * amount, correctionAmount, declaredPaymentAmount and receivedPaymentAmount are separate
	 * fields, and this class does no arithmetic linking them; callers set each one themselves.
	 */
	private AuMoney amount;
	private AuMoney correctionAmount;
	/**
	 * Stored as given and not computed from declaredPaymentDate and receivedPaymentDate, so
	 * changing either date leaves this value stale until it is set again.
	 */
	private AuInteger daysBetween;
	private AuDate identifiedDate;
	private AuMoney declaredPaymentAmount;
	
	private String receivedPaymentNumber;
	private AuMoney receivedPaymentAmount;
	
	
	
	/**
	 * Only the oid is passed on to DataModel; every other field stays null here.
	 */
	public PaymentIdentificationItemModel(int oid) {
		super(oid);
	}



	public String getDistributorSapCode() {
		return distributorSapCode;
	}



	public void setDistributorSapCode(String distributorSapCode) {
		this.distributorSapCode = distributorSapCode;
	}



	public String getDistributorName() {
		return distributorName;
	}



	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}



	public String getDeclaredPaymentNumber() {
		return declaredPaymentNumber;
	}



	public void setDeclaredPaymentNumber(String declaredPaymentNumber) {
		this.declaredPaymentNumber = declaredPaymentNumber;
	}



	public AuDate getDeclaredPaymentDate() {
		return declaredPaymentDate;
	}



	public void setDeclaredPaymentDate(AuDate declaredPaymentDate) {
		this.declaredPaymentDate = declaredPaymentDate;
	}



	public AuDate getReceivedPaymentDate() {
		return receivedPaymentDate;
	}



	public void setReceivedPaymentDate(AuDate receivedPaymentDate) {
		this.receivedPaymentDate = receivedPaymentDate;
	}



	public AuMoney getAmount() {
		return amount;
	}



	public void setAmount(AuMoney amount) {
		this.amount = amount;
	}



	public AuMoney getCorrectionAmount() {
		return correctionAmount;
	}



	public void setCorrectionAmount(AuMoney correctionAmount) {
		this.correctionAmount = correctionAmount;
	}



	public AuInteger getDaysBetween() {
		return daysBetween;
	}



	public void setDaysBetween(AuInteger daysBetween) {
		this.daysBetween = daysBetween;
	}



	public AuDate getIdentifiedDate() {
		return identifiedDate;
	}



	public void setIdentifiedDate(AuDate identifiedDate) {
		this.identifiedDate = identifiedDate;
	}



	public AuMoney getDeclaredPaymentAmount() {
		return declaredPaymentAmount;
	}



	public void setDeclaredPaymentAmount(AuMoney declaredPaymentAmount) {
		this.declaredPaymentAmount = declaredPaymentAmount;
	}



	public String getReceivedPaymentNumber() {
		return receivedPaymentNumber;
	}



	public void setReceivedPaymentNumber(String receivedPaymentNumber) {
		this.receivedPaymentNumber = receivedPaymentNumber;
	}



	public AuMoney getReceivedPaymentAmount() {
		return receivedPaymentAmount;
	}



	public void setReceivedPaymentAmount(AuMoney receivedPaymentAmount) {
		this.receivedPaymentAmount = receivedPaymentAmount;
	}
}
