/*
 * Converts an imported quota into review rows, one per imported item, with its position, ship-to
 * and product codes, quota period, quantity and error message. Region and sold-to distributor
 * codes are filled only when a distributor was matched. When matching existing quota items were
 * found, the first one supplies comparison dates and quantity. Values are read through the static
 * attribute accessors on ImportedQuotaItem and ComparableQuotaItem and cast to the model's types.
 */
package compass.aurora.client.newui.manager.ordering.data;

import compass.aurora.business.quota.imp.ComparableQuotaItem;
import compass.aurora.business.quota.imp.ImportedQuota;
import compass.aurora.business.quota.imp.ImportedQuotaItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.ImportedQuotaItemModel;
import compass.aurora.client.newui.manager.ordering.data.model.ImportedQuotaItemModelList;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

public class QuotaItemModelWrapper extends GenericAuroraBOWrapper {

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // The model list has id 0. The input must be an ImportedQuota, because this cast runs
        // outside the try block and a mismatch propagates to the caller.
        ImportedQuotaItemModelList modelList = new ImportedQuotaItemModelList(0);
        ImportedQuota importedQuota = (ImportedQuota) boList;
        try {
            for (Object o : importedQuota) {
                ImportedQuotaItem quotaItem = (ImportedQuotaItem) o;
                ImportedQuotaItemModel quotaItemModel = new ImportedQuotaItemModel(((ImportedQuotaItem) o).getOidAsInt());
                quotaItemModel.setPositionNumber(quotaItem.getPositionNumber());
                // Without a matched distributor, the region and sold-to fields keep the model's
                // defaults.
                if (quotaItem.getObtainedDistributor() != null) {
                    quotaItemModel.setRegionSapCode((String) ImportedQuotaItem.RegionName_OA.getValue(quotaItem));
                    quotaItemModel.setSoldToDistributorSapCode((String) ImportedQuotaItem.Distributor_OA.getValue(quotaItem));
                }
                quotaItemModel.setShipToSapCode((String) ImportedQuotaItem.ShipToAddress_OA.getValue(quotaItem));
                quotaItemModel.setProductSapCode((String) ImportedQuotaItem.Product_OA.getValue(quotaItem));
                quotaItemModel.setQuotaStartDate(quotaItem.getQuotaStartDate());
                quotaItemModel.setQuotaFinishDate(quotaItem.getQuotaFinishDate());
                quotaItemModel.setQuantity(quotaItem.getQuantity());
                quotaItemModel.setError((String) ImportedQuotaItem.ErrorMessage_OA.getValue(quotaItem));
                // Only the first same item is shown, so further matches leave no trace in the row.
                if (!quotaItem.getObtainedSameItems().isEmpty()) {
                    ComparableQuotaItem comparableQuotaItem = (ComparableQuotaItem) quotaItem.getObtainedSameItems().get(0);
                    quotaItemModel.setSameQuotaStartDate((AuDate) ComparableQuotaItem.QuotaStartDate_OA.getValue(comparableQuotaItem));
                    quotaItemModel.setSameQuotaFinishDate((AuDate) ComparableQuotaItem.QuotaFinishDate_OA.getValue(comparableQuotaItem));
                    quotaItemModel.setSameQuotaQuantity((Integer) ComparableQuotaItem.Quantity_OA.getValue(comparableQuotaItem));
                }
                modelList.addDataModel(quotaItemModel);
            }

        } catch (Exception e) {
            // Any exception while converting an item is printed and ends the loop, so the rows
            // built before it are still returned.
            e.printStackTrace();
        }
        return modelList;
    }

}
