/*
 * Builds a sales-org-level create model from a material item plus values the caller presets on the
 * wrapper. The caller first fills the fields through the setters, then calls convertToDataModel.
 * The preset grd code decides the source of the material, dates and unit flags: either the preset
 * fields and the item, or the item, today's date and the block template. Fields are read only
 * during conversion, so a setter called afterwards does not change a model already built.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.block.BlockTemplate;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForSalesOrgModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlRawCreateForSalesOrgWrapper extends GenericAuroraBOWrapper
{

    /**
     * Preset values copied onto each model this wrapper builds; none of them is checked for null
     * here.
     */
    private String salesOrgSapCode;
    private String repItemCode;
    private String grdCode;
    private String materialName;
    private BlockTemplate blockTemplate;
    private AuDate finishDate;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
    {
        // The class name is compared ignoring case; any other name yields null instead of a model.
        if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawCreateForSalesOrgModel.class.getName()))
        {
            MDItem mdItem = (MDItem) bo;
            // The model is built from the item's object id as an int; any business object that is
            // not an MDItem fails at the cast above.
            ManagerMatDetControlRawCreateForSalesOrgModel model = new ManagerMatDetControlRawCreateForSalesOrgModel(bo.getOidAsInt());

            model.setSalesOrg(this.salesOrgSapCode);
            model.setRepCode(this.repItemCode);
            model.setLevel(MatDetLevel.SALESORG.toString());

            if (this.grdCode != null)
            {
                model.setGrdCode(grdCode);

                model.setMaterialName(this.materialName);

                model.setStartDate(mdItem.getStartDate());
                model.setFinishDate(mdItem.getFinishDate());
                // Each count becomes a flag by a non-zero test, so a pallet count of 3 gives true
                // and 0 gives false.
                model.setPallets(mdItem.getPallets() == 0 ? false : true);
                model.setLayers(mdItem.getLayers() == 0 ? false : true);
                model.setCases(mdItem.getCases() == 0 ? false : true);

            }
            else
            {
                // No preset material: take it from the item, start today and use the block template's units
                model.setGrdCode(mdItem.getSapCode());
                model.setMaterialName(mdItem.getNationalName());
                model.setStartDate(AuDate.getCurrentDate());

                model.setFinishDate(this.finishDate);
                // The block template must be set when no grd code is preset, because only this
                // branch reads its pallet, layer and case counts.
                model.setPallets(blockTemplate.getPallets() == 0 ? false : true);
                model.setLayers(blockTemplate.getLayers() == 0 ? false : true);
                model.setCases(blockTemplate.getCases() == 0 ? false : true);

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

    public void SetGrdCode(String grdCode)
    {
        this.grdCode = grdCode;
    }

    public void SetMaterialName(String materialName)
    {
        this.materialName = materialName;
    }

    /**
     * Needed only for conversions without a preset grd code.
     */
    public void SetBlockTemplate(BlockTemplate blockTemplate)
    {
        this.blockTemplate = blockTemplate;
    }

    /**
     * Becomes the model's finish date only when no grd code is preset; otherwise the item's own
     * finish date is used.
     */
    public void SetFinishDate(AuDate finishDate)
    {
        this.finishDate = finishDate;
    }
}
