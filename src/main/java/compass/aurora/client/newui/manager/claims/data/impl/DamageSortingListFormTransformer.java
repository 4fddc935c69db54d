/*
 * Loads a damage sorting list and the claim named by the same criteria, and attaches the claim to
 * the list. It then sorts the items by SAP code and fills a missing distributor warehouse address
 * on the claim from its order's address. refresh feeds the list into two datasources: a single
 * header model and a list of item models. Each is converted by a GenericAuroraBOWrapper set up
 * with its own POJO descriptor, and init must run before refresh.
 */
package compass.aurora.client.newui.manager.claims.data.impl;

import compass.aurora.business.Order;
import compass.aurora.business.claims.Claim;
import compass.aurora.business.claims.DamageSortingList;
import compass.aurora.business.claims.DamageSortingListItem;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.claims.data.model.DamageSortingListHeaderModel;
import compass.aurora.client.newui.manager.claims.data.model.DamageSortingListItemModelList;
import compass.aurora.client.newui.manager.claims.data.model.pojodescriptors.POJODamageSortingListHeaderDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.pojodescriptors.POJODamageSortingListItemDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

public class DamageSortingListFormTransformer extends AbstractTransformer {

	private DamageSortingList damageSortingList;
	
	public DamageSortingListFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor)
			throws Exception {
		GenericDatasource ds = null;
		// The two names differ, so at most one branch runs; an unknown name returns null with
		// nothing registered.
		if (descriptor.getDescriptorName().equalsIgnoreCase("DAMAGE_SORTING_LIST_HEADER_MODEL_DS")) {
			ds = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper wr = new GenericAuroraBOWrapper();
			wr.setDescriptor(new POJODamageSortingListHeaderDescriptor());
			ds.setWrapper(wr);

			putDatasource(ds);
		}
		if (descriptor.getDescriptorName().equalsIgnoreCase("DAMAGE_SORTING_LIST_ITEM_MODEL_DS")) {
			ds = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper wr = new GenericAuroraBOWrapper();
			wr.setDescriptor(new POJODamageSortingListItemDescriptor());
			ds.setWrapper(wr);

			putDatasource(ds);
		}
		return ds;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
        // Only a non-null param triggers conversion, and the named datasource must already be
        // registered.
        if (param != null) {
            Datasource ds = getDatasource(dataSourceName);
            if (ds.getName().equalsIgnoreCase("DAMAGE_SORTING_LIST_HEADER_MODEL_DS")) {
            	ds.setData(ds.getWrapper().convertToDataModel(damageSortingList, DamageSortingListHeaderModel.class.getName()));
            }
            if (ds.getName().equalsIgnoreCase("DAMAGE_SORTING_LIST_ITEM_MODEL_DS")) {
            	ds.setData(ds.getWrapper().convertToDataModelList(damageSortingList, DamageSortingListItemModelList.class.getName()));
            }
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
	
	@Override
	public void init(Object param) throws Exception {
		// param must be an AuCriteria that identifies both the damage sorting list and its claim,
		// since both lookups use it.
		damageSortingList = (DamageSortingList) objectStorage.get(DamageSortingList.class.getName(), (AuCriteria) param);
		damageSortingList.setClaim ((Claim) objectStorage.get(Claim.class.getName(), (AuCriteria) param));
		// Items are resorted by their getSapCode values before any refresh converts them.
		damageSortingList.resort(DamageSortingListItem.class.getName(), "getSapCode", 2);
		Claim c = damageSortingList.getClaim();
		String wha = c.getDistributorWHAddress();
		OID orderOid = c.getOrder().getOid();
		
		// A null or empty warehouse address is replaced by the address name of the claim's order,
		// fetched from storage by the order OID. The claim must have an order, since its OID is
		// read even when the address is present.
		if (wha == null || wha.isEmpty()) {
			AuCriteria crit = new AuCriteria();
			crit.setCriterion("OID", orderOid.toString());
			Order order = (Order) objectStorage.get(Order.class.getName(), orderOid);
			c.setDistributorWHAddress(order.getAddress().getAddressName());
		}
	}

	public DamageSortingList getDamageSortingList() {
		return damageSortingList;
	}
}
