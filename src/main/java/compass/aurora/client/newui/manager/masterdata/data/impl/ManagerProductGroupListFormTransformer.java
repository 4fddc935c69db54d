/*
 * Shows all product groups in one table. init fetches the full product group list and copies every
 * group into a NewProductGroup that keeps its oid, international and national names and order
 * number. The copies go into a new list that carries the original list's oid. refresh converts
 * that copy into the table model. reload, validate and send do nothing, so nothing on this form is
 * written back.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.ProductGroup;
import compass.aurora.business.ProductGroupList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.business.NewProductGroup;
import compass.aurora.client.newui.manager.masterdata.data.model.ProductGroupModelList;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJOProductGroupModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.OID;

public class ManagerProductGroupListFormTransformer extends AbstractTransformer {

	/**
	 * Holds the copied groups built in init rather than the fetched list itself; refresh reads
	 * only this.
	 */
	private BusinessObjectList wrappingProductGroupList;

	public ManagerProductGroupListFormTransformer(Application application,
			Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor)
			throws Exception {
		// Only the product group datasource name is known, matched ignoring case; any other name
		// returns null.
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase(
				"PRODUCTGROUPMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper productGroupListWrapper = new GenericAuroraBOWrapper();
			productGroupListWrapper.setDescriptor(new POJOProductGroupModelDescriptor());
			datasource.setWrapper(productGroupListWrapper);
			putDatasource(datasource);
		}
		return datasource;

	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName()
				.equalsIgnoreCase("PRODUCTGROUPMODEL_MODEL_DS")) {
			// The whole copied list is converted at once into a model list of the named class.
			ProductGroupModelList modelList = (ProductGroupModelList) datasource
					.getWrapper().convertToDataModelList(
							wrappingProductGroupList,
							ProductGroupModelList.class.getName());
			datasource.setData(modelList);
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
		// OID.POSITIVE is passed as the lookup key in place of a specific criteria object.
		ProductGroupList productGroupList = (ProductGroupList) objectStorage
				.get(ProductGroupList.class.getName(), OID.POSITIVE);
		// The copy gets its own list object but a new OID built from the fetched list's oid.
		wrappingProductGroupList = new ProductGroupList(new OID(
				productGroupList.getOid()));
		// Elements are iterated as plain objects and cast, so the list must contain only
		// ProductGroup entries.
		for (Object group : productGroupList) {
			ProductGroup productGroup = (ProductGroup) group;
			// Each copy is created with the original group's oid, so rows keep the group
			// identities.
			NewProductGroup newProductGroup = new NewProductGroup(productGroup
					.getOid());
			newProductGroup.setInternationalName(productGroup
					.getInternationalName());
			newProductGroup.setNationalName(productGroup.getNationalName());
			newProductGroup.setOrderNum(productGroup.getOrderNum());

			wrappingProductGroupList.add(newProductGroup);
		}
	}
}
