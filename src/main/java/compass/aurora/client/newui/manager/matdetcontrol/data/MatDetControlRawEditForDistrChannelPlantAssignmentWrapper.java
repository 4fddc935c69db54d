/*
 * Builds a distribution-channel edit model from a material item, letting preset values for
 * distribution channel and plant override the values the item holds. Grd code, material name,
 * price list, dates and flags always come from the item, and the level is fixed to DISTR_CHANNEL.
 * The sales org and rep code come from the presets. The setters must be called before
 * convertToDataModel, which reads the fields only at conversion time.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlRawEditForDistrChannelPlantAssignmentWrapper extends GenericAuroraBOWrapper
{
    private String salesOrgSapCode;
    private String repItemCode;
    private String distributionChannel;
    private String grdCode;
    private String materialName;
    private String plant;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
    {
        // Any other model class name, compared ignoring case, gives null.
        if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel.class.getName()))
        {
            MDItem mdItem = (MDItem) bo;
            ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel model = new ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel(bo.getOidAsInt());

            model.setSalesOrg(this.salesOrgSapCode);
            model.setRepCode(this.repItemCode);

            model.setLevel(MatDetLevel.DISTR_CHANNEL.toString());
            model.setGrdCode(mdItem.getSapCode());
            // The material name comes from the item's national name rather than from a preset.
            model.setMaterialName(mdItem.getNationalName());

            model.setPriceList(mdItem.getPriceList());
            model.setStartDate(mdItem.getStartDate());
            model.setFinishDate(mdItem.getFinishDate());

            model.setPallets(mdItem.getPallets() == 0 ? false : true);
            model.setLayers(mdItem.getLayers() == 0 ? false : true);
            model.setCases(mdItem.getCases() == 0 ? false : true);

            // Preset values override the item's channel and plant
            if (this.distributionChannel != null)
            {
                // With only a channel preset, the plant is not read from the item and stays as the
                // new model starts it. For example, channel "10" with no plant gives channel "10"
                // and the model's initial plant.
                model.setDistributionChannel(this.distributionChannel);
                if (this.plant != null)
                {
                    model.setPlant(this.plant);
                }
            }
            else if (this.plant != null)
            {
                // With only a plant preset, the channel is likewise left as the model starts it
                // instead of being read from the item.
                model.setPlant(this.plant);
                if (this.distributionChannel != null)
                {
                    model.setDistributionChannel(this.distributionChannel);
                }
            }
            else
            {
                // Only when neither value is preset are both taken from the item.
                model.setDistributionChannel(mdItem.getDistrChannel());
                model.setPlant(mdItem.getPlant());
            }

            return model;
        }
        return null;
    }

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
    {
        return null;
    }

    public void SetSalesOrgSapCode(String salesOrgSapCode)
    {
        this.salesOrgSapCode = salesOrgSapCode;
    }

    public void SetRepItemCode(String repItemCode)
    {
        this.repItemCode = repItemCode;
    }

    public void SetDistributionChannel(String distributionChannel)
    {
        this.distributionChannel = distributionChannel;
    }

    public void SetGrdCode(String grdCode)
    {
        this.grdCode = grdCode;
    }

    public void SetMaterialName(String materialName)
    {
        this.materialName = materialName;
    }

    /**
     * Fills the plant override; when it is null, the item's plant is used only if no channel is
     * preset either.
     */
    public void setPlantSapCode(String plant)
    {
        this.plant = plant;
    }

}
