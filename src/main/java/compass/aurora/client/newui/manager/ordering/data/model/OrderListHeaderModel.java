/*
 * Holds the values shown above the order list as plain fields with no checks, and all of them
 * start null. It has the same fields as the inquiry list header, but its dates are strings, so no
 * date parsing or ordering happens here.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Header of the order list: the distributor, the address filter label and the date range.
 * The dates are kept as the texts the prefilter gave.
 */
public class OrderListHeaderModel extends DataModel {

    private String clientCode;
    private String clientName;
    private String address;
    /**
     * Stored exactly as given, so an empty or unparsable text is kept unchanged, and comparing
     * dateFrom with dateTo as strings does not compare the dates they name.
     */
    private String dateFrom;
    private String dateTo;

    public OrderListHeaderModel (int id) {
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

    public String getDateFrom () {
        return dateFrom;
    }

    public void setDateFrom (String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo () {
        return dateTo;
    }

    public void setDateTo (String dateTo) {
        this.dateTo = dateTo;
    }
}
