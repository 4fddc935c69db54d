/*
 * Holds the values shown above the inquiry list as plain fields with no checks, and all of them
 * start null. The date range here is typed AuDate, while the order list header keeps its dates as
 * text.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * Header of the inquiry list: the distributor, the address filter label and the date range.
 */
public class InquiryListHeaderModel extends DataModel {

    private String clientCode;
    private String clientName;
    private String address;
    /**
     * Nothing checks that dateFrom falls on or before dateTo, and either bound may be null.
     */
    private AuDate dateFrom;
    private AuDate dateTo;

    public InquiryListHeaderModel (int id) {
        super(id);
    }

    public String getClientCode () {
        return clientCode;
    }

    public void setClientCode (String clientCode) {
        this.clientCode = clientCode;
    }

    public String getClientName () {
        return clientName;
    }

    public void setClientName (String clientName) {
        this.clientName = clientName;
    }

    public String getAddress () {
        return address;
    }

    public void setAddress (String address) {
        this.address = address;
    }

    public AuDate getDateFrom () {
        return dateFrom;
    }

    public void setDateFrom (AuDate dateFrom) {
        this.dateFrom = dateFrom;
    }

    public AuDate getDateTo () {
        return dateTo;
    }

    public void setDateTo (AuDate dateTo) {
        this.dateTo = dateTo;
    }
}
