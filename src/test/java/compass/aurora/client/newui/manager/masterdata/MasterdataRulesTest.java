/*
 * Checks the rules enforced by the distributor settings, distributor type list and master data
 * export transformers, working on the transformers alone, without Swing. A test edits a section's
 * model the way a field would. It then calls reload or refresh on the transformer and reads the
 * resulting Distributor, the section model or the column descriptors. Refusals are checked through
 * the AuErrorException that save throws, and the stored value is then read back through a new
 * session with MasterdataScreensTest.openSettings. One MasterdataStandIn serves the whole class.
 */
package compass.aurora.client.newui.manager.masterdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.DeliveryType;
import compass.aurora.business.Distributor;
import compass.aurora.client.newui.data.model.DistributorSettingsDeliveryTypeModel;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDistributorSettingsFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDistributorTypeListFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMDExportPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.model.AuroraDistributorTypeModel;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCurrencyModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.manager.masterdata.data.model.SAPDistributorTypeModel;
import compass.aurora.client.newui.manager.masterdata.data.model.SAPDistributorTypeModelList;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DistributorSettingsReportsDescriptor;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetExportProperty;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rules of the master data screens: the distributor settings' switches and delivery types, the
 * levels of the export, and refusals.
 */
public class MasterdataRulesTest {

	/**
	 * Shared by every test of the class, so anything one test saves stays visible to the tests
	 * that run after it.
	 */
	private static MasterdataStandIn standIn;
	private static Application application;

	@BeforeClass
	public static void start() throws Exception {
		standIn = new MasterdataStandIn();
		application = standIn.signedIn();
	}

	@AfterClass
	public static void stop() {
		standIn.stop();
	}

	/**
	 * A settings datasource holds one DistributorSettingsCenterModel, the single row its section
	 * shows. Any other data fails the cast.
	 */
	private static DistributorSettingsCenterModel section(ManagerDistributorSettingsFormTransformer settings, String name) {
		return (DistributorSettingsCenterModel) settings.getDatasource(name).getData();
	}

	/**
	 * Looks up the column by id in the reports datasource's descriptor and returns its editable
	 * flag, which is what keeps a switch locked or open in the table.
	 */
	private static boolean editable(ManagerDistributorSettingsFormTransformer settings, String columnId) {
		TableModelDescriptor descriptor = settings.getDatasource("DISTRIBUTORSETTINGSREPORTS_DS").getDescriptor();
		return ((AuTableColumn) descriptor.getColumn(descriptor.getColumnIndex(columnId))).getEditable();
	}

	// --- distributor settings ------------------------------------------------------------------

	@Test
	public void replenishmentForcesOwnStockAndMultiStorehouseAndLocksTheirSwitches() throws Exception {
		ManagerDistributorSettingsFormTransformer settings = MasterdataScreensTest.openSettings(standIn.signedIn(), 12201);
		assertTrue(editable(settings, DistributorSettingsReportsDescriptor.MULTI_STH_ON_ID));
		DistributorSettingsCenterModel reports = section(settings, "DISTRIBUTORSETTINGSREPORTS_DS");
		// Own stock is turned off before replenishment is turned on. Finding own stock on
		// afterwards therefore shows that reload forced it.
		reports.setAttachOwnStock(false);
		reports.setReplenishable(true);
		// reload carries the section's switch values into the Distributor read below.
		settings.reload(null, "SOCRAT_ON_ID");
		Distributor distributor = settings.getDistributor();
		assertTrue(distributor.isReplenishable());
		assertTrue(distributor.isAttachOwnStock());
		assertTrue(distributor.isMultiStorehouse());

		// The column locks appear only after refresh rebuilds the reports descriptor. Before the
		// switch change, multi storehouse was still editable.
		settings.refresh("DISTRIBUTORSETTINGSREPORTS_DS", null);
		assertFalse(editable(settings, DistributorSettingsReportsDescriptor.MULTI_STH_ON_ID));
		assertFalse(editable(settings, DistributorSettingsReportsDescriptor.OWN_STOCK_ON_ID));
		assertTrue(editable(settings, DistributorSettingsReportsDescriptor.SOCRAT_ASSIGN_DATE_ID));
	}

	@Test
	public void multiStorehouseDateIsStampedOnlyWhenSwitchedOn() throws Exception {
		ManagerDistributorSettingsFormTransformer settings = MasterdataScreensTest.openSettings(standIn.signedIn(), 12201);
		DistributorSettingsCenterModel reports = section(settings, "DISTRIBUTORSETTINGSREPORTS_DS");
		// Switching multi storehouse off keeps the change date already stored. Switching it on
		// stamps today's date, compared through AuDate's text form.
		reports.setMultiStoreHouse(false);
		settings.reload(null, "MULTI_STH_ON_ID");
		assertEquals("01.03.2026", settings.getDistributor().getMultiStorehouseChangeDate().toString());
		reports.setMultiStoreHouse(true);
		settings.reload(null, "MULTI_STH_ON_ID");
		assertEquals(new AuDate(new Date()).toString(), settings.getDistributor().getMultiStorehouseChangeDate().toString());
	}

