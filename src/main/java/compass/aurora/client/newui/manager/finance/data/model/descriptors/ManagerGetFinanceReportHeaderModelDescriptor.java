/*
 * Builds the header grid for a finance report from one ManagerGetFinanceReportHeaderModel, with
 * seven labelled cells: bill-to SAP code, distributor code, distributor name, distributor type
 * name, short channel, report period and currency SAP code. Each cell is an AuGridObjectPair
 * joining a Glossary label to an accessor that casts the row and returns one getter's value
 * unchanged. The constructor gives every pair constraints and then registers it through addColumn,
 * in the order written.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerGetFinanceReportHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerGetFinanceReportHeaderModelDescriptor extends TableModelDescriptor {

    public ManagerGetFinanceReportHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);


        // One local is reused for all seven pairs; each must be passed to addColumn before the
        // next assignment, or the earlier pair is dropped.
        AuGridObjectPair column;

        // The leading putConstraints arguments across this file run (0, 0), (0, 1), (0, 2), then
        // (1, 0), (1, 1), then (2, 0), (2, 1), so the first value stays fixed while the second
        // counts up from zero.
        column = new AuGridObjectPair(Glossary.get("glossary.descr.sapcode_header_finace_report"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerGetFinanceReportHeaderModel) object).getBillToSapCode();
            }
        });
        column.putConstraints(0, 0);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.distributorcode_header_finace_report"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerGetFinanceReportHeaderModel) object).getDistributorCode();
            }
        });
        column.putConstraints(0, 1);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.distributorname_header_finace_report"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerGetFinanceReportHeaderModel) object).getDistributorName();
            }
        });
        // Only this cell uses the five-argument form, with 3 as its third argument; the other six
        // cells pass just two values.
        column.putConstraints(0, 2, 3, 0, 0);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.typename_header_finace_report"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerGetFinanceReportHeaderModel) object).getDistributorTypeName();
            }
        });
        // The first value moves to 1 here and the second restarts at 0, continuing the pattern of
        // the first three cells.
        column.putConstraints(1, 0);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.chanel_header_finace_report"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerGetFinanceReportHeaderModel) object).getBillToDistrChannelShort();
            }
        });
        column.putConstraints(1, 1);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.period_header_finace_report"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerGetFinanceReportHeaderModel) object).getReportPeriod();
            }
        });
        // The last two cells share a first value of 2; adding a cell means choosing a pair not
        // already taken in this sequence.
        column.putConstraints(2, 0);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.currency_header_finace_report"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerGetFinanceReportHeaderModel) object).getDistributorCurrencySapCode();
            }
        });
        column.putConstraints(2, 1);
        addColumn(column);



    }
}
