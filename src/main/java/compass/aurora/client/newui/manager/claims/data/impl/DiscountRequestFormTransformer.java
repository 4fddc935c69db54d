/*
 * Loads a discount request together with its claim and the claim's distributor, and exposes it
 * through three datasources: a header, a reasons section and an item list. All three share one
 * DiscountRequestBOWrapper instance. The header and reasons datasources both receive the same
 * DiscountRequestHeaderModel conversion, and init must run before refresh.
 */
package compass.aurora.client.newui.manager.claims.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.claims.Claim;
import compass.aurora.business.claims.DiscountRequest;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.claims.data.DiscountRequestBOWrapper;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestHeaderModel;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestItemModelList;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;

public class DiscountRequestFormTransformer extends AbstractTransformer {

	private DiscountRequest discountRequest;
    /**
     * One wrapper instance serves every datasource this transformer creates.
     */
    private DiscountRequestBOWrapper wrapper = new DiscountRequestBOWrapper();
    
	public DiscountRequestFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor td)
			throws Exception {
		GenericDatasource ds = null;
		// A null descriptor or an unrecognised name yields null and registers nothing.
		if (td == null) {
			return null;
		}
		if (td.getDescriptorName().equalsIgnoreCase("DISCOUNT_REQUEST_HEADER_MODEL_DS")) {
			ds = new GenericDatasource(null, td, this);
			ds.setWrapper(wrapper);
			putDatasource(ds);
		}
		if (td.getDescriptorName().equalsIgnoreCase("DISCOUNT_REQUEST_REASONS_MODEL_DS")) {
			ds = new GenericDatasource(null, td, this);
			ds.setWrapper(wrapper);
			putDatasource(ds);
		}
		if (td.getDescriptorName().equalsIgnoreCase("DISCOUNT_REQUEST_ITEM_MODEL_DS")) {
			ds = new GenericDatasource(null, td, this);
			ds.setWrapper(wrapper);
			putDatasource(ds);
		}
		return ds;
	}
	
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
        // A null param leaves the data as it is. Otherwise the named datasource, which must
        // already be registered, is rebuilt from discountRequest.
        if (param != null) {
            Datasource ds = getDatasource(dataSourceName);
            if (ds.getName().equalsIgnoreCase("DISCOUNT_REQUEST_HEADER_MODEL_DS")) {
            	ds.setData(ds.getWrapper().convertToDataModel(discountRequest, DiscountRequestHeaderModel.class.getName()));
            }
            if (ds.getName().equalsIgnoreCase("DISCOUNT_REQUEST_REASONS_MODEL_DS")) {
            	ds.setData(ds.getWrapper().convertToDataModel(discountRequest, DiscountRequestHeaderModel.class.getName()));
            }
            if (ds.getName().equalsIgnoreCase("DISCOUNT_REQUEST_ITEM_MODEL_DS")) {
            	ds.setData(ds.getWrapper().convertToDataModelList(discountRequest, DiscountRequestItemModelList.class.getName()));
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
		// The request and its claim are looked up with the same AuCriteria, which must identify
		// each of them.
		discountRequest = (DiscountRequest) objectStorage.get(DiscountRequest.class.getName(), (AuCriteria) param);
		Claim c = (Claim) objectStorage.get(Claim.class.getName(), (AuCriteria) param);
		// The distributor is loaded by the claim's distributor id and set on the claim before the
		// claim is attached to the request.
		c.setDistributor((Distributor) objectStorage.get(Distributor.class.getName(), new AuCriteria(c.getDistributorId())));
		discountRequest.setClaim(c);
	}

	public DiscountRequest getDiscountRequest() {
		return discountRequest;
	}
}
