/*
 * Maps a single MDItem to the model edited at sold-to level, adding the sales organization SAP
 * code held in this wrapper, which must be set through setSalesOrgSapCode before conversion or the
 * model's sales org stays null.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlEditForSoldToModel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlEditForSoldToWrapper extends GenericAuroraBOWrapper {
    private String salesOrgSapCode;

	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlEditForSoldToModel.class.getName())) {
			MDItem mdItem = (MDItem) bo;
			ManagerMatDetControlEditForSoldToModel model = new ManagerMatDetControlEditForSoldToModel(bo.getOidAsInt());
			model.setSalesOrg(salesOrgSapCode);
			model.setRepCode(mdItem.getRepItemCode());
			model.setGrdCode(mdItem.getSapCode());
			model.setMaterialName(mdItem.getName());
			model.setStartDate(mdItem.getStartDate());
			model.setFinishDate(mdItem.getFinishDate());
			model.setPallets(mdItem.getPallets() != 0);
			model.setLayers(mdItem.getLayers() != 0);
			model.setCases(mdItem.getCases() != 0);
			model.setLevel(mdItem.getLevel().name());
			return model;
		}
		return null;
	}

	public void setSalesOrgSapCode(String salesOrgSapCode) {
		this.salesOrgSapCode = salesOrgSapCode;
	}
}
