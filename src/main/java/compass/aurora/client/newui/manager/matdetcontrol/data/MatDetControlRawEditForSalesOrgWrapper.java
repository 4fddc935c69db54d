/*
 * Maps a MatDetRaw record into a ManagerMatDetControlRawEditForSalesOrgModel for editing at
 * sales-org level. Most fields are copied from the record. The sales org code and the material
 * name are held on the wrapper, so SetSalesOrgSapCode and SetMaterialName must be called before
 * convertToDataModel. The material name is used twice: on its own and inside the combined display
 * string.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForSalesOrgModel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlRawEditForSalesOrgWrapper extends GenericAuroraBOWrapper {
    private String salesOrgSapCode;
    private String materialName;
    
	public MatDetControlRawEditForSalesOrgWrapper() {

	}
	
	@Override
	public DataModel convertToDataModel(BusinessObject businessObject, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, 
			InvocationTargetException, InstantiationException {

		// Only a case-insensitive match with the model's class name produces a model; any other
		// name returns null.
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawEditForSalesOrgModel.class.getName())) {
            MatDetRaw matDetRaw = (MatDetRaw)businessObject;
            ManagerMatDetControlRawEditForSalesOrgModel model = new ManagerMatDetControlRawEditForSalesOrgModel(businessObject.getOidAsInt());
            model.setSalesOrg(salesOrgSapCode);
            model.setRepCode(matDetRaw.getRepItemCode());                        
            // Builds the display label from the product code, a spaced hyphen and the material
            // name, so "A1" and "Soap" give "A1 - Soap"; String.concat throws NullPointerException
            // if the material name was never set.
            model.setGrdString(matDetRaw.getProductSapCode().concat(" - ").concat(materialName));
            model.setGrdCode(matDetRaw.getProductSapCode());            
            model.setStartDate(matDetRaw.getStartDate());
            model.setFinishDate(matDetRaw.getFinishDate());
            // Each nonzero count becomes true and a count of 0 becomes false.
            model.setPallets(matDetRaw.getPallets()!=0);
            model.setLayers(matDetRaw.getLayers()!=0);
            model.setCases(matDetRaw.getCases()!=0);
            model.setDistributionChannel(matDetRaw.getDistributionChannel());
            model.setLevel(matDetRaw.getLevel());
            model.setMaterialName(materialName);
            model.setPlant(matDetRaw.getPlant());
            model.setPriceList(matDetRaw.getPriceList());
            model.setClient(matDetRaw.getSoldTo());
            model.setAddress(matDetRaw.getShipTo());
            // The condition record number is the record's own oid, the same value that was passed
            // to the model constructor.
            model.setConditionRecordNumber(matDetRaw.getOidAsInt());
			return model;
		}

		return null;
	}
	
	@Override
	public DataModelList convertToDataModelList(BusinessObjectList businessObjectList, String dataModelListClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		return null;
	}

	public void SetSalesOrgSapCode(String salesOrgSapCode) {
		this.salesOrgSapCode = salesOrgSapCode;
	}

	public void SetMaterialName(String materialName) {
		this.materialName = materialName;
	}
	
}
