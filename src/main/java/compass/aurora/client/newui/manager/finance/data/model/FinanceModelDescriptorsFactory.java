/*
 * Maps string keys to table descriptor classes and builds a new descriptor on request. The public
 * constants supply the keys. A static map, filled once when the class is initialised, links each
 * key to its descriptor class. createTableDescriptor looks the key up, calls that class's public
 * one-argument String constructor by reflection with the key itself, and returns the result as a
 * TableModelDescriptor. The map is read only through that one lookup, so a call depends on nothing
 * but the key passed in, and an unknown key ends in an IllegalArgumentException rather than a null
 * return.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import compass.aurora.client.newui.manager.finance.data.model.descriptors.CompensationForPriceChangeHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.CompensationForPriceChangeItemModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.InvoiceInTransitHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.InvoiceInTransitItemModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerCloseCreditsModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerCorrectionListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerCorrectionListReportHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerCorrectionModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerCorrectionModelDlgDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerCorrectionReportModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerCreditLinesHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerCreditLinesModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerCreditsHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerDiscountListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerDiscountModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerDiscountModelDlgDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerFinanceBalanceModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerFinanceBalanceSapModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerFinanceCurrentOperationsModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerFinanceDiscountsAllowancesModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerFinanceInvoicesModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerFinanceIssuedCorrectionsModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerFinancePaymentsModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerFinancePriceChangesModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerGetFinanceReportHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerIncomingBalanceDetailHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerIncomingBalanceDetailModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerInvoiceDetailDiscountAllowanceModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerInvoiceDetailHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerInvoiceDetailProductDiscountModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerInvoiceListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerInvoiceListModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerInvoiceListTotalModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerNewCreditsModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerOutgoingBalanceDetailHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerOutgoingBalanceDetailModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerPaymentsListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerPaymentsListModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerSaleModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.ManagerSalesListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.PaymentIdentificationDetailsItemModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.descriptors.PaymentIdentificationItemModelDescriptor;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so callers go through the class name and never need an instance.
 */
public class FinanceModelDescriptorsFactory {
    /**
     * Keys match by string value, not by field name, and this value has an extra MODEL segment
     * after HEADER that the field name lacks. Callers must therefore pass the constant itself; a
     * string hand-built from the field name would not be found.
     */
    public static final String MANAGERGETFINANCEREPORTHEADER_MODEL_DS = "MANAGERGETFINANCEREPORTHEADERMODEL_MODEL_DS";
    /**
     * In the other constants the value equals the field name. Each value is both the lookup key
     * and the string handed to the new descriptor's constructor, so changing a value changes which
     * entry matches and also what the descriptor receives.
     */
    public static final String MANAGERFINANCECURRENTOPERATIONS_MODEL_DS = "MANAGERFINANCECURRENTOPERATIONS_MODEL_DS";
    public static final String MANAGERFINANCEISSUEDCORRECTIONS_MODEL_DS = "MANAGERFINANCEISSUEDCORRECTIONS_MODEL_DS";
    public static final String MANAGERFINANCEINVOICES_MODEL_DS = "MANAGERFINANCEINVOICES_MODEL_DS";
    public static final String MANAGERFINANCEPRICECHANGES_MODEL_DS = "MANAGERFINANCEPRICECHANGES_MODEL_DS";
    public static final String MANAGERFINANCEDISCOUNTSALLOWANCES_MODEL_DS = "MANAGERFINANCEDISCOUNTSALLOWANCES_MODEL_DS";
    public static final String MANAGERFINANCEPAYMENTS_MODEL_DS = "MANAGERFINANCEPAYMENTS_MODEL_DS";
    public static final String MANAGERFINANCEBALANCE_MODEL_DS = "MANAGERFINANCEBALANCE_MODEL_DS";
    public static final String MANAGERFINANCEBALANCESAP_MODEL_DS = "MANAGERFINANCEBALANCESAP_MODEL_DS";
    public static final String MANAGERINVOICEDETAILHEADERMODEL_MODEL_DS = "MANAGERINVOICEDETAILHEADERMODEL_MODEL_DS";
    public static final String MANAGERINVOICEDETAILPRODUCTDISCOUNTMODEL_MODEL_DS = "MANAGERINVOICEDETAILPRODUCTDISCOUNTMODEL_MODEL_DS";
    public static final String MANAGERINVOICEDETAILDISCOUNTALLOWANCEMODEL_MODEL_DS = "MANAGERINVOICEDETAILDISCOUNTALLOWANCEMODEL_MODEL_DS";
    public static final String MANAGERINCOMINGBALANCEDETAILHEADERMODEL_MODEL_DS = "MANAGERINCOMINGBALANCEDETAILHEADERMODEL_MODEL_DS";
    public static final String MANAGERINCOMINGBALANCEDETAILMODEL_MODEL_DS = "MANAGERINCOMINGBALANCEDETAILMODEL_MODEL_DS";
    public static final String MANAGEROUTGOINGBALANCEDETAILHEADERMODEL_MODEL_DS = "MANAGEROUTGOINGBALANCEDETAILHEADERMODEL_MODEL_DS";
    public static final String MANAGEROUTGOINGBALANCEDETAILMODEL_MODEL_DS = "MANAGEROUTGOINGBALANCEDETAILMODEL_MODEL_DS";
    public static final String MANAGERINVOICELISTHEADERMODEL_MODEL_DS = "MANAGERINVOICELISTHEADERMODEL_MODEL_DS";
    public static final String MANAGERINVOICELISTMODEL_MODEL_DS = "MANAGERINVOICELISTMODEL_MODEL_DS";
    public static final String MANAGERINVOICELISTTOTALMODEL_MODEL_DS = "MANAGERINVOICELISTTOTALMODEL_MODEL_DS";
    public static final String MANAGERDISCOUNTLISTHEADERMODEL_MODEL_DS = "MANAGERDISCOUNTLISTHEADERMODEL_MODEL_DS";
    public static final String MANAGERDISCOUNTMODEL_MODEL_DS = "MANAGERDISCOUNTMODEL_MODEL_DS";
    public static final String MANAGERDISCOUNTMODELDLG_MODEL_DS = "MANAGERDISCOUNTMODELDLG_MODEL_DS";
    public static final String MANAGERSALESLISTHEADERMODEL_MODEL_DS = "MANAGERSALESLISTHEADERMODEL_MODEL_DS";
    public static final String MANAGERSALEMODEL_MODEL_DS = "MANAGERSALEMODEL_MODEL_DS";

