/*
 * Describes a ten-column table for ManagerIncomingBalanceDetailModel rows. Each AuTableColumn
 * joins a Glossary label to an ObjectAccessor that casts the row object and returns one getter's
 * value unchanged. Unlike the grid descriptors, no constraints are set; the columns are registered
 * through the inherited addColumn in the order written, from the short channel through to the
 * amount to pay.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.manager.finance.data.model.ManagerIncomingBalanceDetailModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ManagerIncomingBalanceDetailModelDescriptor extends TableModelDescriptor {

    public ManagerIncomingBalanceDetailModelDescriptor(String descriptorName) {
        super(descriptorName);

        // The local is reassigned for every column, so each one must be passed to addColumn before
        // the next assignment or it is dropped.
        AuTableColumn column;

        // Every accessor casts without checking, so a row of another type makes getValue throw
        // ClassCastException, which the throws Exception clause allows.
        column = new AuTableColumn(Glossary.get("glossary.descr.chanel_incoming_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailModel) object).getDistributorChannelShort();
            }
        });
        addColumn(column);

        column = new AuTableColumn(Glossary.get("glossary.descr.sapcode_incoming_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailModel) object).getDistributorSapCode();
            }
        });
        addColumn(column);

        // The credit type column reads getRedoneCreditTypeName, not a plain type name getter; keep
        // that exact getter if the column is moved.
        column = new AuTableColumn(Glossary.get("glossary.descr.credittype_incoming_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailModel) object).getRedoneCreditTypeName();
            }
        });
        addColumn(column);

        column = new AuTableColumn(Glossary.get("glossary.descr.product_incoming_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailModel) object).getProductSetName();
            }
        });
        addColumn(column);

        // The start and finish dates are returned as the model's getters give them; no date
        // formatting is applied in this descriptor.
        column = new AuTableColumn(Glossary.get("glossary.descr.startdate_incoming_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailModel) object).getStartDate();
            }
        });
        addColumn(column);

        column = new AuTableColumn(Glossary.get("glossary.descr.finishdate_incoming_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailModel) object).getFinishDate();
            }
        });
        addColumn(column);

        column = new AuTableColumn(Glossary.get("glossary.descr.remark_incoming_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailModel) object).getRemark();
            }
        });
        addColumn(column);

        // The credit line column reads getMaxCreditLineSumName, a name getter, while the two
        // columns after it read raw amounts.
        column = new AuTableColumn(Glossary.get("glossary.descr.creditline_incoming_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailModel) object).getMaxCreditLineSumName();
            }
        });
        addColumn(column);

        column = new AuTableColumn(Glossary.get("glossary.descr.totalamount_incoming_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailModel) object).getTotalAmount();
            }
        });
        addColumn(column);

        // This is the last column added, so the amount to pay follows the total amount; inserting
        // a column means placing its addColumn call at the wanted position in this sequence.
        column = new AuTableColumn(Glossary.get("glossary.descr.payamount_incoming_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailModel) object).getToPayAmount();
            }
        });
        addColumn(column);

    }
}
