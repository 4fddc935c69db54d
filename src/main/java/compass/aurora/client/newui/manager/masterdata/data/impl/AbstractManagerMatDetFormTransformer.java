/*
 * Loads a permission list and its header by the prefilter's criteria, and serves them to two
 * datasources: the header one, whose name the subclass gives, and the list one. init must run
 * first, because it sets the fields that refresh converts. A refresh of the list datasource keeps
 * the converted rows in matDetModelList. update marks rows in that same list, and send converts
 * only the marked rows, together with the header, into one business object and stores it. After a
 * save the marks are cleared again, so each send covers only the rows changed since the last one.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.MatDetList;
import compass.aurora.business.MatDetListHeader;
import compass.aurora.business.Plant;
import compass.aurora.business.PriceListType;
import compass.aurora.business.SalesOrganization;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.masterdata.data.ManagerMatDetModelBOWrapper;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetHeaderModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetModelList;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJOMatDetHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJOMatDetModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuWarningException;
import core.aurora.service.OID;
import core.aurora.service.ObjectNotFoundException;
import core.aurora.service.datatypes.AuDate;

/**
 * Backs the permission forms opened through a prefilter (sales organization, channel, channel and
 * plant, plant, price list type, price list type and plant): a header and the list of
 * permissions, read by the criteria the prefilter gave (MatDetLevel with the SAP codes of the
 * sales organization and the channel, the OIDs of the plant and the price list type). Works as
 * the sold-to form's transformer does; a list the server keeps no header for gets one made from
 * the criteria.
 */
public abstract class AbstractManagerMatDetFormTransformer extends AbstractTransformer {

	/**
	 * Name of the list datasource; the header datasource's name comes from the subclass through
	 * the constructor.
	 */
	public static final String MATDETMODEL_MODEL_DS = "MATDETMODEL_MODEL_DS";

	/**
	 * Compared case-insensitively in makeDatasource and refresh to tell the header datasource from
	 * the list one.
	 */
	private final String headerDescriptorName;

	/**
	 * Set by init, which always leaves it non-null, either read from storage or newly made.
	 */
	protected MatDetListHeader matDetListHeader;
	protected MatDetList matDetList;
	/**
	 * Set only by a refresh of the list datasource; send and the getter use these same row
	 * objects, so the marks that update sets are what send sees.
	 */
	protected MatDetModelList matDetModelList;

