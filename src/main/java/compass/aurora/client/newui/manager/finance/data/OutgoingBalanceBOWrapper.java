/*
 * Builds the data models for a distributor's outgoing balance detail screen. The header takes its
 * ids and name from the stored distributor, its balances from named finance operations on the
 * passed report, and its debt sum from the value stored with setOutgoingCreditSum. The list turns
 * every debt in the business list into one detail row, in list order. The distributor and credit
 * sum must be set before a header is built, and an unmatched class name gives null.
 */
package compass.aurora.client.newui.manager.finance.data;

import compass.aurora.business.Debt;
import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerOutgoingBalanceDetailHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerOutgoingBalanceDetailModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerOutgoingBalanceDetailModelList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuMoney;

import java.lang.reflect.InvocationTargetException;

public class OutgoingBalanceBOWrapper extends GenericAuroraBOWrapper {

    /**
     * Needed only for the header, whose distributor codes, name and channel come from here rather
     * than from the report.
     */
    private Distributor distributor;
    /**
     * Shown as the header's debt sum exactly as set; null stays null.
     */
    private AuMoney outgoingCreditSum;
    private FinanceReport financeReportOperation;


    @Override
    public DataModel convertToDataModel(BusinessObject object, final String dataModelClassName)
            throws ClassNotFoundException,
                   NoSuchMethodException,
                   IllegalAccessException,
                   InvocationTargetException,
                   InstantiationException {
        if (object instanceof FinanceReport && dataModelClassName.equalsIgnoreCase(ManagerOutgoingBalanceDetailHeaderModel.class.getName())) {
            // This local shadows the field, so the header reads its finance operations from the
            // object being converted.
            final FinanceReport financeReportOperation = (FinanceReport) object;
            final ManagerOutgoingBalanceDetailHeaderModel model = new ManagerOutgoingBalanceDetailHeaderModel(object.getOidAsInt());

            model.setBillToSapCode(distributor.getBillToSapCode());
            model.setDistributorCode(distributor.getDistributorCode());
            // Balances are looked up on the report by operation name, so a renamed operation has
            // to be changed both here and where the report is filled.
            model.setOutgoingBalance(financeReportOperation.getFinanceOperation("AurOutgoingBalance"));
            model.setDistributorName(distributor.getName());

            // Bill-to reports take outgoing stock from the bill-to operation, and all other
            // reports use the sold-to variant.
            if (financeReportOperation.isBillToReport()) {
                model.setOutgoingStockSum(financeReportOperation.getFinanceOperation("AuroraOutgoingStock"));
            } else {
                model.setOutgoingStockSum(financeReportOperation.getFinanceOperation("AuroraOutgoingStockBySOLDTO"));
            }
            model.setOutgoingArrear(financeReportOperation.getFinanceOperation("OutgoingArrear"));
            model.setDebtSum(outgoingCreditSum);
            model.setBillToDistrChannelShort(distributor.getBillToDistrChannelShort());
            model.setReportPeriod(financeReportOperation.getReportPeriod());

            return model;
        }
        return null;
    }

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, final String dataModelListClassName)
            throws ClassNotFoundException,
                   NoSuchMethodException,
                   IllegalAccessException,
                   InvocationTargetException,
                   InstantiationException {

        // Only the class name is checked, not the list type, so every element must be a Debt or
        // the cast below throws ClassCastException.
        if (dataModelListClassName.equalsIgnoreCase(ManagerOutgoingBalanceDetailModelList.class.getName())) {
            final ManagerOutgoingBalanceDetailModelList list = new ManagerOutgoingBalanceDetailModelList(
                    boList.getOidAsInt());
            for (final Object o : boList) {
                final Debt debt = (Debt) o;
                // Each row keeps its debt's id, so a row can be traced back to its business
                // object.
                final ManagerOutgoingBalanceDetailModel itemModel = new ManagerOutgoingBalanceDetailModel(debt.getOidAsInt());

                itemModel.setDistributorChannelShort(debt.getDistrChannelShort());
                itemModel.setDistributorSapCode(debt.getDistributorSapCode());
                itemModel.setRedoneCreditTypeName(debt.getRedoneCreditTypeName());
                itemModel.setProductSetName(debt.getProductSetName());
                itemModel.setStartDate(debt.getStartDate());
                itemModel.setFinishDate(debt.getFinishDate());
                itemModel.setRemark(debt.getRemark());
                itemModel.setMaxCreditLineSumName(debt.getMaxCreditLineSumName());
                itemModel.setTotalAmount(debt.getTotalAmount());
                itemModel.setToPayAmount(debt.getToPayAmount());

                list.add(itemModel);
            }
            return list;
        }
        return null;
    }

    public void setDistributor(final Distributor distributor) {
        this.distributor = distributor;
    }

    public void setOutgoingCreditSum(final AuMoney outgoingCreditSum) {
        this.outgoingCreditSum = outgoingCreditSum;
    }

    public void setFinanceReportOperation(final FinanceReport financeReportOperation) {
        this.financeReportOperation = financeReportOperation;
    }
}
