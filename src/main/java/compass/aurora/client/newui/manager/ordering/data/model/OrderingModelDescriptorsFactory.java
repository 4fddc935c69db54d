/*
 * Maps string keys to the TableModelDescriptor classes of the ordering screens and creates a new
 * descriptor for a key on demand. Each key is both the lookup key and the single argument passed
 * to the created descriptor's constructor. createTableDescriptor looks the class up in a static
 * map filled once when this class is initialised, then calls that class's public String
 * constructor by reflection. No instance is cached, so each call returns a fresh descriptor.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import compass.aurora.client.newui.manager.ordering.data.model.descriptors.DeliveryConfirmStatusModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.HistoryDocumentFieldModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.HistoryDocumentHeaderModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.HistoryDocumentObjectListModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.ImportedQuotaItemModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.InquiryHeaderModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.InquiryItemModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.InquiryItemTotalDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.InquiryListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.InquiryListItemModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.ManagerActiveQuotaModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.ManagerActiveQuotaTotalDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.ManagerArchiveQuotaModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.ManagerArchiveQuotaTotalDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.OrderDetailsHeaderModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.OrderHeaderModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.OrderItemModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.OrderListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.OrderListItemModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.OrderStatusModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.OrderTotalItemModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.model.descriptors.SaveOptionsModelDescriptor;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class OrderingModelDescriptorsFactory {

    /**
     * A caller's key must match one of these values exactly, case included, because the HashMap
     * lookup compares with String.equals; each value happens to equal its own field name.
     */
    public static final String ORDERHEADERMODEL_MODEL_DS = "ORDERHEADERMODEL_MODEL_DS";
    public static final String ORDERDETAILSHEADERMODEL_MODEL_DS = "ORDERDETAILSHEADERMODEL_MODEL_DS";
    public static final String INQUIRYLISTHEADERMODEL_MODEL_DS = "INQUIRYLISTHEADERMODEL_MODEL_DS";
    public static final String INQUIRYLISTITEMMODEL_MODEL_DS = "INQUIRYLISTITEMMODEL_MODEL_DS";
    public static final String INQUIRYITEMMODEL_MODEL_DS = "INQUIRYITEMMODEL_MODEL_DS";
    public static final String INQUIRYITEMTOTAL_MODEL_DS = "INQUIRYITEMTOTAL_MODEL_DS";
    public static final String INQUIRYHEADERMODEL_MODEL_DS = "INQUIRYHEADERMODEL_MODEL_DS";
    public static final String ORDERLISTHEADERMODEL_MODEL_DS = "ORDERLISTHEADERMODEL_MODEL_DS";
    public static final String ORDERLISTITEMMODEL_MODEL_DS = "ORDERLISTITEMMODEL_MODEL_DS";
    public static final String ORDERSTATUSMODEL_MODEL_DS = "ORDERSTATUSMODEL_MODEL_DS";
    public static final String ORDERITEMMODEL_MODEL_DS = "ORDERITEMMODEL_MODEL_DS";
    public static final String ORDERTOTALITEMMODEL_MODEL_DS = "ORDERTOTALITEMMODEL_MODEL_DS";

    public static final String DELIVERYCONFIRMSTATUSMODEL_MODEL_DS = "DELIVERYCONFIRMSTATUSMODEL_MODEL_DS";

    /**
     * The PERSONAL keys are registered against the ManagerActiveQuota and ManagerArchiveQuota
     * descriptor classes, so key text and class name do not share a prefix and searching by one
     * will not find the other.
     */
    public static final String PERSONALQUOTAMODEL_MODEL_DS = "PERSONALQUOTAMODEL_MODEL_DS";
    public static final String PERSONALACTIVEQUOTATOTAL_MODEL_DS = "PERSONALACTIVEQUOTATOTAL_MODEL_DS";
    public static final String PERSONALARCHIVEQUOTAMODEL_MODEL_DS = "PERSONALARCHIVEQUOTAMODEL_MODEL_DS";
    public static final String PERSONALARCHIVEQUOTATOTAL_MODEL_DS = "PERSONALARCHIVEQUOTATOTAL_MODEL_DS";

    public static final String HISTORYDOCUMENTOBJECTLISTMODEL_MODEL_DS = "HISTORYDOCUMENTOBJECTLISTMODEL_MODEL_DS";
    public static final String HISTORYDOCUMENTHEADERMODEL_MODEL_DS = "HISTORYDOCUMENTHEADERMODEL_MODEL_DS";
    public static final String HISTORYDOCUMENTFIELDMODEL_MODEL_DS = "HISTORYDOCUMENTFIELDMODEL_MODEL_DS";

    public static final String SAVEOPTIONSMODEL_MODEL_DS = "SAVEOPTIONSMODEL_MODEL_DS";

    public static final String IMPORTEDQUOTAITEMMODEL_MODEL_DS = "IMPORTEDQUOTAITEMMODEL_MODEL_DS";

    /**
     * Filled in the instance initializer of an anonymous HashMap subclass, which runs once during
     * static initialisation; each of the 22 constants above gets exactly one entry. The raw Class
     * values mean the compiler does not check that an entry is a TableModelDescriptor, so the cast
     * in createTableDescriptor is the point where such a mismatch would surface.
     */
    private static final Map<String, Class> descriptors = new HashMap() {{
        put(SAVEOPTIONSMODEL_MODEL_DS, SaveOptionsModelDescriptor.class);
        put(IMPORTEDQUOTAITEMMODEL_MODEL_DS, ImportedQuotaItemModelDescriptor.class);
        put(HISTORYDOCUMENTHEADERMODEL_MODEL_DS, HistoryDocumentHeaderModelDescriptor.class);
        put(HISTORYDOCUMENTFIELDMODEL_MODEL_DS, HistoryDocumentFieldModelDescriptor.class);
        put(HISTORYDOCUMENTOBJECTLISTMODEL_MODEL_DS, HistoryDocumentObjectListModelDescriptor.class);
        put(ORDERITEMMODEL_MODEL_DS, OrderItemModelDescriptor.class);
        put(ORDERDETAILSHEADERMODEL_MODEL_DS, OrderDetailsHeaderModelDescriptor.class);
        put(ORDERSTATUSMODEL_MODEL_DS, OrderStatusModelDescriptor.class);
        put(ORDERHEADERMODEL_MODEL_DS, OrderHeaderModelDescriptor.class);
        put(ORDERLISTHEADERMODEL_MODEL_DS, OrderListHeaderModelDescriptor.class);
        put(ORDERLISTITEMMODEL_MODEL_DS, OrderListItemModelDescriptor.class);
        put(INQUIRYHEADERMODEL_MODEL_DS, InquiryHeaderModelDescriptor.class);
        put(INQUIRYITEMMODEL_MODEL_DS, InquiryItemModelDescriptor.class);
        put(INQUIRYITEMTOTAL_MODEL_DS, InquiryItemTotalDescriptor.class);
        put(INQUIRYLISTHEADERMODEL_MODEL_DS, InquiryListHeaderModelDescriptor.class);
        put(INQUIRYLISTITEMMODEL_MODEL_DS, InquiryListItemModelDescriptor.class);
        put(ORDERTOTALITEMMODEL_MODEL_DS, OrderTotalItemModelDescriptor.class);

        put(DELIVERYCONFIRMSTATUSMODEL_MODEL_DS, DeliveryConfirmStatusModelDescriptor.class);

        put(PERSONALQUOTAMODEL_MODEL_DS, ManagerActiveQuotaModelDescriptor.class);
        put(PERSONALACTIVEQUOTATOTAL_MODEL_DS, ManagerActiveQuotaTotalDescriptor.class);
        put(PERSONALARCHIVEQUOTAMODEL_MODEL_DS, ManagerArchiveQuotaModelDescriptor.class);
        put(PERSONALARCHIVEQUOTATOTAL_MODEL_DS, ManagerArchiveQuotaTotalDescriptor.class);
    }};

    /**
     * Example: "ORDERITEMMODEL_MODEL_DS" finds OrderItemModelDescriptor, so the result is that
     * class constructed with "ORDERITEMMODEL_MODEL_DS". A null or unknown name finds no class and
     * ends in IllegalArgumentException, which is unchecked; the declared checked exceptions come
     * from the reflective calls.
     */
    public static TableModelDescriptor createTableDescriptor(String descriptorName) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class c = descriptors.get(descriptorName);
        if (c != null) {
            // getConstructor sees only public constructors, so a registered class without a public
            // single-String constructor raises NoSuchMethodException here, at call time rather
            // than at class load.
            Constructor<?> konstructor = c.getConstructor(String.class);
            // An exception thrown inside the descriptor's constructor arrives wrapped in
            // InvocationTargetException, and the cast throws ClassCastException if the registered
            // class is not a TableModelDescriptor.
            return (TableModelDescriptor) konstructor.newInstance(new Object[]{descriptorName});
        }
        throw new IllegalArgumentException("Descriptor with name=" + descriptorName + " doesn't exist!");
    }
}
