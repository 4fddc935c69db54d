/*
 * Turns material-determination data into the UI models of the sold-to assignment screen. The
 * header is built from the sales organization code, rep item code, level and distributor stored
 * through the setters, so these must be set before the header is requested.
 * convertGroupsToDataModelList turns the groups of an MDListBulkBO into a single list in which
 * each non-empty group is a group row followed by its item rows. The class matches the ship-to
 * wrapper except that no address is kept.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForSoldToAssignmentHeaderModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForSoldToAssignmentMatDetGroupModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForSoldToAssignmentMatDetModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForSoldToAssignmentMatDetModelList;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

public class MatDetControlForSoldToAssignmentBOWrapper extends GenericAuroraBOWrapper
{
    /**
     * Read only when the header is built. level and distributor are dereferenced directly, so
     * leaving either unset throws NullPointerException at that point.
     */
    private Distributor distributor;
    private String      soSapCode;
    private String      repItemCode;
    private MatDetLevel level;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException,
            InstantiationException
    {
        // Only the sold-to header class name, compared without case, produces a model; every other
        // name returns null.
        if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlForSoldToAssignmentHeaderModel.class.getName()))
        {
            // No single business object backs the header, so it uses OID.POSITIVE as its id.
            ManagerMatDetControlForSoldToAssignmentHeaderModel model = new ManagerMatDetControlForSoldToAssignmentHeaderModel(
                    OID.POSITIVE.toInt());

            model.setSalesOrganization(soSapCode);
            model.setRepItemCode(repItemCode);
            // The level code is the enum's toString form, and the description beside it is the
            // text for display.
            model.setMatDetLevelCode(level.toString());
            model.setMatDetLevel(level.getDescription());
            model.setDistributorSapCode(distributor.getSapCode());
            model.setDistributorName(distributor.getName());
            model.setDisrtChannel(distributor.getDistrChannelShort());

            return model;
        }
        else
        {
            return null;
        }
    }

    /**
     * Each group contributes a group row and then one row per item, in group iteration order. A
     * group with no members is skipped entirely, and a bulk list with no groups yields an empty
     * list.
     */
    public DataModelList convertGroupsToDataModelList(MDListBulkBO matDetList)
    {
        Collection<Group> itemGroups = matDetList.getGroups();

        ManagerMatDetControlForSoldToAssignmentMatDetModelList dataModelList = new ManagerMatDetControlForSoldToAssignmentMatDetModelList(OID.POSITIVE.toInt());

        for (Group group : itemGroups)
        {
            if (group.isEmpty()) continue;
            // Created with id 0, then given the group's oid so the row can be traced back to its
            // group.
            ManagerMatDetControlForSoldToAssignmentMatDetGroupModel groupItemModel = new ManagerMatDetControlForSoldToAssignmentMatDetGroupModel(0);
            groupItemModel.setGroupName(group.getName());
            groupItemModel.setId(group.getOidAsInt());

            dataModelList.add(groupItemModel);

            for (Object object : group)
            {
                // Group members are cast to MDItem, so a member of another type throws
                // ClassCastException.
                MDItem matDet = (MDItem) object;

                ManagerMatDetControlForSoldToAssignmentMatDetModel itemModel = new ManagerMatDetControlForSoldToAssignmentMatDetModel(matDet.getOid().toInt());

                itemModel.setUserName(matDet.getUserName());
                // The raw int is converted to its decimal text, e.g. 3 to "3", before the
                // MDItemType lookup, and the row stores the enum's toString.
                itemModel.setActivitylevel(MDItemType.getEnum(Integer.toString(matDet.getNewRaw())).toString());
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
                // A count of 0 clears the flag, and any other value, including a negative one,
                // sets it.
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


}
