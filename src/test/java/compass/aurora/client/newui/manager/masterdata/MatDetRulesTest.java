/*
 * Checks the permission rules without any window. One stub server serves the whole class, and each
 * test signs in a new Application as manager. Business objects are built with matDet and files
 * with file, then fed to the wrapper and the transformers. Their results and AuException messages
 * are compared with the expected values. The transformer tests follow the order the transformers
 * demand: init first, then import, reconcile and delete.
 */
package compass.aurora.client.newui.manager.masterdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.MatDet;
import compass.aurora.business.MatDetList;
import compass.aurora.business.MatDetListHeader;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.manager.masterdata.data.ManagerMatDetModelBOWrapper;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetReconciliationFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetSalesOrgFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetGroupModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetModel;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJOMatDetModelDescriptor;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rules of the product permission screens: the rows of a permission list and what goes back to
 * the server, the refusals of the lists and of the reconciliation, the reading of a permission
 * file and the results of a reconciliation.
 */
public class MatDetRulesTest {

	private static StubServer server;
	private static URL url;

	@BeforeClass
	public static void start() throws Exception {
		// The server is started once for the class, so all tests share its data.
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
		server.start();
		url = new URL("http://localhost:" + server.getPort() + "/");
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	private static Application signedIn() throws Exception {
		Application application = new Application(url);
		application.login("manager", "manager");
		return application;
	}

	/**
	 * Builds a permission whose sap code is 'S' plus its oid, in the given group. casesBlocked
	 * becomes the case order unit, which the rows show inverted as allowCases.
	 */
	private static MatDet matDet(int oid, Integer groupId, String groupName, boolean casesBlocked) {
		MatDet matDet = new MatDet(new OID(oid));
		matDet.setSapCode("S" + oid);
		matDet.setGroupId(groupId);
		matDet.setGroupName(groupName);
		matDet.setOrderCase(new MatDet.OrderUnit(casesBlocked));
		matDet.setHandleDate(new AuDate("01.02.2026"));
		return matDet;
	}

	@Test
	public void permissionRowsGoGroupByGroupAndAllowWhatIsNotBlocked() throws Exception {
		MatDetList list = new MatDetList(OID.POSITIVE);
		list.add(matDet(1, 7, "Корма", true));
		list.add(matDet(2, null, null, false));
		list.add(matDet(3, 7, "Корма", false));
		ManagerMatDetModelBOWrapper wrapper = new ManagerMatDetModelBOWrapper();
		wrapper.setDescriptor(new POJOMatDetModelDescriptor());
		// Rows come out group by group, each group header followed by its permissions, with
		// ungrouped permissions under NO_GROUP_NAME. Here that gives the header of group 7,
		// permission 1, permission 3, the no-group header and permission 2: five rows in all.
		DataModelList rows = wrapper.convertGroupsToDataModelList(list);
		assertEquals(5, rows.size());
		assertEquals("Корма", ((MatDetGroupModel) rows.get(0)).getGroupName());
		assertFalse(((MatDetModel) rows.get(1)).getAllowCases());
		assertEquals(3, rows.get(2).getId());
		assertEquals(ManagerMatDetModelBOWrapper.NO_GROUP_NAME, ((MatDetGroupModel) rows.get(3)).getGroupName());

		// nothing changed: nothing to save
		assertNull(wrapper.convertToAuroraBusinessObject(rows));
		// Only permission 3 is changed: pallets are disallowed and the row is selected.
		MatDetModel changed = (MatDetModel) rows.get(2);
		changed.setAllowPallets(false);
		changed.setSelection(true);
		MatDetListHeader header = new MatDetListHeader(OID.POSITIVE);
		header.setMatDetLevel("KOTD903");
		header.setDate(new AuDate("15.03.2026"));
		// The header supplies what the saved permission takes from it. Its level code KOTD903 maps
		// to SHIP_TO, and its date replaces the row's handle date.
		wrapper.setMatDetListHeader(header);
		// Only the changed row comes back. Its pallet is blocked because allowPallets was cleared,
		// its case stays unblocked and its group name is kept.
		MatDetList saved = (MatDetList) wrapper.convertToAuroraBusinessObject(rows);
		assertEquals(1, saved.size());
		MatDet matDet = (MatDet) saved.get(0);
		assertEquals(3, matDet.getOidAsInt());
		assertTrue(matDet.getOrderPallet().isBlocked());
		assertFalse(matDet.getOrderCase().isBlocked());
		assertEquals(MatDetLevel.SHIP_TO, matDet.getMatDetLevel());
		assertEquals("15.03.2026", matDet.getHandleDate().format());
		assertEquals("Корма", matDet.getGroupName());
	}

	@Test
	public void levelsAreKnownByTheirConditionTables() {
		// Levels are found by condition table code, ignoring case and surrounding spaces, or by
		// enum name; an unknown code gives null.
		assertEquals(MatDetLevel.SOLD_TO, MatDetLevel.getEnum("KOTD501"));
		assertEquals(MatDetLevel.DISTR_CHANNEL, MatDetLevel.getEnum(" kotd002 "));
		assertEquals(MatDetLevel.PLANT, MatDetLevel.getEnum("PLANT"));
		assertNull(MatDetLevel.getEnum("KOTD000"));
	}

	@Test
	public void aListIsReadByItsLevelAndRefusesToSaveWithoutChanges() throws Exception {
		ManagerMatDetSalesOrgFormTransformer transformer = new ManagerMatDetSalesOrgFormTransformer(signedIn(), null);
		try {
			// init refuses criteria that carry no MatDetLevel.
			transformer.init(new AuCriteria());
			fail("no level");
		} catch (AuException e) {
			assertEquals("Не выбраны параметры разрешений", e.getMessage());
		}
		// Given a level and a sales organization, init builds the list header from the criteria.
		AuCriteria criteria = new AuCriteria("MatDetLevel", MatDetLevel.SALESORG.getCode());
		criteria.setCriterion("SalesOrganizationId", "RU02");
		transformer.init(criteria);
		// no header of the list is kept on the server: it is made from the criteria
		assertEquals("Марс Урал", transformer.getMatDetListHeader().getSalesOrgName());
		// load builds the datasource and refreshes it with an empty filter, which fills the
		// transformer's model list.
		MasterdataStandIn.load(transformer, "MATDETMODEL_MODEL_DS", null);
		int permissions = 0;
		for (Object row : transformer.getMatDetModelList()) {
			// Group headers are skipped so that only the three permissions are counted.
			permissions += row instanceof MatDetGroupModel ? 0 : 1;
		}
		assertEquals(3, permissions);
		try {
			// send with no edits refuses with an AuException.
			transformer.send("MATDETMODEL_MODEL_DS");
			fail("nothing changed");
		} catch (AuException e) {
			assertEquals("Разрешения не были изменены", e.getMessage());
		}
	}

	/**
	 * Columns are separated by ';' and lines end with CRLF. Level and SapCode are the columns the
	 * import demands, as the refusal message below shows.
	 */
	private static final String HEAD = "Level;SapCode;SalesOrg;DistrChannel;SoldTo;StartDate;FinishDate\r\n";

	private static byte[] file(String rows) {
		// A byte order mark precedes the header, so every test file makes the import deal with
		// one; the text is encoded as UTF-8.
		return ("\uFEFF" + HEAD + rows).getBytes(StandardCharsets.UTF_8);
	}

	private static void refused(ManagerMatDetReconciliationFormTransformer t, String rows, String message) throws Exception {
		try {
			t.importFile("md.csv", file(rows));
			fail(message);
		} catch (AuException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void aPermissionFileIsRefusedWithTheRowAtFault() throws Exception {
		ManagerMatDetReconciliationFormTransformer t = new ManagerMatDetReconciliationFormTransformer(signedIn(), null);
		refused(t, "SOLD_TO;100021;RU01;10;1000101;01.01.2026;\r\nCOUNTRY;100022;RU01;;;;\r\n",
				"Файл md.csv, строка 3: неизвестный уровень разрешения \"COUNTRY\"");
		refused(t, "SOLD_TO;;RU01;10;1000101;;\r\n", "Файл md.csv, строка 2: не указан код продукта");
		// A date not in dd.mm.yyyy form is refused with the value quoted.
		refused(t, "KOTD501;100021;RU01;10;1000101;2026-01-01;\r\n", "Файл md.csv, строка 2: дата \"2026-01-01\" не в формате дд.мм.гггг");
		// A header with no rows is refused as an empty file.
		refused(t, "", "В файле md.csv нет разрешений");
		try {
			// A file lacking the Level and SapCode header is refused as a whole.
			t.importFile("md.csv", "a;b\r\n1;2\r\n".getBytes(StandardCharsets.UTF_8));
			fail("no header");
		} catch (AuException e) {
			assertEquals("В файле md.csv нет строки заголовка с колонками Level и SapCode", e.getMessage());
		}
	}

	@Test
	public void reconciliationSortsThePermissionsByResultAndGuardsTheDeletion() throws Exception {
		ManagerMatDetReconciliationFormTransformer t = new ManagerMatDetReconciliationFormTransformer(signedIn(), null);
		// init(null) comes first. After it, reconcile needs an import, and deleteNotInFile needs a
		// reconcile; each refusal is checked in that order.
		t.init(null);
		try {
			t.reconcile();
			fail("no file");
		} catch (AuException e) {
			assertEquals("Сначала загрузите разрешения из файла", e.getMessage());
		}
		try {
			t.deleteNotInFile();
			fail("not reconciled");
		} catch (AuException e) {
			assertEquals("Сначала проведите сверку разрешений", e.getMessage());
		}
		// the first as active, the second with another finish, the third unknown to the server
		t.importFile("md.csv", file("SOLD_TO;100021;RU01;10;1000101;01.01.2026;31.12.9999\r\n"
				+ "KOTD501;200024;RU01;10;1000101;01.02.2026;31.12.2026\r\n"
				+ "SOLD_TO;999999;RU01;10;1000101;01.01.2026;\r\n"));
		t.reconcile();
		// getResult with false classifies an imported row: matching an active one, differing from
		// it, or not active on the server.
		assertEquals(ManagerMatDetReconciliationFormTransformer.MATCH_IMPORTED, t.getResult(t.getImportedItems().get(0), false));
		assertEquals(ManagerMatDetReconciliationFormTransformer.DIFFERENT, t.getResult(t.getImportedItems().get(1), false));
		assertEquals(ManagerMatDetReconciliationFormTransformer.NOT_ACTIVE, t.getResult(t.getImportedItems().get(2), false));
		int notInFile = 0;
		for (MDItem item : t.getActiveItems()) {
			// With true, an active row is classified. Every active row except the two the file
			// matches counts as not in file; for example, 10 active give 8.
			notInFile += ManagerMatDetReconciliationFormTransformer.NOT_IN_FILE.equals(t.getResult(item, true)) ? 1 : 0;
			// a permission finished before today is not active
			assertFalse(item.getOidAsInt() == 13305);
		}
		assertEquals(t.getActiveItems().size() - 2, notInFile);
	}

	@Test
	public void theExportTakesTheActivePermissionsOfTheChosenLevels() throws Exception {
		ManagerMatDetReconciliationFormTransformer t = new ManagerMatDetReconciliationFormTransformer(signedIn(), null);
		t.init(null);
		try {
			// An empty array of level indexes is refused.
			t.getActiveItemList(new Integer[0]);
			fail("no level");
		} catch (AuException e) {
			assertEquals("Не выбраны уровни разрешений для экспорта", e.getMessage());
		}
		// indexes in the server's list of levels: 6 SOLD_TO, 7 SHIP_TO
		int expected = 0;
		for (MDItem item : t.getActiveItems()) {
			expected += item.getLevel() == MatDetLevel.SOLD_TO || item.getLevel() == MatDetLevel.SHIP_TO ? 1 : 0;
		}
		// The export must return exactly the active rows of the two chosen levels. Requiring at
		// least 3 keeps the comparison from passing on two empty lists.
		assertEquals(expected, t.getActiveItemList(new Integer[] { 6, 7 }).size());
		assertTrue(expected >= 3);
	}
}
