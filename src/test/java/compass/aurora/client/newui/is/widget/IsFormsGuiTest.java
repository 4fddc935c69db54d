/*
 * Drives the news, declarations, documents and recipient-group screens through the real main
 * window. start builds a MainApplet on the Swing thread against an IsStandIn server and signs in
 * as manager. Its FormDirector records each message box's text in messages and returns the answer
 * field instead of showing a dialog. Each test opens a NewsListForm through a NewsCommands
 * command, then runs the actions of the list and of its child forms through run, which checks
 * rights and enablement before invoking the action on the Swing thread. child, grid, rows and
 * header reach the open forms and their data through the forms' children maps; tick and texts
 * reach into the Swing components to act as the user does.
 */
package compass.aurora.client.newui.is.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.TreeNodeDataModel;
import compass.aurora.client.newui.is.IsStandIn;
import compass.aurora.client.newui.is.data.impl.NewsListFormTransformer;
import compass.aurora.client.newui.is.data.impl.NewsUsersAndGroupsPrefilterFormTransformer;
import compass.aurora.client.newui.is.data.model.NewsModel;
import compass.aurora.client.newui.is.data.model.NewsNavModel;
import compass.aurora.client.newui.is.data.model.UserGroupsModel;
import compass.aurora.client.newui.is.widget.impl.*;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.ManagerFormParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.NewsCommands;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.newui.widget.impl.PaginatedGridWidget;

