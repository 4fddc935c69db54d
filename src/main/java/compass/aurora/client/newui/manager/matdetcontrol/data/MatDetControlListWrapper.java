/*
 * Builds the models of the material-determination list screen: a header for a sales organization,
 * a flat list of MDItem rows, and a grouped list of the same rows. Both list builders fill rows
 * with the same fields but differ in shape and in the level text. convertToDataModelList writes
 * the level enum's name. convertGroupsToDataModelList writes the MatDetLevel description and puts
 * a group row before each non-empty group. A user account list can be stored through
 * SetUserAccountList.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.SalesOrganization;
import compass.aurora.business.UserAccountList;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListDetListModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListDetListModelGroupModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListDetListModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListHeaderModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

public class MatDetControlListWrapper extends GenericAuroraBOWrapper {

    private UserAccountList userAccountList;

    @Override
    public DataModel convertToDataModel(BusinessObject bo,
            String dataModelClassName) throws ClassNotFoundException,
            NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException {
        // For the header class name, bo must be a SalesOrganization or the cast throws
        // ClassCastException; other names return null.
        if (dataModelClassName
                .equalsIgnoreCase(ManagerMatDetControlListHeaderModel.class
                        .getName())) {
            SalesOrganization salesOrganization = (SalesOrganization) bo;

            ManagerMatDetControlListHeaderModel model = new ManagerMatDetControlListHeaderModel(
                    bo.getOidAsInt());

            // The display name joins the code and the name with " - ", e.g. "1000" and "North"
            // give "1000 - North". String.concat throws NullPointerException if either part is
            // null.
            model.setName(salesOrganization.getSapCode().concat(" - ")
                    .concat(salesOrganization.getName()));
            model.setSapCode(salesOrganization.getSapCode());

            return model;
        } else {
            return null;
        }
    }

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList,
            String dataModelListClassName) throws ClassNotFoundException,
            NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException {
        // Only this list class name is handled. Rows keep the iteration order of boList, and each
        // element must be an MDItem.
        if (dataModelListClassName
                .equalsIgnoreCase(ManagerMatDetControlListDetListModelList.class
                        .getName())) {
            ManagerMatDetControlListDetListModelList list = new ManagerMatDetControlListDetListModelList(
                    boList.getOidAsInt());

            for (Object o : boList) {
                MDItem matDet = (MDItem) o;

                // Each row's id is the item's oid as an int.
                ManagerMatDetControlListDetListModel itemModel = new ManagerMatDetControlListDetListModel(matDet.getOidAsInt());

                itemModel.setUserName(matDet.getUserName());
                matDet.getItemType();
                // getNewRaw is turned into decimal text, e.g. 1 becomes "1", looked up in
                // MDItemType, and stored as the enum's toString.
                itemModel.setActivitylevel(MDItemType.getEnum(Integer.toString(matDet.getNewRaw())).toString());
                // Here the row gets the level enum's name itself, while the grouped builder stores
                // the MatDetLevel description. The same item can therefore show different level
                // text depending on which builder produced it.
                itemModel.setLevel(matDet.getLevel().name());
                itemModel.setSapCode(matDet.getSapCode());
                itemModel.setRepCode(matDet.getRepItemCode());
                itemModel.setMaterialName(matDet.getNationalName());
                itemModel.setDistributionChannel(matDet.getDistrChannel());
                itemModel.setPlant(matDet.getPlant());
                itemModel.setPriceList(matDet.getPriceList());
                itemModel.setClient(matDet.getSoldTo());
                itemModel.setAddress(matDet.getShipTo());
                itemModel.setStartDate(matDet.getStartDate());
                itemModel.setFinishDate(matDet.getFinishDate());
                // Nonzero counts, negative ones included, become true; only 0 becomes false.
                itemModel.setCases(matDet.getCases() == 0 ? false : true);
                itemModel.setLayers(matDet.getLayers() == 0 ? false : true);
                itemModel.setPallets(matDet.getPallets() == 0 ? false : true);
                list.add(itemModel);
            }

            return list;
        } else {
            return null;
        }
    }

    /**
     * Produces the grouped form of the same rows: for each non-empty group, a group row and then
     * its items. The list id is OID.POSITIVE because the list spans several groups rather than one
     * business object list.
     */
    public DataModelList convertGroupsToDataModelList(MDListBulkBO matDetList) {
        Collection<Group> itemGroups = matDetList.getGroups();

        ManagerMatDetControlListDetListModelList dataModelList = new ManagerMatDetControlListDetListModelList(
                OID.POSITIVE.toInt());

        for (Group group : itemGroups) {
            if (group.isEmpty()) continue;
            // The group row starts with id 0 and is then given the group's oid.
            ManagerMatDetControlListDetListModelGroupModel groupItemModel = new ManagerMatDetControlListDetListModelGroupModel(
                    0);
            groupItemModel.setGroupName(group.getName());
            groupItemModel.setId(group.getOidAsInt());

            dataModelList.add(groupItemModel);

            for (Object object : group) {
                MDItem matDet = (MDItem) object;

                ManagerMatDetControlListDetListModel itemModel = new ManagerMatDetControlListDetListModel(
                        matDet.getOid().toInt());

                itemModel.setUserName(matDet.getUserName());
                matDet.getItemType();
                itemModel.setActivitylevel(MDItemType.getEnum(Integer.toString(matDet.getNewRaw())).toString());
                // The item's level enum is looked up in MatDetLevel by name so the row can carry
                // the MatDetLevel description.
                MatDetLevel level = (MatDetLevel.getEnum(matDet.getLevel()
                        .name()));
                itemModel.setLevel(level.getDescription());
                itemModel.setSapCode(matDet.getSapCode());
                itemModel.setRepCode(matDet.getRepItemCode());
                itemModel.setMaterialName(matDet.getNationalName());
                itemModel.setDistributionChannel(matDet.getDistrChannel());
                itemModel.setPlant(matDet.getPlant());
                itemModel.setPriceList(matDet.getPriceList());
                itemModel.setClient(matDet.getSoldTo());
                itemModel.setAddress(matDet.getShipTo());
                itemModel.setStartDate(matDet.getStartDate());
                itemModel.setFinishDate(matDet.getFinishDate());
                // A count of 0 gives false and every other value gives true.
                itemModel.setCases(matDet.getCases() == 0 ? false : true);
                itemModel.setLayers(matDet.getLayers() == 0 ? false : true);
                itemModel.setPallets(matDet.getPallets() == 0 ? false : true);

                dataModelList.add(itemModel);
            }
        }

        return dataModelList;
    }

    public void SetUserAccountList(UserAccountList userAccountList) {
        this.userAccountList = userAccountList;
    }

}
