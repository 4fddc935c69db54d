/*
 * Keeps the prefilter's current choices of sales organization, distribution channel, plant and
 * price list type. It serves eight datasources: four fields that each hold one chosen model, and
 * four lists that hold every row to choose from. init reads the sales organization, channel and
 * plant lists, and it must run before any refresh. Refreshing a field with a row of its list as
 * param changes that choice. The price list types are not stored as a list of their own. They are
 * derived from the price list headers, which are read once on first use, and filtered by the sales
 * organization chosen at that moment.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.DistributionChannelList;
import compass.aurora.business.Plant;
import compass.aurora.business.PlantList;
import compass.aurora.business.PriceListType;
import compass.aurora.business.SalesOrganization;
import compass.aurora.business.SalesOrganizationList;
import compass.aurora.business.block.PriceListHeaderList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.DistributionChannelModel;
import compass.aurora.client.newui.data.model.PlantModel;
import compass.aurora.client.newui.data.model.PriceListTypeModel;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the prefilter dialogs of the permission forms. Each choice (sales organization,
 * distribution channel, plant, price list type) is a form field showing the chosen object, with
 * the drop-down list of the objects to choose from. At first the first object of each list is
 * chosen; a row picked in a list becomes the field's object. The price list types are those the
 * chosen sales organization has price lists of.
 */
public abstract class AbstractManagerMatDetPrefilterFormTransformer extends AbstractTransformer {

	/**
	 * Names ending in MODEL_DS are the single-choice fields; the others are the drop-down lists.
	 */
	public static final String SALESORGMODEL_MODEL_DS = "SALESORGMODEL_MODEL_DS";
	public static final String SALESORG_LIST_DS = "SALESORG_FILTER_SEARCH_LIST_DS";
	public static final String DISTRIBUTIONCHANNELMODEL_MODEL_DS = "DISTRIBUTIONCHANNELMODEL_MODEL_DS";
	public static final String DISTR_CHANNEL_LIST_DS = "MATDET_DISTR_CHANNEL_FILTER_SEARCH_LIST_DS";
	public static final String PLANTMODEL_MODEL_DS = "PLANTMODEL_MODEL_DS";
	public static final String PLANT_LIST_DS = "PLANT_FILTER_SEARCH_LIST_DS";
	public static final String PRICELISTTYPEMODEL_MODEL_DS = "PRICELISTTYPEMODEL_MODEL_DS";
	public static final String PRICELIST_TYPE_LIST_DS = "PRICELIST_TYPE_FILTER_SEARCH_LIST_DS";

	/**
	 * makeDatasource accepts only these names, compared case-insensitively.
	 */
	private static final String[] NAMES = { SALESORGMODEL_MODEL_DS, SALESORG_LIST_DS, DISTRIBUTIONCHANNELMODEL_MODEL_DS,
			DISTR_CHANNEL_LIST_DS, PLANTMODEL_MODEL_DS, PLANT_LIST_DS, PRICELISTTYPEMODEL_MODEL_DS, PRICELIST_TYPE_LIST_DS };

	/**
	 * Read once in init; the list refreshes build new models from them each time.
	 */
	private BusinessObjectList salesOrganizations;
	private BusinessObjectList channels;
	private BusinessObjectList plants;
	/**
	 * Read lazily by priceListTypes on first use and kept for the life of the transformer.
	 */
	private PriceListHeaderList priceListHeaders;

	/**
	 * Never null after init, since init fails on an empty sales organization list.
	 */
	private SalesOrgModel salesOrg;
	/**
	 * Null when the channel list is empty; the same holds for plant and for priceListType when no
	 * types are found.
	 */
	private DistributionChannelModel channel;
	private PlantModel plant;
	private PriceListTypeModel priceListType;

	protected AbstractManagerMatDetPrefilterFormTransformer(Application application, Object param) {
		super(application, param);
	}

	/**
	 * Reads the lists and chooses the first object of each.
	 */
	@Override
	public void init(Object param) throws Exception {
		// OID.POSITIVE is used as the key that reads each whole list.
		salesOrganizations = (BusinessObjectList) objectStorage.get(SalesOrganizationList.class.getName(), OID.POSITIVE);
		channels = (BusinessObjectList) objectStorage.get(DistributionChannelList.class.getName(), OID.POSITIVE);
		plants = (BusinessObjectList) objectStorage.get(PlantList.class.getName(), OID.POSITIVE);
		// Only sales organizations are required; an empty channel or plant list just leaves that
		// choice null.
		if (salesOrganizations.isEmpty()) {
			throw new AuErrorException("Нет сбытовых организаций");
		}
		salesOrg = toSalesOrg((SalesOrganization) salesOrganizations.get(0));
		channel = channels.isEmpty() ? null : toChannel((DistributionChannel) channels.get(0));
		plant = plants.isEmpty() ? null : toPlant((Plant) plants.get(0));
		// Must come after salesOrg is set, because the types depend on the chosen sales
		// organization.
		priceListType = firstPriceListType();
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		for (String name : NAMES) {
			if (name.equalsIgnoreCase(descriptor.getDescriptorName())) {
				// No wrapper is set: refresh puts the models into these datasources directly.
				GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
				putDatasource(datasource);
				return datasource;
			}
		}
		return null;
	}

