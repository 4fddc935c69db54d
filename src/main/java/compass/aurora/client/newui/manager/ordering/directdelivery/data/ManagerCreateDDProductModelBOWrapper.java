/*
 * Flattens a DirectDeliveryBulk's non-empty groups into a ProductModelList, with each group's
 * ProductGroupModel followed by one ProductModel per item, and writes selection flags from such a
 * list back into the bulk. Both methods walk ddBulk.getGroups() in the same order and skip the
 * same empty groups. That keeps list positions lined up with groups and items, and
 * updateAuroraObject depends on this alignment to map each model back to its business object.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data;

import compass.aurora.business.orders.DirectDeliveryBulk;
import compass.aurora.business.orders.DirectDeliveryGroup;
import compass.aurora.business.orders.DirectDeliveryItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.model.SelectionElement;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.ProductGroupModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.ProductModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.ProductModelList;

import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Iterator;

public class ManagerCreateDDProductModelBOWrapper extends GenericAuroraBOWrapper {
    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // The generic list conversion always returns null here, so callers need
        // convertGroupsToDataModelList instead.
        return null;
    }

    public DataModelList convertGroupsToDataModelList(DirectDeliveryBulk ddBulk) {
        Collection<Group> itemGroups = ddBulk.getGroups();
        DataModelList dataModelList = new ProductModelList(OID.POSITIVE.toInt());
        for (Group group : itemGroups) {
            // Empty groups get no row at all, not even a header, so updateAuroraObject must skip
            // them in the same way.
            if (group.isEmpty())
                continue;
            // The id 0 passed here is replaced by the group's oid two lines below.
            ProductGroupModel groupItemModel = new ProductGroupModel(0);
            groupItemModel.setGroupName(group.getName());
            groupItemModel.setId(group.getOidAsInt());
            dataModelList.add(groupItemModel);
            groupItemModel.setSelection(((DirectDeliveryGroup) group).getSelected());
            for (Object object : group) {
                DirectDeliveryItem directDeliveryItem = (DirectDeliveryItem) object;
                ProductModel itemModel = new ProductModel(directDeliveryItem.getOidAsInt());
                itemModel.setSapCode(directDeliveryItem.getSapCode());
                itemModel.setName(directDeliveryItem.getName());
                itemModel.setIsActive(directDeliveryItem.getIsActive());
                // A bitwise OR of the two booleans: an item shows as selected when either it or
                // its group is selected. For example, group true and item false gives true.
                itemModel.setSelected(directDeliveryItem.getSelected() | ((DirectDeliveryGroup) group).getSelected());
                dataModelList.add(itemModel);
            }
        }
        return dataModelList;
    }

    // Models are expected in the order produced by convertGroupsToDataModelList: each group followed by its items
    public void updateAuroraObject(ProductModelList dataModelList, DirectDeliveryBulk ddBulk) {
        Collection<Group> itemGroups = ddBulk.getGroups();
        Iterator<DataModel> modelIterator = dataModelList.iterator();
        SelectionElement element;
        for (Group group : itemGroups) {
            if (group.isEmpty())
                continue;
            // next() throws if the list is shorter than the groups plus items, and the cast
            // assumes every model implements SelectionElement.
            element = (SelectionElement) modelIterator.next();
            DirectDeliveryGroup directDeliveryGroup = (DirectDeliveryGroup) group;
            directDeliveryGroup.setSelected(element.isSelection());
            for (Object object : group) {
                DirectDeliveryItem directDeliveryItem = (DirectDeliveryItem) object;
                element = (SelectionElement) modelIterator.next();
                // Because the conversion OR-ed in the group flag, an untouched item under a
                // selected group is saved back as selected.
                directDeliveryItem.setSelected(element.isSelection());
            }
        }
    }


}
