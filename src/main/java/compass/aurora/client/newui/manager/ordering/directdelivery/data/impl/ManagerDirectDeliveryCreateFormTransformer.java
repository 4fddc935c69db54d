/*
 * Backs the form that creates or edits a direct-delivery template. It builds three datasources
 * (header, storage locations, products), fills them from business objects that init loads, keeps
 * group and item ticks consistent in the product table, and on save stores a new template made of
 * the chosen groups and items. init must run first, because refresh, reload and save read the
 * header, bulk, template and storage list it sets. The chosen storage location is kept in a field
 * that marks the matching row in the location table and becomes the template's supplier location
 * on save.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.impl;

import compass.aurora.business.ProductList;
import compass.aurora.business.orders.DDTemplate;
import compass.aurora.business.orders.DDTemplateHeader;
import compass.aurora.business.orders.DDTemplateList;
import compass.aurora.business.orders.DirectDeliveryBulk;
import compass.aurora.business.orders.DirectDeliveryFilter;
import compass.aurora.business.orders.DirectDeliveryGroup;
import compass.aurora.business.orders.DirectDeliveryItem;
import compass.aurora.business.transport.StorageLocation;
import compass.aurora.business.transport.StorageLocationList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.SelectionElement;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.ManagerCreateDDProductModelBOWrapper;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDHeaderModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDTemplateModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.ProductModelList;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.StorageLocationModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.StorageLocationModelList;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.pojodescriptors.POJODDHeaderModelDescriptor;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.pojodescriptors.POJOProductModelDescriptor;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.pojodescriptors.POJOStorageLocationModelDescriptor;
import compass.aurora.client.ui.Application;
import compass.aurora.service.ObjectStorage;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.log.LoggerContainer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ManagerDirectDeliveryCreateFormTransformer extends AbstractTransformer {

	private DirectDeliveryBulk ddBulk; // содержит список продуктов, и есть доступ к кол-ву всех выборов/отборов
	/**
	 * Storage locations shown in the location table; setSelectedStorage and reload resolve a
	 * chosen row's id against this list.
	 */
	private StorageLocationList storageLocationList;
	/**
	 * Header converted into the header datasource by refresh.
	 */
	private DDTemplateHeader header;
	/**
	 * Template being created or edited; save writes the chosen location, name and comment into it
	 * and reuses its header for the saved template.
	 */
	private DDTemplate ddt;

	/**
	 * Null until a location is chosen or loaded from an edited template; save refuses to run while
	 * it is null.
	 */
	private StorageLocation selectedStorageLocation;

	/**
	 * @param application aurora client application
	 * @param param       initial form parameters
	 */
	public ManagerDirectDeliveryCreateFormTransformer(Application application, Object param) {
		super(application, param);
	}

	/**
	 * Form in general or some by table in particular data source creation method
	 * 
	 * @param descriptor data source descriptor for which data source should be
	 *                   created
	 * @return datasource that contains form or table wrapper
	 * @throws Exception
	 */
	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Stays null for an unknown descriptor name, so the caller gets null back.
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase("DDHEADERMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
			headerWrapper.setDescriptor(new POJODDHeaderModelDescriptor());
			datasource.setWrapper(headerWrapper);
			putDatasource(datasource);

		} else if (descriptor.getDescriptorName().equalsIgnoreCase("STORAGELOCATIONMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
			centerWrapper.setDescriptor(new POJOStorageLocationModelDescriptor());
			datasource.setWrapper(centerWrapper);
			putDatasource(datasource);

		} else if (descriptor.getDescriptorName().equalsIgnoreCase("PRODUCTMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			// The product datasource uses the specialised wrapper, because refresh and
			// getSelectedObjects cast its wrapper to that type to convert groups and write ticks
			// back.
			GenericAuroraBOWrapper sideWrapper = new ManagerCreateDDProductModelBOWrapper();
			sideWrapper.setDescriptor(new POJOProductModelDescriptor());
			datasource.setWrapper(sideWrapper);
			putDatasource(datasource);
		}
		return datasource;
	}

	/**
	 * Form in general or some form table in particular refreshment from business
	 * object list method
	 * 
	 * @param dataSourceName datasource that contains form or form table to be
	 *                       refreshed
	 * @param param          initial form parameters
	 * @throws Exception
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void refresh(String dataSourceName, Object param) throws Exception {
		// The checks below are independent ifs on the datasource name, so at most one branch runs
		// per call.
		Datasource datasource = getDatasource(dataSourceName);

		if (datasource.getName().equalsIgnoreCase("DDHEADERMODEL_MODEL_DS")) {
			DataModel model = datasource.getWrapper().convertToDataModel(header, DDHeaderModel.class.getName());

			datasource.setData(model);
		}

		if (datasource.getName().equalsIgnoreCase("STORAGELOCATIONMODEL_MODEL_DS")) {
			DataModelList modelList = datasource.getWrapper().convertToDataModelList(storageLocationList,
					StorageLocationModelList.class.getName());

			if (modelList != null) {
				for (Object o : modelList) {
					DataModel model = (DataModel) o;
					// A row is marked when its model id equals the chosen location's oid as an
					// int; with no chosen location no row is marked.
					if (selectedStorageLocation != null && selectedStorageLocation.getOidAsInt() == model.getId()) {
						((SelectionElement) model).setSelection(true);
					}
				}
			}
			datasource.setData(modelList);
		}

		if (datasource.getName().equalsIgnoreCase("PRODUCTMODEL_MODEL_DS")) {
			// Group rows and item rows come out as one flat list, which setSelection later walks
			// in order.
			ProductModelList modelList = (ProductModelList) ((ManagerCreateDDProductModelBOWrapper) datasource
					.getWrapper()).convertGroupsToDataModelList(ddBulk);
			
			datasource.setData(modelList);
		}
	}

	/**
	 * Form in general or some by table in particular refresh datasource when
	 * reloading data, method
	 * 
	 * @param dataSourceName datasource that contains form or form table to be
	 *                       refreshed
	 * @param param          initial form parameters
	 * @throws Exception
	 */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// Only a storage-location row passed for the product datasource triggers work here.
		if (dataSourceName.equalsIgnoreCase("PRODUCTMODEL_MODEL_DS") && param instanceof StorageLocationModel) {
			// On the first pick the chosen location is taken from the row itself, so the id check
			// below is false and no forced refresh happens.
			if (selectedStorageLocation == null) {
				selectedStorageLocation = (StorageLocation) storageLocationList
						.getBO(new OID(((StorageLocationModel) param).getId()));
			}

			// A row other than the current choice drops the changed flag and flags the product
			// model as changed so the table is rebuilt; the field itself is not updated here.
			if (((StorageLocationModel) param).getId() != selectedStorageLocation.getOidAsInt()) {
				setDataChanged(false);
				// Force table refresh after making data source
				Datasource datasource = getDatasource(dataSourceName);
				((TableModelDescriptor) datasource.getDescriptor()).setModelChanged(true);
			}
		}
		else if (dataSourceName.equalsIgnoreCase("DDHEADERMODEL_MODEL_DS")) {
			// Reloading the header only clears the changed flag.
			setDataChanged(false);
		}
	}

	/**
	 * Form or some form table specific validation method, raised by cell
	 * editor or other form edit
	 * 
	 * @param dataSourceName datasource that contains form or form table to be
	 *                       validated
	 */
	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	/**
	 * On element or element action selected method
	 * 
	 * @param dataSourceName datasource that contains form or form elements
	 */
	@Override
	public void send(String dataSourceName) throws Exception {
	}

	/**
	 * Forces a product table rebuild, then spreads the tick through the group and its items.
	 */
	public boolean selectDependentItems(DataModel selectedModel) {
		setDataChanged(false);
		Datasource datasource = getDatasource("PRODUCTMODEL_MODEL_DS");
		((TableModelDescriptor) datasource.getDescriptor()).setModelChanged(true);
		return setSelection(selectedModel);
	}
	
	/**
	 * Propagates selection between group models and the items within them
	 * 
	 * @param selectedModel selected model
	 * @return true if model was changed
	 */
	@SuppressWarnings("unchecked")
	public boolean setSelection(DataModel selectedModel) {
		// Works on the flat list currently held by the product datasource, where each group row is
		// followed by its item rows.
		Datasource datasource = getDatasource("PRODUCTMODEL_MODEL_DS");
		ProductModelList modelList = (ProductModelList) ((GenericDatasource) datasource).getData();

		boolean result = false;
		// A group row was ticked or unticked: every item row between it and the next group row
		// takes the group's state.
		if (selectedModel instanceof GroupElement) { // it is a group for select or deselect all in group
			DataModel selectedGroup = (DataModel) selectedModel;
			int id = selectedGroup.getId();

			boolean withinGroup = false;
			for (Object o : modelList) {
				DataModel model = (DataModel) o;
				if (model instanceof GroupElement) {
					if (model.getId() == id) {
						withinGroup = true;
						// Skips the group row itself. Example: for [G1, a, b, G2, c], toggling G1
						// sets a and b; c is untouched and the result is true.
						continue;
					} else {
						withinGroup = false;
					}
				}

				if (withinGroup) {
					((SelectionElement) model).setSelection(((SelectionElement) selectedModel).isSelection());
					result = true;
				}
			}
		} else if (((SelectionElement) selectedModel).isSelection()) { // may be not all in group would be selected,
																		// need check it and make is else
			boolean allSelected = true;
			// Becomes false once the ticked item is reached while every item of its group so far
			// is ticked.
			boolean notLastGroup = true;
			SelectionElement currentGroupModel = null;

			for (Object o : modelList) {
				DataModel model = (DataModel) o;

				if (model instanceof GroupElement) {
					if (notLastGroup) {
						allSelected = true;
						currentGroupModel = (SelectionElement) model;
					} else if (!notLastGroup && allSelected) { // was last group and all were selected
						currentGroupModel.setSelection(((SelectionElement) selectedModel).isSelection());
						return true;
					}

				} else {
					if (!((SelectionElement) model).isSelection()) {
						allSelected = false;
					}
				}

				// mark that we were in current group
				if (model.getId() == selectedModel.getId() && allSelected) {
					notLastGroup = false;
				}
			}
		} else {
			// An item was unticked: its group is found as the last group row seen before it and
			// takes the item's state. This assumes the list starts with a group row.
			SelectionElement currentGroupModel = null;
			for (Object o : modelList) {
				DataModel model = (DataModel) o;
				if (model instanceof GroupElement) {
					currentGroupModel = (SelectionElement) model;
				}

				if (model.getId() == selectedModel.getId()) {
					currentGroupModel.setSelection(((SelectionElement) model).isSelection());
					return true;
				}
			}
		}

		return result;
	}

	private BusinessObject[] getSelectedObjects() {
		// The table's ticks are first written back into the bulk so the group and item flags read
		// below are current.
		Datasource datasource = getDatasource("PRODUCTMODEL_MODEL_DS");
		// прокидываем selected для DirectDeliveryItem из ProductModel
		((ManagerCreateDDProductModelBOWrapper)datasource.getWrapper()).updateAuroraObject((ProductModelList) ((GenericDatasource) datasource).getData(), ddBulk);
		
		List<BusinessObject> selection = new LinkedList<BusinessObject>();
		DirectDeliveryBulk products = ddBulk;
		Iterator it = products.getGroups().iterator();
		while (it.hasNext()) {
			DirectDeliveryGroup g = (DirectDeliveryGroup) it.next();
			// A ticked group is saved as a whole.
			if (g.isSelected()) {
				selection.add(g);
			}
			for (int i = 0; i < g.size(); i++) {
				DirectDeliveryItem ddi = ((DirectDeliveryItem) g.getItem(i));
				// Items are saved only where they differ from their group: type 1 for an item
				// ticked in an unticked group, type 2 for an item unticked in a ticked group.
				// Example: ticked G with a ticked and b unticked yields [G, b(type 2)].
				if (!g.isSelected() && ddi.isSelected()) {
					ddi.setType(1);
					selection.add(ddi);
				}
				else if(g.isSelected() && !ddi.isSelected()) {
					ddi.setType(2);
					selection.add(ddi);
				}
			}
		}
		return (BusinessObject[]) selection.toArray(new BusinessObject[selection.size()]);
	}

	public void setSelectedStorage(StorageLocationModel storageLocationModel) {
		selectedStorageLocation = (StorageLocation) storageLocationList
				.getBO(new OID(storageLocationModel.getId()));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void save(String dataSourceName) throws Exception {
		// The location check comes before collecting the selection, so an unchosen location is
		// reported even when products are ticked.
		if (selectedStorageLocation == null) {
			throw new AuErrorException("Не выбран склад отгрузки");
		}
		ddt.setSupplierStorageLocation(selectedStorageLocation);
	
		BusinessObject[] groupsAndItems = getSelectedObjects();

		// An empty array means no group is ticked and no item differs from its group.
		if(groupsAndItems.length == 0) {
			throw new AuErrorException("Не выбраны продукты");
		}

		// The header form's current name and comment are copied into the template before the new
		// template is built from its header.
		DDHeaderModel ddHeaderModel = (DDHeaderModel) ((GenericDatasource) getDatasource("DDHEADERMODEL_MODEL_DS"))
				.getData();
		ddt.setName(ddHeaderModel.getName());
		ddt.setComment(ddHeaderModel.getComment());
		
		// нужно создать новый ddt из текущих групп + выбрантных объектов, сделать
		// новыйОИД и назначить его ddt - и всем
		DDTemplate newDdt = new DDTemplate(ddt.getHeader());
		for (BusinessObject groupsAndItem : groupsAndItems) {
			newDdt.addBO(groupsAndItem);
		}
		
		// The template is placed in storage under its current oid before saving; that oid is kept
		// to compare with the one saveBO returns.
		application.getObjectStorage().add(newDdt);
		OID oldOID = newDdt.getOid();
		OID newOID = (OID) application.getObjectStorage().saveBO(newDdt);
		
		super.save(dataSourceName);

		// теперь если старый <> новый,  переназначим ddt
		if (!newOID.equals(oldOID)) {
			application.getObjectStorage().remove(newDdt.getClass().getName(), newDdt.getOid());
			newDdt.setOid(newOID);
			newDdt.getHeader().setOid(newOID);
			application.getObjectStorage().add(newDdt);
			
			application.getObjectStorage().remove(ddBulk.getClass().getName(), ddBulk.getOid());
			ddBulk.setOid(newOID);
			application.getObjectStorage().add(ddBulk);
		
		}
		
		// The stored template list is updated: any entry under the old oid is dropped and the new
		// template is added if missing. Any exception here is ignored, so a failure at this step
		// does not fail the save.
		try {
			DDTemplateList ddtl = (DDTemplateList)application.getObjectStorage().get(DDTemplateList.class.getName());
			if (ddtl.containsOid(oldOID)) {
				if (!newOID.equals(oldOID)) {
					// remove old
					ddtl.removeOid(oldOID);
				}
			}
			if (!ddtl.containsOid(newDdt.getOid())) {
				ddtl.addBO(newDdt);
			}
		}
		catch(Exception e) {
		}
	
	}

	/**
	 * initial filter creation method
	 * 
	 * @param param initial filter parameters object
	 * @throws Exception
	 */
	@Override
	public void init(Object param) throws Exception {
		
		// The parameter must be a template model; its id tells a new list apart from an existing
		// one.
		int ddTemplateId = ((DDTemplateModel)param).getId();
		
		if (ddTemplateId == DDTemplateModel.NEW_MODEL) {
			LoggerContainer.info("Создаем новый dd список");
			// A filter with fixed oids is placed in storage for the new list.
			DirectDeliveryFilter ddf = new DirectDeliveryFilter(new OID(10));
			ddf.setDistributorAddressId(new OID(1));
			ddf.setDistributorAddressName("Новый список");
			application.getObjectStorage().add(ddf);
			// The new header gets the next free oid from storage, and the template and bulk
			// inherit it.
			header = new DDTemplateHeader(application.getObjectStorage().getNextOid());
			header.setName("Новый список");
			
			ddt = new DDTemplate(header);
			application.getObjectStorage().add(ddt);
			ObjectStorage stor = application.getObjectStorage();
			ProductList productList = (ProductList) stor.get(ProductList.class.getName(), OID.POSITIVE);

			// The bulk lists every product from the product list, keyed by the template's oid so
			// it can be found with the template.
			ddBulk = new DirectDeliveryBulk(ddt.getOid());
			ddBulk.setupProductList(productList);

			application.getObjectStorage().add(ddBulk);

			storageLocationList = 
					(StorageLocationList) application.getObjectStorage()
					.get(StorageLocationList.class.getName(), OID.POSITIVE);		
			
			// No location is chosen for a new list, so save fails until one is picked.
			selectedStorageLocation = null;
		}
		else {
			LoggerContainer.info("Редактируем dd список, id=" + ddTemplateId);
			ObjectStorage stor = application.getObjectStorage();
			// The template list is fetched from storage and searched for the edited template's id.
			DDTemplateList ddTemplateList = ((DDTemplateList) application.getObjectStorage()
					.get(DDTemplateList.class.getName(), new AuCriteria(new OID(1))));

			ddt = (DDTemplate)ddTemplateList.getBO(new OID(ddTemplateId));
			
			if (ddt == null) {
				throw new AuErrorException("Ничего не выбрано");
			}

			ProductList productList = (ProductList) stor.get(ProductList.class.getName(), OID.POSITIVE);
			
			// A fresh bulk of all products is built, then the ticks stored in the template are
			// applied to it.
			ddBulk = new DirectDeliveryBulk(ddt.getOid());
			ddBulk.setupProductList(productList);

			DDTemplate currentDDList = (DDTemplate) stor.get(DDTemplate.class.getName(), ddt.getOid());
			List bulkItems = ddBulk.getAllItems();
					
			// The first pass ticks every group stored in the template.
			for (int i=0; i<currentDDList.size(); i++) {
				if (currentDDList.getBO(i) instanceof DirectDeliveryGroup) {
					ddBulk.markSelectedGroup(((DirectDeliveryGroup)currentDDList.getBO(i)).getOid());
				}					
			}
			
			// The second pass, run after all groups are marked, copies each stored item's tick
			// onto the bulk item with the same oid by scanning the whole bulk for each stored
			// item.
			for (int i=0; i<currentDDList.size(); i++) {
				if (currentDDList.getBO(i) instanceof DirectDeliveryItem) {
					DirectDeliveryItem ddi = ((DirectDeliveryItem)currentDDList.getBO(i));
					for (Object bulkItem1 : bulkItems) {
						DirectDeliveryItem bulkItem = (DirectDeliveryItem) bulkItem1;
						if (bulkItem.getOid().equals(ddi.getOid())) {
							bulkItem.setSelected(ddi.getSelected());
						}
					}				
				}					
			}

			stor.add(ddBulk);
			
			// The stored template takes the header of the template found in the list, and that
			// header feeds the header datasource.
			currentDDList.setHeader(ddt.getHeader());
			header = currentDDList.getHeader();

			storageLocationList = 
					(StorageLocationList) application.getObjectStorage()
					.get(StorageLocationList.class.getName(), OID.POSITIVE);

			// The location saved with the template is preselected, so refresh marks its row.
			selectedStorageLocation = ddt.getSupplierStorageLocation();
			
			setDataChanged(true);
		}
	}
}
