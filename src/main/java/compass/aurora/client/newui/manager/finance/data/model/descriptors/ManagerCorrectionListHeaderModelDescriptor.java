/*
 * Describes the header block of a correction list for ManagerCorrectionListHeaderModel as four
 * AuGridObjectPair entries rather than table columns. Each pair takes a Glossary label from a
 * literal key and an accessor into the model. It then receives a putConstraints pair before
 * addColumn registers it. The bill-to SAP code, distributor code and distribution channel pairs
 * can write strings back; the total amount pair only reads.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCorrectionListHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerCorrectionListHeaderModelDescriptor extends TableModelDescriptor {

    public ManagerCorrectionListHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        // The setter casts value to String, so a non-string value throws ClassCastException. The
        // getter casts the row to ManagerCorrectionListHeaderModel the same unchecked way, so any
        // other row type fails too.
        final AuGridObjectPair billToSapCodeColumn = new AuGridObjectPair(Glossary.get("glossary.button.billtoinfo"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionListHeaderModel) rowObject).getBillToSapCode();
            }
            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionListHeaderModel) rowObject).setBillToSapCode((String) value);
            }
        });
        // The four pairs use the coordinates (0,0), (0,1), (1,0) and (1,1), no two alike. For each
        // pair, putConstraints is called before addColumn.
        billToSapCodeColumn.putConstraints(0, 0);
        addColumn(billToSapCodeColumn);

        final AuGridObjectPair distributorCodeColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.sapcode"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionListHeaderModel) rowObject).getDistributorCode();
            }
            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionListHeaderModel) rowObject).setDistributorCode((String) value);
            }
        });
        distributorCodeColumn.putConstraints(0, 1);
        addColumn(distributorCodeColumn);

         final AuGridObjectPair billToDistrChannelShortColumn = new AuGridObjectPair(Glossary.get("glossary.title.matdet.reconc.dc"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionListHeaderModel) rowObject).getBillToDistrChannelShort();
            }
            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                 ((ManagerCorrectionListHeaderModel) rowObject).setBillToDistrChannelShort((String) value);                  
            }
        });
        billToDistrChannelShortColumn.putConstraints(1, 0);
        addColumn(billToDistrChannelShortColumn);

        // Only getValue is overridden, so this pair gives no setter of its own, and the total
        // shown is whatever the model reports.
        final AuGridObjectPair totalAmountColumn = new AuGridObjectPair(Glossary.get("glossary.correction.total.amount"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionListHeaderModel) rowObject).getTotalAmount();
            }
        });
        totalAmountColumn.putConstraints(1, 1);
        addColumn(totalAmountColumn);

    }
}