    /**
     * These keys sit in the same map as the manager keys, so their values must differ from every
     * other constant's value.
     */
    public static final String COMPENSATIONFORPRICECHANGEHEADERMODEL_MODEL_DS = "COMPENSATIONFORPRICECHANGEHEADERMODEL_MODEL_DS";
    public static final String COMPENSATIONFORPRICECHANGEITEMMODEL_MODEL_DS = "COMPENSATIONFORPRICECHANGEITEMMODEL_MODEL_DS";

    public static final String INVOICEINTRANSITHEADERMODEL_MODEL_DS = "INVOICEINTRANSITHEADERMODEL_MODEL_DS";
    public static final String INVOICEINTRANSITITEMMODEL_MODEL_DS = "INVOICEINTRANSITITEMMODEL_MODEL_DS";

    /**
     * Some correction constants are indented with tabs rather than spaces, but that has no effect
     * on their values.
     */
    public static final String MANAGERCORRECTIONLISTHEADERMODEL_MODEL_DS = "MANAGERCORRECTIONLISTHEADERMODEL_MODEL_DS";
    public static final String MANAGERCORRECTIONMODEL_MODEL_DS = "MANAGERCORRECTIONMODEL_MODEL_DS";
    public static final String MANAGERCORRECTIONMODELDLG_MODEL_DS = "MANAGERCORRECTIONMODELDLG_MODEL_DS";
	public static final String MANAGERCORRECTIONLISTREPORTHEADERMODEL_MODEL_DS = "MANAGERCORRECTIONLISTREPORTHEADERMODEL_MODEL_DS";
	public static final String MANAGERCORRECTIONREPORTMODEL_MODEL_DS = "MANAGERCORRECTIONREPORTMODEL_MODEL_DS";

    public static final String MANAGERPAYMENTSLISTHEADERMODEL_MODEL_DS = "MANAGERPAYMENTSLISTHEADERMODEL_MODEL_DS";
    public static final String MANAGERPAYMENTSLISTMODEL_MODEL_DS = "MANAGERPAYMENTSLISTMODEL_MODEL_DS";

