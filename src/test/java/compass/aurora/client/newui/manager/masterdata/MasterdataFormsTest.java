package compass.aurora.client.newui.manager.masterdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDistributorSettingsFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDistributorTypeListFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.model.CurrencyModel;
import compass.aurora.client.newui.manager.masterdata.widget.impl.DistributorsSelectionDistributorParametersForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerDistributorSettingsForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerDistributorTypeListForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetPlantPrefilterForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetPriceTypePrefilterForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.PriceListPrefilterForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.PriceListPrefilterFormDirector;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.ManagerFormParametersStorage;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The settings form and the price list prefilter opened in a main window signed in to the stand-in.
 * Needs a display (Xvfb).
 */
public class MasterdataFormsTest {

	/**
	 * Created anew before every test and stopped after it, so data saved by one test is not seen
	 * by the next.
	 */
	private MasterdataStandIn standIn;
	private MainApplet applet;
	/** The messages the screens showed (recorded instead of shown). */
	private final List<String> messages = new ArrayList<String>();

	/**
	 * The applet is built inside invokeAndWait because Swing components belong on the event
	 * dispatch thread. The login runs afterwards on the test thread, once init has returned.
	 */
	@Before
	public void start() throws Exception {
		standIn = new MasterdataStandIn();
		final URL url = standIn.url();
		SwingUtilities.invokeAndWait(() -> {
			// Overrides makeFormDirector so that every form opened on this applet goes through the
			// director below.
			applet = new MainApplet() {
				private static final long serialVersionUID = 1L;

				@Override
				protected FormDirector makeFormDirector() {
					return new FormDirector(this) {
						@Override
						protected void buildFormsParametersStorageDelegate() {
							// Gives the director the manager's store for form parameters.
							formsParametersStorageDelegate = new ManagerFormParametersStorage();
						}

						// Adds nothing to the main menu.
						@Override
						protected void makeClientSpecificMenu(JMenuBar mainMenu) {
						}

						@Override
						public void destroy() {
						}

						// Records the text and returns RESULT_OK whatever buttons were offered, so
						// code that asks for a confirmation carries on as if OK had been pressed
						// and no dialog blocks the event thread.
						@Override
						public NotifyDialogForm.DialogActions showMessageBox(String message, UiNode parent,
								NotifyDialogForm.Type type, NotifyDialogForm.DialogActions... buttons) {
							messages.add(message);
							return NotifyDialogForm.DialogActions.RESULT_OK;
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
			// setStub is called first so that any code base or document base lookup made during
			// init reaches the stub.
			applet.init();
		});
		applet.getApplication().login("masterdata", "masterdata");
	}

	@After
	public void stop() throws Exception {
		// The applet is destroyed on the event thread before its server is stopped.
		SwingUtilities.invokeAndWait(() -> applet.destroy());
		standIn.stop();
	}

	/**
	 * Unlike Runnable, lets the lambdas passed to onEdt throw checked exceptions.
	 */
	private interface Check {
		void run() throws Exception;
	}

	/**
	 * Runs the check synchronously on the event thread and catches any Throwable there, assertion
	 * failures included. It then rethrows it on the test thread as an AssertionError with the
	 * original as cause. Without the catch, a failure would surface wrapped by invokeAndWait, and
	 * the test method would not report it cleanly.
	 */
	private static void onEdt(final Check check) throws Exception {
		final Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				check.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	/** The first component of the type inside the container, at any depth, that passes the test. */
	private static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
		// Depth-first, in component order. A matching component is returned without searching its
		// children, and a non-matching container is searched recursively. If nothing matches
		// anywhere, the result is null.
		for (Component c : container.getComponents()) {
			// For example, a panel holding a disabled checkbox and then a sub-panel with an
			// enabled one returns the enabled one when the test is isEnabled.
			T found = type.isInstance(c) && test.test(type.cast(c)) ? type.cast(c)
					: c instanceof Container ? find((Container) c, type, test) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * The timeout stops a test that hangs on the event thread or on a server call.
	 */
	@Test(timeout = 60000)
	public void distributorsListOpensWithTheDistributorsOfThePresetFilter() throws Exception {
		onEdt(() -> {
			DistributorsSelectionDistributorParametersForm form = new DistributorsSelectionDistributorParametersForm(
					DistributorsSelectionDistributorParametersForm.class.getName() + "#Дистрибьюторы", applet, null, "Мастер данные");
			applet.addChildNode(form);
			form.createUi();
			// initialize loads the form's data and reports success. The grid then holds whatever
			// the form's preset filter lets through, so more than zero rows means that filter
			// found distributors.
			assertTrue(form.initialize());
			GridWidget grid = (GridWidget) form.getChildrens().get(DistributorsSelectionDistributorParametersForm.DISTRIBUTORS_GRID_NAME);
			assertTrue(grid.getGrid().getRowCount() > 0);
		});
	}

	@Test(timeout = 60000)
	public void aSwitchClickedInTheSettingsIsSavedWithTheDistributor() throws Exception {
		onEdt(() -> {
			ManagerDistributorSettingsForm form = new ManagerDistributorSettingsForm(
					ManagerDistributorSettingsForm.class.getName() + "#Настройки", applet, new AuCriteria(new OID(12201)), "Мастер данные");
			applet.addChildNode(form);
			form.createUi();
			assertTrue(form.initialize());
			// The form is shown in the main window before the click, as a user would see it.
			applet.showForm(form, "Мастер данные", true);
			GridObjectWidget order = (GridObjectWidget) form.getChildrens().get(ManagerDistributorSettingsForm.ORDER_WIDGET_NAME);
			ManagerDistributorSettingsFormTransformer transformer = (ManagerDistributorSettingsFormTransformer) form.getWidgetDirector().getTransformer();
			assertTrue(transformer.getDistributor().getPieced());
			// If no enabled checkbox exists, find returns null and the test fails here.
			find(order.getContentPanel(), JCheckBox.class, JCheckBox::isEnabled).doClick();
			((BaseAction) form.getWidgetDirector().getAction("SAVE")).invokeManually();
		});
		// Compares the whole list, so any second message would fail the test as well.
		assertEquals("[Изменения сохранены успешно!]", messages.toString());
		// Read back through a new session and a new transformer, so the value comes from what was
		// stored and not from the open form's model.
		assertEquals(false, MasterdataScreensTest.openSettings(standIn.signedIn(), 12201).getDistributor().getPieced());
	}

	@Test(timeout = 60000)
	public void aTypedDateAndACellStillEditedAreSavedByAQuickClick() throws Exception {
		onEdt(() -> {
			ManagerDistributorSettingsForm form = new ManagerDistributorSettingsForm(
					ManagerDistributorSettingsForm.class.getName() + "#Настройки", applet, new AuCriteria(new OID(12202)), "Мастер данные");
			applet.addChildNode(form);
			form.createUi();
			assertTrue(form.initialize());
			// typed, and Save clicked before the date field has lost the focus
			find(((GridObjectWidget) form.getChildrens().get(ManagerDistributorSettingsForm.REPORTS_WIDGET_NAME)).getContentPanel(),
					JTextField.class, field -> "10.04.2026".equals(field.getText())).setText("01.02.2026");
			((BaseAction) form.getWidgetDirector().getAction("SAVE")).invokeManually();
			// The second form is opened in the same event-thread block, right after the first
			// save.
			ManagerDistributorTypeListForm types = new ManagerDistributorTypeListForm(
					ManagerDistributorTypeListForm.class.getName() + "#Типы", applet, null, "Мастер данные");
			applet.addChildNode(types);
			types.createUi();
			assertTrue(types.initialize());
			// typed in a cell, and Save clicked before the cell editor has lost the focus
			JTable grid = ((GridWidget) types.getChildrens().get(ManagerDistributorTypeListForm.HEADER_WIDGET_NAME)).getGrid();
			// Starts editing row 0, column 0, and changes the editor's text without stopping the
			// edit. The save therefore has to commit the pending editor value itself.
			grid.editCellAt(0, 0);
			((JTextField) grid.getEditorComponent()).setText("Розничный");
			((BaseAction) types.getWidgetDirector().getAction("SAVE")).invokeManually();
		});
		assertEquals("01.02.2026", MasterdataScreensTest.openSettings(standIn.signedIn(), 12202).getDistributor().getAttachSocratDate().format("dd.MM.yyyy"));
		// A new transformer on a new session reads the type names from storage, not from the form.
		ManagerDistributorTypeListFormTransformer reopened = new ManagerDistributorTypeListFormTransformer(standIn.signedIn(), null);
		reopened.init(null);
		assertTrue(MasterdataScreensTest.names(MasterdataScreensTest.rows(MasterdataStandIn.load(reopened, "AURORADISTRIBUTORTYPEMODEL_MODEL_DS", null))).contains("Розничный"));
	}

	@Test(timeout = 60000)
	public void prefilterFollowsTheChosenSalesOrganizationAndAnswersWithItsCriteria() throws Exception {
		onEdt(() -> {
			PriceListPrefilterForm dialog = new PriceListPrefilterForm("Выбор параметров прайс-листа", applet, null, "");
			dialog.createUi();
			assertTrue(dialog.initialize());
			PriceListPrefilterFormDirector director = (PriceListPrefilterFormDirector) dialog.getWidgetDirector();
			// What the sales organization field does when the user picks a row of its list.
			GridObjectWidget salesOrg = (GridObjectWidget) dialog.getChildrens().get(PriceListPrefilterForm.SO_OBJECT_WIDGET_NAME);
			// Fires the update event the sales organization field fires when a row of its list is
			// picked, here organization 12032. The currency field has to follow from it.
			salesOrg.fireOnUpdate(new WidgetEvent(salesOrg, new SalesOrgModel(12032)));
			GridObjectWidget currency = (GridObjectWidget) dialog.getChildrens().get(PriceListPrefilterForm.CURRENCY_OBJECT_WIDGET_NAME);
			assertEquals("RUB", ((CurrencyModel) currency.getData()).getSapCode());
			((BaseAction) director.getAction("OK")).invokeManually();
			// After OK, the dialog's result holds criteria naming the picked sales organization
			// and the price list type the form chose for it.
			AuCriteria criteria = (AuCriteria) dialog.getResult();
			assertEquals(12032, ((Number) criteria.getObjectCriterion("SalesOrganizationId")).intValue());
			assertEquals(12043, ((Number) criteria.getObjectCriterion("PriceListTypeId")).intValue());
		});
	}

	/** What the drop-down field of the widget shows once it shows the expected text (its list loads in the background). */
	private static String shown(final GridObjectWidget widget, String expected) throws Exception {
		// Polls up to 60 times, 50 ms apart (about three seconds), until the field shows the
		// expected text. Each read runs on the event thread. The selected item is passed through
		// the combo's own renderer with a throwaway JList and index -1, the index used for the
		// closed combo's display. That gives the text the user sees, not the item's toString. The
		// last text read is returned even if it never matched, so the caller's assertEquals shows
		// what was actually displayed.
		final String[] text = new String[1];
		for (int i = 0; i < 60 && !expected.equals(text[0]); i++) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> {
				@SuppressWarnings("unchecked")
				JComboBox<Object> box = (JComboBox<Object>) find(widget.getContentPanel(), JComboBox.class, any -> true);
				// The cast assumes the renderer hands back a JLabel.
				text[0] = ((JLabel) box.getRenderer().getListCellRendererComponent(new JList<Object>(), box.getSelectedItem(), -1,
						false, false)).getText();
			});
		}
		return text[0];
	}

	@Test(timeout = 60000)
	public void priceListTypeAndPickedPlantAreShownByName() throws Exception {
		// Array slots let the lambda hand the widgets out of the event-thread block.
		final GridObjectWidget[] fields = new GridObjectWidget[3];
		onEdt(() -> {
			PriceListPrefilterForm prices = new PriceListPrefilterForm("Выбор параметров прайс-листа", applet, null, "");
			prices.createUi();
			assertTrue(prices.initialize());
			fields[0] = (GridObjectWidget) prices.getChildrens().get(PriceListPrefilterForm.PRICELIST_TYPE_OBJECT_WIDGET_NAME);
			ManagerMatDetPlantPrefilterForm plants = new ManagerMatDetPlantPrefilterForm("Выбор параметров разрешений", applet, null, "");
			plants.createUi();
			assertTrue(plants.initialize());
			fields[1] = (GridObjectWidget) plants.getChildrens().get(ManagerMatDetPlantPrefilterForm.PLANT_OBJECT_WIDGET_NAME);
			ManagerMatDetPriceTypePrefilterForm types = new ManagerMatDetPriceTypePrefilterForm("Выбор параметров разрешений", applet, null, "");
			types.createUi();
			assertTrue(types.initialize());
			// the user picks the other sales organization: its price list type is offered and shown
			GridObjectWidget salesOrg = (GridObjectWidget) types.getChildrens().get(ManagerMatDetPriceTypePrefilterForm.SO_OBJECT_WIDGET_NAME);
			// Picking organization 12032 here should make the price type field offer and show that
			// organization's type.
			salesOrg.fireOnUpdate(new WidgetEvent(salesOrg, new SalesOrgModel(12032)));
			fields[2] = (GridObjectWidget) types.getChildrens().get(ManagerMatDetPriceTypePrefilterForm.PRICETYPE_OBJECT_WIDGET_NAME);
		});
		// Polled from the test thread, so the background loads can finish on the event thread
		// between reads.
		assertEquals("Базовый прайс-лист", shown(fields[0], "Базовый прайс-лист"));
		assertEquals("Региональный прайс-лист Урал", shown(fields[2], "Региональный прайс-лист Урал"));
		final String[] last = new String[1];
		// Waits, for up to 60 rounds of 50 ms, until the plant list holds more than one item. It
		// then selects the last item and records its toString as the text expected on screen.
		for (int i = 0; i < 60 && last[0] == null; i++) {
			Thread.sleep(50);
			// the user picks the last plant of the list once it has loaded
			onEdt(() -> {
				JComboBox<?> box = find(fields[1].getContentPanel(), JComboBox.class, any -> true);
				if (box.getItemCount() > 1) {
					last[0] = box.getItemAt(box.getItemCount() - 1).toString();
					box.setSelectedIndex(box.getItemCount() - 1);
				}
			});
		}
		Thread.sleep(500);
		// Passes only if the renderer shows the picked plant by the same text its list item gives.
		assertEquals(last[0], shown(fields[1], last[0]));
	}
}
