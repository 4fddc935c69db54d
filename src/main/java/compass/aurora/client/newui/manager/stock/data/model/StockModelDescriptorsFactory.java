/*
 * Maps descriptor names to TableModelDescriptor classes and builds a new descriptor from a name by
 * reflection. Each public constant is a key whose value is the same text as the constant's name,
 * and the static map pairs each of the 22 keys with one descriptor class. createTableDescriptor
 * looks the name up, calls that class's public one-String constructor, and passes the name itself
 * as the argument. A new descriptor needs both a constant and a matching put. Without the put,
 * lookups by that name fail with IllegalArgumentException.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import compass.aurora.client.newui.manager.stock.data.model.descriptors.ManagerInvoiceDiscountAllowanceModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.ManagerInvoiceHeaderModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.ManagerInvoiceOrderListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.ManagerInvoiceOrderListItemModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.ManagerInvoiceProductDiscountModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.ManagerSocratReportHeaderModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.ManagerSocratReportItemModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.ManagerSocratReportItemTotalsModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.OrderHeaderModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.OrderItemModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.OrderTotalItemModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.StockDayListModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.StockDayListTotalModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.StockDaysHeaderModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.StockExchangesHeaderModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.StockExchangesItemModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.StockExchangesPrefilterDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.StockExchangesTotalModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.StockReportModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.StockReportProductModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.StockReportProductTotalsModelDescriptor;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.StockReportTotalsModelDescriptor;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class StockModelDescriptorsFactory {

    /**
     * Keys for the stock report views. The spelling of STOCKREPORTPRODUCTTOTALTMODEL_MODEL_DS is
     * part of the key, so callers must use it exactly.
     */
    public static final String STOCKREPORTMODEL_MODEL_DS = "STOCKREPORTMODEL_MODEL_DS";
    public static final String STOCKREPORTPRODUCTMODEL_MODEL_DS = "STOCKREPORTPRODUCTMODEL_MODEL_DS";
    public static final String STOCKREPORTPRODUCTTOTALTMODEL_MODEL_DS = "STOCKREPORTPRODUCTTOTALTMODEL_MODEL_DS";
    public static final String STOCKREPORTTOTALSMODEL_MODEL_DS = "STOCKREPORTTOTALSMODEL_MODEL_DS";

    /**
     * Keys for the Socrat report header, item and item-total descriptors.
     */
    public static final String MANAGERSOCRATREPORTHEADERMODEL_MODEL_DS = "MANAGERSOCRATREPORTHEADERMODEL_MODEL_DS";
    public static final String MANAGERSOCRATREPORTITEMMODEL_MODEL_DS = "MANAGERSOCRATREPORTITEMMODEL_MODEL_DS";
    public static final String MANAGERSOCRATREPORTITEMTOTALSMODEL_MODEL_DS = "MANAGERSOCRATREPORTITEMTOTALSMODEL_MODEL_DS";

    /**
     * Keys for the invoice order-list header and item descriptors.
     */
    public static final String MANAGERINVOICEORDERLISTHEADERMODEL_MODEL_DS = "MANAGERINVOICEORDERLISTHEADERMODEL_MODEL_DS";
    public static final String MANAGERINVOICEORDERLISTITEMMODEL_MODEL_DS = "MANAGERINVOICEORDERLISTITEMMODEL_MODEL_DS";

    /**
     * Keys for the order item, header and total descriptors.
     */
    public static final String ORDERITEMMODEL_MODEL_DS = "ORDERITEMMODEL_MODEL_DS";

    public static final String ORDERHEADERMODEL_MODEL_DS = "ORDERHEADERMODEL_MODEL_DS";

    public static final String ORDERTOTALITEMMODEL_MODEL_DS = "ORDERTOTALITEMMODEL_MODEL_DS";

    /**
     * Keys for the stock-days views and the stock-exchanges prefilter.
     */
    public static final String STOCKDAYSHEADERMODEL_MODEL_DS = "STOCKDAYSHEADERMODEL_MODEL_DS";
    public static final String STOCKDAYLISTMODEL_MODEL_DS = "STOCKDAYLISTMODEL_MODEL_DS";
    public static final String STOCKDAYLISTTOTALMODEL_MODEL_DS = "STOCKDAYLISTTOTALMODEL_MODEL_DS";
    public static final String STOCK_EXCHANGES_PREFILTER_MODEL_DS = "STOCK_EXCHANGES_PREFILTER_MODEL_DS";

    /**
     * Keys for the invoice header and the two discount descriptors.
     */
    public static final String MANAGERINVOICEHEADERMODEL_MODEL_DS = "MANAGERINVOICEHEADERMODEL_MODEL_DS";
    public static final String MANAGERINVOICEPRODUCTDISCOUNTMODEL_MODEL_DS = "MANAGERINVOICEPRODUCTDISCOUNTMODEL_MODEL_DS";
    public static final String MANAGERINVOICEDISCOUNTALLOWANCEMODEL_MODEL_DS = "MANAGERINVOICEDISCOUNTALLOWANCEMODEL_MODEL_DS";

    /**
     * Keys for the stock-exchanges header, item and total descriptors, matching the StockExchanges
     * models.
     */
    public static final String STOCKEXCHANGESHEADERMODEL_MODEL_DS = "STOCKEXCHANGESHEADERMODEL_MODEL_DS";
    public static final String STOCKEXCHANGESITEMMODEL_MODEL_DS = "STOCKEXCHANGESITEMMODEL_MODEL_DS";
    public static final String STOCKEXCHANGESTOTALMODEL_MODEL_DS = "STOCKEXCHANGESTOTALMODEL_MODEL_DS";

    /**
     * Filled once by an instance initializer of an anonymous HashMap subclass while the class
     * loads. It is private and written nowhere else, so the set of names cannot change at run
     * time. The raw Class values are checked only when they are cast in createTableDescriptor.
     */
    private static final Map<String, Class> descriptors = new HashMap<String, Class>() {{
        put(STOCKREPORTMODEL_MODEL_DS, StockReportModelDescriptor.class);
        put(STOCKREPORTPRODUCTMODEL_MODEL_DS, StockReportProductModelDescriptor.class);
        put(STOCKREPORTPRODUCTTOTALTMODEL_MODEL_DS, StockReportProductTotalsModelDescriptor.class);
        put(STOCKREPORTTOTALSMODEL_MODEL_DS, StockReportTotalsModelDescriptor.class);
        put(MANAGERSOCRATREPORTHEADERMODEL_MODEL_DS, ManagerSocratReportHeaderModelDescriptor.class);
        put(MANAGERSOCRATREPORTITEMMODEL_MODEL_DS, ManagerSocratReportItemModelDescriptor.class);
        put(MANAGERSOCRATREPORTITEMTOTALSMODEL_MODEL_DS, ManagerSocratReportItemTotalsModelDescriptor.class);
        put(MANAGERINVOICEORDERLISTHEADERMODEL_MODEL_DS, ManagerInvoiceOrderListHeaderModelDescriptor.class);

        put(MANAGERINVOICEORDERLISTITEMMODEL_MODEL_DS, ManagerInvoiceOrderListItemModelDescriptor.class);

        put(ORDERITEMMODEL_MODEL_DS, OrderItemModelDescriptor.class);
        put(ORDERHEADERMODEL_MODEL_DS, OrderHeaderModelDescriptor.class);
        put(ORDERTOTALITEMMODEL_MODEL_DS, OrderTotalItemModelDescriptor.class);

        put(STOCKDAYSHEADERMODEL_MODEL_DS, StockDaysHeaderModelDescriptor.class);
        put(STOCKDAYLISTMODEL_MODEL_DS, StockDayListModelDescriptor.class);
        put(STOCKDAYLISTTOTALMODEL_MODEL_DS, StockDayListTotalModelDescriptor.class);

        put(STOCK_EXCHANGES_PREFILTER_MODEL_DS, StockExchangesPrefilterDescriptor.class);

        put(MANAGERINVOICEHEADERMODEL_MODEL_DS, ManagerInvoiceHeaderModelDescriptor.class);
        put(MANAGERINVOICEPRODUCTDISCOUNTMODEL_MODEL_DS, ManagerInvoiceProductDiscountModelDescriptor.class);
        put(MANAGERINVOICEDISCOUNTALLOWANCEMODEL_MODEL_DS, ManagerInvoiceDiscountAllowanceModelDescriptor.class);

        put(STOCKEXCHANGESHEADERMODEL_MODEL_DS, StockExchangesHeaderModelDescriptor.class);
        put(STOCKEXCHANGESITEMMODEL_MODEL_DS, StockExchangesItemModelDescriptor.class);
        put(STOCKEXCHANGESTOTALMODEL_MODEL_DS, StockExchangesTotalModelDescriptor.class);
    }};

    /**
     * Builds a new descriptor on each call, so no descriptor instance is shared between callers.
     */
    public static TableModelDescriptor createTableDescriptor(String descriptorName) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // A null or unknown name gives a null class here; HashMap allows a null key.
        Class c = descriptors.get(descriptorName);
        if (c != null) {
            // Throws NoSuchMethodException if the mapped class has no public constructor that
            // takes a single String.
            Constructor konstructor = c.getConstructor(String.class);
            // For example, "ORDERITEMMODEL_MODEL_DS" leads to OrderItemModelDescriptor, which is
            // built with that same string. If the constructor throws, the error comes back wrapped
            // in InvocationTargetException. If the class is not a TableModelDescriptor, the cast
            // throws ClassCastException.
            return (TableModelDescriptor) konstructor.newInstance(descriptorName);
        }
        // Unchecked, so it is not in the throws clause. For a null name the message reads
        // name=null.
        throw new IllegalArgumentException("Descriptor with name=" + descriptorName + " doesn't exist!");
    }
}
