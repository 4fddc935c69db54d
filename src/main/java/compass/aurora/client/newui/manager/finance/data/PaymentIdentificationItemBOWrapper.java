/*
 * Turns a list of identified payments, each pairing a declared and a received payment, into rows
 * for a payment identification screen. Each row copies the pair's numbers, dates and amounts.
 * Three helpers cover fields that depend on which side of the pair exists: the distributor SAP
 * code and name come from the received side first, then the declared side, and the day gap appears
 * only when both sides exist. Any other class name gives null.
 */
package compass.aurora.client.newui.manager.finance.data;

import compass.aurora.business.IdentifiedPayment;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.PaymentIdentificationItemModel;
import compass.aurora.client.newui.manager.finance.data.model.PaymentIdentificationItemModelList;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuInteger;

import java.lang.reflect.InvocationTargetException;

public class PaymentIdentificationItemBOWrapper extends GenericAuroraBOWrapper {
    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
            throws ClassNotFoundException,
                   NoSuchMethodException,
                   IllegalAccessException,
                   InvocationTargetException,
                   InstantiationException {
        // No list-type check is made, so every element must be an IdentifiedPayment or the cast
        // throws ClassCastException.
        if (dataModelListClassName.equalsIgnoreCase(PaymentIdentificationItemModelList.class.getName())) {
            final PaymentIdentificationItemModelList list =
                    new PaymentIdentificationItemModelList(boList.getOidAsInt());
            for (final Object o : boList) {
                final IdentifiedPayment identifiedPayment = (IdentifiedPayment) o;
                final PaymentIdentificationItemModel model = new PaymentIdentificationItemModel(identifiedPayment.getOidAsInt());

                model.setDistributorSapCode(getDistributorSapCode(identifiedPayment));
                model.setDistributorName(getDistributorName(identifiedPayment));
                model.setDeclaredPaymentNumber(identifiedPayment.getDeclaredPaymentNumber());
                model.setDeclaredPaymentDate(identifiedPayment.getDeclaredPaymentDate());
                model.setReceivedPaymentDate(identifiedPayment.getReceivedPaymentDate());
                model.setAmount(identifiedPayment.getAmount());
                model.setCorrectionAmount(identifiedPayment.getCorrectionAmount());
                model.setDaysBetween(getDaysBetween(identifiedPayment));
                model.setIdentifiedDate(identifiedPayment.getIdentifiedDate());
                model.setDeclaredPaymentAmount(identifiedPayment.getDeclaredPaymentAmount());
                model.setReceivedPaymentNumber(identifiedPayment.getReceivedPaymentNumber());
                model.setReceivedPaymentAmount(identifiedPayment.getReceivedPaymentAmount());

                list.add(model);
            }
            return list;
        }
        return null;
    }

    /**
     * Returns null, not zero, when either payment is missing, so an unmatched pair shows an empty
     * cell instead of a misleading zero-day gap.
     */
    private static AuInteger getDaysBetween(final IdentifiedPayment identifiedPayment) {
        if (identifiedPayment.getReceivedPayment() != null && identifiedPayment.getDeclaredPayment() != null) {
            return new AuInteger(identifiedPayment.getDaysBetween());
        } else {
            return null;
        }
    }

    /**
     * The received payment wins over the declared one. With neither present the empty string is
     * returned, so the row never gets a null code.
     */
    private static String getDistributorSapCode(final IdentifiedPayment identifiedPayment) {
        if (identifiedPayment.getReceivedPayment() != null) {
            return identifiedPayment.getReceivedPayment().getDistributorSapCode();
        } else if (identifiedPayment.getDeclaredPayment() != null) {
            return identifiedPayment.getDeclaredPayment().getDistributorSapCode();
        } else {
            return "";
        }
    }

    /**
     * Uses the same precedence as the SAP code lookup, so a row's code and name always come from
     * the same payment.
     */
    private static String getDistributorName(final IdentifiedPayment identifiedPayment) {
        if (identifiedPayment.getReceivedPayment() != null) {
            return identifiedPayment.getReceivedPayment().getDistributorName();
        } else if (identifiedPayment.getDeclaredPayment() != null) {
            return identifiedPayment.getDeclaredPayment().getDistributorName();
        } else {
            return "";
        }
    }
}
