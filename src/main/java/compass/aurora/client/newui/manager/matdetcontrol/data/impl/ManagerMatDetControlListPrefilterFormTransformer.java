/*
 * Drives the prefilter dialog with two datasources: a single-record datasource holding the current
 * choice, and a list datasource of every sales organisation. init loads all organisations and
 * preselects the first one through toModel; with an empty list the choice stays null. A refresh of
 * the single datasource with a model as param makes that model the new choice, keeping the date
 * already chosen; otherwise it republishes the current choice. A refresh of the list rebuilds it
 * from the organisations loaded in init. One wrapper with the prefilter descriptor converts for
 * both datasources.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.SalesOrganization;
import compass.aurora.business.SalesOrganizationList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListPrefilterModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListPrefilterModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJOMatDetControlListPrefilterModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * Form transformer of the permission list's prefilter: the sales organisation (picked from the
 * list of all of them, the first by default) and the date.
 */
public class ManagerMatDetControlListPrefilterFormTransformer extends AbstractTransformer {

	private final GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
	private SalesOrganizationList salesOrganizationList;
	private ManagerMatDetControlListPrefilterModel selected;

	public ManagerMatDetControlListPrefilterFormTransformer(Application application, Object param) {
		super(application, param);
		// Set in the constructor so the descriptor is in place before init or makeDatasource uses
		// the wrapper.
		wrapper.setDescriptor(new POJOMatDetControlListPrefilterModelDescriptor());
	}

	@Override
	public void init(Object param) throws Exception {
		salesOrganizationList = (SalesOrganizationList) objectStorage.get(SalesOrganizationList.class.getName(), OID.POSITIVE);
		// Reset first, so a repeated init with an empty list leaves no stale choice behind.
		selected = null;
		if (!salesOrganizationList.isEmpty()) {
			selected = toModel((SalesOrganization) salesOrganizationList.get(0));
		}
	}

	private ManagerMatDetControlListPrefilterModel toModel(SalesOrganization salesOrganization) throws Exception {
		ManagerMatDetControlListPrefilterModel model = (ManagerMatDetControlListPrefilterModel) wrapper
				.convertToDataModel(salesOrganization, ManagerMatDetControlListPrefilterModel.class.getName());
		// Every converted row gets today's date, so the list rows and the default choice all start
		// on the current day.
		model.setDate(AuDate.getCurrentDate());
		return model;
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// The name is trimmed before the case-insensitive comparison. The list constant is trimmed
		// too, while the single-record constant is compared as it stands.
		String name = descriptor.getDescriptorName().trim();
		if (name.equalsIgnoreCase(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLISTPREFILTERMODEL_MODEL_DS)
				|| name.equalsIgnoreCase(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLISTPREFILTERMODEL_MODEL_LIST_DS.trim())) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
			return datasource;
		}
		return null;
	}

	/**
	 * A picked row of the list becomes the selection; the date entered is kept.
	 */
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource == null) {
			return;
		}
		if (dataSourceName.trim().equalsIgnoreCase(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLISTPREFILTERMODEL_MODEL_DS)) {
			if (param instanceof ManagerMatDetControlListPrefilterModel) {
				ManagerMatDetControlListPrefilterModel picked = (ManagerMatDetControlListPrefilterModel) param;
				// Example: the current choice has date D and the user picks another organisation
				// row carrying today's date; the picked row takes D, so the date already entered
				// is kept. With no current choice or no date, the picked row keeps its own date.
				if (selected != null && selected.getDate() != null) {
					picked.setDate(selected.getDate());
				}
				selected = picked;
			}
			// Any other param, including null, leaves the choice unchanged and simply republishes
			// it.
			datasource.setData(selected);
		} else {
			// makeDatasource registers only these two names, so this branch serves the list. The
			// list is rebuilt on every refresh, and each row again carries today's date.
			ManagerMatDetControlListPrefilterModelList list = new ManagerMatDetControlListPrefilterModelList(OID.POSITIVE.toInt());
			for (Object o : salesOrganizationList) {
				list.addDataModel(toModel((SalesOrganization) o));
			}
			datasource.setData(list);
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
