/*
 * Loads one history document and shows its fields as a single table datasource. init turns the
 * incoming parameter into criteria through the parameter storage, fetches the
 * HistoryDocumentObject from objectStorage and keeps it in document. makeDatasource registers a
 * datasource for the field-model descriptor, and refresh converts the stored document into a
 * field-model list on that datasource. init has to run before refresh, because until then document
 * is null. reload, validate and send do nothing.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.HistoryDocumentParametersStorage;
import compass.aurora.client.newui.data.HistoryDocumentParametersStorageDelegator;
import compass.aurora.client.newui.manager.ordering.data.model.HistoryDocumentFieldModelList;
import compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors.POJOHistoryDocumentFieldModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.history.HistoryDocumentObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;

public class ManagerHistoryDocumentFormTransformer extends AbstractTransformer implements HistoryDocumentParametersStorageDelegator {
	
	/**
	 * Created once per transformer; init reads its criteria through this instance, and getDelegate
	 * hands the same instance to callers.
	 */
	private HistoryDocumentParametersStorage parametersStorage = HistoryDocumentParametersStorage.makeInstance();
	
	/**
	 * Assigned only by init, so it stays null until init has run.
	 */
	HistoryDocumentObject document;
	
	public ManagerHistoryDocumentFormTransformer(Application application, Object param) {
		super(application, param);
	}
	
	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		
		GenericDatasource datasource = null;
		
		// The name match ignores case; any other descriptor name leaves datasource null, registers
		// nothing, and the caller receives null.
		if (descriptor.getDescriptorName().equalsIgnoreCase("HISTORYDOCUMENTFIELDMODEL_MODEL_DS")) {
			
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
			// The POJO descriptor tells the wrapper how to map the document onto the field-model
			// rows.
			centerWrapper.setDescriptor(new POJOHistoryDocumentFieldModelDescriptor());
			datasource.setWrapper(centerWrapper);
			// Registering by name is what lets refresh find this datasource later through
			// getDatasource.
			putDatasource(datasource);
			
		}
		
		return datasource;
	}
	
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		
		Datasource datasource = getDatasource(dataSourceName);
		
		if (datasource.getName().equalsIgnoreCase("HISTORYDOCUMENTFIELDMODEL_MODEL_DS")) {
			
			// Converts the document loaded by init into the history field-model list type named by
			// its class name.
			DataModelList model = datasource.getWrapper().convertToDataModelList(document, HistoryDocumentFieldModelList.class.getName());
			
			datasource.setData(model);
			
		}
	}
	
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// ignore
	}
	
	@Override
	public void validate(String dataSourceName) throws Exception {
		// ignore
	}
	
	@Override
	public void send(String dataSourceName) throws Exception {
		// ignore
	}
	
	@Override
	public void init(Object param) throws Exception {
		
		// The storage filters the raw parameter into the AuCriteria used to look up the document.
		AuCriteria criteria = parametersStorage.receiveAndFilterParameters(param);
		HistoryDocumentObject documentObject = (HistoryDocumentObject) objectStorage.get(HistoryDocumentObject.class.getName(), criteria);
		
		this.document = documentObject;
	}

	@Override
	public HistoryDocumentParametersStorage getDelegate() {
		return parametersStorage;
	}
}
