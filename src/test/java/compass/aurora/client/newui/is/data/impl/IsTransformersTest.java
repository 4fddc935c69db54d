/*
 * Drives the transformers of the IS screens against a StubServer that is started for each test.
 * These cover the news list form and its datasources, plus the create forms for declarations,
 * news, documents and user groups. Each test gets a fresh server and a signed-in Application from
 * IsStandIn, so records saved in one test never reach the next. A create form is built, its
 * datasources made, init called, and its header data fetched and edited through data before save.
 * save throws AuErrorException with a message when a required part is missing. Results are checked
 * by opening a list form for the matching item type and reading its rows.
 */
package compass.aurora.client.newui.is.data.impl;

import static compass.aurora.client.newui.is.IsStandIn.data;
import static compass.aurora.client.newui.is.IsStandIn.make;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.client.newui.data.model.StringModel;
import compass.aurora.client.newui.data.model.TreeNodeDataModel;
import compass.aurora.client.newui.is.IsStandIn;
import compass.aurora.client.newui.is.data.model.AttributeValueModel;
import compass.aurora.client.newui.is.data.model.LoggedInUserInfoModel;
import compass.aurora.client.newui.is.data.model.LoginHistoryModel;
import compass.aurora.client.newui.is.data.model.NewsModel;
import compass.aurora.client.newui.is.data.model.NewsNavModel;
import compass.aurora.client.newui.is.data.model.UserGroupModel;
import compass.aurora.client.newui.is.data.model.UserGroupsModel;
import compass.aurora.client.newui.is.data.model.UserModel;
import compass.aurora.client.newui.is.data.model.descriptors.AttributeValueModelDescriptor;
import compass.aurora.client.newui.is.widget.commands.impl.NewsListFormCommands;
import compass.aurora.client.newui.widget.commands.impl.NewsCommands;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.datatypes.AuDate;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The transformers of the "Информационная поддержка" screens against the stand-in: the lists the
 * menu opens, their switches and pages, and what the create forms save or refuse.
 */
public class IsTransformersTest {

	/**
	 * The list datasource of every NewsListFormTransformer; titles and the row lookups read it.
	 */
	private static final String LIST = "NEWSMODEL_MODEL_DS";

	private IsStandIn standIn;
	private Application application;

	@Before
	public void start() throws Exception {
		standIn = new IsStandIn();
		application = standIn.signIn();
	}

	@After
	public void stop() {
		standIn.stop();
	}

	private NewsListFormTransformer list(String itemType) throws Exception {
		// The same ITEM_TYPE param goes to both the constructor and init, and all four datasources
		// are made before init is called.
		AuCriteria param = new AuCriteria(NewsCommands.ITEM_TYPE, itemType);
		NewsListFormTransformer transformer = new NewsListFormTransformer(application, param);
		make(transformer, "NEWSNAVMODEL_MODEL_DS", "LOGGED_IN_USER_MODEL_DS", LIST, "USER_LOGIN_HISTORY_MODEL_DS");
		transformer.init(param);
		return transformer;
	}

	private static List<String> titles(NewsListFormTransformer transformer) throws Exception {
		List<String> titles = new ArrayList<String>();
		// Fetches the list anew with an empty filter on each call, so it shows the page the
		// transformer is currently on.
		for (DataModel row : (DataModelList) data(transformer, LIST, null)) {
			NewsModel model = (NewsModel) row;
			// When the list shows user groups the rows are groups, so the group name takes the
			// place of the title.
			titles.add(transformer.isUserGroup() ? model.getGroupName() : model.getTitle());
		}
		return titles;
	}

