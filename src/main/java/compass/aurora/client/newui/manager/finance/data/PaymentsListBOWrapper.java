/*
 * Builds the data models for a manager's payments screen, where declared and real payments are
 * shown together. The header copies distributor details and the period of the passed report, plus
 * two totals stored through setters. The list merges the declared payments passed in with the real
 * payments stored through setRealPaymentList. Each row is tagged with a payment type label, and
 * the merged rows are sorted in reverse of the row model's natural ordering. The setters must run
 * before conversion, and an unmatched combination gives null.
 */
package compass.aurora.client.newui.manager.finance.data;

import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.business.Payment;
import compass.aurora.business.PaymentList;
import compass.aurora.business.RealPayment;
import compass.aurora.business.RealPaymentList;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerPaymentsListHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerPaymentsListModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerPaymentsListModelList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuMoney;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentsListBOWrapper extends GenericAuroraBOWrapper {
    private Distributor distributor;
    private FinanceReport financeReportOperation;
    /**
     * Used as the second source for the list conversion. It must be set beforehand, since
     * iterating a null reference throws NullPointerException.
     */
    private RealPaymentList realPaymentList;
    /**
     * Shown in the header as the declared total. This class never derives it from the list.
     */
    private AuMoney paymentListTotalSum;
    private AuMoney realPaymentListTotalSum;
    /**
     * Label written to the payment type of rows built from declared payments.
     */
    private String declared = "Декларируемый";
    /**
     * Label written to the payment type of rows built from real payments.
     */
    private String real = "Реальный";


    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException,
                                                                                             NoSuchMethodException,
                                                                                             IllegalAccessException,
                                                                                             InvocationTargetException,
                                                                                             InstantiationException {
        if (bo instanceof FinanceReport && dataModelClassName.equalsIgnoreCase(ManagerPaymentsListHeaderModel.class.getName())) {
            // This local shadows the field, so the header's period comes from the object being
            // converted.
            final FinanceReport financeReportOperation = (FinanceReport) bo;
            final ManagerPaymentsListHeaderModel model = new ManagerPaymentsListHeaderModel(bo.getOidAsInt());

            model.setBillToSapCode(distributor.getBillToSapCode());
            model.setDistributorCode(distributor.getDistributorCode());
            model.setDistributorName(distributor.getName());
            model.setBillToDistrChannelShort(distributor.getBillToDistrChannelShort());
            model.setReportPeriod(financeReportOperation.getReportPeriod());
            model.setTotalAmountReal(realPaymentListTotalSum);
            model.setTotalAmountDeclared(paymentListTotalSum);

            return model;
        }

        return null;
    }


    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException,
                                                                                                                 NoSuchMethodException,
                                                                                                                 IllegalAccessException,
                                                                                                                 InvocationTargetException,
                                                                                                                 InstantiationException {
        // Collects rows from both sources first so they can be sorted together before any of them
        // enter the result list.
        List<ManagerPaymentsListModel> sortPaymentList = new ArrayList<>();
        // Both operands of the single & are evaluated, so the class name is compared even when the
        // list is not a PaymentList.
        if (boList instanceof PaymentList & dataModelListClassName.equalsIgnoreCase(ManagerPaymentsListModelList.class.getName())) {

            final ManagerPaymentsListModelList list = new ManagerPaymentsListModelList(boList.getOidAsInt());

            for (final Object o : boList) {
                final Payment payment = (Payment) o;
                final ManagerPaymentsListModel model = new ManagerPaymentsListModel(payment.getOidAsInt());

                model.setDistributorChannelShort(payment.getDistrChannelShort());
                model.setSoldTo(payment.getDistributorSapCode());
                model.setNumber(payment.getNumber());
                model.setDate(payment.getDate());
                model.setTotalAmount(payment.getTotalAmount());
                model.setCurrencySapCode(payment.getCurrencySapCode());
                // For declared payments the payer name fills the bill-to name column, while real
                // payments use the distributor name below.
                model.setBillToName(payment.getPayerName());
                // A declared payment's receipt date is its insert date, and a real payment's is
                // its reported date, so the column mixes two sources.
                model.setDateReceipted(payment.getInsertDate());
                model.setPaymentType(declared);
                sortPaymentList.add(model);
            }

            // Real payments are taken from the stored list, not from the argument, so the result
            // mixes the two sources.
            for (final Object objRealPaymet : realPaymentList) {
                final RealPayment realPayment = (RealPayment) objRealPaymet;
                final ManagerPaymentsListModel model = new ManagerPaymentsListModel(realPayment.getOidAsInt());

                model.setDistributorChannelShort(realPayment.getDistrChannelShort());
                model.setSoldTo(realPayment.getSoldTo());
                model.setNumber(realPayment.getNumber());
                model.setDate(realPayment.getDate());
                model.setTotalAmount(realPayment.getTotalAmount());
                model.setCurrencySapCode(realPayment.getCurrencySapCode());
                model.setBillToName(realPayment.getDistributorName());
                model.setDateReceipted(realPayment.getDateReported());
                model.setPaymentType(real);

                sortPaymentList.add(model);
            }
            // Sorting uses the models' own compareTo reversed, so the two payment types are
            // interleaved by that ordering, not grouped by type.
            Collections.sort(sortPaymentList, Collections.reverseOrder());
            for (final ManagerPaymentsListModel listItem : sortPaymentList) {
                list.add(listItem);
            }
            return list;
        }
        return null;
    }

    public void setDistributor(final Distributor distributor) {
        this.distributor = distributor;
    }

    public void setFinanceReportOperation(FinanceReport financeReportOperation) {
        this.financeReportOperation = financeReportOperation;
    }

    public void setRealPaymentList(final RealPaymentList realPaymentList) {
        this.realPaymentList = realPaymentList;
    }

    public void setPaymentListTotalSum(AuMoney paymentListTotalSum) {
        this.paymentListTotalSum = paymentListTotalSum;
    }

    public void setRealPaymentListTotalSum(final AuMoney realPaymentListTotalSum) {
        this.realPaymentListTotalSum = realPaymentListTotalSum;
    }
}
