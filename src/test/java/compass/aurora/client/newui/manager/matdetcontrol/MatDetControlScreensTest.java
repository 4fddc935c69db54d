/*
 * Runs the material-permission screen transformers end to end against a StubServer started
 * in-process on a free port, with data read from disk for each test. start builds the server and a
 * signed-in Application that most tests share. The helpers open a transformer by calling init with
 * criteria, then read a named datasource through an empty filter. saved and shown reread results
 * through a new session, so each assertion checks what the server holds rather than the edited
 * model. Within a test the order is fixed: init, then load the datasources, edit the model, call
 * prepareResult, save, and read back getResult.
 */
package compass.aurora.client.newui.manager.matdetcontrol;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemList;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.StringModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.*;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.*;
import compass.aurora.client.ui.Application;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The permission screens ("Разрешения") through their transformers against the server stand-in
 * started in-process with the stubs/data folder (or the one the system property
 * matdetcontrol.testdata names), signed in as the manager.
 */
public class MatDetControlScreensTest {

	/**
	 * Datasource name of the plant screen's rows, shared by the tests that read the plant screen
	 * and by shown.
	 */
	private static final String PLANT_ROWS = "MANAGERMATDETCONTROLFORPLANTASSIGNMENTMATDETMODEL_MODEL_DS";

	/**
	 * Built anew in each start and stopped in stop, so changes one test saves do not reach the
	 * next.
	 */
	private StubServer server;
	/**
	 * The session the tests share; plantScreen, saved and shown call signedIn again for a separate
	 * session.
	 */
	private Application application;

	@Before
	public void start() throws Exception {
		// Port 0 lets the server take any free port, which signedIn later reads back with getPort;
		// the data folder is the system property matdetcontrol.testdata if set, otherwise
		// stubs/data.
		server = new StubServer(0, DataFile.read(Paths.get(System.getProperty("matdetcontrol.testdata", "stubs/data"))), null);
		// Must run before signedIn, because the URL needs the port the started server is bound to.
		server.start();
		// Every test signs in as manager, so that account has to exist in the data files.
		application = signedIn();
	}

	@After
	public void stop() {
		server.stop();
	}

