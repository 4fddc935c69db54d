/*
 * Holds one claimed line item: product code, name and price, misfit quantities and code, the split
 * of cases into for-sale, return, desctruct and samples, an acceptance flag, compensation totals
 * and a group name. Every field is plain storage behind a getter and setter with no checks. The
 * compensation totals are set by callers and are never derived here from price or the case counts,
 * so keeping them consistent is the caller's job.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;

public class ClaimItemModel extends DataModel {

    private String sapCode;
    private String name;
    /**
     * AuMoney value stored as given; no arithmetic with the counts happens in this class.
     */
    private AuMoney price;
    /**
     * Misfit quantities use AuInteger while the case splits below use AuDouble; the two families
     * are different types and are not converted into each other here.
     */
    private AuInteger misfitBoxesCount;
    private AuInteger misfitPiecesCount;
    private String misfitCode;
    private AuDouble forSaleCasesCount;
    private AuDouble returnCasesCount;
    private AuDouble desctructCasesCount;
    private AuDouble samplesCasesCount;
    private String comment;
    /**
     * Primitive boolean, so it starts false and can never be null, unlike the object-typed fields.
     */
    private boolean accepted;
    /**
     * Stored, not summed: setting the four case counts leaves this value unchanged.
     */
    private AuDouble compensationTotalCases;
    private AuMoney compensationTotalCost;
    private String groupName;
    /**
     * Also a primitive that starts false; nothing in this class sets it from other fields.
     */
    private boolean damageSortingListNotCreated;

    /**
     * Only the id reaches DataModel; every object field begins null and both flags begin false.
     */
    public ClaimItemModel(int id) {
        super(id);
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AuMoney getPrice() {
        return price;
    }

    public void setPrice(AuMoney price) {
        this.price = price;
    }

    public AuInteger getMisfitBoxesCount() {
        return misfitBoxesCount;
    }

    public void setMisfitBoxesCount(AuInteger misfitBoxesCount) {
        this.misfitBoxesCount = misfitBoxesCount;
    }

    public AuInteger getMisfitPiecesCount() {
        return misfitPiecesCount;
    }

    public void setMisfitPiecesCount(AuInteger misfitPiecesCount) {
        this.misfitPiecesCount = misfitPiecesCount;
    }

    public String getMisfitCode() {
        return misfitCode;
    }

    public void setMisfitCode(String misfitCode) {
        this.misfitCode = misfitCode;
    }

    public AuDouble getForSaleCasesCount() {
        return forSaleCasesCount;
    }

    public void setForSaleCasesCount(AuDouble forSaleCasesCount) {
        this.forSaleCasesCount = forSaleCasesCount;
    }

    public AuDouble getReturnCasesCount() {
        return returnCasesCount;
    }

    public void setReturnCasesCount(AuDouble returnCasesCount) {
        this.returnCasesCount = returnCasesCount;
    }

    public AuDouble getDesctructCasesCount() {
        return desctructCasesCount;
    }

    public void setDesctructCasesCount(AuDouble desctructCasesCount) {
        this.desctructCasesCount = desctructCasesCount;
    }

    public AuDouble getSamplesCasesCount() {
        return samplesCasesCount;
    }

    public void setSamplesCasesCount(AuDouble samplesCasesCount) {
        this.samplesCasesCount = samplesCasesCount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public AuDouble getCompensationTotalCases() {
        return compensationTotalCases;
    }

    public void setCompensationTotalCases(AuDouble compensationTotalCases) {
        this.compensationTotalCases = compensationTotalCases;
    }

    public AuMoney getCompensationTotalCost() {
        return compensationTotalCost;
    }

    public void setCompensationTotalCost(AuMoney compensationTotalCost) {
        this.compensationTotalCost = compensationTotalCost;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isDamageSortingListNotCreated() {
        return damageSortingListNotCreated;
    }

    public void setDamageSortingListNotCreated(boolean damageSortingListNotCreated) {
        this.damageSortingListNotCreated = damageSortingListNotCreated;
    }
}