	/**
	 * @param headerDescriptorName the name of the form's header descriptor
	 */
	protected AbstractManagerMatDetFormTransformer(Application application, Object param, String headerDescriptorName) {
		super(application, param);
		this.headerDescriptorName = headerDescriptorName;
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase(headerDescriptorName)) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
			headerWrapper.setDescriptor(new POJOMatDetHeaderModelDescriptor());
			datasource.setWrapper(headerWrapper);
			putDatasource(datasource);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase(MATDETMODEL_MODEL_DS)) {
			datasource = new GenericDatasource(null, descriptor, this);
			ManagerMatDetModelBOWrapper listWrapper = new ManagerMatDetModelBOWrapper();
			listWrapper.setDescriptor(new POJOMatDetModelDescriptor());
			datasource.setWrapper(listWrapper);
			putDatasource(datasource);
		}
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		// The two checks are independent ifs, so if the header name equalled MATDETMODEL_MODEL_DS,
		// both conversions would run on the same datasource.
		if (datasource.getName().equalsIgnoreCase(headerDescriptorName)) {
			datasource.setData(datasource.getWrapper().convertToDataModel(matDetListHeader, MatDetHeaderModel.class.getName()));
		}
		if (datasource.getName().equalsIgnoreCase(MATDETMODEL_MODEL_DS)) {
			// Rows are built by groups from the server list, and the result is kept so that later
			// update and send calls work on the displayed rows.
			matDetModelList = (MatDetModelList) ((ManagerMatDetModelBOWrapper) datasource.getWrapper())
					.convertGroupsToDataModelList(matDetList);
			datasource.setData(matDetModelList);
		}
	}

	/**
	 * Nothing is reread here; the data stays as init read it.
	 */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	/**
	 * Saves the changed rows with the header's level and date; refuses when no row was changed.
	 */
	@Override
	public void send(String dataSourceName) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		ManagerMatDetModelBOWrapper wrapper = (ManagerMatDetModelBOWrapper) datasource.getWrapper();
		// The header must be handed over before the conversion, since that is where the saved rows
		// get the level and the date.
		wrapper.setMatDetListHeader(matDetListHeader);
		BusinessObject bo = wrapper.convertToAuroraBusinessObject(matDetModelList);
		// A null result means no row was marked by update since the last save.
		if (bo == null) {
			throw new AuWarningException("Разрешения не были изменены");
		}
		objectStorage.saveBO(bo);
		// Saved rows are no longer changed ones.
		for (Object row : matDetModelList) {
			((MatDetModel) row).setSelection(false);
		}
		// Only reached after a successful save, so the form is told of a change only when
		// something was stored.
		setDataChanged(true);
	}

	/**
	 * param must be the AuCriteria of the prefilter, holding MatDetLevel.
	 */
	@Override
	public void init(Object param) throws Exception {
		// Rejects a null param, a non-criteria param and criteria without MatDetLevel alike.
		if (!(param instanceof AuCriteria) || ((AuCriteria) param).getCriterion("MatDetLevel") == null) {
			throw new AuErrorException("Не выбраны параметры разрешений");
		}
		AuCriteria criteria = new AuCriteria((AuCriteria) param, false);
		// Each query gets its own AuCriteria built from the prefilter's; unlike the header read
		// below, a failure here is not caught and ends init.
		matDetList = (MatDetList) objectStorage.get(MatDetList.class.getName(), new AuCriteria(criteria, false));
		try {
			matDetListHeader = (MatDetListHeader) objectStorage.get(MatDetListHeader.class.getName(),
					new AuCriteria(criteria, false));
		} catch (ObjectNotFoundException e) {
			// A list with no stored header gets a new one; describe then fills it from the
			// criteria.
			matDetListHeader = new MatDetListHeader(OID.POSITIVE);
		}
		// Runs for a found header too, so the header always shows the prefilter's criteria and
		// names, and its date is set to today on every init.
		describe(matDetListHeader, criteria);
		matDetListHeader.setDate(AuDate.getCurrentDate());
	}

	/**
	 * Puts the criteria and the names of the objects they name into the header.
	 */
	protected void describe(MatDetListHeader header, AuCriteria criteria) throws Exception {
		// Each optional criterion sets its id and a display name; an object that cannot be found
		// falls back to the code or number itself, e.g. plant 15 missing gives the name "15".
		header.setMatDetLevel(criteria.getCriterion("MatDetLevel"));
		String soSapCode = criteria.getCriterion("SalesOrganizationId");
		if (soSapCode != null) {
			header.setSalesOrganizationId(soSapCode);
			SalesOrganization so = (SalesOrganization) find(SalesOrganization.class.getName(), new AuCriteria("SapCode", soSapCode));
			header.setSalesOrgName(so == null ? soSapCode : so.getName());
		}
		String channelSapCode = criteria.getCriterion("DistributionChannelId");
		if (channelSapCode != null) {
			header.setDistributionChannelId(channelSapCode);
			DistributionChannel channel = (DistributionChannel) find(DistributionChannel.class.getName(),
					new AuCriteria("SapCode", channelSapCode));
			header.setChannelName(channel == null ? channelSapCode : channel.getName());
		}
		if (criteria.getCriterion("PlantId") != null) {
			// Read as an int only after the null check above, so an absent plant leaves the
			// header's plant unset.
			int plantId = criteria.getIntCriterion("PlantId");
			header.setPlantId(Integer.valueOf(plantId));
			Plant plant = (Plant) find(Plant.class.getName(), new AuCriteria(new OID(plantId)));
			header.setPlantName(plant == null ? String.valueOf(plantId) : plant.getName());
		}
		if (criteria.getCriterion("PriceListTypeId") != null) {
			int typeId = criteria.getIntCriterion("PriceListTypeId");
			header.setPriceListTypeId(Integer.valueOf(typeId));
			PriceListType type = (PriceListType) find(PriceListType.class.getName(), new AuCriteria(new OID(typeId)));
			// The price list type's name goes into the header's region name.
			header.setRegionName(type == null ? String.valueOf(typeId) : type.getName());
		}
	}

	/**
	 * Turns ObjectNotFoundException into null so that describe can fall back to codes; any other
	 * exception still propagates.
	 */
	private BusinessObject find(String className, AuCriteria criteria) throws Exception {
		try {
			return objectStorage.get(className, criteria);
		} catch (ObjectNotFoundException e) {
			return null;
		}
	}

	/**
	 * Marks the changed row, so that send saves it. param must be a MatDetModel.
	 */
	@Override
	public void update(String dataSourceName, Object param) throws Exception {
		// Any other param is ignored; the mark is what makes the wrapper include the row in send.
		if (param instanceof MatDetModel) {
			((MatDetModel) param).setSelection(true);
		}
	}

	/**
	 * Null before init.
	 */
	public MatDetListHeader getMatDetListHeader() {
		return matDetListHeader;
	}

	/**
	 * Null until the list datasource has been refreshed.
	 */
	public MatDetModelList getMatDetModelList() {
		return matDetModelList;
	}
}