	private Application signedIn() throws Exception {
		// The base URL is the numeric loopback address plus the server's port, with a trailing
		// slash.
		Application app = new Application(new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/"));
		app.login("manager", "manager");
		return app;
	}

	private static Object load(AbstractTransformer transformer, String name) throws Exception {
		// The descriptor is looked up by datasource name; refreshing with EmptyFilterStub loads
		// the data without filtering it.
		Datasource datasource = transformer.makeDatasource(MatdetcontrolModelDescriptorsFactory.createTableDescriptor(name));
		datasource.refresh(new EmptyFilterStub());
		// Returns the data unconverted: callers cast it to a DataModelList for list datasources or
		// to the single model of a form datasource.
		return datasource.getData();
	}

	/** The list screen's criteria: sales organisation RU01, the rep code, the permission's OID. */
	private static AuCriteria ru01(String repCode, int oid) {
		// These values match the sales organisation RU01 in the data;
		// listShowsTheSalesOrganisationAndItsPermissionsOnly expects its header to read "RU01 -
		// Марс Россия".
		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("SalesOrganizationId", 12031);
		criteria.setCriterion("SapCode", "RU01");
		criteria.setCriterion("RepItemCode", repCode);
		// An oid of 0 or less leaves the OID criterion unset, for screens that show a rep code or
		// a sales organisation rather than one permission.
		if (oid > 0) {
			criteria.setCriterion(AuCriteria.OID_CRITERION, oid);
		}
		return criteria;
	}

	private static <T extends AbstractTransformer> T opened(T transformer, AuCriteria criteria) throws Exception {
		// init has to run before any makeDatasource or load on the transformer; returning the
		// transformer lets a test construct and open it in one expression.
		transformer.init(criteria);
		return transformer;
	}

	private ManagerMatDetControlForPlantAssignmentFormTransformer plantScreen() throws Exception {
		// A new session each time and rep code R-021 with no OID, so each call shows what the
		// server holds for R-021's plant-level permissions at that moment.
		return opened(new ManagerMatDetControlForPlantAssignmentFormTransformer(signedIn(), null), ru01("R-021", 0));
	}

	/** The OIDs of the permission rows (not the group rows). */
	private static List<Integer> ids(Object rows) {
		List<Integer> ids = new ArrayList<Integer>();
		for (DataModel row : (DataModelList) rows) {
			// Rows with an id of 14000 or less are skipped, so group rows are left out; for
			// example a row with id 14101 is kept.
			if (row.getId() > 14000) {
				ids.add(row.getId());
			}
		}
		return ids;
	}

	/** The plant screen's row of the permission, as it is read anew. */
	private ManagerMatDetControlForPlantAssignmentMatDetModel shown(int id) throws Exception {
		// Reopens the plant screen and reloads its rows on every call, so a saved change can be
		// seen without refreshing anything already open.
		for (DataModel row : (DataModelList) load(plantScreen(), PLANT_ROWS)) {
			if (row.getId() == id) {
				return (ManagerMatDetControlForPlantAssignmentMatDetModel) row;
			}
		}
		// A missing permission fails the test rather than returning null.
		throw new AssertionError("no row " + id);
	}

	private static DataModel row(int id) {
		// The permission checks get only a model built from the id, so the test relies on them
		// working from the OID and not from a loaded row.
		return new ManagerMatDetControlForPlantAssignmentMatDetModel(id);
	}

	/**
	 * Passes only if the job throws AuErrorException with exactly this message; if it returns
	 * normally fail raises an AssertionError, which this catch does not take, and any other
	 * exception errors the test.
	 */
	private static void refused(String message, Callable<?> job) throws Exception {
		try {
			job.call();
			fail("refused: " + message);
		} catch (AuErrorException e) {
			assertEquals(message, e.getMessage());
		}
	}

	private MatDetRaw saved(MatDetRaw raw) throws Exception {
		// Reads the stored MatDetRaw by class name and OID through a new session, so values left
		// unsaved on the transformer's own result are not seen.
		return (MatDetRaw) signedIn().getObjectStorage().get(MatDetRaw.class.getName(), raw.getOid());
	}

	@Test
	public void listShowsTheSalesOrganisationAndItsPermissionsOnly() throws Exception {
		// No rep code and no OID: the list covers the whole sales organisation.
		ManagerMatDetControlListFormTransformer t = opened(new ManagerMatDetControlListFormTransformer(application, null), ru01(null, 0));
		assertEquals("RU01 - Марс Россия", ((ManagerMatDetControlListHeaderModel) load(t, ManagerMatDetControlListFormTransformer.HEADER_DS)).getName());
		List<Integer> ids = ids(load(t, ManagerMatDetControlListFormTransformer.LIST_DS));
		// The data holds 19 permissions, and one of them (14161) belongs to RU02, so 19 − 1 = 18
		// are expected.
		assertEquals("the 19 permissions of the data but RU02's 14161", 18, ids.size());
		assertFalse(ids.contains(14161));
	}

	@Test
	public void plantScreenShowsTheRepCodeOnItsLevelAndItsRules() throws Exception {
		ManagerMatDetControlForPlantAssignmentFormTransformer t = plantScreen();
		assertEquals(asList(14101, 14102, 14103), ids(load(t, PLANT_ROWS)));
		// The manager's rights allow activation on this screen.
		assertTrue(t.ActivateMatDets());
		// a request not yet activated is edited and deleted as it is; an active one only changed
		assertTrue(t.editRawMatDetIsAllowed(row(14102)) && t.deleteMatDetIsAllowed(row(14102)));
		assertFalse(t.editRawMatDetIsAllowed(row(14101)) || t.deleteMatDetIsAllowed(row(14101)));
		assertTrue(t.editMatDetIsAllowed(row(14101)));
		assertFalse(t.editMatDetIsAllowed(row(14102)));
		// 14103 overlaps 14101 on plant RU10; 14102 (plant RU20) conflicts with nothing
		assertTrue(t.ShowMatDetsErrors(row(14103)));
		// getErrors is keyed by the OID as text; its first entry is the permission that conflicts
		// with 14103.
		assertEquals(14101, t.getErrors("14103").get(0).getOidAsInt());
		assertFalse(t.ShowMatDetsErrors(row(14102)));
	}

	@Test
	public void activationMakesTheRequestsActiveOnReopening() throws Exception {
		// Saving the plant screen with an empty argument activates its pending requests; a new
		// screen then shows the state afterwards.
		plantScreen().save("");
		ManagerMatDetControlForPlantAssignmentFormTransformer reopened = plantScreen();
		assertFalse(reopened.isExistsNotActivatedMatDets());
		// 14102 is now active, so it takes the edit path that before activation belonged to 14101
		// alone.
		assertTrue(reopened.editMatDetIsAllowed(row(14102)));
	}

	@Test
	public void deleteRemovesOnlyARequestNotYetActivated() throws Exception {
		ManagerMatDetControlForPlantAssignmentFormTransformer t = plantScreen();
		// 14101 is already active and 14102 is not, so only the delete of 14102 should take
		// effect.
		for (int oid : new int[] { 14101, 14102 }) {
			AuCriteria criteria = new AuCriteria(new OID(oid));
			// The criteria carry the permission twice, as an OID and as the integer criterion
			// oidAsInt.
			criteria.setCriterion("oidAsInt", oid);
			t.delete(criteria);
			// getDeleteResult is expected to be 1 after 14102 is removed and 0 after 14101 is
			// refused.
			assertEquals(oid == 14102 ? 1 : 0, t.getDeleteResult());
		}
		// 14102 is gone on a new screen while 14101 and 14103 remain.
		assertEquals(asList(14101, 14103), ids(load(plantScreen(), PLANT_ROWS)));
	}

	@Test
	public void lockRepRefusesPastAndReversedDatesAndSavesTheLock() throws Exception {
		// OID 14101 ties the lock form to that permission, which lies on plant RU10.
		final ManagerMatDetControlLockRepForPlantFormTransformer t = opened(new ManagerMatDetControlLockRepForPlantFormTransformer(application, null), ru01("R-021", 14101));
		ManagerMatDetControlLockRepForPlantModel model = (ManagerMatDetControlLockRepForPlantModel) load(t, "MANAGERMATDETCONTROLLOCKREPFORPLANTMODEL_MODEL_DS");
		assertEquals("RU10", model.getPlant());
		// The start date is in the past, so prepareResult refuses before the end date is checked.
		model.setStartDate(new AuDate("01.01.2020"));
		refused("Начальная дата не должна быть меньше текущей", () -> { t.prepareResult(); return null; });
		model.setStartDate(new AuDate("01.03.2099"));
		// The start date is now in the future, but the end date comes a month before it, so the
		// range is refused.
		model.setFinishDate(new AuDate("01.02.2099"));
		refused("Конечная дата не должна быть меньше начальной", () -> { t.prepareResult(); return null; });
		model.setFinishDate(new AuDate("31.12.2099"));
		// With 01.03.2099 to 31.12.2099 prepareResult accepts the dates; save then writes
		// getResult to the server.
		t.prepareResult();
		t.save(null);
		MatDetRaw saved = saved(t.getResult());
		assertEquals(asList("10119874", "RU10", "PLANT"), asList(saved.getProductSapCode(), saved.getPlant(), saved.getLevel()));
		AuCriteria requests = new AuCriteria("RepItemCode", "R-021");
		requests.setCriterion("SalesOrg", "RU01");
		// The lock has to show up as an MDItem in R-021's request list for RU01, looked up under
		// the saved OID.
		MDItem lock = (MDItem) ((MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), requests)).getBO(saved.getOid());
		assertEquals(asList("10119874", "RU10", "31.12.2099"), asList(lock.getSapCode(), lock.getPlant(), lock.getFinishDate().toString()));
		// The new lock also joins the permission rows on a newly opened plant screen.
		assertTrue(ids(load(plantScreen(), PLANT_ROWS)).contains(saved.getOidAsInt()));
	}

