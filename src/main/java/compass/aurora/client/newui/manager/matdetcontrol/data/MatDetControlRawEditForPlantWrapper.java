/*
 * Builds a plant-level edit model from an existing raw material-determination record, copying rep
 * code, grd code, dates, flags and level from it. The sales org and material name come from the
 * presets, and a preset plant overrides the record's plant. The setters must be called before
 * convertToDataModel.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForPlantModel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlRawEditForPlantWrapper extends GenericAuroraBOWrapper
{

    private String salesOrgSapCode;
    private String plant;
    private String materialName;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
    {
        // Returns null when the requested class name differs, ignoring case.
        if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawEditForPlantModel.class.getName()))
        {
            MatDetRaw matDetRaw = (MatDetRaw) bo;
            
            ManagerMatDetControlRawEditForPlantModel model = new ManagerMatDetControlRawEditForPlantModel(bo.getOidAsInt());

            model.setSalesOrg(this.salesOrgSapCode);
            model.setRepCode(matDetRaw.getRepItemCode());

            model.setGrdCode(matDetRaw.getProductSapCode());
            model.setStartDate(matDetRaw.getStartDate());
            model.setFinishDate(matDetRaw.getFinishDate());

            model.setPallets(matDetRaw.getPallets() == 0 ? false : true);
            model.setLayers(matDetRaw.getLayers() == 0 ? false : true);
            model.setCases(matDetRaw.getCases() == 0 ? false : true);
            // The level is copied as stored on the record, not fixed by this wrapper.
            model.setLevel(matDetRaw.getLevel());

            model.setMaterialName(this.materialName);

            // A preset plant is also written back to the record
            if (this.plant != null)
            {
                // The record here is the same object the caller passed in, so after conversion its
                // plant reads the preset value as well.
                matDetRaw.setPlant(plant);
                model.setPlant(this.plant);
            }
            else
            {
                model.setPlant(matDetRaw.getPlant());
            }
                        
            return model;
        }
        return null;
    }

    public void setSalesOrgSapCode(String salesOrgSapCode)
    {
        this.salesOrgSapCode = salesOrgSapCode;
    }

    /**
     * A null plant keeps the record's own plant in the model and leaves the record unchanged.
     */
    public void setPlantSapCode(String plant)
    {
        this.plant = plant;
    }

    public void setMaterialName(String materialName)
    {
        this.materialName = materialName;
    }
}
