/*
 * Turns finance business objects into UI data models for a distributor's credits screen. A
 * FinanceReport becomes a header model that also draws on injected context, and a DebtList becomes
 * a table of either new or closing credits. The header path reads the distributor, the open-debt
 * list and the closing-debt list, which the caller must first pass in through the setters. The
 * list path needs no injected state. Callers choose the output by passing the model class's fully
 * qualified name, compared ignoring case, and get null when the object type or the name does not
 * match.
 */
package compass.aurora.client.newui.manager.finance.data;

import compass.aurora.business.Debt;
import compass.aurora.business.DebtList;
import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCloseCreditsModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCloseCreditsModelList;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCreditsHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerNewCreditsModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerNewCreditsModelList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class CreditsBOWrapper extends GenericAuroraBOWrapper {
	private Distributor distributor;
	private FinanceReport financeReportOperation;
    /**
     * Open credits. The header reads its max allowed sum and total credits from this list, so it
     * must be set before a header conversion.
     */
    private DebtList debtList;
    /**
     * Credits being closed. Each header conversion resets this list's pay date to the report's end
     * date before reading its total, so the list object is changed by every header call.
     */
    private DebtList debtClosedList;

	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		// A header is produced only when a FinanceReport is requested as
		// ManagerCreditsHeaderModel. Every other pairing falls through to the null at the end.
		if (bo instanceof FinanceReport
				&& dataModelClassName.equalsIgnoreCase(ManagerCreditsHeaderModel.class.getName())) {
			FinanceReport financeReportOperation = (FinanceReport) bo;
			ManagerCreditsHeaderModel model = new ManagerCreditsHeaderModel(bo.getOidAsInt());
            // The distributor is dereferenced without a check, so setDistributor must have been
            // called first or these lines throw NullPointerException.
            model.setBillToSapCode(distributor.getBillToSapCode());
            model.setDistributorCode(distributor.getDistributorCode());
			model.setBillToDistrChannelShort(distributor.getBillToDistrChannelShort());
            model.setReportPeriod(financeReportOperation.getReportPeriod());
			model.setDistributorName(distributor.getName());
			// The report date shown is the period start (dateFrom) turned into text with toString,
			// so dateFrom must be non-null.
			model.setReportDate(financeReportOperation.getDateFrom().toString());

            //Экзепляр отчета может быть billTo и soldTo
            if(financeReportOperation.isBillToReport()) {
                // For a billTo report, sales use the AuroraCurrentSalesBILL code and stock uses
                // the plain AuroraIncomingStock code. The soldTo branch swaps this around, taking
                // plain AuroraCurrentSales and the BySOLDTO stock code.
                model.setCurrentSales(financeReportOperation.getFinanceOperation("AuroraCurrentSalesBILL"));
                model.setIncomingStocksSum(financeReportOperation.getFinanceOperation("AuroraIncomingStock"));
            } else {
                model.setCurrentSales(financeReportOperation.getFinanceOperation("AuroraCurrentSales"));
                model.setIncomingStocksSum(financeReportOperation.getFinanceOperation("AuroraIncomingStockBySOLDTO"));
            }
            model.setIncomingArrear(financeReportOperation.getIncomingArrear());

            model.setMaxAllowedSum(this.debtList.getMaxAllowedSum());
            model.setTotalCredits(this.debtList.getTotalCredits());

            //Сумма всех закрываемых кредитов на конечную дату отчета
            debtClosedList.setPayDate(financeReportOperation.getDateTo());
            // The total is read only after the pay date is set, so it reflects the report's
            // dateTo. Swapping these two steps would give the total for whatever pay date the list
            // held from an earlier call.
            model.setTotalClosedToday(debtClosedList.getTotalToPay());

            return model;
        }
        return null;
    }

	public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		//Список новых кредитов
		if(boList instanceof DebtList
				& dataModelListClassName.equalsIgnoreCase(ManagerNewCreditsModelList.class.getName())) {
			// The row list carries the source list's oid. Each Debt becomes one row in iteration
			// order, and an empty DebtList yields an empty model list rather than null.
			ManagerNewCreditsModelList list = new ManagerNewCreditsModelList(boList.getOidAsInt());
			for (Object o : boList) {
				// Elements are cast without a check, so any element that is not a Debt throws
				// ClassCastException.
				Debt debt = (Debt) o;
				ManagerNewCreditsModel model = new ManagerNewCreditsModel(debt.getOidAsInt());
				model.setDistributorChannelShort(debt.getDistrChannelShort());
                model.setDistributorSapCode(debt.getDistributorSapCode());
                model.setRedoneCreditTypeName(debt.getRedoneCreditTypeName());
				model.setProductSetName(debt.getProductSetName());
				model.setStartDate(debt.getStartDate());
				model.setFinishDate(debt.getFinishDate());
				model.setRemark(debt.getRemark());
				model.setMaxCreditLineSumName(debt.getMaxCreditLineSumName());
				model.setTotalAmount(debt.getTotalAmount());
				model.setToPayAmount(debt.getToPayAmount());
				list.add(model);
			}
			return list;
		}

		//Список закрываемых кредитов
		if(boList instanceof DebtList
				& dataModelListClassName.equalsIgnoreCase(ManagerCloseCreditsModelList.class.getName())) {
			// This branch copies the same fields as the new-credits branch and differs only in
			// model and list types. The caller's class name alone therefore decides which screen
			// table the debts feed.
			ManagerCloseCreditsModelList list = new ManagerCloseCreditsModelList(boList.getOidAsInt());
			for (Object o : boList) {
				Debt debt = (Debt) o;
				ManagerCloseCreditsModel model = new ManagerCloseCreditsModel(debt.getOidAsInt());
				model.setDistributorChannelShort(debt.getDistrChannelShort());
                model.setDistributorSapCode(debt.getDistributorSapCode());
				model.setRedoneCreditTypeName(debt.getRedoneCreditTypeName());
				model.setProductSetName(debt.getProductSetName());
				model.setStartDate(debt.getStartDate());
				model.setFinishDate(debt.getFinishDate());
				model.setRemark(debt.getRemark());
				model.setMaxCreditLineSumName(debt.getMaxCreditLineSumName());
				model.setTotalAmount(debt.getTotalAmount());
				model.setToPayAmount(debt.getToPayAmount());
				list.add(model);
			}
			return list;
		}
		// A list that is not a DebtList, or a class name matching neither branch, yields null.
		return null;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	public void setFinanceReportOperation(FinanceReport financeReportOperation) {
		this.financeReportOperation = financeReportOperation;
	}

    public void setDebtList(DebtList debtList) {
        this.debtList = debtList;
    }

    public void setDebtClosedList(DebtList debtClosedList) {
        this.debtClosedList = debtClosedList;
    }
}
