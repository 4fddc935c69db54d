/*
 * Feeds a read-only grid from the list handed in as the parameter. init keeps the list,
 * makeDatasource creates and registers a datasource only for DS_NAME, and refresh turns the kept
 * list into rows through the wrapper. reload, update, validate and send do nothing, so nothing
 * entered in this dialog is ever saved. If refresh runs before init has set the list, the grid is
 * built from the empty list the field starts with.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlShowErrorsWrapper;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuException;

import java.util.ArrayList;

/**
 * Form transformer of the conflicts dialog: the permissions (MDItem) handed over as the
 * parameter, one row each.
 */
public class ManagerMatDetControlShowErrorsFormTransformer extends AbstractTransformer {

	public static final String DS_NAME = "MANAGERMATDETCONTROLSHOWERRORSMODEL_MODEL_DS";

	private final MatDetControlShowErrorsWrapper wrapper = new MatDetControlShowErrorsWrapper();
	private ArrayList<?> errors = new ArrayList<Object>();

	public ManagerMatDetControlShowErrorsFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public void init(Object param) throws Exception {
		// A null or non-ArrayList parameter gives an empty list, so the grid then shows no rows
		// and nothing fails.
		errors = param instanceof ArrayList ? (ArrayList<?>) param : new ArrayList<Object>();
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Names are compared ignoring case; any other descriptor gets null.
		if (descriptor.getDescriptorName().equalsIgnoreCase(DS_NAME)) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			// Registering the datasource lets refresh find it again by name.
			putDatasource(datasource);
			return datasource;
		}
		return null;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		// A refresh for a name that was never created is ignored without error.
		if (datasource != null) {
			datasource.setData(wrapper.convertArrayListToDataModelList(errors));
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	@Override
	public void update(String dataSourceName, Object param) throws AuException {
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}
}
