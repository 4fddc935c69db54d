/*
 * Builds a distribution-channel edit model from an existing raw material-determination record.
 * Most values are copied from the record, including level, rep code, dates, plant, price list,
 * sold-to and ship-to. The wrapper supplies the sales org and material name and may override the
 * distribution channel. The setters must be called before convertToDataModel.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForDistrChModel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlRawEditForDistrChWrapper extends GenericAuroraBOWrapper
{

    private String salesOrgSapCode;
    private String materialName;
    private String distributionChannel;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
    {
        // Other model class names, compared ignoring case, return null.
        if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawEditForDistrChModel.class.getName()))
        {
            MatDetRaw matDetRaw = (MatDetRaw) bo;
            ManagerMatDetControlRawEditForDistrChModel model = new ManagerMatDetControlRawEditForDistrChModel(bo.getOidAsInt());

            model.setSalesOrg(this.salesOrgSapCode);
            model.setRepCode(matDetRaw.getRepItemCode());

            // Joins the record's product SAP code and the preset material name, so "1234" and
            // "Cola" give "1234 - Cola". String.concat throws NullPointerException on a null
            // argument, so the material name must be set first.
            model.setGrdString(matDetRaw.getProductSapCode().concat(" - ").concat(this.materialName));

            model.setGrdCode(matDetRaw.getProductSapCode());
            model.setStartDate(matDetRaw.getStartDate());
            model.setFinishDate(matDetRaw.getFinishDate());

            model.setPallets(matDetRaw.getPallets() == 0 ? false : true);
            model.setLayers(matDetRaw.getLayers() == 0 ? false : true);
            model.setCases(matDetRaw.getCases() == 0 ? false : true);
            // The level is taken from the record as stored, not fixed as in the create wrappers.
            model.setLevel(matDetRaw.getLevel());

            model.setMaterialName(this.materialName);

            // A preset channel replaces the record's channel only in the model; this code does not
            // write it back to the record.
            if (this.distributionChannel != null)
            {
                model.setDistributionChannel(this.distributionChannel);
            } 
            else
            {
                model.setDistributionChannel(matDetRaw.getDistributionChannel());
            }

            model.setPlant(matDetRaw.getPlant());
            model.setPriceList(matDetRaw.getPriceList());

            model.setClient(matDetRaw.getSoldTo());
            model.setAddress(matDetRaw.getShipTo());

            // The condition record number is the record's own object id, the same value passed to
            // the model constructor.
            model.setConditionRecordNumber(matDetRaw.getOidAsInt());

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

    public void SetMaterialName(String materialName)
    {
        this.materialName = materialName;
    }

    public void SetDistributionChannel(String distributionChannel)
    {
        this.distributionChannel = distributionChannel;
    }
}
