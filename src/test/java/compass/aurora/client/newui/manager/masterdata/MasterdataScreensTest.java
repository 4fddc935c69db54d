/*
 * Runs one job of each master data screen through its transformer, against a MasterdataStandIn
 * started anew for every test so that saved changes do not leak between tests. The usual steps
 * are: construct the transformer with the signed-in application, call init, load a named
 * datasource with MasterdataStandIn.load, and inspect its rows. Saves are checked by reading again
 * through a second signed-in session. The helpers rows, names and openSettings are package-visible
 * so that MasterdataFormsTest and MasterdataRulesTest can use them the same way.
 */
package compass.aurora.client.newui.manager.masterdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import compass.aurora.business.Distributor;
import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GroupDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.data.model.PriceListTypeModel;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.newui.manager.masterdata.data.impl.DistributorSelectionDistributorParametersTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDeliveryAddressesPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDistributorSettingsFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDistributorTypeListFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerLegalAddressPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMDExportPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerProductGroupListFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.PriceListFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.PriceListPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.ProductListTransformer;
import compass.aurora.client.newui.manager.masterdata.data.model.AuroraDistributorTypeModel;
import compass.aurora.client.newui.manager.masterdata.data.model.CurrencyModel;
import compass.aurora.client.newui.manager.masterdata.data.model.LegalAddressModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MDLevelModel;
import compass.aurora.client.newui.manager.masterdata.data.model.PriceListHeaderModel;
import compass.aurora.client.newui.manager.masterdata.data.model.PriceListItemModel;
import compass.aurora.client.newui.manager.masterdata.data.model.ProductGroupModel;
import compass.aurora.client.newui.manager.masterdata.data.model.ProductListItemModel;
import compass.aurora.client.newui.manager.masterdata.data.model.SAPDistributorTypeModel;
import compass.aurora.client.newui.manager.masterdata.widget.impl.PriceListPrefilterFormDirector;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One job of each master data screen, through its transformer against the server stand-in.
 */
public class MasterdataScreensTest {

	private MasterdataStandIn standIn;
	private Application application;

	@Before
	public void start() throws Exception {
		standIn = new MasterdataStandIn();
		application = standIn.signedIn();
	}

	@After
	public void stop() {
		standIn.stop();
	}

	/**
	 * Copies the datasource's list, so later loads of the same datasource do not change what the
	 * test holds. The datasource must hold a list of DataModel; a single-model datasource fails
	 * the cast.
	 */
	@SuppressWarnings("unchecked")
	static List<DataModel> rows(Datasource datasource) {
		return new ArrayList<DataModel>((List<DataModel>) datasource.getData());
	}

	/**
	 * Uses each row's toString as its shown name. A null row becomes the text "null" instead of
	 * throwing.
	 */
	static List<String> names(List<DataModel> rows) {
		List<String> names = new ArrayList<String>();
		for (DataModel row : rows) {
			names.add(String.valueOf(row));
		}
		return names;
	}

	@Test
	public void productGroupListShowsTheStoredGroups() throws Exception {
		ManagerProductGroupListFormTransformer transformer = new ManagerProductGroupListFormTransformer(application, null);
		transformer.init(null);
		List<DataModel> groups = rows(MasterdataStandIn.load(transformer, "PRODUCTGROUPMODEL_MODEL_DS", null));
		// At least two groups, because the list may hold more than the ones checked here.
		assertTrue(groups.size() >= 2);
		assertTrue(names(groups).contains("Жевательная резинка"));
		for (DataModel group : groups) {
			// Only the group with id 12003 has its international name checked. If it is missing,
			// the loop checks nothing further.
			if (group.getId() == 12003) {
				assertEquals("Chewing gum", ((ProductGroupModel) group).getInternationalName());
			}
		}
	}

	@Test
	public void productListShowsGroupRowsThenProductsWithTheirDivision() throws Exception {
		ProductListTransformer transformer = new ProductListTransformer(application, null);
		transformer.init(null);
		// The datasource is made from the product list descriptor and refreshed with
		// EmptyFilterStub, meaning no filter. Its first row must be a group element and not a
		// product.
		GroupDatasource datasource = (GroupDatasource) transformer.makeDatasource(
				ModelDescriptorsFactory.createTableDescriptor("PRODUCT_LIST_ITEM_MODEL_DS"));
		datasource.refresh(new EmptyFilterStub());
		List<DataModel> rows = rows(datasource);
		assertTrue(rows.get(0) instanceof GroupElement);
		ProductListItemModel gum = null;
		for (DataModel row : rows) {
			// If no product has id 12016, gum stays null and the next line fails the test.
			if (row.getId() == 12016) {
				gum = (ProductListItemModel) row;
			}
		}
		assertEquals("300026", gum.getSapCode());
		assertEquals("10 (Кондитерские изделия)", gum.getDivisionName());
		assertEquals(Integer.valueOf(200), gum.getCasePerPallet());
	}