	@Test
	public void deliveryTypeSwitchesKeepTheEnabledTypesAndTakeTheLastAsDefault() throws Exception {
		ManagerDistributorSettingsFormTransformer settings = MasterdataScreensTest.openSettings(standIn.signedIn(), 12201);
		// The delivery type list is loaded first, so that the section's switches reflect the
		// distributor's types.
		MasterdataStandIn.load(settings, MasterdataModelDescriptorsFactory.DISTRIBUTORSETTINGSDELIVERYTYPEMODEL_MODEL_DS, null);
		DistributorSettingsCenterModel types = section(settings, "DISTRIBUTORSETTINGSDELIVERYTYPES_DS");
		assertTrue(types.isRailway44Pallets());
		assertTrue(types.isTrucks32Pallets());
		assertFalse(types.isRailway24Pallets());

		// Starting from the two enabled types shown above, turning the 32-pallet trucks off and
		// the 24-pallet railway on still leaves two types. The one with oid 2 leaves the list, and
		// the default becomes oid 3, the last enabled type.
		types.setTrucks32Pallets(false);
		types.setRailway24Pallets(true);
		settings.reload(null, "DELIVERYTYPEGROUP_ID");
		Distributor distributor = settings.getDistributor();
		assertEquals(2, distributor.getDeliveryTypeList().size());
		assertEquals(null, distributor.getDeliveryTypeList().getBO(new OID(2)));
		assertEquals(3, distributor.getDefaultDeliveryType().getOidAsInt());
		assertEquals(2, ((List<?>) settings.getDatasource(
				MasterdataModelDescriptorsFactory.DISTRIBUTORSETTINGSDELIVERYTYPEMODEL_MODEL_DS).getData()).size());

		// A new default is taken only among the enabled types.
		settings.refresh("DISTRIBUTORSETTINGSDELIVERYTYPES_DS", new DistributorSettingsDeliveryTypeModel(1));
		assertEquals("Ж/д, 44 паллеты", ((DeliveryType) distributor.getDefaultDeliveryType()).getName());
		assertEquals("Ж/д, 44 паллеты", section(settings, "DISTRIBUTORSETTINGSDELIVERYTYPES_DS").getDefaultDeliveryType());
	}

	@Test
	public void chosenCurrencyIsTakenFromThePossibleCurrencies() throws Exception {
		ManagerDistributorSettingsFormTransformer settings = MasterdataScreensTest.openSettings(standIn.signedIn(), 12202);
		assertEquals("Российский рубль", section(settings, "DISTRIBUTORSETTINGSCURRENCY_DS").getCurrency());
		// Choosing currency 12051 from the possible currencies changes both the distributor's
		// currency code and the name the section shows.
		settings.refresh("DISTRIBUTORSETTINGSCURRENCY_DS", new DistributorSettingsCurrencyModel(12051));
		assertEquals("EUR", settings.getDistributor().getCurrencySapCode());
		assertEquals("Евро", section(settings, "DISTRIBUTORSETTINGSCURRENCY_DS").getCurrency());
	}

	@Test
	public void tooLongReportDelayIsRefusedAndNothingIsStored() throws Exception {
		ManagerDistributorSettingsFormTransformer settings = MasterdataScreensTest.openSettings(standIn.signedIn(), 12202);
		// -100000000 is ten characters long, sign included, so save refuses it with the field's
		// label in the message.
		section(settings, "DISTRIBUTORSETTINGSCURRENCY_DS").setMaxReportDelay(-100000000);
		try {
			settings.save(null);
			fail("a delay of ten characters must be refused");
		} catch (AuErrorException e) {
			assertEquals("Некорректное значение для 'Max время между финансовыми отчетами'", e.getMessage());
		}
		// A new session still reads the delay stored before, 5, so the refused save wrote nothing.
		assertEquals(5, MasterdataScreensTest.openSettings(standIn.signedIn(), 12202).getDistributor().getMaxReportDelay());
	}

	// --- distributor types, export ----------------------------------------------------------------

	@Test
	public void aTypeWithoutNameIsRefused() throws Exception {
		ManagerDistributorTypeListFormTransformer types = new ManagerDistributorTypeListFormTransformer(application, null);
		types.init(null);
		SAPDistributorTypeModelList rows = (SAPDistributorTypeModelList) MasterdataStandIn.load(types,
				ManagerDistributorTypeListFormTransformer.SAP_TYPES_DS, new AuroraDistributorTypeModel(3)).getData();
		((SAPDistributorTypeModel) rows.get(0)).setName(" ");
		try {
			types.save(ManagerDistributorTypeListFormTransformer.SAP_TYPES_DS);
			fail("a type without name must be refused");
		} catch (AuErrorException e) {
			assertEquals("Не задано наименование типа дистрибьютора", e.getMessage());
		}
	}

	@Test
	public void exportKeepsTheLevelsChosenLastTimeChecked() throws Exception {
		ManagerMDExportPrefilterFormTransformer export = new ManagerMDExportPrefilterFormTransformer(application, null);
		export.init(null);
		try {
			// putMDLevels stores the chosen levels, and levelModels reads them back as checked
			// flags. With the level 1 stored, the first model is unchecked and the second checked.
			// With nothing stored, the first model is checked.
			MatDetExportProperty.putMDLevels(new Integer[] {1});
			List<Boolean> checked = new ArrayList<Boolean>();
			for (compass.aurora.client.newui.data.model.SingleFilterModel level : export.levelModels()) {
				checked.add(level.getValue());
			}
			assertEquals(Boolean.FALSE, checked.get(0));
			assertEquals(Boolean.TRUE, checked.get(1));
			MatDetExportProperty.putMDLevels(new Integer[0]);
			assertTrue(export.levelModels().get(0).getValue());
		} finally {
			// Clears the stored choice even when an assertion fails, so it cannot leak into other
			// tests.
			MatDetExportProperty.clearProperty(MatDetExportProperty.library);
		}
	}
}
