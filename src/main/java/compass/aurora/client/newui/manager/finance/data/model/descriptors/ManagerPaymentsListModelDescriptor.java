/*
 * Describes a nine-column table over ManagerPaymentsListModel rows for the manager payments list.
 * The constructor hands descriptorName to TableModelDescriptor, then adds each AuTableColumn with
 * a caption from Glossary.get and an ObjectAccessor that casts the row and calls one getter. None
 * of the accessors overrides setValue. Two columns also get an AlphanumComparator through
 * setComparator. Those calls address a column by a fixed index rather than by the column object,
 * so they depend on how many columns were added before them.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AlphanumComparator;
import compass.aurora.client.newui.manager.finance.data.model.ManagerPaymentsListModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ManagerPaymentsListModelDescriptor extends TableModelDescriptor {
    public ManagerPaymentsListModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuTableColumn distribChannelShort = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_DISTRIBUTORCHANNELSHORT), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                // Each accessor casts the row to ManagerPaymentsListModel without a check; a row
                // of another type makes getValue throw ClassCastException.
                return ((ManagerPaymentsListModel) object).getDistributorChannelShort();
            }
        });
        addColumn(distribChannelShort);

        AuTableColumn SoldToColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_SOLDTO), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListModel) object).getSoldTo();
            }
        });
        addColumn(SoldToColumn);
        // This call comes right after SoldTo is added as the second column. The index is a fixed
        // number, so adding or removing a column ahead of SoldTo does not move the comparator
        // along with it.
        setComparator(1, new AlphanumComparator());

        AuTableColumn number = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_NUMBER), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListModel) object).getNumber();
            }
        });
        addColumn(number);
        // Index 2 likewise follows the third column added, number. No setComparator call is made
        // for any of the columns added after it.
        setComparator(2, new AlphanumComparator());

        AuTableColumn date = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_DATE), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListModel) object).getDate();
            }
        });
        addColumn(date);

        AuTableColumn totalAmount = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_TOTALAMOUNT), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListModel) object).getTotalAmount();
            }
        });
        addColumn(totalAmount);

        AuTableColumn currencySapCode = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_CURRENCYSAPCODE), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListModel) object).getCurrencySapCode();
            }
        });
        addColumn(currencySapCode);

        AuTableColumn billToName = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_BILLTONAME), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListModel) object).getBillToName();
            }
        }, 200);
        addColumn(billToName);

        AuTableColumn dateReceipted = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_DATERECEIPTED), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                // This is a second date column, separate from the one above: that one reads
                // getDate and this one reads getDateReceipted.
                return ((ManagerPaymentsListModel) object).getDateReceipted();
            }
        });
        addColumn(dateReceipted);

        AuTableColumn paymentType = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTMODEL_PAYMENTTYPE), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListModel) object).getPaymentType();
            }
        });
        addColumn(paymentType);
    }
}
