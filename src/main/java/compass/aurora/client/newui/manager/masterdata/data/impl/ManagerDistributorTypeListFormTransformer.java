/*
 * Edits the names of the distributor types in the top grid and of the SAP types that belong to the
 * selected type in the lower grid. init reads all distributor types, and they stay loaded for the
 * whole form. The SAP types are reread only when the lower grid is refreshed with a row of the top
 * grid. The list loaded at that moment is kept in sapTypeList and shared by refresh and save, so a
 * save of the lower grid writes to the last loaded list. save validates the whole grid first, then
 * stores each business object whose values differ from its row.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.DistributorType;
import compass.aurora.business.DistributorTypeList;
import compass.aurora.business.SAPDistributorType;
import compass.aurora.business.SAPDistributorTypeList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.masterdata.data.model.AuroraDistributorTypeModel;
import compass.aurora.client.newui.manager.masterdata.data.model.AuroraDistributorTypeModelList;
import compass.aurora.client.newui.manager.masterdata.data.model.SAPDistributorTypeModel;
import compass.aurora.client.newui.manager.masterdata.data.model.SAPDistributorTypeModelList;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJOAuroraDistributorTypeModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJOSAPDistributorTypeModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;

/**
 * Distributor types of Aurora (top grid) and the ATLAS (SAP) payment types of the type selected
 * there (lower grid). Names edited in either grid are written back to their business objects and
 * stored by save.
 */
public class ManagerDistributorTypeListFormTransformer extends AbstractTransformer {

	public static final String AURORA_TYPES_DS = "AURORADISTRIBUTORTYPEMODEL_MODEL_DS";
	public static final String SAP_TYPES_DS = "SAPDISTRIBUTORTYPEMODEL_MODEL_DS";

	/**
	 * Read once by init.
	 */
	private DistributorTypeList distributorTypeList;
	/** SAP types of the Aurora type last selected; empty before any selection. */
	private SAPDistributorTypeList sapTypeList = new SAPDistributorTypeList();

	public ManagerDistributorTypeListFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase(AURORA_TYPES_DS)) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
			wrapper.setDescriptor(new POJOAuroraDistributorTypeModelDescriptor());
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase(SAP_TYPES_DS)) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
			wrapper.setDescriptor(new POJOSAPDistributorTypeModelDescriptor());
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
		}
		return datasource;
	}

	@Override
	public void init(Object param) throws Exception {
		// OID.POSITIVE reads the whole list.
		distributorTypeList = (DistributorTypeList) objectStorage.get(DistributorTypeList.class.getName(), OID.POSITIVE);
	}

	/**
	 * The Aurora grid shows every distributor type. The SAP grid shows the SAP types of the Aurora
	 * type given as param (the row selected in the top grid); any other param (the empty filter of
	 * the first load) shows the types last loaded, none at first.
	 */
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase(AURORA_TYPES_DS)) {
			datasource.setData(datasource.getWrapper().convertToDataModelList(distributorTypeList,
					AuroraDistributorTypeModelList.class.getName()));
		} else if (datasource.getName().equalsIgnoreCase(SAP_TYPES_DS)) {
			// Only a top-grid row reloads the list; it then stays until the next selection.
			if (param instanceof AuroraDistributorTypeModel) {
				sapTypeList = loadSapTypes(((AuroraDistributorTypeModel) param).getId());
			}
			datasource.setData(datasource.getWrapper().convertToDataModelList(sapTypeList,
					SAPDistributorTypeModelList.class.getName()));
		}
	}

	/**
	 * The SAP types of the Aurora distributor type with the given OID.
	 */
	public SAPDistributorTypeList loadSapTypes(int distributorTypeId) throws Exception {
		// e.g. a selected type with id 3 reads every SAP type whose DistributorTypeId is 3.
		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("DistributorTypeId", Integer.valueOf(distributorTypeId));
		return (SAPDistributorTypeList) objectStorage.get(SAPDistributorTypeList.class.getName(), criteria);
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	/**
	 * Every row of the grid needs a name: a type without one is refused.
	 */
	@Override
	public void validate(String dataSourceName) throws Exception {
		Object data = getDatasource(dataSourceName).getData();
		// Data that cannot be iterated, such as none before the first refresh, passes without
		// checks.
		if (!(data instanceof Iterable)) {
			return;
		}
		for (Object row : (Iterable<?>) data) {
			// A row of any other class gets an empty name and so is always refused; a name of
			// blanks only is refused too.
			String name = row instanceof AuroraDistributorTypeModel ? ((AuroraDistributorTypeModel) row).getNationalName()
					: row instanceof SAPDistributorTypeModel ? ((SAPDistributorTypeModel) row).getName() : "";
			if (name == null || name.trim().isEmpty()) {
				throw new AuErrorException("Не задано наименование типа дистрибьютора");
			}
		}
	}

	/**
	 * Writes the names (and SAP codes) of the grid's rows into their business objects and stores
	 * those that changed.
	 */
	@Override
	public void save(String dataSourceName) throws Exception {
		// The whole grid is checked first, so one nameless row stops the save before anything is
		// stored.
		validate(dataSourceName);
		Datasource datasource = getDatasource(dataSourceName);
		boolean aurora = datasource.getName().equalsIgnoreCase(AURORA_TYPES_DS);
		// The grid's name decides which loaded list the rows are matched against.
		BusinessObjectList list = aurora ? distributorTypeList : sapTypeList;
		for (Object row : (Iterable<?>) datasource.getData()) {
			DataModel model = (DataModel) row;
			BusinessObject bo = list.getBO(new OID(model.getId()));
			// A row whose id is not in the list is skipped.
			if (bo == null) {
				continue;
			}
			if (aurora) {
				DistributorType type = (DistributorType) bo;
				String name = ((AuroraDistributorTypeModel) model).getNationalName();
				// validate has ensured the name is not null, so it can be compared directly; a
				// type is stored only when its name differs.
				if (!name.equals(type.getNationalName())) {
					type.setNationalName(name);
					objectStorage.saveBO(type);
					setDataChanged(true);
				}
			} else {
				SAPDistributorType type = (SAPDistributorType) bo;
				SAPDistributorTypeModel sapModel = (SAPDistributorTypeModel) model;
				// The codes are compared as strings, so a null code on both sides counts as equal
				// without a null check; when the name or the code differs, both are written and
				// the type is stored.
				if (!sapModel.getName().equals(type.getName()) || !String.valueOf(sapModel.getSapCode()).equals(String.valueOf(type.getSapCode()))) {
					type.setName(sapModel.getName());
					type.setSapCode(sapModel.getSapCode());
					objectStorage.saveBO(type);
					setDataChanged(true);
				}
			}
		}
	}

	/**
	 * Storing happens in save only; send does nothing.
	 */
	@Override
	public void send(String dataSourceName) throws Exception {
	}
}