	@Test
	public void distributorTypesShowTheSapTypesOfTheSelectedTypeAndSaveEditedNames() throws Exception {
		ManagerDistributorTypeListFormTransformer transformer = new ManagerDistributorTypeListFormTransformer(application, null);
		transformer.init(null);
		List<DataModel> auroraTypes = rows(MasterdataStandIn.load(transformer, "AURORADISTRIBUTORTYPEMODEL_MODEL_DS", null));
		assertTrue(auroraTypes.size() >= 3);
		// With no distributor type selected the type list is empty. Selecting type 2 brings its
		// two rows.
		assertTrue(rows(MasterdataStandIn.load(transformer, "SAPDISTRIBUTORTYPEMODEL_MODEL_DS", null)).isEmpty());

		AuroraDistributorTypeModel credit = new AuroraDistributorTypeModel(2);
		List<DataModel> sapTypes = rows(MasterdataStandIn.load(transformer, "SAPDISTRIBUTORTYPEMODEL_MODEL_DS", credit));
		assertEquals(2, sapTypes.size());

		((SAPDistributorTypeModel) sapTypes.get(1)).setName("Кредит 60 дней");
		// Saves by datasource name. The new name is then checked through a new session and a new
		// transformer.
		transformer.save("SAPDISTRIBUTORTYPEMODEL_MODEL_DS");

		ManagerDistributorTypeListFormTransformer reopened = new ManagerDistributorTypeListFormTransformer(standIn.signedIn(), null);
		reopened.init(null);
		assertTrue(names(rows(MasterdataStandIn.load(reopened, "SAPDISTRIBUTORTYPEMODEL_MODEL_DS", credit))).contains("Кредит 60 дней"));
	}

	@Test
	public void pricePrefilterChoicesNameThePriceListShownByGroups() throws Exception {
		PriceListPrefilterFormTransformer prefilter = new PriceListPrefilterFormTransformer(application, null);
		prefilter.init(null);
		// Loaded with null, each single-model datasource gives the prefilter's preselected value:
		// organization 12031 and type 12041.
		SalesOrgModel salesOrg = (SalesOrgModel) MasterdataStandIn.load(prefilter, "SALESORGMODEL_MODEL_DS", null).getData();
		PriceListTypeModel type = (PriceListTypeModel) MasterdataStandIn.load(prefilter, "PRICELISTTYPEMODEL_MODEL_DS", null).getData();
		CurrencyModel currency = (CurrencyModel) MasterdataStandIn.load(prefilter, "CURRENCYMODEL_MODEL_DS", null).getData();
		assertEquals(12031, salesOrg.getId());
		assertEquals(12041, type.getId());
		assertEquals(2, rows(MasterdataStandIn.load(prefilter, "CURRENCY_FILTER_SEARCH_LIST_DS", type)).size());

		// Builds the criteria the same way the prefilter director builds its result. The price
		// list transformer takes them both in its constructor and in init.
		AuCriteria criteria = PriceListPrefilterFormDirector.criteria(salesOrg, type, currency);
		PriceListFormTransformer priceList = new PriceListFormTransformer(application, criteria);
		priceList.init(criteria);
		PriceListHeaderModel header = (PriceListHeaderModel) MasterdataStandIn.load(priceList, "PRICE_LIST_HEADER_MODEL_DS", null).getData();
		assertTrue(header.getPriceListType().endsWith("Базовый прайс-лист"));
		assertEquals("01.12.2026", header.getDate());
		List<DataModel> items = rows(MasterdataStandIn.load(priceList, "PRICE_LIST_ITEM_MODEL_DS", null));
		// Only PriceListItemModel rows are counted. The remaining rows are group rows, which is
		// why the list is longer than four.
		int products = 0;
		for (DataModel item : items) {
			if (item instanceof PriceListItemModel) {
				products++;
				if (item.getId() == 12011) {
					assertEquals("CS", ((PriceListItemModel) item).getMuSapCode());
				}
			}
		}
		assertEquals(4, products);
		assertTrue(items.size() > products);

		// a head with no prices yet (the same type in euros) opens its price list all the same
		for (DataModel euro : rows(MasterdataStandIn.load(prefilter, "CURRENCY_FILTER_SEARCH_LIST_DS", type))) {
			if (euro.getId() == 12051) {
				criteria = PriceListPrefilterFormDirector.criteria(salesOrg, type, (CurrencyModel) euro);
				priceList.init(criteria);
				assertEquals(12073, priceList.getBprp().getPriceList().getOidAsInt());
			}
		}
	}

