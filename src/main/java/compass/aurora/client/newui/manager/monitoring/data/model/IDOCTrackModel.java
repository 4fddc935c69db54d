/*
 * Plain holder of the values one IDoc row shows. Each field is written by a setter and read back
 * by the grid's column accessors, with no checks and no derived values. The id is passed to
 * DataModel through the constructor.
 */
package compass.aurora.client.newui.manager.monitoring.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * A row of the IDoc monitoring grid: one IDoc exchanged with SAP. Error marks the rows the
 * IdocErrorRenderer highlights.
 */
public class IDOCTrackModel extends DataModel {

    private String idocNumber;
    private String idocTypeName;
    private String directionName;
    private String distributorName;
    private String documentNumber;
    /**
     * Null is allowed; the grid's date column then shows an empty cell instead of calling format.
     */
    private AuDate created;
    private String statusText;
    /**
     * Exposed through getError rather than an is-getter, and false by default.
     */
    private boolean error;
    /**
     * Shown in the widest column of the grid, 300 wide, and may be null.
     */
    private String errorText;

    public IDOCTrackModel(int id) {
        super(id);
    }

    public String getIdocNumber() {
        return idocNumber;
    }

    public void setIdocNumber(String idocNumber) {
        this.idocNumber = idocNumber;
    }

    public String getIdocTypeName() {
        return idocTypeName;
    }

    public void setIdocTypeName(String idocTypeName) {
        this.idocTypeName = idocTypeName;
    }

    public String getDirectionName() {
        return directionName;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public AuDate getCreated() {
        return created;
    }

    public void setCreated(AuDate created) {
        this.created = created;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
}
