/*
 * Produces the incoming-balance detail view for a distributor. A FinanceReport becomes a header
 * model, combined with the injected distributor and a credit sum computed beforehand, and a
 * collection of Debt objects becomes a row list. setDistributor and setIncomingCreditSum supply
 * state that the header reads, so they must be called before a header conversion. Requested model
 * classes are matched by name ignoring case, and unmatched requests return null.
 */
package compass.aurora.client.newui.manager.finance.data;

import compass.aurora.business.Debt;
import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerIncomingBalanceDetailHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerIncomingBalanceDetailModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerIncomingBalanceDetailModelList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuMoney;

import java.lang.reflect.InvocationTargetException;

public class IncomingBalanceBOWrapper extends GenericAuroraBOWrapper {
	private Distributor distributor;
	/**
	 * Incoming credit total supplied by the caller. It is copied unchanged into the header's debt
	 * sum and stays null if never set.
	 */
	private AuMoney incomingCreditSum;
	private FinanceReport financeReportOperation;

	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		if (bo instanceof FinanceReport
				&& dataModelClassName.equalsIgnoreCase(ManagerIncomingBalanceDetailHeaderModel.class.getName())) {
			FinanceReport financeReportOperation = (FinanceReport) bo;
			ManagerIncomingBalanceDetailHeaderModel model = new ManagerIncomingBalanceDetailHeaderModel(bo.getOidAsInt());
			// The distributor is dereferenced directly, so it must be set before this branch runs
			// or NullPointerException follows.
			model.setBillToSapCode(distributor.getBillToSapCode());
			model.setDistributorCode(distributor.getDistributorCode());
			model.setIncomingBalance(financeReportOperation.getIncomingAuroraBalance());
			model.setDistributorName(distributor.getName());

            //Входящий остаток зависит от того, billTo или soldTo отчет
            if(financeReportOperation.isBillToReport()) {
                // billTo reports read AuroraIncomingStock and soldTo reports read
                // AuroraIncomingStockBySOLDTO. The flag on the report passed in makes this choice,
                // not any stored field.
                model.setIncomingStockSum(financeReportOperation.getFinanceOperation("AuroraIncomingStock"));
            } else {
                model.setIncomingStockSum(financeReportOperation.getFinanceOperation("AuroraIncomingStockBySOLDTO"));
            }

			// The arrear here is the AuroraNonePayedBefore operation, whereas the credits header
			// reads getIncomingArrear, so the two screens take arrears from different sources.
			model.setIncomingArrear(financeReportOperation.getFinanceOperation("AuroraNonePayedBefore"));
			// The debt sum is the injected value, not a sum over the report's debts, so it shows
			// whatever was set last.
			model.setDebtSum(this.incomingCreditSum);
			model.setBillToDistrChannelShort(distributor.getBillToDistrChannelShort());
			model.setReportPeriod(financeReportOperation.getReportPeriod());
            return model;
        }
        return null;
    }

	public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		// Only the class name is checked, not the list's type. boList must therefore be non-null
		// and hold only Debt elements, or getOidAsInt throws NullPointerException or the cast
		// throws ClassCastException.
		if (dataModelListClassName.equalsIgnoreCase(ManagerIncomingBalanceDetailModelList.class.getName())) {
			ManagerIncomingBalanceDetailModelList list = new ManagerIncomingBalanceDetailModelList(boList.getOidAsInt());
			// Gives one row per debt in iteration order, and an empty list gives an empty model
			// list.
			for (Object o : boList) {
				Debt debt = (Debt) o;
				ManagerIncomingBalanceDetailModel itemModel = new ManagerIncomingBalanceDetailModel(debt.getOidAsInt());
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

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	public void setIncomingCreditSum(AuMoney incomingCreditSum) {
		this.incomingCreditSum = incomingCreditSum;
	}

	public void setFinanceReportOperation(FinanceReport financeReportOperation) {
		this.financeReportOperation = financeReportOperation;
	}

}
