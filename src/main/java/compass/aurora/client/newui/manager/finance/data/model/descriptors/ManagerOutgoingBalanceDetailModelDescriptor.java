/*
 * Describes a ten-column table over ManagerOutgoingBalanceDetailModel rows: channel, SAP code,
 * credit type, product set, start and finish dates, remark, credit line, total amount and amount
 * to pay. The constructor hands descriptorName to TableModelDescriptor, then adds each
 * AuTableColumn in order. Each column pairs a caption from Glossary.get on a literal key with an
 * ObjectAccessor that casts the row and calls one getter. None of the accessors overrides
 * setValue. The getters and their order match ManagerNewCreditsModelDescriptor, but that class
 * reads a different model type and makes its dates writable.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.manager.finance.data.model.ManagerOutgoingBalanceDetailModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ManagerOutgoingBalanceDetailModelDescriptor extends TableModelDescriptor {
    public ManagerOutgoingBalanceDetailModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Captions use string literal keys, so a mistyped key compiles and is only noticed when
        // Glossary.get looks it up at run time.
        AuTableColumn distribChannelShortColumn = new AuTableColumn(Glossary.get("glossary.descr.chanel_outgoing_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                // Each accessor casts the row to ManagerOutgoingBalanceDetailModel without a
                // check; a row of another type makes getValue throw ClassCastException.
                return ((ManagerOutgoingBalanceDetailModel) object).getDistributorChannelShort();
            }
        });
        addColumn(distribChannelShortColumn);

        AuTableColumn distribSapCodeColumn = new AuTableColumn(Glossary.get("glossary.descr.sapcode_outgoing_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailModel) object).getDistributorSapCode();
            }
        });
        addColumn(distribSapCodeColumn);
        AuTableColumn creditTypeNameColumn = new AuTableColumn(Glossary.get("glossary.descr.credittype_outgoing_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailModel) object).getRedoneCreditTypeName();
            }
        });
        addColumn(creditTypeNameColumn);
        AuTableColumn productSetNameColumn = new AuTableColumn(Glossary.get("glossary.descr.product_outgoing_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailModel) object).getProductSetName();
            }
        });
        addColumn(productSetNameColumn);
        // The variable name speaks of a processing date, but the accessor reads getStartDate and
        // the caption key is the start date key, so go by the getter when changing this column.
        AuTableColumn processInDistrDateColumn = new AuTableColumn(Glossary.get("glossary.descr.startdate_outgoing_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailModel) object).getStartDate();
            }
        });
        addColumn(processInDistrDateColumn);
        // Likewise, this variable names a supply date, but the column reads getFinishDate under
        // the finish date caption key.
        AuTableColumn supplyToMachinBuildDateColumn = new AuTableColumn(Glossary.get("glossary.descr.finishdate_outgoing_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailModel) object).getFinishDate();
            }
        });
        addColumn(supplyToMachinBuildDateColumn);
        AuTableColumn remarkColumn = new AuTableColumn(Glossary.get("glossary.descr.remark_outgoing_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailModel) object).getRemark();
            }
        });
        addColumn(remarkColumn);
        AuTableColumn maxCreditLineColumn = new AuTableColumn(Glossary.get("glossary.descr.creditline_outgoing_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailModel) object).getMaxCreditLineSumName();
            }
        });
        addColumn(maxCreditLineColumn);
        // planStockSumColumn reads getTotalAmount, and stockSumColumn below reads getToPayAmount.
        // Both match their caption keys rather than their variable names.
        AuTableColumn planStockSumColumn = new AuTableColumn(Glossary.get("glossary.descr.totalamount_outgoing_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailModel) object).getTotalAmount();
            }
        });
        addColumn(planStockSumColumn);
        AuTableColumn stockSumColumn = new AuTableColumn(Glossary.get("glossary.descr.payamount_outgoing_balance"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailModel) object).getToPayAmount();
            }
        });
        addColumn(stockSumColumn);
    }
}