import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The "Информационная поддержка" screens opened as the program opens them (the menu's commands,
 * the list's buttons) under the main window against the stand-in; message boxes are answered by
 * the test. Run under Xvfb.
 */
public class IsFormsGuiTest {

	/**
	 * Server created in start and stopped in stop for every test; its url becomes the applet's
	 * document and code base.
	 */
	private IsStandIn standIn;
	private MainApplet applet;
	/**
	 * Text of every message box the director was asked to show, in order; tests read the last
	 * entry for the box just raised, or entry 0 for the first of the test.
	 */
	private final List<String> messages = new ArrayList<String>();
	/**
	 * Returned by every recorded message box; RESULT_OK lets confirmations such as the delete
	 * question go ahead. No shown test changes it.
	 */
	private NotifyDialogForm.DialogActions answer = NotifyDialogForm.DialogActions.RESULT_OK;

	@Before
	public void start() throws Exception {
		standIn = new IsStandIn();
		final URL url = standIn.url;
		// The applet and its stub are built on the Swing thread; init and login below run on the
		// test thread.
		SwingUtilities.invokeAndWait(() -> {
			applet = new MainApplet() {
				@Override
				protected FormDirector makeFormDirector() {
					// The overrides keep the director from blocking the test: no client menu, no
					// shown dialogs and an empty destroy.
					return new FormDirector(this) {
						@Override
						protected void buildFormsParametersStorageDelegate() {
							formsParametersStorageDelegate = new ManagerFormParametersStorage();
						}

						@Override
						protected void makeClientSpecificMenu(JMenuBar mainMenu) {
						}

						@Override
						public NotifyDialogForm.DialogActions showMessageBox(String message, UiNode parent,
								NotifyDialogForm.Type type, NotifyDialogForm.DialogActions... buttons) {
							// Both showMessageBox overloads record the text and return answer at
							// once, so a confirmation or an error never waits for a click.
							messages.add(message);
							return answer;
						}

						@Override
						public NotifyDialogForm.DialogActions showMessageBox(String message, UiNode parent,
								NotifyDialogForm.Type type, NotifyDialogForm.OnAction... actions) {
							messages.add(message);
							return answer;
						}

						@Override
						public void destroy() {
						}
					};
				}
			};
			// Only the document and code base carry information, both the server's url; every
			// parameter is absent and there is no applet context.
			applet.setStub(new AppletStub() {
				public boolean isActive() { return true; }
				public URL getDocumentBase() { return url; }
				public URL getCodeBase() { return url; }
				public String getParameter(String name) { return null; }
				public AppletContext getAppletContext() { return null; }
				public void appletResize(int width, int height) { }
			});
		});
		applet.init();
		// Every test starts signed in as manager; run checks the forms' action rights against this
		// user.
		applet.getApplication().login("manager", "manager");
	}

	@After
	public void stop() {
		standIn.stop();
	}

	/**
	 * Returns the first child of parent that is an instance of type, in the children map's order;
	 * when none is open the AssertionError names the class, so a form that failed to open fails
	 * the test here.
	 */
	private static <T> T child(UiNode parent, Class<T> type) {
		for (UiNode node : parent.getChildrens().values()) {
			if (type.isInstance(node)) {
				return type.cast(node);
			}
		}
		throw new AssertionError(type.getSimpleName() + " is not open");
	}

	/** Runs a command of the form's director on the Swing thread, as its button does. */
	private static void run(UiNode form, String command) throws Exception {
		// checkActionRights runs first so that the enabled state read below comes after the
		// director has refreshed the rights.
		WidgetDirector director = ((AbstractForm) form).getWidgetDirector();
		director.checkActionRights();
		BaseAction action = (BaseAction) director.getAction(command);
		assertTrue(command + " is enabled", action.isEnabled());
		// invokeAndWait returns only after the action has finished on the Swing thread, so its
		// effects, a recorded message included, are visible straight after.
		SwingUtilities.invokeAndWait(action::invokeManually);
	}

	private static PaginatedGridWidget grid(NewsListForm form) {
		// The list's grid is the child registered under CENTER_WIDGET_NAME; its data is the
		// DataModelList of the rows shown.
		return (PaginatedGridWidget) form.getChildrens().get(NewsListForm.CENTER_WIDGET_NAME);
	}

	private static DataModelList rows(NewsListForm form) {
		return (DataModelList) grid(form).getData();
	}

	/** The form that "Редактировать" opens for the list's row. */
	private static <T> T edit(NewsListForm list, int row, Class<T> form) throws Exception {
		// The edit action works on the selected row, so the row is selected first; edit(list, 0,
		// ...) opens the form of the first row.
		grid(list).selectObject(rows(list).get(row));
		run(list, "EDIT");
		return child(list, form);
	}

	private NewsListForm openFromMenu(String command) throws Exception {
		// A new NewsCommands on the applet's director gives the command the menu item runs; the
		// list then opens as a child of the applet itself.
		SwingUtilities.invokeAndWait(new NewsCommands(applet.getFormDirector()).getCommand(command)::invokeManually);
		return child(applet, NewsListForm.class);
	}

	private static NewsModel header(UiNode form, String widgetName) {
		// A header widget is a GridObjectWidget whose data is the NewsModel being edited; the
		// tests set fields on it and then run SAVE.
		return (NewsModel) ((GridObjectWidget) form.getChildrens().get(widgetName)).getData();
	}

	/**
	 * Clicks the box of the user under the group (of the group itself, for no user) in the tree of
	 * the widget, as the user does.
	 */
	private static void tick(GenericWidget widget, String groupName, String userName) throws Exception {
		// Runs on the Swing thread. Rows are walked top to bottom; once the group's row is found
		// it is expanded, so its users become the rows after it, and from then on the first row
		// named userName, or the group row itself when userName is null, is clicked. A user
		// missing from the group matches the first later row of that name, if any.
		SwingUtilities.invokeAndWait(() -> {
			JTree tree = tree(widget.getContentPanel());
			boolean inGroup = false;
			for (int row = 0; row < tree.getRowCount(); row++) {
				TreePath path = tree.getPathForRow(row);
				// Every node's user object is taken to be a UserGroupsModel; a node of another
				// type fails the cast.
				String name = ((UserGroupsModel) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject()).getName();
				if (name.equals(groupName)) {
					tree.expandRow(row);
					inGroup = true;
				}
				if (inGroup && (userName == null || name.equals(userName))) {
					Rectangle box = tree.getPathBounds(path);
					// The click lands 6 pixels into the row's bounds at half its height, where the
					// box is drawn: a row at x 20, y 40 and height 18 is clicked at (26, 49), once
					// and with no modifiers.
					tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, box.x + 6, box.y + box.height / 2, 1, false));
					return;
				}
			}
			// Reached only when no row matched; for a group click the message names a null user.
			throw new AssertionError(userName + " is not under " + groupName);
		});
	}

	private static JTree tree(Container container) {
		for (Component c : container.getComponents()) {
			// Depth-first: the first JTree in component order wins, and null is returned when
			// there is none.
			JTree found = c instanceof JTree ? (JTree) c : c instanceof Container ? tree((Container) c) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void menuOpensTheListAndSideButtonsSwitchIt() throws Exception {
		// The news list opens with 2 rows; each SWITCH_ action reloads the same grid with another
		// set: archive 1, recipients 3, documents 2.
		NewsListForm list = openFromMenu(NewsCommands.OPEN_NEWS);
		assertEquals(2, rows(list).size());
		run(list, "SWITCH_TO_ARCHIVE");
		assertEquals(1, rows(list).size());
		assertEquals("Архив новостей", grid(list).getTitleText());
		run(list, "SWITCH_TO_RECIPIENTS");
		assertEquals(3, rows(list).size());
		run(list, "SWITCH_TO_DOCUMENTS");
		assertEquals(2, rows(list).size());
		assertEquals("Приказ", ((NewsModel) rows(list).get(0)).getType());
		// Read from the list's transformer after the switch, so it describes the documents set:
		// rows 1 to 2 of 2.
		assertEquals("Показаны с 1 по 2 из 2", ((NewsListFormTransformer) list.getWidgetDirector().getTransformer()).getPaginationStatus());

		// Show: a row without content on the server is reported, not opened
		grid(list).selectObject(rows(list).get(0));
		// SHOW on a row with no content only raises a box; the test reads the latest message.
		run(list, "SHOW");
		assertEquals("Документ не найден на сервере!", messages.get(messages.size() - 1));

		assertEquals(3, rows(openFromMenu(NewsCommands.OPEN_DECLARATIONS)).size());
	}

	@Test
	public void declarationIsCreatedEditedAndDeletedFromTheList() throws Exception {
		NewsListForm list = openFromMenu(NewsCommands.OPEN_DECLARATIONS);
		run(list, "CREATE");
		CreateDeclarationForm create = child(list, CreateDeclarationForm.class);
		NewsModel model = header(create, CreateDeclarationForm.HEADER_WIDGET_NAME);
		model.setTitle("Декларация: конфеты");
		GridObjectWidget header = (GridObjectWidget) create.getChildrens().get(CreateDeclarationForm.HEADER_WIDGET_NAME);
		// Firing an update with NewsNavModel(1) imitates the choice in the header's list; the form
		// copies the id 1 into the model, checked next.
		header.fireOnUpdate(new WidgetEvent(header, new NewsNavModel(1))); // "Chocolate" chosen in the list
		assertEquals(1, model.getCategoryId());
		run(create, "SAVE");
		// The new declaration becomes the first of 4 rows, so row 0 is the one just created.
		assertEquals(4, rows(list).size());
		assertEquals("Декларация: конфеты", ((NewsModel) rows(list).get(0)).getTitle());

		// Reopening row 0 for editing shows the saved title, so the save reached what the list
		// loads.
		CreateDeclarationForm edit = edit(list, 0, CreateDeclarationForm.class);
		assertEquals("Декларация: конфеты", header(edit, CreateDeclarationForm.HEADER_WIDGET_NAME).getTitle());

		grid(list).selectObject(rows(list).get(0));
		// The delete confirmation is the first message of this test and quotes the title; answered
		// OK, it removes the row and 3 remain.
		run(list, "DELETE");
		assertEquals("Удалить декларацию: \"Декларация: конфеты\" ?", messages.get(0));
		assertEquals(3, rows(list).size());
	}

	@Test
	public void createFormsOpenForNewsDocumentsAndGroups() throws Exception {
		NewsListForm list = openFromMenu(NewsCommands.OPEN_DOCUMENTS);
		run(list, "CREATE");
		CreateDocumentForm document = child(list, CreateDocumentForm.class);
		// A new document's header starts with type Приказ; saving with no file chosen raises a box
		// instead of saving.
		assertEquals("Приказ", header(document, CreateDocumentForm.HEADER_WIDGET_NAME).getAttributeName());
		run(document, "SAVE");
		assertEquals("Не выбран файл", messages.get(messages.size() - 1));

		run(list, "SWITCH_TO_NEWS");
		run(list, "CREATE");
		// A new news item's form comes with its title already filled in.
		assertEquals("Еще одна новость", header(child(list, CreateNewsForm.class), CreateNewsForm.HEADER_WIDGET_NAME).getTitle());

		run(list, "SWITCH_TO_RECIPIENTS");
		run(list, "CREATE");
		CreateUserGroupForm group = child(list, CreateUserGroupForm.class);
		// Saving a group with nobody ticked is refused with a box.
		run(group, "SAVE");
		assertEquals("Не выбраны адресаты", messages.get(messages.size() - 1));
		// Орлова is in "Дистрибьюторы" and "Северо-Запад": ticked under the first, she is listed once;
		// "Северо-Запад" ticked and unticked unticks her under both, so she is neither listed nor saved
		GenericWidget side = (GenericWidget) group.getChildrens().get(CreateUserGroupForm.SIDE_WIDGET_NAME);
		// The center widget lists the users ticked in the side tree, so its size is the number of
		// recipients listed.
		GenericWidget users = (GenericWidget) group.getChildrens().get(CreateUserGroupForm.CENTER_WIDGET_NAME);
		tick(side, "Дистрибьюторы", "Орлова Марина Викторовна");
		assertEquals(1, ((DataModelList) users.getData()).size());
		tick(side, "Северо-Запад", null);
		tick(side, "Северо-Запад", null);
		assertEquals(0, ((DataModelList) users.getData()).size());
		run(group, "SAVE");
		assertEquals("Не выбраны адресаты", messages.get(messages.size() - 1));
		// ticked again, she is saved with the group
		tick(side, "Северо-Запад", "Орлова Марина Викторовна");
		// An accepted save raises no box: the message count stays as it was, and the list grows to
		// 4 rows.
		int shown = messages.size();
		run(group, "SAVE");
		assertEquals(shown, messages.size());
		assertEquals(4, rows(list).size());
	}

	@Test
	public void editedTitleKeepsTheNewsFormFields() throws Exception {
		NewsListForm list = openFromMenu(NewsCommands.OPEN_NEWS);
		run(list, "CREATE");
		GridObjectWidget header = (GridObjectWidget) child(list, CreateNewsForm.class).getChildrens().get(CreateNewsForm.HEADER_WIDGET_NAME);
		List<JTextComponent> fields = new ArrayList<JTextComponent>();
		// texts collects the header's text components in component order; index 0 is the title, 1
		// the characters-left counter and 2 the file field.
		texts(header.getContentPanel(), fields);
		SwingUtilities.invokeAndWait(() -> {
			// Setting the text and stopping editing in one Swing task imitates the title field
			// being left.
			fields.get(0).setText("Склад");
			header.stopEditing(); // the title left for the file field
		});
		// the file field clicked into is still the form's, and the characters left show anew
		assertTrue(SwingUtilities.isDescendingFrom(fields.get(2), header.getContentPanel()));
		// The components kept in fields must still belong to the header panel, and the counter
		// shows 250 after the title edit.
		assertEquals("250", fields.get(1).getText());
	}

	@Test
	public void typedTitleCountsForATreeClickAndForSave() throws Exception {
		NewsListForm list = openFromMenu(NewsCommands.OPEN_NEWS);
		// Row 0 of the news list is edited, so the saved title is looked for in row 0 afterwards.
		CreateNewsForm news = edit(list, 0, CreateNewsForm.class);
		GridObjectWidget header = (GridObjectWidget) news.getChildrens().get(CreateNewsForm.HEADER_WIDGET_NAME);
		List<JTextComponent> fields = new ArrayList<JTextComponent>();
		texts(header.getContentPanel(), fields);
		// typed, and a box clicked before the title field has lost the focus: the text stays
		SwingUtilities.invokeAndWait(() -> fields.get(0).setText("Склад в праздники"));
		// The tree click comes while the typed title is only in the field; the assertion checks
		// the field kept it.
		tick((GenericWidget) news.getChildrens().get(CreateNewsForm.SIDE_WIDGET_NAME), "Северо-Запад", null);
		assertEquals("Склад в праздники", fields.get(0).getText());
		// typed, and Save clicked before the field has lost the focus: the text is saved
		SwingUtilities.invokeAndWait(() -> fields.get(0).setText("Склад в праздники закрыт"));
		// SAVE runs straight after setText with no stopEditing, so the title reaches row 0 only if
		// the save takes the text from the field itself.
		run(news, "SAVE");
		assertEquals("Склад в праздники закрыт", ((NewsModel) rows(list).get(0)).getTitle());
	}

	/**
	 * Depth-first collection in component order; the children of a text component are not
	 * searched.
	 */
	private static void texts(Container container, List<JTextComponent> found) {
		for (Component c : container.getComponents()) {
			if (c instanceof JTextComponent) {
				found.add((JTextComponent) c);
			} else if (c instanceof Container) {
				texts((Container) c, found);
			}
		}
	}

	@Test
	public void newsRecipientsAreSavedAsTheTreeShowsThem() throws Exception {
		NewsListForm list = openFromMenu(NewsCommands.OPEN_NEWS);
		// Row 1 is edited here and opened again after saving to read what was stored.
		CreateNewsForm news = edit(list, 1, CreateNewsForm.class);
		GenericWidget side = (GenericWidget) news.getChildrens().get(CreateNewsForm.SIDE_WIDGET_NAME);
		// Смирнов is in "Сотрудники компании" and "Северо-Запад": the first ticked, the second ticked
		// and unticked, he is unticked under both, not listed and not saved
		tick(side, "Сотрудники компании", null);
		tick(side, "Северо-Запад", null);
		tick(side, "Северо-Запад", null);
		// After the three ticks the center widget lists 4 recipients.
		assertEquals(4, ((DataModelList) ((GenericWidget) news.getChildrens().get(CreateNewsForm.CENTER_WIDGET_NAME)).getData()).size());
		run(news, "SAVE");
		// The side tree is read from the form that edit returns after the save.
		side = (GenericWidget) edit(list, 1, CreateNewsForm.class).getChildrens().get(CreateNewsForm.SIDE_WIDGET_NAME);
		TreeNodeDataModel staff = ((TreeNodeDataModel) side.getData()).getChildNodes().get(0);
		// The first group's users, in tree order, must be ticked, unticked and ticked; the list is
		// printed through String.valueOf so it is compared as one plain string.
		assertEquals("[true, false, true]", String.valueOf(staff.getChildNodes().stream().map(TreeNodeDataModel::isSelected).toList()));
	}

	@Test
	public void recipientsPrefilterGivesTheTickedMask() throws Exception {
		NewsListForm list = openFromMenu(NewsCommands.OPEN_NEWS);
		// Built directly rather than through a command, with the initial mask 1 | 2 (3) and an
		// empty last argument; createUi and then initialize run before its tree is read.
		NewsUsersAndGroupsPrefilterForm prefilter = new NewsUsersAndGroupsPrefilterForm("Параметры фильтрации", list, 1 | 2, "");
		prefilter.createUi();
		prefilter.initialize();
		TreeNodeDataModel root = (TreeNodeDataModel) ((GenericWidget) prefilter.getChildrens()
				.get(NewsUsersAndGroupsPrefilterForm.TREE_WIDGET_NAME)).getData();
		// The third top-level node is ticked in the model directly; OK then gives the mask 1 | 2 |
		// 4, that is 7, which showModal returns.
		root.getChildNodes().get(2).setSelected(true); // administrators
		run(prefilter, "OK");
		assertEquals(1 | 2 | 4, prefilter.showModal());
	}

	@Test
	public void prefilterRefusesDistributorsWithoutEveryCategory() throws Exception {
		// Built with null arguments, since only init and getFilterMask are exercised.
		NewsUsersAndGroupsPrefilterFormTransformer transformer = new NewsUsersAndGroupsPrefilterFormTransformer(null, null);
		// 8 | 16 | 64 | 512 (600) is returned unchanged; below, 8 | 16 | 64 (88) is refused with
		// the distributors message and 0 with the must-be-chosen message.
		transformer.init(8 | 16 | 64 | 512);
		assertEquals(8 | 16 | 64 | 512, transformer.getFilterMask());
		for (int mask : new int[] {8 | 16 | 64, 0}) {
			transformer.init(mask);
			try {
				transformer.getFilterMask();
				// Thrown outside the catch, since an AssertionError is not an AuErrorException, so
				// an accepted mask fails the test.
				throw new AssertionError("mask " + mask + " is refused");
			} catch (AuErrorException e) {
				assertTrue(e.getMessage().startsWith(mask == 0 ? "Должна быть выбрана" : "У группы дистрибьюторов"));
			}
		}
	}
}