	private static File file(String text) throws Exception { // a file chosen to send
		File file = File.createTempFile("is-test", ".txt");
		file.deleteOnExit();
		// Written as UTF-8 so the saved size is predictable: each Cyrillic letter takes 2 bytes
		// and a space takes 1.
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/** Ticks a top-level group of the recipients' tree with its users, as a click in the tree does. */
	private static void tick(Object tree, String groupName) {
		// Only top-level nodes are matched by name; nested groups are not searched.
		for (TreeNodeDataModel node : ((UserGroupsModel) tree).getChildNodes()) {
			if (groupName.equals(((UserGroupsModel) node).getName())) {
				// The group is marked through setSelectedCompat, then each of its users is
				// selected, then the group's own selected flag is set; together the three steps
				// stand for one click.
				node.setSelectedCompat(Boolean.TRUE);
				for (TreeNodeDataModel user : node.getChildNodes()) {
					user.setSelected(true);
				}
				node.setSelected(true);
			}
		}
	}

	@Test
	public void newsListOpensWithUserInfoHistoryAndCurrentNews() throws Exception {
		NewsListFormTransformer news = list(NewsCommands.NEWS);
		// Each titles call fetches the list again; two records fit on one page, hence the status
		// "1 to 2 of 2".
		assertEquals(2, titles(news).size());
		assertEquals("График работы склада в праздники", titles(news).get(0));
		assertEquals("Показаны с 1 по 2 из 2", news.getPaginationStatus());
		LoggedInUserInfoModel user = data(news, "LOGGED_IN_USER_MODEL_DS", null);
		assertTrue(user.getInfo().contains("Петрова Анна Сергеевна") && user.getInfo().contains("Сотрудника Компании"));
		String history = ((LoginHistoryModel) data(news, "USER_LOGIN_HISTORY_MODEL_DS", null)).getInfo();
		// Splitting on "<br/>" and subtracting one counts the line breaks, so the history text is
		// expected to hold three entries.
		assertEquals(3, history.split("<br/>").length - 1);
		assertTrue(history.contains("неверно введен пароль или логин"));
	}

	@Test
	public void pagesOfTwentyRecords() throws Exception {
		// 21 declarations are saved here, and the list then reports 24, so the server's data
		// already holds 3.
		for (int i = 0; i < 21; i++) {
			CreateDeclarationFormTransformer create = newDeclaration();
			create.save("");
		}
		NewsListFormTransformer transformer = list(NewsCommands.DECLARATIONS);
		assertEquals(20, titles(transformer).size());
		// Pages hold 20 rows, so page one shows 1 to 20 and page two shows 21 to 24.
		assertEquals("Показаны с 1 по 20 из 24", transformer.getPaginationStatus());
		transformer.changePage(true);
		assertEquals("Показаны с 21 по 24 из 24", transformer.getPaginationStatus());
		// A second step forward from the last page stays there, still with 4 rows; two steps back
		// then end on page one, not before it.
		transformer.changePage(true);
		assertEquals(4, titles(transformer).size());
		transformer.changePage(false);
		transformer.changePage(false);
		assertEquals("Показаны с 1 по 20 из 24", transformer.getPaginationStatus());
	}

	private CreateDeclarationFormTransformer newDeclaration() throws Exception {
		// Builds a declaration form ready to save: its title comes from the model's id, and its
		// category is chosen by passing a NewsNavModel with id 3.
		CreateDeclarationFormTransformer create = new CreateDeclarationFormTransformer(application, null);
		make(create, "CREATEDECLARATIONHEADERMODEL_MODEL_DS");
		create.init(null);
		NewsModel model = data(create, "CREATEDECLARATIONHEADERMODEL_MODEL_DS", null);
		model.setTitle("Декларация " + model.getId());
		NewsNavModel petcare = new NewsNavModel(3);
		// Passing the nav model as the header's param is how a category is chosen; 3 is the
		// getCategoryId the saved row must show.
		data(create, "CREATEDECLARATIONHEADERMODEL_MODEL_DS", petcare);
		return create;
	}

	@Test
	public void declarationIsSavedEditedOrRefusedWithoutCategory() throws Exception {
		CreateDeclarationFormTransformer create = new CreateDeclarationFormTransformer(application, null);
		make(create, "CREATEDECLARATIONHEADERMODEL_MODEL_DS");
		create.init(null);
		// The header is fetched without a category, so the save below has to be refused.
		data(create, "CREATEDECLARATIONHEADERMODEL_MODEL_DS", null);
		try {
			create.save("");
			fail("a declaration without category is refused");
		} catch (AuErrorException e) {
			assertEquals("Не выбрана категория декларации", e.getMessage());
		}
		newDeclaration().save("");
		NewsListFormTransformer declarations = list(NewsCommands.DECLARATIONS);
		// Row 0 is expected to carry category 3 and the signed-in account's full name as its
		// author.
		NewsModel saved = (NewsModel) ((DataModelList) data(declarations, LIST, null)).get(0);
		assertEquals(3, saved.getCategoryId());
		assertEquals("Петрова Анна Сергеевна", saved.getAuthorFullName());

		// Passing the saved model to both the constructor and init opens the form on that record,
		// so save updates it.
		CreateDeclarationFormTransformer edit = new CreateDeclarationFormTransformer(application, saved);
		make(edit, "CREATEDECLARATIONHEADERMODEL_MODEL_DS");
		edit.init(saved);
		NewsModel model = data(edit, "CREATEDECLARATIONHEADERMODEL_MODEL_DS", null);
		model.setTitle("Исправленная декларация");
		edit.save("");
		assertTrue(titles(list(NewsCommands.DECLARATIONS)).contains("Исправленная декларация"));
		// Still 4 rows, 3 from the server's data plus the one saved, so editing did not add a
		// record.
		assertEquals(4, titles(list(NewsCommands.DECLARATIONS)).size());
	}

	@Test
	public void newsIsSavedToChosenRecipientsAndItsFileDownloads() throws Exception {
		CreateNewsFormTransformer create = new CreateNewsFormTransformer(application, null);
		make(create, "USERMODEL_MODEL_DS", "USERGROUPSMODEL_MODEL_DS", "CREATENEWSHEADERMODEL_MODEL_DS", "FILTER_STRING_MODEL_DS");
		create.init(null);
		NewsModel model = data(create, "CREATENEWSHEADERMODEL_MODEL_DS", null);
		model.setTitle("Открытие нового склада");
		// With a title but no file, save refuses for the file first, and only later for the
		// recipients; the checks run in that order.
		try {
			create.save("");
			fail("news without file is refused");
		} catch (AuErrorException e) {
			assertEquals("Не выбран файл", e.getMessage());
		}
		model.setFile(file("Склад открыт"));
		// Fetching the header again after setFile fills the file fields: the 23-byte file shows as
		// 1 KB, so a part of a kilobyte counts as a whole one.
		data(create, "CREATENEWSHEADERMODEL_MODEL_DS", null);
		assertEquals(1, model.getFileSizeKB());
		try {
			create.save("");
			fail("news without recipients is refused");
		} catch (AuErrorException e) {
			assertEquals("Не указаны получатели", e.getMessage());
		}
		Object tree = data(create, "USERGROUPSMODEL_MODEL_DS", null);
		tick(tree, "Северо-Запад");
		// The tree was ticked in place and is then passed as the param of USERMODEL_MODEL_DS,
		// which returns the chosen users: two in that group.
		DataModelList chosen = data(create, "USERMODEL_MODEL_DS", tree);
		assertEquals(2, chosen.size());
		create.save("");

		NewsListFormTransformer news = list(NewsCommands.NEWS);
		// The two current news from the server's data plus the one just saved.
		assertEquals(3, titles(news).size());
		NewsModel saved = (NewsModel) ((DataModelList) data(news, LIST, null)).get(0);
		assertEquals("Открытие нового склада", saved.getTitle());
		// "Склад открыт" is 11 letters of 2 bytes each plus one space, which gives 23 bytes.
		assertEquals("the file's size in bytes", 23, saved.getFileSize());
		assertEquals("the author its account names", "Петрова Анна Сергеевна", saved.getAuthorFullName());
		File downloaded = news.downloadDocument(saved);
		assertEquals("Склад открыт", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
		// Row 1 comes from the server's data and has no stored content, so downloadDocument gives
		// null rather than a file.
		assertNull("the data file's news has no content", news.downloadDocument((NewsModel) ((DataModelList) data(news, LIST, null)).get(1)));
	}

	@Test
	public void editedNewsOpensWithItsRecipientsAndKeepsItsDatesInOrder() throws Exception {
		// Opens the existing record 16402 for editing; the same id is passed to both the
		// constructor and init.
		CreateNewsFormTransformer edit = new CreateNewsFormTransformer(application, new NewsModel(16402));
		make(edit, "USERMODEL_MODEL_DS", "USERGROUPSMODEL_MODEL_DS", "CREATENEWSHEADERMODEL_MODEL_DS", "FILTER_STRING_MODEL_DS");
		edit.init(new NewsModel(16402));
		int ticked = 0;
		for (TreeNodeDataModel group : ((UserGroupsModel) data(edit, "USERGROUPSMODEL_MODEL_DS", null)).getChildNodes()) {
			ticked += group.isSelected() ? 1 : 0;
		}
		// Exactly two top-level groups are ticked when this record opens.
		assertEquals(2, ticked);
		NewsModel model = data(edit, "CREATENEWSHEADERMODEL_MODEL_DS", null);
		assertEquals("15.01.2027", model.getValidThroughA().toString());
		// a start later than the end moves the end to it
		model.setValidFromA(new AuDate("01.02.2027"));
		// Fetching the header again applies the date rule after the start date changed.
		data(edit, "CREATENEWSHEADERMODEL_MODEL_DS", null);
		assertEquals("01.02.2027", model.getValidThroughA().toString());
		// "Все" ticked: the news goes to every group, and opens again with them all ticked
		UserGroupsModel all = (UserGroupsModel) data(edit, "USERGROUPSMODEL_MODEL_DS", null);
		// Ticking the root of the tree instead of each group; the root takes the same two marking
		// steps as a group in tick.
		all.setSelectedCompat(Boolean.TRUE);
		all.setSelected(true);
		edit.save("");
		CreateNewsFormTransformer reopened = new CreateNewsFormTransformer(application, new NewsModel(16402));
		make(reopened, "USERMODEL_MODEL_DS", "USERGROUPSMODEL_MODEL_DS", "CREATENEWSHEADERMODEL_MODEL_DS", "FILTER_STRING_MODEL_DS");
		reopened.init(new NewsModel(16402));
		for (TreeNodeDataModel group : ((UserGroupsModel) data(reopened, "USERGROUPSMODEL_MODEL_DS", null)).getChildNodes()) {
			assertTrue(group.isSelected());
		}
		NewsListFormTransformer archive = list(NewsCommands.NEWS);
		// Reloading with the SwitchToArchive command changes what the same list transformer shows,
		// with no new transformer needed.
		archive.reload(LIST, new NewsListFormCommands.SwitchToArchive(null));
		assertEquals(1, titles(archive).size());
	}

	@Test
	public void documentTakesChosenAttributesAndIsSaved() throws Exception {
		CreateDocumentFormTransformer create = new CreateDocumentFormTransformer(application, null);
		make(create, "USERMODEL_MODEL_DS", "USERGROUPSMODEL_MODEL_DS", "CREATEDOCUMENTHEADERMODEL_MODEL_DS", "FILTER_STRING_MODEL_DS");
		// The importance list needs an AttributeValueModelDescriptor, so it is made directly by
		// its name rather than through make.
		create.makeDatasource(new AttributeValueModelDescriptor("CREATEDOCUMENT_ATTRIBUTE_IMPORTANCE_LIST_MODEL_DS"));
		create.init(null);
		NewsModel model = data(create, "CREATEDOCUMENTHEADERMODEL_MODEL_DS", null);
		assertArrayEquals(new String[] {"Приказ", "Обычная", "Действующий"},
				new String[] {model.getAttributeName(), model.getAttributeImportance(), model.getAttributeStatus()});
		DataModelList importance = data(create, "CREATEDOCUMENT_ATTRIBUTE_IMPORTANCE_LIST_MODEL_DS", null);
		assertEquals(2, importance.size());
		// Passing an AttributeValueModel as the header's param sets that attribute, so item 1 of
		// the importance list sets importance to "Срочно".
		data(create, "CREATEDOCUMENTHEADERMODEL_MODEL_DS", (AttributeValueModel) importance.get(1));
		assertEquals("Срочно", model.getAttributeImportance());
		model.setTitle("Регламент отгрузок");
		model.setFile(file("Регламент"));
		data(create, "CREATEDOCUMENTHEADERMODEL_MODEL_DS", null);
		tick(data(create, "USERGROUPSMODEL_MODEL_DS", null), "Дистрибьюторы");
		create.save("");
		NewsListFormTransformer documents = list(NewsCommands.DOCUMENTS);
		assertTrue(titles(documents).contains("Регламент отгрузок"));
		// The row is located through the index of its title, since the test assumes no row order.
		NewsModel saved = (NewsModel) ((DataModelList) data(documents, LIST, null)).get(titles(documents).indexOf("Регламент отгрузок"));
		// "Регламент" is 9 letters of 2 bytes each, which gives 18 bytes.
		assertEquals("the file's size in bytes", 18, saved.getFileSize());
	}

	@Test
	public void userGroupIsSavedWithMembersOrRefusedWithout() throws Exception {
		CreateUserGroupFormTransformer create = new CreateUserGroupFormTransformer(application, null);
		make(create, "USERMODEL_MODEL_DS", "USERGROUPSMODEL_MODEL_DS", "USERGROUPMODEL_MODEL_DS", "FILTER_STRING_MODEL_DS");
		create.init(null);
		UserGroupModel group = data(create, "USERGROUPMODEL_MODEL_DS", null);
		group.setName("Шоколад");
		try {
			create.save("");
			fail("a group without members is refused");
		} catch (AuErrorException e) {
			assertEquals("Не выбраны адресаты", e.getMessage());
		}
		tick(data(create, "USERGROUPSMODEL_MODEL_DS", null), "Дистрибьюторы");
		create.save("");
		NewsListFormTransformer groups = list(NewsCommands.NEWS);
		// SwitchToRecipients makes the list show user groups, so titles reads group names through
		// isUserGroup.
		groups.reload(LIST, new NewsListFormCommands.SwitchToRecipients(null));
		assertTrue(titles(groups).contains("Шоколад"));
	}

	@Test
	public void recipientsTreeLeavesOutFilteredUsers() throws Exception {
		CreateUserGroupFormTransformer create = new CreateUserGroupFormTransformer(application, null);
		make(create, "USERMODEL_MODEL_DS", "USERGROUPSMODEL_MODEL_DS", "USERGROUPMODEL_MODEL_DS", "FILTER_STRING_MODEL_DS");
		create.init(null);
		// distributors, active, all types and channels: the inactive Урал-Снаб is left out
		create.setFilterMask(8 | 16 | 64 | 128 | 256 | 512 | 1024 | 2048 | 4096);
		UserGroupsModel tree = data(create, "USERGROUPSMODEL_MODEL_DS", null);
		List<String> distributors = new ArrayList<String>();
		for (TreeNodeDataModel group : tree.getChildNodes()) {
			if ("Дистрибьюторы".equals(((UserGroupsModel) group).getName())) {
				for (TreeNodeDataModel user : group.getChildNodes()) {
					distributors.add(((UserModel) user).getFullName());
				}
			}
		}
		assertEquals(2, distributors.size());
		// One distributor is expected to be left out of the group's users.
		assertTrue(!distributors.contains("Белов Сергей Олегович"));
		// The filter string datasource describes the current mask as text, beginning with the
		// group and the active state.
		assertTrue(((StringModel) data(create, "FILTER_STRING_MODEL_DS", null)).getStringField().startsWith(" Дистрибьюторы [ Активные ,"));
	}
}
