/*
 * Turns material-determination data into the UI models of the ship-to assignment screen. The
 * header model is filled from state stored through the five setters, not from the passed business
 * object. A caller therefore sets the sales organization code, rep item code, level, distributor
 * and address first, and only then asks for the header. convertGroupsToDataModelList flattens the
 * groups of an MDListBulkBO into one list, in which each non-empty group adds a group row followed
 * by one row per MDItem. The class matches the sold-to wrapper except that it also holds an
 * address and copies the address name into the header.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForShipToAssignmentHeaderModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForShipToAssignmentMatDetGroupModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForShipToAssignmentMatDetModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForShipToAssignmentMatDetModelList;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

public class MatDetControlForShipToAssignmentBOWrapper extends GenericAuroraBOWrapper
{
    /**
     * These fields are read only by the header branch of convertToDataModel. By then level,
     * distributor and address must be non-null, since they are dereferenced directly and a null
     * one throws NullPointerException.
     */
    private Distributor distributor;
    private String      soSapCode;
    private String      repItemCode;
    private MatDetLevel level;
    private Address     address;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException,
            InstantiationException
    {
        // Matching is on the fully qualified class name, ignoring case, so a request for any other
        // model yields null rather than an exception.
        if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlForShipToAssignmentHeaderModel.class.getName()))
        {
            // The header is not tied to a stored object, so it takes the fixed OID.POSITIVE id
            // instead of an id from bo.
            ManagerMatDetControlForShipToAssignmentHeaderModel model = new ManagerMatDetControlForShipToAssignmentHeaderModel(
                    OID.POSITIVE.toInt());

            model.setSalesOrganization(soSapCode);
            model.setRepItemCode(repItemCode);
            // The level goes in twice: its toString form as the code and its description for
            // display.
            model.setMatDetLevelCode(level.toString());
            model.setMatDetLevel(level.getDescription());
            model.setDistributorSapCode(distributor.getSapCode());
            model.setDistributorName(distributor.getName());
            model.setDisrtChannel(distributor.getDistrChannelShort());
            model.setAddressName(address.getAddressName());

            return model;
        }
        else
        {
            return null;
        }
    }

    /**
     * Builds one flat list in group order, with a group row and then that group's items. Empty
     * groups are skipped, so no group row appears without items under it. Example: group A with 2
     * items and an empty group B give three rows, A and its two items.
     */
    public DataModelList convertGroupsToDataModelList(MDListBulkBO matDetList)
    {
        Collection<Group> itemGroups = matDetList.getGroups();

        ManagerMatDetControlForShipToAssignmentMatDetModelList dataModelList = new ManagerMatDetControlForShipToAssignmentMatDetModelList(
                OID.POSITIVE.toInt());

        for (Group group : itemGroups)
        {
            if (group.isEmpty()) continue;
            // The group row is built with id 0 and then given the group's own oid through setId.
            ManagerMatDetControlForShipToAssignmentMatDetGroupModel groupItemModel = new ManagerMatDetControlForShipToAssignmentMatDetGroupModel(
                    0);
            groupItemModel.setGroupName(group.getName());
            groupItemModel.setId(group.getOidAsInt());

            dataModelList.add(groupItemModel);

            for (Object object : group)
            {
                // Every member of a group is expected to be an MDItem; any other type throws
                // ClassCastException here.
                MDItem matDet = (MDItem) object;

                ManagerMatDetControlForShipToAssignmentMatDetModel itemModel = new ManagerMatDetControlForShipToAssignmentMatDetModel(
                        matDet.getOid().toInt());

                itemModel.setUserName(matDet.getUserName());
                // The int from getNewRaw is turned into its decimal string, e.g. 2 becomes "2".
                // That string is looked up in MDItemType, and the enum's toString is what the row
                // shows.
                itemModel.setActivitylevel(MDItemType.getEnum(Integer.toString(matDet.getNewRaw())).toString());
                // The item's own level enum is mapped to MatDetLevel by its name, so the row can
                // show the MatDetLevel description.
                MatDetLevel level = (MatDetLevel.getEnum(matDet.getLevel().name()));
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
                // Counts become flags: any nonzero value, such as 5 or even -1, gives true, and
                // only 0 gives false.
                itemModel.setCases(matDet.getCases() == 0 ? false : true);
                itemModel.setLayers(matDet.getLayers() == 0 ? false : true);
                itemModel.setPallets(matDet.getPallets() == 0 ? false : true);

                dataModelList.add(itemModel);
            }
        }

        return dataModelList;
    }

    public void setSoSapCode(String soSapCode) {
        this.soSapCode = soSapCode;
    }

    public void setRepItemCode(String repItemCode) {
        this.repItemCode = repItemCode;
    }

    public void setLevel(MatDetLevel level) {
        this.level = level;
    }

    public void setDistributor(Distributor distributor) {
        this.distributor = distributor;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

}
