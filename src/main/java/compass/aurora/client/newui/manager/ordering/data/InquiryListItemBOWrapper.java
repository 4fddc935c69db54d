/*
 * Converts a list of Inquiry objects into an InquiryListItemModelList, one row per inquiry in
 * input order. Each row copies dates, numbers, address, weights, low cost, remark and flags, plus
 * the currency's SAP code. The model list keeps the input list's oid.
 */
package compass.aurora.client.newui.manager.ordering.data;

import compass.aurora.business.Inquiry;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryListItemModel;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryListItemModelList;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class InquiryListItemBOWrapper extends GenericAuroraBOWrapper {

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException {
        // Only the class name is compared, ignoring case. The list's type is not checked, and each
        // element is cast to Inquiry below.
        if (dataModelListClassName.equalsIgnoreCase(InquiryListItemModelList.class.getName())) {
            InquiryListItemModelList modelsList = new InquiryListItemModelList(boList.getOidAsInt());

            for (Object object : boList) {
                Inquiry inquiry = (Inquiry) object;

                InquiryListItemModel itemModel = new InquiryListItemModel(inquiry.getOidAsInt());
                itemModel.setCreatingDate(inquiry.getCreatingDate());
                // The model's send date is filled from the inquiry's order date.
                itemModel.setSendDate(inquiry.getOrderDate());
                itemModel.setNumber(inquiry.getNumber());
                // The order number shown in the row is the inquiry's SAP code, which is separate
                // from its own number set just above.
                itemModel.setOrderNumber(inquiry.getSapCode());
                itemModel.setAddressName(inquiry.getAddressName());
                itemModel.setTotalWeightBrutto(inquiry.getTotalWeightBrutto());
                itemModel.setTotalWeightNetto(inquiry.getTotalWeightNetto());
                itemModel.setTotalLowCost(inquiry.getTotalLowCost());
                itemModel.setRemark(inquiry.getRemark());
                itemModel.setIsDD(inquiry.isDD());
                itemModel.setEditable(inquiry.isEditable());
                // The currency is shown by its SAP code. This needs getCurrency() to return a
                // non-null value, or the row fails with a NullPointerException.
                itemModel.setCurrencyName(inquiry.getCurrency().getSapCode());

                modelsList.add(itemModel);
            }
            return modelsList;
        }
        return null;
    }
}
