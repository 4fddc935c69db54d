/*
 * Builds the header block for the manager payments list: seven labelled values read from one
 * ManagerPaymentsListHeaderModel. These are the bill-to SAP code, distributor code and name,
 * channel, report period, and the declared and real total amounts. Each AuGridObjectPair takes its
 * caption from Glossary.get with a Glossary constant and an ObjectAccessor that casts the model
 * and calls one getter. putConstraints is set before addColumn registers it. The first constraint
 * argument runs from 0 to 2 and the second counts up from 0 within each, so every item has its own
 * pair.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerPaymentsListHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerPaymentsListHeaderModelDescriptor extends TableModelDescriptor {
    public ManagerPaymentsListHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair sapCodeBillToColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_BILLTOSAPCODE), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                // Every accessor casts the header object to ManagerPaymentsListHeaderModel without
                // a check, so any other object makes getValue throw ClassCastException. None of
                // them overrides setValue.
                return ((ManagerPaymentsListHeaderModel) object).getBillToSapCode();
            }
        });
        sapCodeBillToColumn.putConstraints(0, 0);
        addColumn(sapCodeBillToColumn);

        AuGridObjectPair distrCodeColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_DISTRIBUTORCODE), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListHeaderModel) object).getDistributorCode();
            }
        });
        distrCodeColumn.putConstraints(0, 1);
        addColumn(distrCodeColumn);

        AuGridObjectPair distrNameColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_DISTRIBUTORNAME), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListHeaderModel) object).getDistributorName();
            }
        });
        // The distributor name is the only item here given the five-argument putConstraints. Its
        // first two arguments continue group 0 after (0, 1).
        distrNameColumn.putConstraints(0, 2, 2, 0, 0);
        addColumn(distrNameColumn);
        AuGridObjectPair distrChannelColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_BILLTODISTRCHANNELSHORT), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListHeaderModel) object).getBillToDistrChannelShort();
            }
        });
        // Group 1 holds the channel at 0 and the report period at 1.
        distrChannelColumn.putConstraints(1, 0);
        addColumn(distrChannelColumn);

        AuGridObjectPair reportPeriodColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_REPORTPERIOD), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListHeaderModel) object).getReportPeriod();
            }
        });
        reportPeriodColumn.putConstraints(1, 1);
        addColumn(reportPeriodColumn);

        // Group 2 holds the two totals, declared at 0 and real at 1. Each getter is read as it is;
        // no sum or difference is taken here.
        AuGridObjectPair TotalamountDeclaredColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_TOTALAMOUNTDECLARED), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListHeaderModel) object).getTotalAmountDeclared();
            }
        });
        TotalamountDeclaredColumn.putConstraints(2, 0);
        addColumn(TotalamountDeclaredColumn);

        AuGridObjectPair TotalamountRealColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERPAYMENTSLISTFORM_MANAGERPAYMENTSLISTHEADERMODEL_TOTALAMOUNTREAL), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerPaymentsListHeaderModel) object).getTotalAmountReal();
            }
        });
        TotalamountRealColumn.putConstraints(2, 1);
        addColumn(TotalamountRealColumn);
    }
}
