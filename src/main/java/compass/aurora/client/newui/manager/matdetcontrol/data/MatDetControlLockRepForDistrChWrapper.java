/*
 * Builds the model for a rep item on distribution-channel level from one MDItem plus values stored
 * through the setters. The sales organization, rep code, grd code and material name come from
 * setter state. The level is fixed to DISTR_CHANNEL and all packaging flags are cleared. Whether a
 * distribution channel sap code has been set decides where the channel and the dates come from, so
 * the setters must be called before convertToDataModel.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForDistrChModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlLockRepForDistrChWrapper extends
        GenericAuroraBOWrapper {
    private String salesOrgSapCode;
    private String repItemCode;
    private String grdCode;
    private String materialName;
    private String distributionChannelSapCode;
    private DistributionChannel distributionChannel;
    /**
     * Parsed by AuDate as the open-ended finish date used when no channel sap code has been set.
     */
    private final String maxDate = "31.12.9999";

    @Override
    public DataModel convertToDataModel(BusinessObject bo,
            String dataModelClassName) throws ClassNotFoundException,
            NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException {
        if (dataModelClassName
                .equalsIgnoreCase(ManagerMatDetControlLockRepForDistrChModel.class
                        .getName())) {
            // For the matching class name, bo must be an MDItem or the cast throws
            // ClassCastException; the model takes bo's oid.
            MDItem mdItem = (MDItem) bo;

            ManagerMatDetControlLockRepForDistrChModel model = new ManagerMatDetControlLockRepForDistrChModel(
                    bo.getOidAsInt());

            model.setSalesOrg(this.salesOrgSapCode);
            model.setRepCode(this.repItemCode);
            model.setGrdCode(this.grdCode);
            model.setMaterialName(this.materialName);
            model.setLevel(MatDetLevel.DISTR_CHANNEL.toString());

            // With a non-null distributionChannelSapCode, that code is used and the item's own
            // start and finish dates are kept. Otherwise the channel comes from the item and the
            // period runs from today to maxDate. Setting the code back to null switches to the
            // second branch.
            if (this.distributionChannelSapCode != null) {
                model.setDistributionChannel(this.distributionChannelSapCode);
                model.setStartDate(mdItem.getStartDate());
                model.setFinishDate(mdItem.getFinishDate());
            } else {
                // An empty item channel falls back to the distributionChannel field, which must
                // then be set. E.g. item channel "" gives distributionChannel.getSapCode(), while
                // item channel "20" gives "20". getDistrChannel must return non-null, since
                // isEmpty is called on it.
                if (mdItem.getDistrChannel().isEmpty()) {
                    model.setDistributionChannel(this.distributionChannel
                            .getSapCode());
                } else {
                    model.setDistributionChannel(mdItem.getDistrChannel());
                }

                // The start date is taken when the conversion runs, so converting the same item on
                // two different days gives different start dates.
                model.setStartDate(AuDate.getCurrentDate());
                model.setFinishDate(new AuDate(this.maxDate));
            }

            // All three packaging flags are cleared in both branches, whatever counts the item
            // holds.
            model.setPallets(false);
            model.setLayers(false);
            model.setCases(false);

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

        return null;
    }

    public void SetSalesOrgSapCode(String salesOrgSapCode) {
        this.salesOrgSapCode = salesOrgSapCode;
    }

    public void SetRepItemCode(String repItemCode) {
        this.repItemCode = repItemCode;
    }

    public void SetGrdCode(String grdCode) {
        this.grdCode = grdCode;
    }

    public void SetMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void SetDistributionChannelSapCode(
            String distributionChannelSapCode) {
        this.distributionChannelSapCode = distributionChannelSapCode;
    }

    public void SetDistributionChannel(DistributionChannel distributionChannel) {
        this.distributionChannel = distributionChannel;
    }

}
