/*
 * Builds the sales-org-level lock model for one material detail item. It combines values the
 * caller stores through the setters with the item's oid and distribution channel. There is no
 * branching: every call with the matching class name yields a row dated from today to the fixed
 * far date, with pallets, layers and cases switched off. Any other class name returns null, and
 * list conversion always returns null.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForSalesOrgModel;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

/**
 * Class to convert between BO and DataModel, Database and Application level
 * 
 */
public class MatDetControlLockRepForSalesOrgWrapper extends GenericAuroraBOWrapper {

	private String salesOrgSapCode;

	private String repItemCode;

	private String grdCode;

	private String materialName;

	/**
	 * Parsed by AuDate on every conversion into the row's finish date.
	 */
	private final String maxDate = "31.12.9999";

	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		// The class name is compared ignoring case.
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlLockRepForSalesOrgModel.class.getName())) {
			MDItem mdItem = (MDItem) bo;

			ManagerMatDetControlLockRepForSalesOrgModel model = new ManagerMatDetControlLockRepForSalesOrgModel(bo.getOidAsInt());
			model.setSalesOrg(salesOrgSapCode);
			model.setRepCode(repItemCode);
			model.setGrdCode(grdCode);
			model.setMaterialName(materialName);
			model.setLevel(MatDetLevel.SALESORG.toString());
			// Apart from the oid, the distribution channel is the only value read from the item.
			// The sales org, rep code, grd code and material name all come from the setters, so
			// they must be set before conversion.
			model.setDistributionChannel(mdItem.getDistrChannel());
			model.setStartDate(AuDate.getCurrentDate());
			model.setFinishDate(new AuDate(maxDate));

			// Pallets, layers and cases are off by default.
			model.setPallets(false);
			model.setLayers(false);
			model.setCases(false);
			return model;
		}
		return null;
	}

	@Override
	public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		// Always returns null, whatever list and class name are passed.
		return null;
	}

	public void SetSalesOrgSapCode(String salesOrgSapCode) {
		this.salesOrgSapCode = salesOrgSapCode;
	}

	public void SetRepItemCode(String repItemCode) {
		this.repItemCode = repItemCode;
	}

	public void SetGrdCode(String grdCode) {
		this.grdCode = grdCode;
	}

	public void SetMaterialName(String materialName) {
		this.materialName = materialName;
	}

}
