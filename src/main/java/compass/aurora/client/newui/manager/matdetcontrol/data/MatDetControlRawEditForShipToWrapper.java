/*
 * Builds a ManagerMatDetControlRawEditForShipToModel from a MatDetRaw record for editing at
 * ship-to level. Besides the record's fields, the model takes the sales org code, the material
 * name, a Distributor and an Address held on the wrapper, so all four setters should run before
 * convertToDataModel. No plant, price list or distribution channel is set on this model.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForShipToModel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlRawEditForShipToWrapper extends GenericAuroraBOWrapper {
	private String salesOrgSapCode;
	private String materialName;
	private Distributor distributor;
	private Address address;

	@Override
	public DataModel convertToDataModel(BusinessObject businessObject, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException,
			InstantiationException 

	{

		// A class name that does not match the model's name case-insensitively gives null.
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawEditForShipToModel.class.getName())) {
			MatDetRaw matDetRaw = (MatDetRaw)businessObject;
			ManagerMatDetControlRawEditForShipToModel model = new ManagerMatDetControlRawEditForShipToModel(businessObject.getOidAsInt());
			model.setSalesOrg(salesOrgSapCode);
			// Distributor and address are dereferenced here, so converting before setDistributor
			// and setAddress throws NullPointerException.
			model.setDistributorSapCode(distributor.getSapCode());
			model.setDistributorName(distributor.getName());
			model.setAddress(address.getAddressName());
			model.setRepCode(matDetRaw.getRepItemCode());
			model.setGrdCode(matDetRaw.getProductSapCode());
			model.setStartDate(matDetRaw.getStartDate());
			model.setFinishDate(matDetRaw.getFinishDate());
			// Nonzero counts map to true and a count of 0 maps to false.
			model.setPallets(matDetRaw.getPallets()!=0);
			model.setLayers(matDetRaw.getLayers()!=0);
			model.setCases(matDetRaw.getCases()!=0);
			// The level is taken from the record, not fixed by the wrapper.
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

	public void setAddress(Address address) {
		this.address=address;
		
	}

}
