/*
 * Extends the distributor-side inquiry header of the same simple name, so the superclass is
 * written with its full package name to avoid a clash with this class's own name.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

/**
 * Header of one inquiry on the manager's inquiry form: the distributor's header fields plus
 * the client it belongs to.
 */
public class InquiryHeaderModel extends compass.aurora.client.newui.distributor.ordering.data.model.InquiryHeaderModel {

    /**
     * Both client fields start null; the constructor only forwards the id to the distributor
     * header.
     */
    private String clientCode;
    private String clientName;

    public InquiryHeaderModel (int id) {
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
}
