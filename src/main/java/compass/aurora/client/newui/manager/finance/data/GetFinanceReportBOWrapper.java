/*
 * Builds the data models for a distributor's finance report screen from a single FinanceReport.
 * One model is a header with the distributor's identity and the report period, and the other holds
 * the period's finance operation amounts. Which one is produced depends only on the requested
 * model class name, matched ignoring case. Both paths read the distributor passed in through
 * setDistributor, so that call must come first. List conversion always returns null here.
 */
package compass.aurora.client.newui.manager.finance.data;

import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerFinanceOperationsModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerGetFinanceReportHeaderModel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class GetFinanceReportBOWrapper extends GenericAuroraBOWrapper {
	private Distributor distributor;

	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		// Both branches require a FinanceReport. Any other object, or a class name matching
		// neither model, returns null.
		if (bo instanceof FinanceReport
				&& dataModelClassName.equalsIgnoreCase(ManagerGetFinanceReportHeaderModel.class.getName())) {
			FinanceReport financeReportOperation = (FinanceReport) bo;
			ManagerGetFinanceReportHeaderModel model = new ManagerGetFinanceReportHeaderModel(bo.getOidAsInt());
            // The distributor is used without a null check, so a missing setDistributor call makes
            // this throw NullPointerException.
            model.setBillToSapCode(distributor.getBillToSapCode());
            model.setDistributorCode(distributor.getDistributorCode());
			model.setDistributorName(distributor.getName());
			model.setDistributorTypeName(distributor.getDistributorTypeName());
			model.setBillToDistrChannelShort(distributor.getBillToDistrChannelShort());
            model.setReportPeriod(financeReportOperation.getReportPeriod());
            // The currency code comes from the distributor, not the report, so the amounts in the
            // operations model carry no currency of their own here.
            model.setDistributorCurrencySapCode(distributor.getCurrencySapCode());
            return model;
        } else if (bo instanceof FinanceReport
				&& dataModelClassName.equalsIgnoreCase(ManagerFinanceOperationsModel.class.getName())) {
			FinanceReport financeReportOperation = (FinanceReport) bo;
			ManagerFinanceOperationsModel model = new ManagerFinanceOperationsModel(bo.getOidAsInt());
			// Each amount is looked up on the report by its operation code. This model reads the
			// AuroraCurrentSales code whatever the report kind, with no billTo or soldTo choice.
			model.setCurrentSales(financeReportOperation.getFinanceOperation("AuroraCurrentSales"));
			model.setCreditDebt(financeReportOperation.getFinanceOperation("AuroraCreditDebt"));
			model.setCreditClosed(financeReportOperation.getFinanceOperation("AuroraCreditClosed"));
			model.setIssuedCorrection(financeReportOperation.getFinanceOperation("AuroraIssuedCorrection"));
			model.setAcceptedInvoices(financeReportOperation.getFinanceOperation("NewAurAcceptedInvoices"));
			model.setIssuedInvoices(financeReportOperation.getFinanceOperation("SapIssuedInvoices"));
			model.setTransitInvoiceRecalc(financeReportOperation.getFinanceOperation("AuroraTransitInvoiceRecalc"));
			model.setFullChangePrice(financeReportOperation.getFinanceOperation("FullChangePrice"));
			model.setDiscountsAllowances(financeReportOperation.getFinanceOperation("AuroraDiscountAmount"));
			model.setReceivedPayments(financeReportOperation.getFinanceOperation("SapReceivedPayments"));
			model.setDeclaredPayments(financeReportOperation.getFinanceOperation("AuroraDeclaredPayments"));
			// The incoming balance comes from a dedicated report getter, while the outgoing
			// balance is the AurOutgoingBalance operation, so the two ends of the period are
			// sourced differently.
			model.setAuroraIncomingBalance(financeReportOperation.getIncomingAuroraBalance());
			model.setAuroraIOutgoingBalance(financeReportOperation.getFinanceOperation("AurOutgoingBalance"));
			model.setToPayAmount(financeReportOperation.getFinanceOperation("ToPayAmount"));
			// The credit limit is the only figure in this model taken from the distributor rather
			// than from the report.
			model.setCreditLimit(distributor.getCreditLimit());
			model.setIncomingSapBalance(financeReportOperation.getFinanceOperation("SapAmount"));
			model.setCreditExposureSum(financeReportOperation.getFinanceOperation("CreditExposure"));
			return model;
        }
		return null;
	}

	public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		// Returns null for every list and class name, so this wrapper never produces a list model.
		return null;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}
}