    public static final String MANAGERCREDITSHEADERMODEL_MODEL_DS = "MANAGERCREDITSHEADERMODEL_MODEL_DS";
    public static final String MANAGERNEWCREDITSMODEL_MODEL_DS = "MANAGERNEWCREDITSMODEL_MODEL_DS";
    public static final String MANAGERCLOSECREDITSMODEL_MODEL_DS = "MANAGERCLOSECREDITSMODEL_MODEL_DS";
    public static final String MANAGERCREDITLINESHEADERMODEL_MODEL_DS = "MANAGERCREDITLINESHEADERMODEL_MODEL_DS";
    public static final String MANAGERCREDITLINESMODEL_MODEL_DS = "MANAGERCREDITLINESMODEL_MODEL_DS";
    /**
     * Payment identification keys share the single map with all other keys and are looked up the
     * same way.
     */
    public static final String PAYMENTIDENTIFICATIONITEMMODEL_MODEL_DS = "PAYMENTIDENTIFICATIONITEMMODEL_MODEL_DS";
    public static final String PAYMENTIDENTIFICATIONDETAILSITEMMODEL_MODEL_DS = "PAYMENTIDENTIFICATIONDETAILSITEMMODEL_MODEL_DS";


    /**
     * An anonymous HashMap subclass runs the puts in its instance initializer, once, during static
     * initialisation. The values are raw Class objects, so the compiler does not check that they
     * are TableModelDescriptor types; that check happens only at the cast when a descriptor is
     * created.
     */
    private static final Map<String, Class> descriptors = new HashMap<String, Class>() {
        {
            // Each constant declared above has exactly one entry here. Adding a descriptor needs
            // both a new constant and a new put, and the class must expose a public constructor
            // taking a String. If two constants ever shared a value, the later put would replace
            // the earlier class without any error.
            put(MANAGERCORRECTIONLISTHEADERMODEL_MODEL_DS, ManagerCorrectionListHeaderModelDescriptor.class);
            put(MANAGERCORRECTIONMODEL_MODEL_DS, ManagerCorrectionModelDescriptor.class);
            put(MANAGERCORRECTIONMODELDLG_MODEL_DS, ManagerCorrectionModelDlgDescriptor.class);
            put(MANAGERCORRECTIONLISTREPORTHEADERMODEL_MODEL_DS, ManagerCorrectionListReportHeaderModelDescriptor.class);
            put(MANAGERCORRECTIONREPORTMODEL_MODEL_DS, ManagerCorrectionReportModelDescriptor.class);
            put(MANAGERSALESLISTHEADERMODEL_MODEL_DS, ManagerSalesListHeaderModelDescriptor.class);
            put(MANAGERSALEMODEL_MODEL_DS, ManagerSaleModelDescriptor.class);
            put(MANAGERDISCOUNTLISTHEADERMODEL_MODEL_DS, ManagerDiscountListHeaderModelDescriptor.class);
            put(MANAGERDISCOUNTMODEL_MODEL_DS, ManagerDiscountModelDescriptor.class);
            put(MANAGERDISCOUNTMODELDLG_MODEL_DS, ManagerDiscountModelDlgDescriptor.class);
            put(MANAGERGETFINANCEREPORTHEADER_MODEL_DS, ManagerGetFinanceReportHeaderModelDescriptor.class);
            put(MANAGERFINANCECURRENTOPERATIONS_MODEL_DS, ManagerFinanceCurrentOperationsModelDescriptor.class);
            put(MANAGERFINANCEISSUEDCORRECTIONS_MODEL_DS, ManagerFinanceIssuedCorrectionsModelDescriptor.class);
            put(MANAGERFINANCEINVOICES_MODEL_DS, ManagerFinanceInvoicesModelDescriptor.class);
            put(MANAGERFINANCEPRICECHANGES_MODEL_DS, ManagerFinancePriceChangesModelDescriptor.class);
            put(MANAGERFINANCEDISCOUNTSALLOWANCES_MODEL_DS, ManagerFinanceDiscountsAllowancesModelDescriptor.class);
            put(MANAGERFINANCEPAYMENTS_MODEL_DS, ManagerFinancePaymentsModelDescriptor.class);
            put(MANAGERFINANCEBALANCE_MODEL_DS, ManagerFinanceBalanceModelDescriptor.class);
            put(MANAGERFINANCEBALANCESAP_MODEL_DS, ManagerFinanceBalanceSapModelDescriptor.class);
            put(MANAGERINVOICEDETAILHEADERMODEL_MODEL_DS, ManagerInvoiceDetailHeaderModelDescriptor.class);
            put(MANAGERINVOICEDETAILPRODUCTDISCOUNTMODEL_MODEL_DS, ManagerInvoiceDetailProductDiscountModelDescriptor.class);
            put(MANAGERINVOICEDETAILDISCOUNTALLOWANCEMODEL_MODEL_DS, ManagerInvoiceDetailDiscountAllowanceModelDescriptor.class);
            put(MANAGERINCOMINGBALANCEDETAILHEADERMODEL_MODEL_DS, ManagerIncomingBalanceDetailHeaderModelDescriptor.class);
            put(MANAGERINCOMINGBALANCEDETAILMODEL_MODEL_DS, ManagerIncomingBalanceDetailModelDescriptor.class);
            put(MANAGEROUTGOINGBALANCEDETAILHEADERMODEL_MODEL_DS, ManagerOutgoingBalanceDetailHeaderModelDescriptor.class);
            put(MANAGEROUTGOINGBALANCEDETAILMODEL_MODEL_DS, ManagerOutgoingBalanceDetailModelDescriptor.class);
            put(MANAGERINVOICELISTHEADERMODEL_MODEL_DS, ManagerInvoiceListHeaderModelDescriptor.class);
            put(MANAGERINVOICELISTMODEL_MODEL_DS, ManagerInvoiceListModelDescriptor.class);
            put(MANAGERINVOICELISTTOTALMODEL_MODEL_DS, ManagerInvoiceListTotalModelDescriptor.class);

            // The grouping of entries is only for reading; HashMap keeps no order, so an entry's
            // position has no effect on lookup.
            put(COMPENSATIONFORPRICECHANGEHEADERMODEL_MODEL_DS, CompensationForPriceChangeHeaderModelDescriptor.class);
            put(COMPENSATIONFORPRICECHANGEITEMMODEL_MODEL_DS, CompensationForPriceChangeItemModelDescriptor.class);
            put(INVOICEINTRANSITHEADERMODEL_MODEL_DS, InvoiceInTransitHeaderModelDescriptor.class);
            put(INVOICEINTRANSITITEMMODEL_MODEL_DS, InvoiceInTransitItemModelDescriptor.class);

            put(MANAGERPAYMENTSLISTHEADERMODEL_MODEL_DS, ManagerPaymentsListHeaderModelDescriptor.class);
            put(MANAGERPAYMENTSLISTMODEL_MODEL_DS, ManagerPaymentsListModelDescriptor.class);

            // Credit and credit line keys follow the same rule: one public String constructor per
            // mapped class, reached only through this map.
            put(MANAGERCREDITSHEADERMODEL_MODEL_DS, ManagerCreditsHeaderModelDescriptor.class);
            put(MANAGERNEWCREDITSMODEL_MODEL_DS, ManagerNewCreditsModelDescriptor.class);
            put(MANAGERCLOSECREDITSMODEL_MODEL_DS, ManagerCloseCreditsModelDescriptor.class);
            put(MANAGERCREDITLINESHEADERMODEL_MODEL_DS, ManagerCreditLinesHeaderModelDescriptor.class);
            put(MANAGERCREDITLINESMODEL_MODEL_DS, ManagerCreditLinesModelDescriptor.class);
            put(PAYMENTIDENTIFICATIONITEMMODEL_MODEL_DS, PaymentIdentificationItemModelDescriptor.class);
            put(PAYMENTIDENTIFICATIONDETAILSITEMMODEL_MODEL_DS, PaymentIdentificationDetailsItemModelDescriptor.class);
        }
    };

