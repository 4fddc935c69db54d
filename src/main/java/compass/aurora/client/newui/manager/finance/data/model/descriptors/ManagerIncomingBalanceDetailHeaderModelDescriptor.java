/*
 * Builds the header grid for an incoming-balance detail view from one
 * ManagerIncomingBalanceDetailHeaderModel, with nine labelled cells covering identifiers, the
 * distributor name, the incoming balance, stock sum, arrear, debt sum, short channel and report
 * period. Each AuGridObjectPair joins a Glossary label to an ObjectAccessor that casts the row
 * object and returns a getter's value unchanged. Every pair is given constraints before it is
 * registered through the inherited addColumn, in the order written.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerIncomingBalanceDetailHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerIncomingBalanceDetailHeaderModelDescriptor extends TableModelDescriptor {

    public ManagerIncomingBalanceDetailHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);


        // The single local is reassigned nine times, which works only because each pair is handed
        // to addColumn before it is replaced.
        AuGridObjectPair column;

        // The accessor casts without checking, so a row of another type makes getValue throw
        // ClassCastException, which its throws Exception clause covers.
        column = new AuGridObjectPair(Glossary.get("glossary.descr.sapcode_incoming_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailHeaderModel) object).getBillToSapCode();
            }
        });
        column.putConstraints(0, 0);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.distrcode_incoming_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailHeaderModel) object).getDistributorCode();
            }
        });
        column.putConstraints(0, 1);
        addColumn(column);

        // The leading putConstraints values run (0, 0) through (0, 3), then (1, 0) through (1, 2),
        // then (2, 0) and (2, 1): four, three and two cells per first value.
        column = new AuGridObjectPair(Glossary.get("glossary.descr.incbalance_incoming_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailHeaderModel) object).getIncomingBalance();
            }
        });
        column.putConstraints(0, 2);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.distrname_incoming_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailHeaderModel) object).getDistributorName();
            }
        });
        // As in the finance report header, the distributor-name cell alone uses the five-argument
        // form with 3 as its third value, here after three other cells sharing first value 0
        // instead of two.
        column.putConstraints(0, 3, 3, 0, 0);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.stocksum_incoming_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailHeaderModel) object).getIncomingStockSum();
            }
        });
        // The amounts returned here and in the next two cells pass through as the getter returns
        // them; no formatting or rounding happens in this descriptor.
        column.putConstraints(1, 0);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.arrear_incoming_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailHeaderModel) object).getIncomingArrear();
            }
        });
        column.putConstraints(1, 1);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.debtsum_incoming_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailHeaderModel) object).getDebtSum();
            }
        });
        column.putConstraints(1, 2);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.chanel_incoming_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailHeaderModel) object).getBillToDistrChannelShort();
            }
        });
        // The first value moves to 2 and the second restarts at 0; the last two cells are the
        // short channel and the report period.
        column.putConstraints(2, 0);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.period_incoming_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerIncomingBalanceDetailHeaderModel) object).getReportPeriod();
            }
        });
        column.putConstraints(2, 1);
        addColumn(column);



    }
}