	@Test
	public void lockRepOffersThePlantsAndPriceListTypesAndSavesThePicks() throws Exception {
		ManagerMatDetControlLockRepForPriceListPlantAssignmentFormTransformer t = opened(
				new ManagerMatDetControlLockRepForPriceListPlantAssignmentFormTransformer(application, null), ru01("R-021", 0));
		// The test makes the form's datasource itself, so it can refresh it later with the picks,
		// as the form's list fields do.
		Datasource form = t.makeDatasource(MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLLOCKREPFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS"));
		form.refresh(new EmptyFilterStub());
		DataModelList plants = (DataModelList) load(t, "PLANT_FILTER_SEARCH_LIST_DS");
		DataModelList types = (DataModelList) load(t, "PRICELIST_TYPE_FILTER_SEARCH_LIST_DS");
		// as the form's list fields pass on a pick: the last plant, then the last type
		PlantModel plant = (PlantModel) plants.get(plants.size() - 1);
		PriceListTypeModel type = (PriceListTypeModel) types.get(types.size() - 1);
		// Refreshing with a PlantModel and then with a PriceListTypeModel sets the matching fields
		// of the form's model.
		form.refresh(plant);
		form.refresh(type);
		ManagerMatDetControlLockRepForPriceListPlantAssignmentModel model = (ManagerMatDetControlLockRepForPriceListPlantAssignmentModel) form.getData();
		assertEquals(asList(plant.getSapCode(), type.getSapCode()), asList(model.getPlant(), model.getPriceList()));
		t.prepareResult();
		t.save(null);
		MatDetRaw saved = saved(t.getResult());
		// In the data the last plant is RU20 and the last price list type is 02.
		assertEquals(asList("RU20", "02"), asList(saved.getPlant(), saved.getPriceList()));
	}

	@Test
	public void editOfAnActivePermissionSendsAChangeRequestAndClosesIt() throws Exception {
		// Edit form for the active permission 14101, for rep code R-021.
		final ManagerMatDetControlEditFormTransformer t = opened(new ManagerMatDetControlEditFormTransformer(application, null), ru01("R-021", 14101));
		ManagerMatDetControlEditModel model = (ManagerMatDetControlEditModel) load(t, ManagerMatDetControlEditFormTransformer.DS_NAME);
		// This end date comes before the permission's start, so prepareResult refuses it.
		model.setFinishDate(new AuDate("01.01.2025"));
		refused("Конечная дата не должна быть меньше начальной", () -> { t.prepareResult(); return null; });
		model.setFinishDate(new AuDate("31.12.2030"));
		t.prepareResult();
		t.save(null);
		// The change request is stored with the new end date and keeps the permission's plant.
		assertEquals(asList("31.12.2030", "RU10"), asList(saved(t.getResult()).getFinishDate().toString(), saved(t.getResult()).getPlant()));
		assertEquals("the permission's row shows the change", "31.12.2030", shown(14101).getFinishDate().toString());
		// closing ends the permission today, from its own start
		t.closeMatDet();
		MatDetRaw closed = saved(t.getResult());
		// The stored start stays 01.01.2026; the end becomes the current date.
		assertEquals(asList("01.01.2026", AuDate.getCurrentDate().toString()), asList(closed.getStartDate().toString(), closed.getFinishDate().toString()));
	}

	@Test
	public void createPrefilterOffersTheKnownLevelsAndNeedsLevelAndRepCode() throws Exception {
		// Unlike the other screens, the criteria go to the constructor and init gets null.
		final ManagerMatDetControlCreatePrefilterFormTransformer t = opened(new ManagerMatDetControlCreatePrefilterFormTransformer(application, ru01(null, 0)), null);
		DataModelList levels = (DataModelList) load(t, MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLEVELMODEL_MODEL_LIST_DS);
		assertEquals("the 8 of MatDetLevel but ALL; other tables' codes left out", 8, levels.size());
		// The level form and the rep-code field are loaded so that getCriteria has their models to
		// read.
		load(t, MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLEVELMODEL_MODEL_DS);
		StringModel repCode = (StringModel) load(t, MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLREPCODEMODEL_MODEL_DS);
		// With no level chosen, getCriteria refuses before it checks the rep code.
		refused("Выберите уровень разрешения", t::getCriteria);
		// Refreshing the level datasource with the fourth offered level selects it.
		t.getDatasource(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLEVELMODEL_MODEL_DS).refresh(levels.get(3));
		refused("Введите rep-код", t::getCriteria);
		// The padded input comes back as "R-021" in the criteria, so surrounding spaces are
		// trimmed.
		repCode.setStringField(" R-021 ");
		AuCriteria criteria = t.getCriteria();
		// The criteria combine the chosen level, the rep code and the sales organisation's SapCode
		// from the constructor's criteria.
		assertEquals(asList(((ManagerMatDetControlLevelModel) levels.get(3)).getLevel(), "R-021", "RU01"),
				asList(criteria.getCriterion("MatDetLevel"), criteria.getCriterion("RepItemCode"), criteria.getCriterion("SapCode")));
	}

	@Test
	public void createOnThePlantLevelSavesANewRequestOfTheRepCodesProduct() throws Exception {
		// The create form for R-021 at plant level, with no OID because the request is new.
		final ManagerMatDetControlRawCreateForPlantFormTransformer t = opened(new ManagerMatDetControlRawCreateForPlantFormTransformer(application, null), ru01("R-021", 0));
		ManagerMatDetControlRawCreateForPlantModel model = (ManagerMatDetControlRawCreateForPlantModel) load(t, "MANAGERMATDETCONTROLRAWCREATEFORPLANTMODEL_MODEL_DS");
		// The grd code comes from the rep code R-021's product in the data.
		assertEquals("100021", model.getGrdCode());
		model.setPlant("RU10");
		// An existing request for the same rep code, grd code and plant (14101 on RU10) makes
		// checkMDItems return this warning text.
		assertEquals("rep-кода: R-021, grd-кода: 100021,  завода: RU10", t.checkMDItems());
		model.setPlant("RU30");
		// There is no request on RU30, so there is no warning.
		assertEquals(null, t.checkMDItems());
		model.setStartDate(new AuDate("01.01.2020"));
		refused("Начальная дата не должна быть меньше текущей", () -> { t.prepareResult(); return null; });
		model.setStartDate(new AuDate("01.01.2099"));
		t.prepareResult();
		// Saved only after the start date 01.01.2099 passes prepareResult.
		t.save(null);
		MatDetRaw saved = saved(t.getResult());
		assertEquals(asList("R-021", "100021", "PLANT"), asList(saved.getRepItemCode(), saved.getProductSapCode(), saved.getLevel()));
		ManagerMatDetControlForPlantAssignmentMatDetModel row = shown(saved.getOidAsInt());
		// The new row shows the product's name, the signed-in user's name, the activity level
		// "Создание" and the start date entered.
		assertEquals(asList("RU30", "Батончик молочный 35 г", "Петрова А.С.", "Создание", "01.01.2099"),
				asList(row.getPlant(), row.getMaterialName(), row.getUserName(), row.getActivitylevel(), row.getStartDate().toString()));
	}

	@Test
	public void createWarnsOfTheSalesOrganisationsOwnRequestsOnly() throws Exception {
		// Starts from the RU01 criteria and overrides the sales organisation's id and code with
		// those of RU02.
		AuCriteria ru02 = ru01("R-021", 0);
		ru02.setCriterion("SalesOrganizationId", 12032);
		ru02.setCriterion("SapCode", "RU02");
		ManagerMatDetControlRawCreateForPlantFormTransformer t = opened(new ManagerMatDetControlRawCreateForPlantFormTransformer(application, null), ru02);
		ManagerMatDetControlRawCreateForPlantModel model = (ManagerMatDetControlRawCreateForPlantModel) load(t, "MANAGERMATDETCONTROLRAWCREATEFORPLANTMODEL_MODEL_DS");
		model.setPlant("RU10");
		// On RU10 the only request belongs to RU01, so no warning is given for RU02.
		assertEquals("RU01's request on RU10 is not RU02's", null, t.checkMDItems());
		model.setPlant("RU20");
		// The warning on RU20 shows that checkMDItems uses RU02's own requests.
		assertEquals("rep-кода: R-021, grd-кода: 100021,  завода: RU20", t.checkMDItems());
	}

	@Test
	public void editOfARequestNotYetActivatedSavesItUnderItsOid() throws Exception {
		AuCriteria criteria = ru01("R-021", 14102);
		// ProductId is given as the product's name text.
		criteria.setCriterion("ProductId", "Батончик молочный 35 г");
		ManagerMatDetControlRawEditForPlantFormTransformer t = opened(new ManagerMatDetControlRawEditForPlantFormTransformer(application, null), criteria);
		ManagerMatDetControlRawEditForPlantModel model = (ManagerMatDetControlRawEditForPlantModel) load(t, "MANAGERMATDETCONTROLRAWEDITFORPLANTMODEL_MODEL_DS");
		assertEquals("RU20", model.getPlant());
		model.setFinishDate(new AuDate("31.12.2098"));
		t.prepareResult();
		t.save(null);
		// Saved under the same OID rather than as a new request.
		assertEquals(14102, t.getResult().getOidAsInt());
		assertEquals("31.12.2098", saved(t.getResult()).getFinishDate().toString());
		// The row keeps the activity level "Создание", so editing does not activate the request.
		assertEquals(asList("31.12.2098", "Создание"), asList(shown(14102).getFinishDate().toString(), shown(14102).getActivitylevel()));
	}

	@Test
	public void editOfAShipToRequestRefusedOnceKeepsItsSoldToAndShipTo() throws Exception {
		AuCriteria criteria = ru01("R-021", 14152);
		criteria.setCriterion("ProductId", "Батончик молочный 35 г");
		// DistributorId and AddressId pick the sold-to and the ship-to; the saved values 1000101
		// and 2000201 are the codes the data holds for them.
		criteria.setCriterion("DistributorId", 101);
		criteria.setCriterion("AddressId", 201);
		final ManagerMatDetControlRawEditForShipToFormTransformer t = opened(new ManagerMatDetControlRawEditForShipToFormTransformer(application, null), criteria);
		ManagerMatDetControlRawEditForShipToModel model = (ManagerMatDetControlRawEditForShipToModel) load(t, "MANAGERMATDETCONTROLRAWEDITFORSHIPTOMODEL_MODEL_DS");
		model.setStartDate(new AuDate("01.01.2020"));
		// After this refusal the form stays usable, and the later save keeps sold-to and ship-to.
		refused("Начальная дата не должна быть меньше текущей", () -> { t.prepareResult(); return null; });
		model.setStartDate(new AuDate("01.04.2027"));
		t.prepareResult();
		t.save(null);
		MatDetRaw saved = saved(t.getResult());
		assertEquals(asList("1000101", "2000201", "01.04.2027"), asList(saved.getSoldTo(), saved.getShipTo(), saved.getStartDate().toString()));
	}

	@Test
	public void editOnTheChannelLevelTakesTheChannelPickedAfterARefusalAndKeepsTheLevel() throws Exception {
		AuCriteria criteria = ru01("R-021", 14112);
		criteria.setCriterion("ProductId", "Батончик молочный 35 г");
		final ManagerMatDetControlRawEditForDistrChFormTransformer t = opened(new ManagerMatDetControlRawEditForDistrChFormTransformer(application, null), criteria);
		// The test makes the form's datasource itself, so it can refresh it later with a channel
		// pick.
		Datasource form = t.makeDatasource(MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLRAWEDITFORDISTRCHMODEL_MODEL_DS"));
		form.refresh(new EmptyFilterStub());
		((ManagerMatDetControlRawEditForDistrChModel) form.getData()).setStartDate(new AuDate("01.01.2020"));
		refused("Начальная дата не должна быть меньше текущей", () -> { t.prepareResult(); return null; });
		DataModelList channels = (DataModelList) load(t, "DISTR_CHANNEL_FILTER_SEARCH_LIST_DS");
		// The channel is picked after the refusal, and the model reread afterwards must still have
		// the rep code.
		form.refresh(channels.get(0));
		ManagerMatDetControlRawEditForDistrChModel model = (ManagerMatDetControlRawEditForDistrChModel) form.getData();
		assertEquals(asList("R-021", "10"), asList(model.getRepCode(), model.getDistributionChannel()));
		model.setStartDate(new AuDate("01.04.2027"));
		t.prepareResult();
		t.save(null);
		MatDetRaw saved = saved(t.getResult());
		// The saved request keeps the DISTR_CHANNEL level and the product's SapCode 100021.
		assertEquals(asList("10", "DISTR_CHANNEL", "100021"), asList(saved.getDistributionChannel(), saved.getLevel(), saved.getProductSapCode()));
	}

	@Test
	public void editOnTheChannelPlantLevelFindsTheRequestOfTheSalesOrganisation() throws Exception {
		// The criteria's SapCode is the sales organisation's (SalesOrganizationId names it), not
		// the product's: the request list is not narrowed by it.
		ManagerMatDetControlRawEditForDistrChannelPlantAssignmentFormTransformer t = opened(new ManagerMatDetControlRawEditForDistrChannelPlantAssignmentFormTransformer(application, null), ru01("R-021", 14181));
		ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel model = (ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel) load(t, "MANAGERMATDETCONTROLRAWEDITFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS");
		// Both the channel and the plant come from request 14181.
		assertEquals(asList("10", "RU10"), asList(model.getDistributionChannel(), model.getPlant()));
	}
}
