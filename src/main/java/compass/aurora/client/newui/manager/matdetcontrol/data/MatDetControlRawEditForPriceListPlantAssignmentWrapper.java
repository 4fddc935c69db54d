/*
 * Builds a distribution-channel edit model from a material item, with a preset price list and
 * plant able to override the item's values. The level is fixed to DISTR_CHANNEL. Channel, grd
 * code, material name, dates and flags come from the item, and the sales org and rep code come
 * from the presets. The plant is filled from the item first and then possibly replaced, so its
 * final value depends on the override branch below. The setters must run before
 * convertToDataModel.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForPriceListPlantAssignmentModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlRawEditForPriceListPlantAssignmentWrapper extends GenericAuroraBOWrapper
{
    private String salesOrgSapCode;
    private String repItemCode;
    private String priceListSapCode;
    private String plant;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
    {
        // Other model class names, compared ignoring case, return null.
        if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawEditForPriceListPlantAssignmentModel.class.getName()))
        {
            MDItem mdItem = (MDItem) bo;
            ManagerMatDetControlRawEditForPriceListPlantAssignmentModel model = new ManagerMatDetControlRawEditForPriceListPlantAssignmentModel(bo.getOidAsInt());

            model.setSalesOrg(this.salesOrgSapCode);
            model.setRepCode(this.repItemCode);

            model.setLevel(MatDetLevel.DISTR_CHANNEL.toString());
            model.setDistributionChannel(mdItem.getDistrChannel());
            // Filled early so the plant still holds the item's value when only a price list is
            // preset.
            model.setPlant(mdItem.getPlant());

            model.setGrdCode(mdItem.getSapCode());
            model.setMaterialName(mdItem.getNationalName());

            model.setStartDate(mdItem.getStartDate());
            model.setFinishDate(mdItem.getFinishDate());

            model.setPallets(mdItem.getPallets() == 0 ? false : true);
            model.setLayers(mdItem.getLayers() == 0 ? false : true);
            model.setCases(mdItem.getCases() == 0 ? false : true);

            // Preset values override the item's price list and plant
            if (this.priceListSapCode != null)
            {
                // With only a price list preset, the model gets the preset price list and keeps
                // the item's plant set above.
                model.setPriceList(this.priceListSapCode);
                if (this.plant != null)
                {
                    model.setPlant(this.plant);
                }
            }
            else if (this.plant != null)
            {
                // With only a plant preset, the price list is not read from the item and keeps
                // whatever value the model starts with.
                model.setPlant(this.plant);
                if (this.priceListSapCode != null)
                {
                    model.setPriceList(this.priceListSapCode);
                }
            }
            else
            {
                // With neither value preset, both come from the item; the plant is assigned again
                // with the same item value.
                model.setPriceList(mdItem.getPriceList());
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

    public void SetPriceListSapCode(String priceListSapCode)
    {
        this.priceListSapCode = priceListSapCode;
    }

    /**
     * A null plant leaves the item's plant in the model.
     */
    public void setPlantSapCode(String plant)
    {
        this.plant = plant;
    }
}
