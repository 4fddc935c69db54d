/*
 * Shows a claim without editing it. init loads the claim with its distributor, its full order, the
 * order's currency and its shipment, and writes the claim's OID into the application property
 * "ClaimId". refresh then converts the claim through one ManagerEditClaimBOWrapper into the header
 * model or the item list. validate and send do nothing, and setEditable hands the claim to
 * ManagerEditClaimFormTransformer.
 */
package compass.aurora.client.newui.manager.claims.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.Order;
import compass.aurora.business.ShipmentOrder;
import compass.aurora.business.claims.Claim;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.claims.data.ManagerEditClaimBOWrapper;
import compass.aurora.client.newui.manager.claims.data.model.ClaimHeaderModel;
import compass.aurora.client.newui.manager.claims.data.model.ClaimItemModelList;
import compass.aurora.client.ui.Application;

import core.aurora.business.Currency;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;

/**
 * Backs the manager's read-only view of a claim (an accepted or rejected one): the header of the
 * claim with its order and shipment, and its items by group with their totals. The claim can be
 * returned to processing from here.
 */
public class ManagerClaimFormTransformer extends AbstractTransformer {

	public static final String HEADER_DS = "CLAIM_HEADERMODEL_MODEL_DS";
	public static final String ITEMS_DS = "CLAIM_ITEMMODEL_MODEL_DS";

	/**
	 * One wrapper for both datasources, so the header and the items are converted the same way.
	 */
	private final ManagerEditClaimBOWrapper wrapper = new ManagerEditClaimBOWrapper();
	private Claim claim;

	public ManagerClaimFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase(HEADER_DS)
				|| descriptor.getDescriptorName().equalsIgnoreCase(ITEMS_DS)) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
		}
		return datasource;
	}

	/**
	 * Loads the claim the criteria name ("ClaimId"), with its order, the order's currency and the
	 * shipment of the order, when the server has them.
	 */
	@Override
	public void init(Object param) throws Exception {
		this.param = param;
		claim = (Claim) objectStorage.get(Claim.class.getName(), (AuCriteria) param);
		if (claim.getDistributor() == null && claim.getDistributorId() != null) {
			claim.setDistributor((Distributor) objectStorage.get(Distributor.class.getName(), claim.getDistributorId()));
		}
		// The claim's own order serves only as a reference. The full order is loaded by its OID,
		// and the plant from the claim's order fills in when the loaded order has none.
		if (claim.getOrder() != null && claim.getOrder().getOid() != null) {
			Order order = (Order) objectStorage.get(Order.class.getName(), new AuCriteria(claim.getOrder().getOid()));
			if (order.getCurrency() == null && order.getCurrencyId() != null) {
				// Looked up only when the order lacks a currency, with the id passed as text under
				// "CurrencyId".
				order.setCurrency((Currency) objectStorage.get(Currency.class.getName(),
						new AuCriteria("CurrencyId", order.getCurrencyId().toString())));
			}
			if (order.getPlant() == null) {
				order.setPlant(claim.getOrder().getPlant());
			}
			claim.setOrder(order);
			claim.setShipmentOrder(findShipment(order));
		}
		// Every init overwrites the application's "ClaimId" property with this claim's OID as
		// text.
		application.putProperty("ClaimId", claim.getOid().toString());
	}

	/**
	 * Any AuException from the lookup is taken as no shipment, so init still completes with a null
	 * shipment.
	 */
	private ShipmentOrder findShipment(Order order) {
		try {
			return (ShipmentOrder) objectStorage.get(ShipmentOrder.class.getName(),
					new AuCriteria("OrderId", order.getOid().toString()));
		} catch (AuException e) {
			// an order not shipped yet has no shipment
			return null;
		}
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		// param is ignored here. An unknown name leaves every datasource untouched.
		Datasource datasource = getDatasource(dataSourceName);
		if (dataSourceName.equalsIgnoreCase(HEADER_DS)) {
			datasource.setData(wrapper.convertToDataModel(claim, ClaimHeaderModel.class.getName()));
		} else if (dataSourceName.equalsIgnoreCase(ITEMS_DS)) {
			datasource.setData(wrapper.convertToDataModelList(claim, ClaimItemModelList.class.getName()));
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}

	public Claim getClaim() {
		return claim;
	}

	/**
	 * Returns the claim to processing (see ManagerEditClaimFormTransformer.setEditable).
	 */
	public void setEditable(Claim claim) throws Exception {
		// A new transformer with a null param does the work, on the claim passed in rather than
		// the one this form loaded.
		new ManagerEditClaimFormTransformer(application, null).setEditable(claim);
	}
}
