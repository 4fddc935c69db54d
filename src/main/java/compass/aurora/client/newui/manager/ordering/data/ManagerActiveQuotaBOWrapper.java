/*
 * Converts a PersonalQuota list into a PersonalQuotaModelList of rows for active quotas, ending
 * with one total row. For each item the code reads plain getters and the static *_OA accessors of
 * PersonalQuotaItem to fill the model. Each item's quantity difference is added to a counter kept
 * at 1 decimal. An item whose conversion throws is logged and left out, and the loop moves on. The
 * total row is always appended, even for an empty list.
 */
package compass.aurora.client.newui.manager.ordering.data;

import compass.aurora.business.Region;
import compass.aurora.business.quota.PersonalQuota;
import compass.aurora.business.quota.PersonalQuotaItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.PersonalQuotaModel;
import compass.aurora.client.newui.manager.ordering.data.model.PersonalQuotaModelList;
import compass.aurora.client.newui.manager.ordering.data.model.PersonalQuotaTotal;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuDoubleCounter;
import core.aurora.service.log.LoggerContainer;

import java.lang.reflect.InvocationTargetException;

public class ManagerActiveQuotaBOWrapper extends GenericAuroraBOWrapper {

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // The requested class name is ignored, so this wrapper converts any list it is given in
        // the same way.
        return customConvertToDataModelList(boList);
    }

    private DataModelList customConvertToDataModelList(BusinessObjectList boList) {
        PersonalQuotaModelList modelList = new PersonalQuotaModelList(OID.POSITIVE.toInt());
        // The list must be a PersonalQuota, or this cast throws before the loop starts. The cast
        // instance is used only for its size.
        PersonalQuota quota = (PersonalQuota)boList;
        AuDoubleCounter totalQuantityDiff = new AuDoubleCounter(0.0);
        totalQuantityDiff.setPrecision(1);
        for (int i = 0; i < quota.size(); i++) {
            // The try sits inside the loop, so one bad item does not abort the whole conversion.
            // The item is left out and the loop goes on with the next index.
            try {
                PersonalQuotaItem item = (PersonalQuotaItem) boList.get(i);
                PersonalQuotaModel model = new PersonalQuotaModel(item.getOid().toInt());
                model.setCreationDate(new AuDate(item.getCreationDate()));
                model.setDeliveryAddressName(item.getDeliveryAddressName());
                Region region = item.getDistributor().getRegion();
                // Region is shown as SAP code and name joined by a hyphen. This needs the item to
                // have a distributor with a region, otherwise the item is dropped through the
                // catch.
                model.setRegion(region.getSapCode() + "-" + region.getName());
                model.setDistributorSapCode(item.getDistributor().getDistributorCode());
                model.setDistributorName(item.getDistributor().getName());
                model.setInitialQuantity(Integer.toString(item.getInitialQuantity().intValue()));
                model.setName(item.getName());
                model.setQuantity(PersonalQuotaItem.Quantity_OA.getValue(item).toString());
                // The same quantity difference value goes into the running total and onto the row.
                // The row takes it cast to Integer, so a value of another type throws
                // ClassCastException and drops the item.
                totalQuantityDiff.plus(PersonalQuotaItem.QuantityDiff_OA.getValue(item));
                model.setQuantityDiff((Integer)PersonalQuotaItem.QuantityDiff_OA.getValue(item));
                model.setQuotaType(PersonalQuotaItem.QuotaType_OA.getValue(item).toString());
                model.setSapCode(item.getSapCode());
                model.setQuotaStartDate(new AuDate(item.getQuotaStartDate()));
                model.setQuotaFinishDate(new AuDate(item.getQuotaFinishDate()));
                model.setQuotaStatus(PersonalQuotaItem.IsActive_OA.getValue(item).toString());
                model.setVersion(item.getVersion());

                modelList.add(model);
            } catch (Exception ex) {
                // Only the message is logged, and the stack trace goes to standard error. The
                // failed item gets no placeholder row.
                LoggerContainer.error(ex.getMessage());
                ex.printStackTrace();
            }
        }

        // The closing row is marked as a document total and not a group total. Only its quantity
        // difference is set, from the counter summed over the items.
        PersonalQuotaTotal totalModel = new PersonalQuotaTotal(OID.POSITIVE.toInt());
        totalModel.setDocument(true);
        totalModel.setGroup(false);
        totalModel.setQuantityDiff(totalQuantityDiff);
        modelList.add(totalModel);
        return modelList;
    }
}