	/**
	 * A field's datasource shows the chosen object: a row of its list (param) becomes the chosen
	 * one; a sales organization chosen chooses the first price list type it has; any other param
	 * leaves the choice as it is. A list's datasource holds all its rows.
	 */
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		String name = datasource.getName();
		if (name.equalsIgnoreCase(SALESORGMODEL_MODEL_DS)) {
			// This only changes salesOrg; the price list type is rechosen when the price list type
			// field is refreshed with the same SalesOrgModel.
			if (param instanceof SalesOrgModel) {
				salesOrg = (SalesOrgModel) param;
			}
			datasource.setData(salesOrg);
		} else if (name.equalsIgnoreCase(SALESORG_LIST_DS)) {
			// The rows are new model objects built from the stored list on every refresh.
			List<DataModel> rows = new ArrayList<DataModel>();
			for (BusinessObject bo : salesOrganizations) {
				rows.add(toSalesOrg((SalesOrganization) bo));
			}
			datasource.setData(rows);
		} else if (name.equalsIgnoreCase(DISTRIBUTIONCHANNELMODEL_MODEL_DS)) {
			if (param instanceof DistributionChannelModel) {
				channel = (DistributionChannelModel) param;
			}
			datasource.setData(channel);
		} else if (name.equalsIgnoreCase(DISTR_CHANNEL_LIST_DS)) {
			List<DataModel> rows = new ArrayList<DataModel>();
			for (BusinessObject bo : channels) {
				rows.add(toChannel((DistributionChannel) bo));
			}
			datasource.setData(rows);
		} else if (name.equalsIgnoreCase(PLANTMODEL_MODEL_DS)) {
			// The row is matched by its class's simple name, and the choice is rebuilt from the
			// plant list by the row's id; a row whose id is not in the list leaves the current
			// plant.
			if (param instanceof DataModel && isRowOf(param, "PlantModel")) {
				BusinessObject bo = plants.getBO(new OID(((DataModel) param).getId()));
				if (bo != null) {
					plant = toPlant((Plant) bo);
				}
			}
			datasource.setData(plant);
		} else if (name.equalsIgnoreCase(PLANT_LIST_DS)) {
			List<DataModel> rows = new ArrayList<DataModel>();
			for (BusinessObject bo : plants) {
				rows.add(toPlant((Plant) bo));
			}
			datasource.setData(rows);
		} else if (name.equalsIgnoreCase(PRICELISTTYPEMODEL_MODEL_DS)) {
			if (param instanceof SalesOrgModel) {
				// Sets salesOrg here as well, so this branch works even when the sales
				// organization field was not refreshed first.
				salesOrg = (SalesOrgModel) param;
				priceListType = firstPriceListType();
				// the drop-down offers the price list types of the sales organization chosen now
				if (getDatasource(PRICELIST_TYPE_LIST_DS) != null) {
					// Reaches only the list branch, which does not recurse; it is skipped when no
					// list datasource of that name is registered.
					refresh(PRICELIST_TYPE_LIST_DS, param);
				}
			} else if (param instanceof DataModel && isRowOf(param, "PriceListTypeModel")) {
				// Looked up among the current sales organization's types only, so a row from
				// another organization's list leaves the choice as it is.
				BusinessObject bo = priceListTypes().getBO(new OID(((DataModel) param).getId()));
				if (bo != null) {
					priceListType = toPriceListType((PriceListType) bo);
				}
			}
			datasource.setData(priceListType);
		} else if (name.equalsIgnoreCase(PRICELIST_TYPE_LIST_DS)) {
			List<DataModel> rows = new ArrayList<DataModel>();
			for (BusinessObject bo : priceListTypes()) {
				rows.add(toPriceListType((PriceListType) bo));
			}
			datasource.setData(rows);
		}
	}

	private static boolean isRowOf(Object row, String simpleName) {
		// An exact simple-name match, so a subclass of the row's class would not count.
		return row.getClass().getSimpleName().equals(simpleName);
	}

	/**
	 * The price list types the chosen sales organization has price lists of (none without price
	 * lists).
	 */
	private BusinessObjectList priceListTypes() throws Exception {
		// Read once; price list headers added later are not seen by this transformer.
		if (priceListHeaders == null) {
			priceListHeaders = (PriceListHeaderList) objectStorage.get(PriceListHeaderList.class.getName(), OID.POSITIVE);
		}
		// With no chosen sales organization, or one without price lists, the result is an empty
		// list, so firstPriceListType gives null.
		BusinessObjectList types = salesOrg == null ? null : priceListHeaders.getPriceListTypeList(new OID(salesOrg.getId()));
		return types == null ? new BusinessObjectList() : types;
	}

	private PriceListTypeModel firstPriceListType() throws Exception {
		BusinessObjectList types = priceListTypes();
		return types.isEmpty() ? null : toPriceListType((PriceListType) types.get(0));
	}

	/**
	 * Each converter copies the OID number, the SAP code and the name; the field and list
	 * datasources show the same three values.
	 */
	private static SalesOrgModel toSalesOrg(SalesOrganization so) {
		SalesOrgModel model = new SalesOrgModel(so.getOidAsInt());
		model.setSapCode(so.getSapCode());
		model.setName(so.getName());
		return model;
	}

	private static DistributionChannelModel toChannel(DistributionChannel channel) {
		DistributionChannelModel model = new DistributionChannelModel(channel.getOidAsInt());
		model.setSapCode(channel.getSapCode());
		model.setName(channel.getName());
		return model;
	}

	private static PlantModel toPlant(Plant plant) {
		PlantModel model = new PlantModel(plant.getOidAsInt());
		model.setSapCode(plant.getSapCode());
		model.setName(plant.getName());
		return model;
	}

	private static PriceListTypeModel toPriceListType(PriceListType type) {
		PriceListTypeModel model = new PriceListTypeModel(type.getOidAsInt());
		model.setSapCode(type.getSapCode());
		model.setName(type.getName());
		return model;
	}

	/**
	 * The prefilter only collects choices: reload, validate and send do nothing.
	 */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}
}
