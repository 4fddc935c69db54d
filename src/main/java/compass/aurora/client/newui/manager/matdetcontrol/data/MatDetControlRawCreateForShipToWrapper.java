/*
 * Builds a ship-to-level create model from a material item, a distributor and an address that the
 * caller presets through the setters before calling convertToDataModel. The distributor's SAP code
 * and name and the address name are copied on every conversion, so both objects must be set. The
 * preset grd code decides only where the grd code, material name and finish date come from. Start
 * date and the pallet, layer and case flags come from the item, and the level is always SHIP_TO.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForShipToModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlRawCreateForShipToWrapper extends GenericAuroraBOWrapper
{
    private String salesOrgSapCode;
    private String repItemCode;
    private String grdCode;
    private String materialName;
    private Distributor distributor;
    private Address address;
    private AuDate finishDate;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
    {
        // Any other class name, compared ignoring case, yields null.
        if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawCreateForShipToModel.class.getName()))
        {
            MDItem mdItem = (MDItem) bo;
            ManagerMatDetControlRawCreateForShipToModel model = new ManagerMatDetControlRawCreateForShipToModel(bo.getOidAsInt());

            model.setSalesOrg(this.salesOrgSapCode);
            model.setRepCode(this.repItemCode);

            // Read on every conversion, so distributor and address must be set first.
            model.setDistributorSapCode(this.distributor.getSapCode());
            model.setDistributorName(this.distributor.getName());
            model.setAddress(this.address.getAddressName());

            // With a preset grd code, the preset name is shown but the finish date stays the
            // item's. Without one, code and name come from the item and the preset finish date
            // replaces the item's.
            if (this.grdCode != null)
            {
                model.setGrdCode(grdCode);

                model.setMaterialName(this.materialName);

                model.setFinishDate(mdItem.getFinishDate());
            }
            else
            {
                model.setGrdCode(mdItem.getSapCode());
                model.setMaterialName(mdItem.getNationalName());
                model.setFinishDate(finishDate);
            }

            model.setStartDate(mdItem.getStartDate());
            model.setLevel(MatDetLevel.SHIP_TO.toString());
            // A non-zero count gives true, so 0 cases gives false and 12 gives true.
            model.setPallets(mdItem.getPallets() == 0 ? false : true);
            model.setLayers(mdItem.getLayers() == 0 ? false : true);
            model.setCases(mdItem.getCases() == 0 ? false : true);
            
            return model;
        }
        return null;
    }

    public void setSalesOrgSapCode(String salesOrgSapCode)
    {
        this.salesOrgSapCode = salesOrgSapCode;
    }

    public void setRepItemCode(String repItemCode)
    {
        this.repItemCode = repItemCode;
    }

    public void setGrdCode(String grdCode)
    {
        this.grdCode = grdCode;
    }

    public void setMaterialName(String materialName)
    {
        this.materialName = materialName;
    }

    public void setDistributor(Distributor distributor)
    {
        this.distributor = distributor;
    }

    public void setAddress(Address address)
    {
        this.address = address;
    }

    public void SetFinishDate(AuDate finishDate)
    {
        this.finishDate = finishDate;
    }
}