    /**
     * Returns a new descriptor on every call; nothing is cached or shared between callers.
     * Example: MANAGERSALEMODEL_MODEL_DS finds ManagerSaleModelDescriptor.class, and the call then
     * amounts to new ManagerSaleModelDescriptor("MANAGERSALEMODEL_MODEL_DS"). Reflection failures
     * reach the caller as the declared checked exceptions: NoSuchMethodException when no public
     * String constructor exists, InstantiationException for an abstract class,
     * IllegalAccessException when access is refused, and InvocationTargetException wrapping
     * anything the descriptor constructor itself throws.
     */
    public static TableModelDescriptor createTableDescriptor(String descriptorName) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // A null name and a name not in the map both give null here, because no entry has a null
        // key.
        Class c = descriptors.get(descriptorName);
        if (c != null) {
            // getConstructor sees only public constructors, so a protected or package-private
            // String constructor also ends in NoSuchMethodException.
            Constructor<?> konstructor = c.getConstructor(String.class);
            // Passing the key as the argument means each descriptor receives the exact name it was
            // requested under. The cast throws an unchecked ClassCastException, which is not
            // declared, if the mapped class is not a TableModelDescriptor.
            return (TableModelDescriptor) konstructor.newInstance(descriptorName);
        }
        // Reached only when the lookup gave null. The message embeds the requested name and prints
        // "null" for a null argument.
        throw new IllegalArgumentException("Descriptor with name=" + descriptorName + " doesn't exist!");
    }
}
