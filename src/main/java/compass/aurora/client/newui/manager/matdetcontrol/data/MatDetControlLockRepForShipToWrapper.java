/*
 * Builds the ship-to-level lock model for one material detail item. It takes the rep code from the
 * item and the sales org, material name, distributor and address from the setters. Each matched
 * row is dated from today to the fixed far date. The distributor's SAP code and name and the
 * address name are copied into the model. Any other class name returns null.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForShipToModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

/**
 * Class to convert between BO and DataModel, Database and Application level
 * 
 */
public class MatDetControlLockRepForShipToWrapper extends GenericAuroraBOWrapper {

	private String salesOrgSapCode;

	private Distributor distributor;

	private Address address;

	private String materialName;

	/**
	 * Parsed by AuDate on every conversion into the row's finish date.
	 */
	private final String maxDate = "31.12.9999";

	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlLockRepForShipToModel.class.getName())) {
			MDItem matDetRaw = (MDItem) bo;

			ManagerMatDetControlLockRepForShipToModel model = new ManagerMatDetControlLockRepForShipToModel(bo.getOidAsInt());
			model.setSalesOrg(salesOrgSapCode);
			// Unlike the sales org, the rep code is read from the item rather than from a setter.
			model.setRepCode(matDetRaw.getRepItemCode());
			model.setStartDate(AuDate.getCurrentDate());
			model.setFinishDate(new AuDate(maxDate));

			model.setLevel(MatDetLevel.SHIP_TO.toString());

			model.setMaterialName(materialName);

			// The distributor and the address are both read without a check, so setDistributor and
			// setAddress must be called before converting.
			model.setDistributorSapCode(distributor.getSapCode());

			model.setDistributorName(distributor.getName());

			model.setAddress(address.getAddressName());

			return model;
		}
		return null;
	}

	public void setSalesOrgSapCode(String salesOrgSapCode) {
		this.salesOrgSapCode = salesOrgSapCode;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
}
