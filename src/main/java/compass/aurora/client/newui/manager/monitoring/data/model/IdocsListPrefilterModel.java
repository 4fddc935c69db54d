/*
 * Carries the prefilter's four inputs between the field editors and makeCriteria, and checks
 * nothing itself.
 */
package compass.aurora.client.newui.manager.monitoring.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * What the IDoc prefilter asks besides the document types: the period the IDocs were made in, a
 * document number to look for and whether to show only the IDocs SAP could not post.
 */
public class IdocsListPrefilterModel extends DataModel {

    /**
     * makeCriteria rejects a null or empty date here, and a start that lies after dateTo.
     */
    private AuDate dateFrom;
    private AuDate dateTo;
    /**
     * makeCriteria trims this value, and treats null or blank as no number filter.
     */
    private String documentNumber;
    /**
     * False by default; false sends no Error criterion at all.
     */
    private boolean onlyErrors;

    public IdocsListPrefilterModel(int id) {
        super(id);
    }

    public AuDate getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(AuDate dateFrom) {
        this.dateFrom = dateFrom;
    }

    public AuDate getDateTo() {
        return dateTo;
    }

    public void setDateTo(AuDate dateTo) {
        this.dateTo = dateTo;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public boolean getOnlyErrors() {
        return onlyErrors;
    }

    public void setOnlyErrors(boolean onlyErrors) {
        this.onlyErrors = onlyErrors;
    }
}
