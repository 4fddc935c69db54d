/*
 * Holds a flat set of monetary totals for one record. Each total is an AuMoney filled through its
 * own setter and read back through the matching getter. The class does no arithmetic or checking:
 * it never derives one total from others or checks that they agree, so whatever populates it owns
 * those rules. The single int given to the constructor goes straight to DataModel, and every other
 * field stays null until it is set.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuMoney;

public class ManagerFinanceOperationsModel extends DataModel {

    /**
     * All twenty-one fields below are AuMoney and start as null by Java default. A getter called
     * before its setter returns null, so readers must allow for that on each total separately.
     */
    private AuMoney creditAmount;
    private AuMoney currentSales;
    private AuMoney creditClosed;
    private AuMoney creditDebt;
    private AuMoney issuedCorrection;
    private AuMoney acceptedInvoices;
    private AuMoney closedInvoices;
    private AuMoney transitInvoiceRecalc;
    private AuMoney priceChange;
    private AuMoney discountsAllowances;
    private AuMoney auroraIncomingBalance;
    private AuMoney auroraOutgoingBalance;
    private AuMoney toPayAmount;
    private AuMoney receivedPayments;
    private AuMoney declaredPayments;
    private AuMoney issuedInvoices;
    private AuMoney cursChange;
    private AuMoney fullChangePrice;
    private AuMoney creditLimit;
    private AuMoney incomingSapBalance;
    private AuMoney creditExposureSum;

    /**
     * The int is passed unchanged to the DataModel constructor; this class keeps no copy of it and
     * never reads it again.
     */
    public ManagerFinanceOperationsModel(int distributorId) {
        super(distributorId);
    }

    public AuMoney getCreditAmount() {
        // Getters here return the stored reference itself, with no copy or null substitution, so
        // the caller sees exactly what the last setter stored.
        return creditAmount;
    }

    public void setCreditAmount(AuMoney creditAmount) {
        // Setters accept null and overwrite without checks; setting a value twice keeps only the
        // second one.
        this.creditAmount = creditAmount;
    }

    public AuMoney getCurrentSales() {
        return currentSales;
    }

    public void setCurrentSales(AuMoney currentSales) {
        this.currentSales = currentSales;
    }

    public AuMoney getCreditClosed() {
        return creditClosed;
    }

    public void setCreditClosed(AuMoney creditClosed) {
        this.creditClosed = creditClosed;
    }

    public AuMoney getCreditDebt() {
        return creditDebt;
    }

    public void setCreditDebt(AuMoney creditDebt) {
        this.creditDebt = creditDebt;
    }

    public AuMoney getIssuedCorrection() {
        return issuedCorrection;
    }

    public void setIssuedCorrection(AuMoney issuedCorrection) {
        this.issuedCorrection = issuedCorrection;
    }

    public AuMoney getAcceptedInvoices() {
        return acceptedInvoices;
    }

    public void setAcceptedInvoices(AuMoney acceptedInvoices) {
        this.acceptedInvoices = acceptedInvoices;
    }

    public AuMoney getClosedInvoices() {
        return closedInvoices;
    }

    public void setClosedInvoices(AuMoney closedInvoices) {
        this.closedInvoices = closedInvoices;
    }

    public AuMoney getTransitInvoiceRecalc() {
        return transitInvoiceRecalc;
    }

    public void setTransitInvoiceRecalc(AuMoney transitInvoiceRecalc) {
        this.transitInvoiceRecalc = transitInvoiceRecalc;
    }

    public AuMoney getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(AuMoney priceChange) {
        this.priceChange = priceChange;
    }

    public AuMoney getDiscountsAllowances() {
        return discountsAllowances;
    }

    public void setDiscountsAllowances(AuMoney discountsAllowances) {
        this.discountsAllowances = discountsAllowances;
    }

    public AuMoney getAuroraIncomingBalance() {
        return auroraIncomingBalance;
    }

    public void setAuroraIncomingBalance(AuMoney auroraIncomingBalance) {
        this.auroraIncomingBalance = auroraIncomingBalance;
    }

    public AuMoney getAuroraOutgoingBalance() {
        return auroraOutgoingBalance;
    }

    /**
     * The method name spells the property differently from the field it writes,
     * auroraOutgoingBalance. Code that looks up setters by field name, or searches for writes to
     * that field, must use this exact spelling.
     */
    public void setAuroraIOutgoingBalance(AuMoney auroraOutgoingBalance) {
        this.auroraOutgoingBalance = auroraOutgoingBalance;
    }

    public AuMoney getToPayAmount() {
        return toPayAmount;
    }

    public void setToPayAmount(AuMoney toPayAmount) {
        this.toPayAmount = toPayAmount;
    }

    public AuMoney getReceivedPayments() {
        return receivedPayments;
    }

    public void setReceivedPayments(AuMoney receivedPayments) {
        this.receivedPayments = receivedPayments;
    }

    public AuMoney getDeclaredPayments() {
        return declaredPayments;
    }

    public void setDeclaredPayments(AuMoney declaredPayments) {
        this.declaredPayments = declaredPayments;
    }

    public AuMoney getIssuedInvoices() {
        return issuedInvoices;
    }

    public void setIssuedInvoices(AuMoney issuedInvoices) {
        this.issuedInvoices = issuedInvoices;
    }

    /**
     * These accessors sit before those for cursChange although the fields are declared in the
     * other order; position in the class carries no meaning.
     */
    public AuMoney getFullChangePrice() {
        return fullChangePrice;
    }

    public void setFullChangePrice(AuMoney fullChangePrice) {
        this.fullChangePrice = fullChangePrice;
    }

    public AuMoney getCursChange() {
        return cursChange;
    }

    public void setCursChange(AuMoney cursChange) {
        this.cursChange = cursChange;
    }

    public AuMoney getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(AuMoney creditLimit) {
        this.creditLimit = creditLimit;
    }

    public AuMoney getIncomingSapBalance() {
        return incomingSapBalance;
    }

    public void setIncomingSapBalance(AuMoney incomingSapBalance) {
        this.incomingSapBalance = incomingSapBalance;
    }

    public AuMoney getCreditExposureSum() {
        return creditExposureSum;
    }

    public void setCreditExposureSum(AuMoney creditExposureSum) {
        // No method here combines creditLimit, creditExposureSum or any other total, so any
        // comparison between them happens outside this class.
        this.creditExposureSum = creditExposureSum;
    }
}
