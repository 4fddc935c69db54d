/*
 * Builds the column layout for an invoice detail header as ten AuGridObjectPair entries. Each
 * entry pairs a label looked up through Glossary with an accessor that casts the row object to
 * ManagerInvoiceDetailHeaderModel and reads one getter. Every entry then gets a putConstraints
 * pair and a field width before addColumn registers it with the TableModelDescriptor base. The
 * pairs group by their first index: 0 holds distributor code, name and total sum; 1 holds number,
 * delivery code and total by rate; 2 holds the two dates; 3 holds the amount and discount sums.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceDetailHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerInvoiceDetailHeaderModelDescriptor extends TableModelDescriptor {

	
    /**
     * Java requires the base constructor to receive descriptorName before anything else runs, so
     * it is called before any column is added. Once this constructor returns, the whole layout is
     * fixed.
     */
    public ManagerInvoiceDetailHeaderModelDescriptor(String descriptorName) {
		super(descriptorName);
        // The accessor casts whatever row it is given, so a row of any other type fails with
        // ClassCastException. Any exception from the getter passes straight out through the
        // declared throws Exception.
        AuGridObjectPair distributorCodeColumn = new AuGridObjectPair(Glossary.get("glossary.descr.distrcode_invoice_detail_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailHeaderModel)obj).getDistributorCode();
            }
        });
        // Field widths follow the first constraint index: 160 for group 0, 150 for groups 1 and 3,
        // and 120 for the two dates in group 2. A column added to a group with that group's width
        // keeps the group uniform.
        distributorCodeColumn.putConstraints(0, 0);
        distributorCodeColumn.setFieldWidth(160);
        addColumn(distributorCodeColumn);

    	AuGridObjectPair distributorNameColumn = new AuGridObjectPair(Glossary.get("glossary.descr.distrname_invoice_detail_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailHeaderModel)obj).getDistributorName();
            }
        });
    	distributorNameColumn.putConstraints(0, 1);
    	distributorNameColumn.setFieldWidth(160);
        addColumn(distributorNameColumn);

        AuGridObjectPair totalAmountSumColumn = new AuGridObjectPair(Glossary.get("glossary.descr.totalsum_invoice_detail_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailHeaderModel)obj).getTotalAmountSum();
            }
        });
        totalAmountSumColumn.putConstraints(0, 2);
        totalAmountSumColumn.setFieldWidth(160);
        addColumn(totalAmountSumColumn);

        // The number column has no explicit width of its own beyond the group value of 150, even
        // though it carries an identifier rather than a sum.
        AuGridObjectPair numberColumn = new AuGridObjectPair(Glossary.get("glossary.descr.number_invoice_detail_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailHeaderModel)obj).getNumber();
            }
        });
        // The second group starts here: the first index moves to 1 and the second index restarts
        // at 0, giving (1,0), (1,1) and (1,2).
        numberColumn.putConstraints(1, 0);
        numberColumn.setFieldWidth(150);
        addColumn(numberColumn);

        AuGridObjectPair deliverySapCodeColumn = new AuGridObjectPair(Glossary.get("glossary.descr.delivery_invoice_detail_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailHeaderModel)obj).getDeliverySapCode();
            }
        });
        deliverySapCodeColumn.putConstraints(1, 1);
        deliverySapCodeColumn.setFieldWidth(150);
        addColumn(deliverySapCodeColumn);

        AuGridObjectPair TotalAmountByRateColumn = new AuGridObjectPair(Glossary.get("glossary.descr.totalbyrate_invoice_detail_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailHeaderModel)obj).getTotalAmountByRate();
            }
        });
        TotalAmountByRateColumn.putConstraints(1, 2);
        TotalAmountByRateColumn.setFieldWidth(150);
        addColumn(TotalAmountByRateColumn);

        AuGridObjectPair DateColumn = new AuGridObjectPair(Glossary.get("glossary.descr.date_invoice_detail_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailHeaderModel)obj).getDate();
            }
        });
        // The date entries use the narrowest width of the layout, 120, and fill (2,0) and (2,1)
        // only.
        DateColumn.putConstraints(2, 0);
        DateColumn.setFieldWidth(120);
        addColumn(DateColumn);

        AuGridObjectPair DateReportedColumn = new AuGridObjectPair(Glossary.get("glossary.descr.reported_invoice_detail_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailHeaderModel)obj).getDateReported();
            }
        });
        DateReportedColumn.putConstraints(2, 1);
        DateReportedColumn.setFieldWidth(120);
        addColumn(DateReportedColumn);

        AuGridObjectPair AmountSumColumn = new AuGridObjectPair(Glossary.get("glossary.descr.amountsum_invoice_detail_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailHeaderModel)obj).getAmountSum();
            }
        });
        // Group 3 holds only two entries, (3,0) and (3,1), against three in groups 0 and 1. A
        // third sum would fit at (3,2).
        AmountSumColumn.putConstraints(3, 0);
        AmountSumColumn.setFieldWidth(150);
        addColumn(AmountSumColumn);

        AuGridObjectPair DiscountSumColumn = new AuGridObjectPair(Glossary.get("glossary.descr.discountsum_invoice_detail_header"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailHeaderModel)obj).getDiscountSum();
            }
        });
        DiscountSumColumn.putConstraints(3, 1);
        DiscountSumColumn.setFieldWidth(150);
        addColumn(DiscountSumColumn);
    }
}
