/*
 * Specialises the rep-code lock dialog for the price list type level. initContext seeds the
 * wrapper with the sales organisation code, the rep code, the exclusion material and the
 * organisation's first price list type. pick replaces the price list only when a price list type
 * row is picked. fill copies the rep code, sales organisation, level, price list and the pallet,
 * layer and case flags into the request.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.PriceListType;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlLockRepForRegionalPriceListAssignmentWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForRegionalPriceListAssignmentModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PriceListTypeModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * Rep-code lock on the regional price list (price list type) level.
 */
public class ManagerMatDetControlLockRepForRegionalPriceListAssignmentFormTransformer extends ManagerMatDetControlLockRepFormTransformer {

	private final MatDetControlLockRepForRegionalPriceListAssignmentWrapper wrapper = new MatDetControlLockRepForRegionalPriceListAssignmentWrapper();

	public ManagerMatDetControlLockRepForRegionalPriceListAssignmentFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	protected String getDatasourceName() {
		return "MANAGERMATDETCONTROLLOCKREPFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS";
	}

	@Override
	protected GenericAuroraBOWrapper getWrapper() {
		return wrapper;
	}

	@Override
	protected String getModelClassName() {
		return ManagerMatDetControlLockRepForRegionalPriceListAssignmentModel.class.getName();
	}

	@Override
	protected MatDetLevel getLevel() {
		return MatDetLevel.PRICE_LIST_TYPE;
	}

	@Override
	protected AuDate getStartDate(DataModel model) {
		return ((ManagerMatDetControlLockRepForRegionalPriceListAssignmentModel) model).getStartDate();
	}

	@Override
	protected AuDate getFinishDate(DataModel model) {
		return ((ManagerMatDetControlLockRepForRegionalPriceListAssignmentModel) model).getFinishDate();
	}

	@Override
	protected void initContext(AuCriteria criteria) throws Exception {
		wrapper.SetSalesOrgSapCode(criteria.getCriterion("SapCode"));
		wrapper.SetRepItemCode(criteria.getCriterion("RepItemCode"));
		wrapper.SetGrdCode(EXCLUSION_MATERIAL_SAP_CODE);
		wrapper.SetMaterialName(EXCLUSION_MATERIAL);
		// The default depends on the SalesOrganizationId criterion; without it, priceListTypes
		// returns null and an empty PriceListType is used.
		wrapper.SetPriceListType(firstPriceListType());
	}

	@Override
	protected void pick(DataModel model, Object row) {
		// Only the price list changes; plant or channel rows and a null param are ignored.
		if (row instanceof PriceListTypeModel)
			wrapper.SetPriceListSapCode(((PriceListTypeModel) row).getSapCode());
	}

	@Override
	protected void fill(MatDetRaw raw, DataModel dataModel) {
		ManagerMatDetControlLockRepForRegionalPriceListAssignmentModel model = (ManagerMatDetControlLockRepForRegionalPriceListAssignmentModel) dataModel;
		raw.setRepItemCode(model.getRepCode());
		raw.setSalesOrganization(model.getSalesOrg());
		raw.setLevel(model.getLevel());
		// No plant or distribution channel is set on the request at this level.
		raw.setPriceList(model.getPriceList());
		// Each flag becomes 1 when ticked and 0 otherwise.
		raw.setPallets(model.getPallets() ? 1 : 0);
		raw.setLayers(model.getLayers() ? 1 : 0);
		raw.setCases(model.getCases() ? 1 : 0);
	}
}
