/*
 * Builds the distribution-channel-level raw-create model for one material detail item. The caller
 * sets the sales org and rep code, plus the grd code and distribution channel code when editing an
 * existing row. The defaults used for a new row are the block template, the finish date and the
 * DistributionChannel. The stored grd code and channel code pick between keeping the item's dates
 * and pallet, layer and case counts, or building a new row. A new row takes its codes from the
 * item, dates from today to the stored finish date, and flags from the block template. List
 * conversion always returns null.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.block.BlockTemplate;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForDistrChModel;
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
public class MatDetControlRawCreateForDistrChWrapper extends GenericAuroraBOWrapper {

	private String salesOrgSapCode;

	private String repItemCode;

	private String distributionChannelSapCode;

	private String grdCode;

	private String materialName;

	/**
	 * Supplies the pallet, layer and case flags only for new rows, when neither the grd code nor
	 * the channel code is stored.
	 */
	private BlockTemplate blockTemplate;

	/**
	 * Used as the finish date only for new rows. The other cases keep the item's own finish date.
	 */
	private AuDate finishDate;

	/**
	 * Fallback channel for new rows whose item carries an empty distribution channel.
	 */
	private DistributionChannel distributionChannel;

	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlRawCreateForDistrChModel.class.getName())) {
			MDItem mdItem = (MDItem) bo;

			ManagerMatDetControlRawCreateForDistrChModel model = new ManagerMatDetControlRawCreateForDistrChModel(bo.getOidAsInt());
			model.setSalesOrg(salesOrgSapCode);
			model.setRepCode(repItemCode);
			model.setLevel(MatDetLevel.DISTR_CHANNEL.toString());
			// A stored grd code takes priority. Example: grd code "G" with a null channel code
			// gives grd G, the stored material name, and the item's dates and flags, and leaves
			// the distribution channel unset.
			if (grdCode != null ) {
				model.setGrdCode(grdCode);
				model.setMaterialName(materialName);
				model.setStartDate(mdItem.getStartDate());
				model.setFinishDate(mdItem.getFinishDate());
				// A nonzero count turns a flag on. For example, 3 pallets gives true and 0 gives
				// false.
				model.setPallets(mdItem.getPallets() != 0);
				model.setLayers(mdItem.getLayers() != 0);
				model.setCases(mdItem.getCases() != 0);
				if (distributionChannelSapCode != null ) {
					model.setDistributionChannel(distributionChannelSapCode);
				}
			} else if (distributionChannelSapCode != null ) {
				model.setDistributionChannel(distributionChannelSapCode);
				model.setStartDate(mdItem.getStartDate());
				model.setFinishDate(mdItem.getFinishDate());
				model.setPallets(mdItem.getPallets() != 0);
				model.setLayers(mdItem.getLayers() != 0);
				model.setCases(mdItem.getCases() != 0);
				if (grdCode != null ) {
					model.setGrdCode(grdCode);
				}
				// The material name is copied only when one is stored, so a null name leaves the
				// model's value unset.
				if (materialName != null ) {
					model.setMaterialName(materialName);
				}
			} else {
				// In a new row, the grd code and material name come from the item's SAP code and
				// national name rather than from the setters.
				model.setGrdCode(mdItem.getSapCode());
				model.setMaterialName(mdItem.getNationalName());
				// An empty channel on the item falls back to the stored DistributionChannel, which
				// must then have been set.
				if (mdItem.getDistrChannel().isEmpty())
					model.setDistributionChannel(distributionChannel.getSapCode());
				else
					model.setDistributionChannel(mdItem.getDistrChannel());
				model.setStartDate(AuDate.getCurrentDate());
				model.setFinishDate(finishDate);
				// The block template must have been set for new rows. Its counts become flags by
				// the same nonzero rule used for items.
				model.setPallets(blockTemplate.getPallets() != 0);
				model.setLayers(blockTemplate.getLayers() != 0);
				model.setCases(blockTemplate.getCases() != 0);
			}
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

	public void SetDistributionChannelSapCode(String distributionChannelSapCode) {
		this.distributionChannelSapCode = distributionChannelSapCode;
	}

	public void SetGrdCode(String grdCode) {
		this.grdCode = grdCode;
	}

	public void SetMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public void SetBlockTemplate(BlockTemplate blockTemplate) {
		this.blockTemplate = blockTemplate;
	}

	public void SetFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	public void SetDistributionChannel(DistributionChannel distributionChannel) {
		this.distributionChannel = distributionChannel;
	}
}
