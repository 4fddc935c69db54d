/*
 * Builds the header block for a correction list report from ManagerCorrectionListReportHeaderModel
 * as six AuGridObjectPair entries. Each entry is labelled from a literal Glossary key, given a
 * putConstraints pair, and then added with addColumn. The coordinates run from (0,0) to (0,2) and
 * from (1,0) to (1,2), each pair used once. Three entries also write strings back into the model.
 * The distributor name, period and total entries are read-only, and the period is text assembled
 * from two dates.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCorrectionListReportHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerCorrectionListReportHeaderModelDescriptor extends TableModelDescriptor {

    public ManagerCorrectionListReportHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        // The accessor casts rowObject to ManagerCorrectionListReportHeaderModel unchecked. The
        // setter needs a String value, otherwise ClassCastException is thrown before the model
        // changes.
        final AuGridObjectPair billToSapCodeColumn = new AuGridObjectPair(Glossary.get("glossary.button.billtoinfo"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionListReportHeaderModel) rowObject).getBillToSapCode();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionListReportHeaderModel) rowObject).setBillToSapCode((String) value);
            }
        });
        billToSapCodeColumn.putConstraints(0, 0);
        this.addColumn(billToSapCodeColumn);

        final AuGridObjectPair distributorCodeColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.sapcode"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionListReportHeaderModel) rowObject).getDistributorCode();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionListReportHeaderModel) rowObject).setDistributorCode((String) value);
            }
        });
        distributorCodeColumn.putConstraints(0, 1);
        this.addColumn(distributorCodeColumn);

        // Although the label comes from the distributor-name key, the value is read from
        // getNationalName. There is no setter, so nothing is written back through this pair.
        final AuGridObjectPair distributorNameColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionListReportHeaderModel) rowObject).getNationalName();
            }
        });
        distributorNameColumn.putConstraints(0, 2);
        this.addColumn(distributorNameColumn);

        final AuGridObjectPair billToDistrChannelShortColumn = new AuGridObjectPair(Glossary.get("glossary.title.matdet.reconc.dc"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionListReportHeaderModel) rowObject).getBillToDistrChannelShort();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionListReportHeaderModel) rowObject).setBillToDistrChannelShort((String) value);
            }
        });
        billToDistrChannelShortColumn.putConstraints(1, 0);
        this.addColumn(billToDistrChannelShortColumn);

        // The period is one display string made from both ends of the range. For example, a
        // from-date printing as A and a to-date printing as B give "A - B", with a space, hyphen
        // and space between them.
        final AuGridObjectPair periodColumn = new AuGridObjectPair(Glossary.get("glossary.period"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                ManagerCorrectionListReportHeaderModel model = (ManagerCorrectionListReportHeaderModel) rowObject;
                // toString is called on each date directly, so a null getDateFrom or getDateTo
                // makes getValue throw NullPointerException instead of showing a partial range.
                return model.getDateFrom().toString() + " - " + model.getDateTo().toString();
            }
        });
        periodColumn.putConstraints(1, 1);
        this.addColumn(periodColumn);

        final AuGridObjectPair totalAmountColumn = new AuGridObjectPair(Glossary.get("glossary.correction.total.amount"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionListReportHeaderModel) rowObject).getTotalAmount();
            }
        });
        // Takes the remaining (1,2) slot after the period's (1,1). Like the period and distributor
        // name, it has no setter.
        totalAmountColumn.putConstraints(1, 2);
        this.addColumn(totalAmountColumn);

    }
}
