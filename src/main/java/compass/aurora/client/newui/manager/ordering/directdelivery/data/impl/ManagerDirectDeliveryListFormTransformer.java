package compass.aurora.client.newui.manager.ordering.directdelivery.data.impl;

import compass.aurora.business.orders.DDTemplateList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDTemplateModelList;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.pojodescriptors.POJODDTemplateModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

/**
 * Direct delivery template list data source manager
 *
 */
public class ManagerDirectDeliveryListFormTransformer extends AbstractTransformer {

	/**
	 * Null until init loads it. refresh converts it into the table rows.
	 */
	DDTemplateList ddTemplateList; 
	
	/**
	 * @param application aurora client application
	 * @param param initial form parameters
	 */
	public ManagerDirectDeliveryListFormTransformer(Application application, Object param) {
		super(application, param);
	}
	
	/**
	 * Form in general or some by table in particular data source creation method 
	 *  
	 * @param descriptor data source descriptor for which data source should be created
	 * @return datasource that contains form or table wrapper
	 * @throws Exception
	 */
	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Only DDTEMPLATEMODEL_MODEL_DS is built. Any other name returns null and registers
		// nothing.
		GenericDatasource datasource = null;
		if(descriptor.getDescriptorName().equalsIgnoreCase("DDTEMPLATEMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper gridWrapper = new GenericAuroraBOWrapper();
			gridWrapper.setDescriptor(new POJODDTemplateModelDescriptor());
			datasource.setWrapper(gridWrapper);
			putDatasource(datasource);
		}
		return datasource;
	}

	
	/**
	 * Form in general or some form table in particular refreshment from business object list method 
	 * @param dataSourceName datasource that contains form or form table to be refreshed
	 * @param param initial form parameters 
	 * @throws Exception
	 */
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		
		if(datasource.getName().equalsIgnoreCase("DDTEMPLATEMODEL_MODEL_DS")) {
			// Rebuilds the whole row list from ddTemplateList on every refresh, so rows show the
			// list as loaded in init.
			DataModelList model = (DataModelList)datasource.getWrapper().convertToDataModelList(ddTemplateList, DDTemplateModelList.class.getName());
			datasource.setData(model);
		}
	}
	
	/**
	 * Form in general or some by table in particular refresh datasource when reloading data, method
	 * @param dataSourceName datasource that contains form or form table to be refreshed
	 * @param param initial form parameters
	 * @throws Exception
	 */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}
	/**
	 * Form or some form table specific validation method, raised by cell editor or other form edit 
	 * @param dataSourceName datasource that contains form or form table to be validated
	 * 
	 */
	@Override
	public void validate(String dataSourceName) throws Exception {
	}
	/**
	 * On element or element action selected method 
	 * @param dataSourceName datasource that contains form or form elements
	 */
	@Override
	public void send(String dataSourceName) throws Exception {
	}

	/**
	 * initial filter creation method
	 * @param param initial filter parameters object
	 * @throws Exception
	 */
	@Override
	public void init(Object param) throws Exception {
		// Uses the same AuCriteria(OID(1)) query as the edit path of the create form. The template
		// ids shown here are then resolved there.
		ddTemplateList = 
				((DDTemplateList) application.getObjectStorage()
						.get(DDTemplateList.class.getName(), new AuCriteria(new OID(1))));
	}

}
