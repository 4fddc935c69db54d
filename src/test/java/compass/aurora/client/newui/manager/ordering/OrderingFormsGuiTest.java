/*
 * Drives the ordering screens through the Swing client against the stub server the base class
 * starts; JUnit runs that class's @Before before this one. Forms are opened with CommandSwitchForm
 * the way the program opens them, each under the previous form as its parent, so the distributor
 * selection is the root of the inquiry and order screens. Tests then read the rows that the forms'
 * widgets were loaded with. Dialogs that a command would wait on are answered by background
 * threads, started just before the call that shows them.
 */
package compass.aurora.client.newui.manager.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.ManagerFormParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;
import compass.aurora.client.newui.manager.ordering.data.model.SaveOptionsModel;
import compass.aurora.client.newui.manager.ordering.widget.impl.*;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.DistributorSelectionOrderInquiryFormCommands;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerInquiryFormCommands;

import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.*;

/**
 * The screens of the "Заказ" menu opened as the program opens them (CommandSwitchForm under the
 * main window, built and loaded by their directors) against the stand-in; run under Xvfb.
 */
public class OrderingFormsGuiTest extends OrderingStandIn {

	/**
	 * Built anew for every test, so no form state carries over from one test to the next.
	 */
	private MainApplet applet;

	/**
	 * The applet is built on the event thread because it creates Swing components. Its
	 * FormDirector keeps form parameters in a ManagerFormParametersStorage, adds no client menu
	 * items and does nothing on destroy. The stub gives the server URL as both document and code
	 * base, null for every parameter, and no applet context. The applet's own signed-in
	 * Application then replaces the one the base class made, so later calls share the applet's
	 * session.
	 */
	@Before
	public void startApplet() throws Exception {
		final URL url = new URL(url());
		SwingUtilities.invokeAndWait(() -> {
			applet = new MainApplet() {
				@Override
				protected FormDirector makeFormDirector() {
					return new FormDirector(this) {
						@Override
						protected void buildFormsParametersStorageDelegate() {
							formsParametersStorageDelegate = new ManagerFormParametersStorage();
						}

						@Override
						protected void makeClientSpecificMenu(JMenuBar mainMenu) {
						}

						@Override
						public void destroy() {
						}
					};
				}
			};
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
		applet.getApplication().login("manager", "manager");
		application = applet.getApplication();
	}

	/**
	 * The form is named by its class's full name plus "#Тест" and placed under the "Заявки и
	 * заказы" root level, and param goes to its load. The form comes back loaded but not shown.
	 * The assertion stops the test at once if another kind of node came back, so callers can cast
	 * the result.
	 */
	private UiNode open(UiNode parent, Class<?> form, Object param) {
		CommandSwitchForm command = new CommandSwitchForm(applet.getFormDirector(), parent);
		command.putParameter(CommandSwitchForm.PARAM_FORM_NAME, form.getName() + "#Тест");
		command.putParameter(CommandSwitchForm.PARAM_ROOT_LEVEL_NAME, "Заявки и заказы");
		UiNode node = command.loadAndGetInvisibleForm(param);
		assertTrue(form.getSimpleName() + " opens", form.isInstance(node));
		return node;
	}

	/** Closes the message box the next command shows (the export's "done"), as the user would. */
	private static void closeMessageBoxes() {
		// Polls all windows every 50 ms for up to 200 rounds, about ten seconds, then hides the
		// first visible JDialog on the event thread and stops. Because it is a daemon, a box that
		// never shows leaves no thread holding the JVM; an interrupt ends it quietly.
		Thread closer = new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isVisible()) {
						SwingUtilities.invokeLater(() -> window.setVisible(false));
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.setDaemon(true);
		closer.start();
	}

	/**
	 * The widget must be a GenericWidget holding a DataModelList, or the casts throw. Group and
	 * total rows count along with item rows.
	 */
	private static int rows(UiNode form, String widgetName) {
		Object data = ((GenericWidget) form.getChildrens().get(widgetName)).getData();
		return ((DataModelList) data).size();
	}

	/** Presses the button in the next dialog shown (the order list's status filter), as the user would. */
	private static void pressInNextDialog(String caption) {
		// Polls the same way as closeMessageBoxes, but clicks the button with that caption on the
		// event thread instead of hiding the dialog. Only the first visible dialog is handled.
		Thread presser = new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isVisible()) {
						SwingUtilities.invokeLater(() -> button((JDialog) window, caption).doClick());
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		presser.setDaemon(true);
		presser.start();
	}

	/**
	 * Searches the component tree depth-first. The first button in component order whose text
	 * equals caption wins, and null comes back when none does.
	 */
	private static AbstractButton button(Container container, String caption) {
		for (Component c : container.getComponents()) {
			AbstractButton found = c instanceof AbstractButton && caption.equals(((AbstractButton) c).getText()) ? (AbstractButton) c
					: c instanceof Container ? button((Container) c, caption) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The texts of the fields inside the component. */
	private static List<String> texts(Container container) {
		List<String> texts = new ArrayList<String>();
		for (Component c : container.getComponents()) {
			// JTextComponent is tested before Container because every JComponent is a Container. A
			// text field therefore adds its text, and its own children are not searched.
			if (c instanceof JTextComponent) {
				texts.add(((JTextComponent) c).getText());
			} else if (c instanceof Container) {
				texts.addAll(texts((Container) c));
			}
		}
		return texts;
	}

	@Test
	public void inquiryAndOrderScreensOpenWithTheirData() throws Exception {
		UiNode selection = open(applet, DistributorsSelectionOrderInquiryForm.class, null);
		assertTrue(rows(selection, DistributorsSelectionOrderInquiryForm.DISTRIBUTORS_GRID_NAME) >= 2);

		AuCriteria criteria = selection("OID", new OID(101), null);
		UiNode list = open(selection, ManagerInquiryListForm.class, criteria);
		assertTrue(rows(list, ManagerInquiryListForm.CENTER_WIDGET_NAME) >= 3);

		UiNode inquiry = open(list, ManagerInquiryForm.class, new AuCriteria(new OID(6101)));
		// 2 groups with their totals, 3 lines, the document total
		assertEquals(8, rows(inquiry, ManagerInquiryForm.CENTER_WIDGET_NAME));

		// export of the inquiry to the file the user picks
		final File file = File.createTempFile("inquiry", ".csv");
		file.deleteOnExit();
		// Started before invokeManually, since the export ends with a message box.
		closeMessageBoxes();
		// chooseFile returns the temporary file, so no file chooser opens and the test knows where
		// the export was written.
		new ManagerInquiryFormCommands.ExportToExcel(((AbstractForm) inquiry).getWidgetDirector()) {
			@Override
			protected File chooseFile(String defaultName) {
				return file;
			}
		}.invokeManually();
		// Read as UTF-8. The checks expect CRLF line ends around the group name and ';' between
		// fields.
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// the header, then the lines by group
		assertTrue(text, text.contains("З-6101") && text.contains("\r\nШоколадные батончики\r\n") && text.contains(";Батончик с орехами 80 г;"));

		// the header's delivery address, a field with nothing to pick from, shows its value
		pressInNextDialog("Продолжить");
		// The order list takes the distributor under "DistributorId" rather than "OID". Its status
		// filter dialog is answered by the presser started on the line above.
		UiNode orders = open(selection, ManagerOrderListForm.class, selection("DistributorId", new OID(101), null));
		JComponent header = ((GenericWidget) orders.getChildrens().get(ManagerOrderListForm.HEADER_WIDGET_NAME)).getContentPanel();
		assertTrue(texts(header).contains("Все"));

		UiNode order = open(list, ManagerOrderForm.class, new AuCriteria(new OID(6201)));
		assertEquals(8, rows(order, ManagerOrderForm.CENTER_WIDGET_NAME));

		// Opened directly under the applet. Before any file is picked, its header model reports
		// "Не выбран".
		UiNode quotaImport = open(applet, ManagerQuotaImportForm.class, null);
		Object options = ((GenericWidget) quotaImport.getChildrens().get(ManagerQuotaImportForm.HEADER_WIDGET_NAME)).getData();
		assertEquals("Не выбран", ((SaveOptionsModel) options).getSelectedFile());
	}

	/**
	 * Coming back to the form by its tab's path selects the distributor and the address it was left
	 * with; "Сбросить выделение" leaves no distributor selected, so a click on it loads its
	 * addresses again; a filter box reloading the rows drops the distributor and its addresses, and
	 * the distributor chosen before ("Ранее выбранные") is found again.
	 */
	@Test
	public void distributorSelectionIsKeptComingBackDroppedByResetAndAReloadAndFoundAfterIt() throws Exception {
		AbstractForm selection = (AbstractForm) open(applet, DistributorsSelectionOrderInquiryForm.class, null);
		GridWidget distributors = (GridWidget) selection.getChildrens().get(DistributorsSelectionOrderInquiryForm.DISTRIBUTORS_GRID_NAME);
		GridWidget addresses = (GridWidget) selection.getChildrens().get(DistributorsSelectionOrderInquiryForm.ADDRESSES_GRID_NAME);
		TreeWidget tree = (TreeWidget) selection.getChildrens().get(DistributorsSelectionOrderInquiryForm.DISTRIBUTOR_TYPES_TREE_NAME);
		WidgetDirector director = selection.getWidgetDirector();
		// Selecting on the event thread and waiting lets the grid's listeners run, so the
		// addresses are loaded before the selection is read.
		SwingUtilities.invokeAndWait(() -> distributors.getGrid().setRowSelectionInterval(1, 1));
		Object chosen = distributors.getSelectedObject();
		SwingUtilities.invokeAndWait(() -> addresses.getGrid().setRowSelectionInterval(1, 1));

		// The selection form is shown first and the inquiry list after it, so back returns to a
		// form that was actually left.
		applet.showForm(selection, "Заявки и заказы", false);
		applet.showForm((AbstractForm) open(selection, ManagerInquiryListForm.class, selection("OID", new OID(101), null)), "Заявки и заказы", false);
		applet.back(selection, selection);
		// Compared by id, so the check holds whether or not the grid now holds the same row
		// instance.
		assertEquals(((DistributorModel) chosen).getId(), ((DistributorModel) distributors.getSelectedObject()).getId());
		assertEquals(1, addresses.getGrid().getSelectedRow());
		assertTrue(director.getAction(DistributorSelectionOrderInquiryFormCommands.OPEN_INQUIRY_LIST).isEnabled());

		((BaseAction) director.getAction(DistributorSelectionOrderInquiryFormCommands.RESET_FILTERS)).invokeManually();
		assertNull(distributors.getSelectedObject());
		// After the reset, clicking the same row again must still load the addresses; more than
		// one row shows they were fetched.
		SwingUtilities.invokeAndWait(() -> distributors.getGrid().setRowSelectionInterval(1, 1));
		assertTrue(addresses.getGrid().getRowCount() > 1);

		// Firing the tree's selection with its current filter reloads the distributor rows under
		// the same filter.
		tree.fireOnSelection(new WidgetEvent(tree, tree.getFilter()));
		assertNull(distributors.getSelectedObject());
		assertEquals(0, addresses.getGrid().getRowCount());
		// selectObject reports true when chosen is found among the reloaded rows, and selecting it
		// loads the addresses again.
		assertTrue(distributors.selectObject(chosen));
		assertEquals(((DistributorModel) chosen).getId(), ((DistributorModel) distributors.getSelectedObject()).getId());
		assertTrue(addresses.getGrid().getRowCount() > 1);
	}
}
