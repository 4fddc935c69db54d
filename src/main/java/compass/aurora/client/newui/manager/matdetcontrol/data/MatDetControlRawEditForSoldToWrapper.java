/*
 * Builds a ManagerMatDetControlRawEditForSoldToModel from a MatDetRaw record for editing at
 * sold-to level. The sales org code, the material name and a Distributor come from fields set
 * beforehand through the setters, and the remaining values come from the record. No address is set
 * on this model.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForSoldToModel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlRawEditForSoldToWrapper extends GenericAuroraBOWrapper {
	private String salesOrgSapCode;
	private String materialName;
	private Distributor distributor;

	@Override
	public DataModel convertToDataModel(BusinessObject businessObject, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException,
			InstantiationException 

	{

		// Any other requested class name returns null.
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawEditForSoldToModel.class.getName())) {
			MatDetRaw matDetRaw = (MatDetRaw)businessObject;
			ManagerMatDetControlRawEditForSoldToModel model = new ManagerMatDetControlRawEditForSoldToModel(businessObject.getOidAsInt());
			model.setSalesOrg(salesOrgSapCode);
			// Reading the distributor's code and name requires setDistributor to have been called
			// first; a null distributor throws NullPointerException.
			model.setDistributorSapCode(distributor.getSapCode());
			model.setDistributorName(distributor.getName());
			model.setRepCode(matDetRaw.getRepItemCode());
			model.setGrdCode(matDetRaw.getProductSapCode());
			model.setStartDate(matDetRaw.getStartDate());
			model.setFinishDate(matDetRaw.getFinishDate());
			// A count of 0 becomes false and any other count becomes true.
			model.setPallets(matDetRaw.getPallets()!=0);
			model.setLayers(matDetRaw.getLayers()!=0);
			model.setCases(matDetRaw.getCases()!=0);
			// The level comes from the record itself.
			model.setLevel(matDetRaw.getLevel());
			model.setMaterialName(materialName);
			return model;
		}

		return null;
	}

	public void setSalesOrgSapCode(String salesOrgSapCode) {
		this.salesOrgSapCode=salesOrgSapCode;
	}

	public void setMaterialName(String materialName) {
		this.materialName=materialName;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor=distributor;
		
	}

}
