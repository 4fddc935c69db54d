/*
 * Holds the same three caption texts as the active quota caption, but for the archive form, as a
 * separate type with the same getter and setter pairs. Nothing is checked or converted, and every
 * field stays null until its setter is called.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Distributor caption of the archive quota form: SAP code with the short distribution channel,
 * and the national name.
 */
public class ArchiveQuotaDistributorInfoModel extends DataModel {

    private String sapCode;
    private String distrChannelShort;
    private String nationalName;

    /**
     * Only forwards the id to the DataModel constructor; the caption fields are filled later
     * through the setters.
     */
    public ArchiveQuotaDistributorInfoModel (int id) {
        super(id);
    }

    public String getSapCode () {
        return sapCode;
    }

    public void setSapCode (String sapCode) {
        this.sapCode = sapCode;
    }

    public String getDistrChannelShort () {
        return distrChannelShort;
    }

    public void setDistrChannelShort (String distrChannelShort) {
        this.distrChannelShort = distrChannelShort;
    }

    public String getNationalName () {
        return nationalName;
    }

    public void setNationalName (String nationalName) {
        this.nationalName = nationalName;
    }
}
