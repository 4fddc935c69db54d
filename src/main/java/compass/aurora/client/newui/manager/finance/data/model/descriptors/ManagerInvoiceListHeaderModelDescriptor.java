/*
 * Lays out seven header fields for the invoice list as AuGridObjectPair entries: bill-to code,
 * distributor code and name, channel, report period, and two correction totals. Each entry pairs a
 * Glossary label with an accessor that casts rows to ManagerInvoiceListHeaderModel, gets a
 * putConstraints placement, and is passed to addColumn. No field widths are set here, unlike the
 * detail header. Only the two correction totals also carry a tooltip.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceListHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerInvoiceListHeaderModelDescriptor extends TableModelDescriptor {

    public ManagerInvoiceListHeaderModelDescriptor(String descriptorName) {
        // The descriptor name is handed to the base before any entry exists.
        super(descriptorName);

        // Each accessor casts the row to ManagerInvoiceListHeaderModel, so rows of any other type
        // raise ClassCastException from getValue.
        AuGridObjectPair billToSapCodeColumn = new AuGridObjectPair(Glossary.get("glossary.descr.sapcode_invoice_list_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListHeaderModel) obj).getBillToSapCode();
            }
        });
        billToSapCodeColumn.putConstraints(0, 0);
        addColumn(billToSapCodeColumn);

        AuGridObjectPair distributorCodeColumn = new AuGridObjectPair(Glossary.get("glossary.descr.distrcode_invoice_list_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListHeaderModel) obj).getDistributorCode();
            }
        });
        distributorCodeColumn.putConstraints(0, 1);
        addColumn(distributorCodeColumn);

        AuGridObjectPair distributorNameColumn = new AuGridObjectPair(Glossary.get("glossary.descr.distrname_invoice_list_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListHeaderModel) obj).getDistributorName();
            }
        });
        // Only this entry uses the five-argument putConstraints. Its first two values, (0,2),
        // continue the group-0 sequence after (0,0) and (0,1), and 3, 0, 0 are passed as the extra
        // arguments.
        distributorNameColumn.putConstraints(0, 2, 3, 0, 0);
        addColumn(distributorNameColumn);

        AuGridObjectPair billToDistrChannelShortColumn = new AuGridObjectPair(Glossary.get("glossary.descr.chanel_invoice_list_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListHeaderModel) obj).getBillToDistrChannelShort();
            }
        });
        // Group 1 holds just two entries, channel at (1,0) and report period at (1,1).
        billToDistrChannelShortColumn.putConstraints(1, 0);
        addColumn(billToDistrChannelShortColumn);

        AuGridObjectPair reportPeriodColumn = new AuGridObjectPair(Glossary.get("glossary.descr.period_invoice_list_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListHeaderModel) obj).getReportPeriod();
            }
        });
        reportPeriodColumn.putConstraints(1, 1);
        addColumn(reportPeriodColumn);

        AuGridObjectPair correctionTotalAcceptedColumn = new AuGridObjectPair(Glossary.get("glossary.descr.correctiontotalaccepted_invoice_list_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListHeaderModel) obj).getCorrectionTotalAccepted();
            }
        });
        // Group 2 holds the two correction totals. Each correction total's tooltip text comes from
        // its own Glossary key, separate from its label key, so label and tooltip are looked up
        // independently.
        correctionTotalAcceptedColumn.putConstraints(2, 0);
        correctionTotalAcceptedColumn.setTooltip(Glossary.get("glossary.descr.tooltip.correctiontotalaccepted_invoice_list_header"));
        addColumn(correctionTotalAcceptedColumn);

        AuGridObjectPair correctionTotalTransitColumn = new AuGridObjectPair(Glossary.get("glossary.descr.correctiontotaltransit_invoice_list_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListHeaderModel) obj).getCorrectionTotalTransit();
            }
        });
        correctionTotalTransitColumn.putConstraints(2, 1);
        correctionTotalTransitColumn.setTooltip(Glossary.get("glossary.descr.tooltip.correctiontotaltransit_invoice_list_header"));
        addColumn(correctionTotalTransitColumn);
    }
}
