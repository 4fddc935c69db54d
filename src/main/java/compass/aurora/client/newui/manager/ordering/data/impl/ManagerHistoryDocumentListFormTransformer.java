/*
 * Loads a list of history documents and shows it as one table datasource. init lets the list
 * parameter storage turn the incoming parameter into criteria, fetches a HistoryDocumentObjectList
 * from objectStorage and keeps it in documentObjectList. makeDatasource registers the datasource
 * for the object-list descriptor with a POJO row descriptor. refresh then converts the stored list
 * into the row-model list for that datasource, so init has to run before refresh or the list is
 * still null. reload, validate and send do nothing, and getDelegate exposes the same storage that
 * init uses.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.HistoryDocumentListParametersStorage;
import compass.aurora.client.newui.data.HistoryDocumentListParametersStorageDelegator;
import compass.aurora.client.newui.manager.ordering.data.model.HistoryDocumentObjectModelList;
import compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors.POJOHistoryDocumentObjectModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.history.HistoryDocumentObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;

public class ManagerHistoryDocumentListFormTransformer extends AbstractTransformer implements HistoryDocumentListParametersStorageDelegator {
	
	/**
	 * Assigned only in init and read by refresh; null before init.
	 */
	HistoryDocumentObjectList documentObjectList;
	
	/**
	 * One instance per transformer, shared between init and getDelegate.
	 */
	private HistoryDocumentListParametersStorage historyDocumentListParametersStorage = HistoryDocumentListParametersStorage.makeInstance();
	
	public ManagerHistoryDocumentListFormTransformer(Application application, Object param) {
		super(application, param);
	}
	
	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		
		GenericDatasource datasource = null;
		
		// Only this descriptor name, compared without case, produces a datasource; for any other
		// name the method returns null and registers nothing.
		if (descriptor.getDescriptorName().equalsIgnoreCase("HISTORYDOCUMENTOBJECTLISTMODEL_MODEL_DS")) {
			
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
			centerWrapper.setDescriptor(new POJOHistoryDocumentObjectModelDescriptor());
			datasource.setWrapper(centerWrapper);
			// Registered under the descriptor name so that getDatasource in refresh can resolve
			// it.
			putDatasource(datasource);
			
		}
		
		return datasource;
	}
	
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		
		Datasource datasource = getDatasource(dataSourceName);
		
		// Any other registered name falls through without setting data.
		if (datasource.getName().equalsIgnoreCase("HISTORYDOCUMENTOBJECTLISTMODEL_MODEL_DS")) {
			
			// Each document object in the loaded list becomes a row of the object model list
			// through the POJO descriptor set in makeDatasource.
			DataModelList model = datasource.getWrapper().convertToDataModelList(documentObjectList, HistoryDocumentObjectModelList.class.getName());
			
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
		
		// Criteria come from setupReceivedTransformerParameters applied to the raw parameter.
		AuCriteria receivedCriteria = historyDocumentListParametersStorage.setupReceivedTransformerParameters(param);
		HistoryDocumentObjectList objectList = (HistoryDocumentObjectList) objectStorage.get(HistoryDocumentObjectList.class.getName(), receivedCriteria);
		
		this.documentObjectList = objectList;
	}

	@Override
	public HistoryDocumentListParametersStorage getDelegate() {
		return historyDocumentListParametersStorage;
	}
	
}