	@Test
	public void distributorSelectionFiltersTheDistributorsByTheTree() throws Exception {
		DistributorSelectionDistributorParametersTransformer transformer = new DistributorSelectionDistributorParametersTransformer(application);
		transformer.init(null);
		// The filter datasource is made and refreshed first, because its FiltersGroupModel is the
		// argument that filters the distributor datasource.
		transformer.makeDatasource(ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"));
		Datasource distributors = transformer.makeDatasource(ModelDescriptorsFactory.createTableDescriptor("DISTRIBUTOR_MODEL_DS"));
		transformer.refresh("SINGLE_FILTER_MODEL_DS", new EmptyFilterStub());
		FiltersGroupModel filters = (FiltersGroupModel) transformer.getDatasource("SINGLE_FILTER_MODEL_DS").getData();
		transformer.refresh("DISTRIBUTOR_MODEL_DS", filters);
		List<String> shown = new ArrayList<String>();
		for (DataModel row : rows(distributors)) {
			shown.add(((DistributorModel) row).getName());
		}
		// Inactive distributors start filtered out.
		assertTrue(shown.contains("Сибирь-Опт"));
		assertFalse(shown.contains("Урал-Снаб"));
	}

	/**
	 * Inits with criteria holding the distributor's oid, then loads the header and every settings
	 * section in turn. Afterwards getDistributor and every section model are filled. Called with a
	 * new session, it reads back what an earlier save stored.
	 */
	static ManagerDistributorSettingsFormTransformer openSettings(Application application, int distributorId) throws Exception {
		ManagerDistributorSettingsFormTransformer settings = new ManagerDistributorSettingsFormTransformer(application, null);
		settings.init(new AuCriteria(new OID(distributorId)));
		for (String name : new String[] {"DISTRIBUTORPARAMETERSHEADERMODEL_MODEL_DS", "DISTRIBUTORSETTINGSMAIN_DS",
				"DISTRIBUTORSETTINGSREQUISITES_DS", "DISTRIBUTORSETTINGSORDER_DS", "DISTRIBUTORSETTINGSREPORTS_DS",
				"DISTRIBUTORSETTINGSDELIVERYTYPES_DS", "DISTRIBUTORSETTINGSCURRENCY_DS", "DISTRIBUTORSETTINGSSAPSCHEMA_DS"}) {
			MasterdataStandIn.load(settings, name, null);
		}
		return settings;
	}

	@Test
	public void deliveryAddressActivityIsSaved() throws Exception {
		Distributor distributor = openSettings(application, 12201).getDistributor();
		// The distributor read from settings is given both to the constructor and to init.
		ManagerDeliveryAddressesPrefilterFormTransformer addresses = new ManagerDeliveryAddressesPrefilterFormTransformer(application, distributor);
		addresses.init(distributor);
		List<DataModel> rows = rows(MasterdataStandIn.load(addresses, "DISTRIBUTORSETTINGSBOTTOMMODEL_MODEL_DS", null));
		// Three delivery addresses, the third inactive. It is switched on and saved, then read
		// again through a new session, new settings and a new transformer.
		assertEquals(3, rows.size());
		LegalAddressModel closed = (LegalAddressModel) rows.get(2);
		assertFalse(closed.isActive());
		closed.setActive(true);
		addresses.save("DISTRIBUTORSETTINGSBOTTOMMODEL_MODEL_DS");

		Application again = standIn.signedIn();
		Distributor reread = openSettings(again, 12201).getDistributor();
		ManagerDeliveryAddressesPrefilterFormTransformer reopened = new ManagerDeliveryAddressesPrefilterFormTransformer(again, reread);
		reopened.init(reread);
		assertTrue(((LegalAddressModel) rows(MasterdataStandIn.load(reopened, "DISTRIBUTORSETTINGSBOTTOMMODEL_MODEL_DS", null)).get(2)).isActive());
	}

	@Test
	public void legalAddressesAreTheDistributorsAndItsPayers() throws Exception {
		Distributor distributor = openSettings(application, 12202).getDistributor();
		ManagerLegalAddressPrefilterFormTransformer legal = new ManagerLegalAddressPrefilterFormTransformer(application, distributor);
		legal.init(distributor);
		// The rows are the distributor's own address and then its payers', in that order.
		List<String> rows = names(rows(MasterdataStandIn.load(legal, "DISTRIBUTORPARAMETERSBOTTOMMODEL_MODEL_DS", null)));
		assertEquals(2, rows.size());
		assertEquals("Склад Самара", rows.get(0));
		assertEquals("Склад Новосибирск", rows.get(1));
	}

	@Test
	public void masterDataExportOffersTheStoredLevels() throws Exception {
		ManagerMDExportPrefilterFormTransformer export = new ManagerMDExportPrefilterFormTransformer(application, null);
		export.init(null);
		// The level tree is made and refreshed with no filter. Every offered level must have a
		// non-empty level name and start checked.
		Datasource tree = export.makeDatasource(ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"));
		tree.refresh(new EmptyFilterStub());
		FiltersGroupModel levels = (FiltersGroupModel) tree.getData();
		assertTrue(levels.getData().size() >= 2);
		for (Object level : levels.getData()) {
			assertFalse(((MDLevelModel) level).getLevel().isEmpty());
			assertTrue(((MDLevelModel) level).getValue());
		}
	}
}
