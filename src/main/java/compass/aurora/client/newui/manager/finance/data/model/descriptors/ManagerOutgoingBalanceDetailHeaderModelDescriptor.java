/*
 * Lays out a header block of nine labelled values read from one
 * ManagerOutgoingBalanceDetailHeaderModel: bill-to SAP code, distributor code and name, outgoing
 * balance, stock sum, arrear, debt sum, channel and report period. Each item is an
 * AuGridObjectPair built from a caption found by Glossary.get with a literal key and an accessor
 * that casts the model and calls one getter. putConstraints is set on each pair before addColumn
 * registers it. The first constraint argument takes the values 0, 1 and 2, and the second counts
 * up from 0 within each, so no two items share a pair.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerOutgoingBalanceDetailHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerOutgoingBalanceDetailHeaderModelDescriptor extends TableModelDescriptor {
    public ManagerOutgoingBalanceDetailHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Captions in this file use string literal keys rather than Glossary constants, so a
        // mistyped key is not caught at compile time and only shows when Glossary.get looks it up.
        AuGridObjectPair sapCodeBillToColumn = new AuGridObjectPair(Glossary.get("glossary.descr.sapcode_outgoing_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                // Every accessor casts the header object to
                // ManagerOutgoingBalanceDetailHeaderModel without a check, so getValue throws
                // ClassCastException for any other object. None of them overrides setValue.
                return ((ManagerOutgoingBalanceDetailHeaderModel) object).getBillToSapCode();
            }
        });
        sapCodeBillToColumn.putConstraints(0, 0);
        addColumn(sapCodeBillToColumn);

        AuGridObjectPair distrCodeColumn = new AuGridObjectPair(Glossary.get("glossary.descr.distrcode_outgoing_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailHeaderModel) object).getDistributorCode();
            }
        });
        distrCodeColumn.putConstraints(0, 1);
        addColumn(distrCodeColumn);
        AuGridObjectPair outgoingBalanceColumn = new AuGridObjectPair(Glossary.get("glossary.descr.outbalance_outgoing_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailHeaderModel) object).getOutgoingBalance();
            }
        });
        outgoingBalanceColumn.putConstraints(0, 2);
        addColumn(outgoingBalanceColumn);
        AuGridObjectPair distrNameColumn = new AuGridObjectPair(Glossary.get("glossary.descr.distrname_outgoing_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailHeaderModel) object).getDistributorName();
            }
        });
        // The distributor name is the only item given the five-argument form of putConstraints.
        // Its first two arguments continue group 0 after (0, 2).
        distrNameColumn.putConstraints(0, 3, 3, 0, 0);
        addColumn(distrNameColumn);
        AuGridObjectPair outgoingSumColumn = new AuGridObjectPair(Glossary.get("glossary.descr.stocksum_outgoing_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailHeaderModel) object).getOutgoingStockSum();
            }
        });
        // Group 1 starts here and holds the stock sum, arrear and debt sum at second arguments 0,
        // 1 and 2.
        outgoingSumColumn.putConstraints(1, 0);
        addColumn(outgoingSumColumn);
        AuGridObjectPair outgoingArrearColumn = new AuGridObjectPair(Glossary.get("glossary.descr.arrear_outgoing_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailHeaderModel) object).getOutgoingArrear();
            }
        });
        outgoingArrearColumn.putConstraints(1, 1);
        addColumn(outgoingArrearColumn);
        // debetSumColumn reads getDebtSum; the variable's spelling differs from the getter and
        // from the caption key.
        AuGridObjectPair debetSumColumn = new AuGridObjectPair(Glossary.get("glossary.descr.debtsum_outgoing_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailHeaderModel) object).getDebtSum();
            }
        });
        debetSumColumn.putConstraints(1, 2);
        addColumn(debetSumColumn);
        AuGridObjectPair distrChannelColumn = new AuGridObjectPair(Glossary.get("glossary.descr.chanel_outgoing_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailHeaderModel) object).getBillToDistrChannelShort();
            }
        });
        // Group 2 holds the last two items, the channel at 0 and the report period at 1. Group 0,
        // with four entries, is the largest.
        distrChannelColumn.putConstraints(2, 0);
        addColumn(distrChannelColumn);

        AuGridObjectPair reportPeriodColumn = new AuGridObjectPair(Glossary.get("glossary.descr.period_outgoing_balance_header"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerOutgoingBalanceDetailHeaderModel) object).getReportPeriod();
            }
        });
        reportPeriodColumn.putConstraints(2, 1);
        addColumn(reportPeriodColumn);


    }

}
