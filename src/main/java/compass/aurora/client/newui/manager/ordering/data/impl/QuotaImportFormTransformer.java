/*
 * Shows imported quota items in a single table datasource and keeps the in-memory list in step
 * with object storage when rows are deleted or updated. The datasource uses a
 * GenericAuroraBOWrapper with the POJO imported-item descriptor. init makes sure an ImportedQuota
 * exists and loads the product, distributor and region lists, but it does not fill
 * importedQuotaItemList. Only reload assigns that list, so reload has to run before refresh,
 * delete or update use it.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.business.DistributorList;
import compass.aurora.business.ProductList;
import compass.aurora.business.RegionList;
import compass.aurora.business.quota.imp.ImportedQuota;
import compass.aurora.business.quota.imp.ImportedQuotaItem;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.ordering.data.model.ImportedQuotaItemModelList;
import compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors.POJOImportedQuotaItemModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.ObjectNotFoundException;

public class QuotaImportFormTransformer extends AbstractTransformer {
	
	/**
	 * Assigned only in reload.
	 */
	private ImportedQuota importedQuotaItemList;
	
	public QuotaImportFormTransformer(Application application, Object param) {
		super(application, param);
	}

	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		// Any other descriptor name returns null without registering anything.
		if(descriptor.getDescriptorName().equalsIgnoreCase("IMPORTEDQUOTAITEMMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
			centerWrapper.setDescriptor(new POJOImportedQuotaItemModelDescriptor());
			datasource.setWrapper(centerWrapper);
			putDatasource(datasource);
		}
		
		return datasource;
	}

	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		
		if(datasource.getName().equalsIgnoreCase("IMPORTEDQUOTAITEMMODEL_MODEL_DS")) {
			// Converts the current list through the wrapper set in makeDatasource.
			ImportedQuotaItemModelList modelList = (ImportedQuotaItemModelList) datasource.getWrapper().
				convertToDataModelList(importedQuotaItemList, ImportedQuotaItemModelList.class.getName());
			
			datasource.setData(modelList);
		}
	}
	
	public void delete(String dataSourceName, DataModel dataModel) throws AuException {
		
		if(dataModel == null)
			return;
		
		if(dataSourceName.equalsIgnoreCase("IMPORTEDQUOTAITEMMODEL_MODEL_DS")) {
			// The model id has to be a numeric string. The item is removed from storage and from
			// the in-memory list, so both agree.
			application.getObjectStorage().delete(ImportedQuotaItem.class.getName(), 
					new OID(Integer.valueOf(dataModel.getId())));
			
			importedQuotaItemList.removeOid(new OID(Integer.valueOf(dataModel.getId())));
		}
		
	}

	public void reload(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
        if(datasource.getName().equalsIgnoreCase("IMPORTEDQUOTAITEMMODEL_MODEL_DS")) {
        	// An empty criteria is passed to re-read the stored ImportedQuota.
        	importedQuotaItemList = (ImportedQuota) application.getObjectStorage().get(ImportedQuota.class.getName(),
                new AuCriteria());
        	
        }
	}
	
	public void update(String dataSourceName, Object param) throws AuException {
		
		// param must be an Integer id; a null id changes nothing.
		Integer id = (Integer) param;
		
		Datasource datasource = getDatasource(dataSourceName);
		
		if(datasource.getName().equalsIgnoreCase("IMPORTEDQUOTAITEMMODEL_MODEL_DS")) {
			
			if(id != null) {
				
				// The old copy is removed before the stored item is fetched and added, so the list
				// ends up holding one current copy.
				importedQuotaItemList.removeOid(new OID(id));
				
				ImportedQuotaItem bo = (ImportedQuotaItem) application.getObjectStorage().get(ImportedQuotaItem.class.getName(),
						new OID(id));
				
				importedQuotaItemList.addBO(bo);
			}
			
		}
	}

	public void validate(String dataSourceName) throws Exception {}

	public void send(String dataSourceName) throws Exception {}

	public void init(Object param) throws Exception {
		
		try {
			// An empty ImportedQuota is added when the lookup finds none; the result of the lookup
			// itself is not kept.
			application.getObjectStorage().get(ImportedQuota.class.getName());
		} catch (ObjectNotFoundException ex) {
			application.getObjectStorage().add(new ImportedQuota());
		}
		
		// These lookups run for the lists' load; their return values are not kept.
		application.getObjectStorage().get(ProductList.class.getName(), OID.POSITIVE);
		application.getObjectStorage().get(DistributorList.class.getName(), OID.POSITIVE);
		application.getObjectStorage().get(RegionList.class.getName(), OID.POSITIVE);
	}

}
