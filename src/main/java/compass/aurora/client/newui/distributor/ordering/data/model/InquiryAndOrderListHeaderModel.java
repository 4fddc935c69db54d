/*
 * Holds five texts of a list header, all set by the caller and null until then; nothing here
 * formats or checks them.
 */
package compass.aurora.client.newui.distributor.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Header of the distributor's inquiry and order lists: the client, its type, the address label
 * and the date interval as one text.
 */
public class InquiryAndOrderListHeaderModel extends DataModel {

    /**
     * Code and name are kept apart, so either can be shown or left out on its own.
     */
    private String clientCode;
    private String clientName;
    private String clientType;
    private String address;
    /**
     * One text and not two dates, so this model cannot check that the interval starts before it
     * ends.
     */
    private String datesInterval;

    public InquiryAndOrderListHeaderModel (int id) {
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

    public String getClientType () {
        return clientType;
    }

    public void setClientType (String clientType) {
        this.clientType = clientType;
    }

    public String getAddress () {
        return address;
    }

    public void setAddress (String address) {
        this.address = address;
    }

    public String getDatesInterval () {
        return datesInterval;
    }

    public void setDatesInterval (String datesInterval) {
        this.datesInterval = datesInterval;
    }
}
