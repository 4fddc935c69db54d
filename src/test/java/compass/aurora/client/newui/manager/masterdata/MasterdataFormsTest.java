package compass.aurora.client.newui.manager.masterdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDistributorSettingsFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.model.CurrencyModel;
import compass.aurora.client.newui.manager.masterdata.widget.impl.DistributorsSelectionDistributorParametersForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerDistributorSettingsForm;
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

import javax.swing.JCheckBox;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The settings form and the price list prefilter opened in a main window signed in to the stand-in.
 * Needs a display (Xvfb).
 */
public class MasterdataFormsTest {

	private MasterdataStandIn standIn;
	private MainApplet applet;
	/** The messages the screens showed (recorded instead of shown). */
	private final List<String> messages = new ArrayList<String>();

	@Before
	public void start() throws Exception {
		standIn = new MasterdataStandIn();
		final URL url = standIn.url();
		SwingUtilities.invokeAndWait(() -> {
			applet = new MainApplet() {
				private static final long serialVersionUID = 1L;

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
			applet.init();
		});
		applet.getApplication().login("masterdata", "masterdata");
	}

	@After
	public void stop() throws Exception {
		SwingUtilities.invokeAndWait(() -> applet.destroy());
		standIn.stop();
	}

	private interface Check {
		void run() throws Exception;
	}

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

	private static JCheckBox checkBox(Container container) {
		for (Component c : container.getComponents()) {
			if (c instanceof JCheckBox && ((JCheckBox) c).isEnabled()) {
				return (JCheckBox) c;
			}
			if (c instanceof Container) {
				JCheckBox found = checkBox((Container) c);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test(timeout = 60000)
	public void distributorsListOpensWithTheDistributorsOfThePresetFilter() throws Exception {
		onEdt(() -> {
			DistributorsSelectionDistributorParametersForm form = new DistributorsSelectionDistributorParametersForm(
					DistributorsSelectionDistributorParametersForm.class.getName() + "#Дистрибьюторы", applet, null, "Мастер данные");
			applet.addChildNode(form);
			form.createUi();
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
			applet.showForm(form, "Мастер данные", true);
			GridObjectWidget order = (GridObjectWidget) form.getChildrens().get(ManagerDistributorSettingsForm.ORDER_WIDGET_NAME);
			ManagerDistributorSettingsFormTransformer transformer = (ManagerDistributorSettingsFormTransformer) form.getWidgetDirector().getTransformer();
			assertTrue(transformer.getDistributor().getPieced());
			checkBox(order.getContentPanel()).doClick();
			((BaseAction) form.getWidgetDirector().getAction("SAVE")).invokeManually();
		});
		assertEquals("[Изменения сохранены успешно!]", messages.toString());
		assertEquals(false, MasterdataScreensTest.openSettings(standIn.signedIn(), 12201).getDistributor().getPieced());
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
			salesOrg.fireOnUpdate(new WidgetEvent(salesOrg, new SalesOrgModel(12032)));
			GridObjectWidget currency = (GridObjectWidget) dialog.getChildrens().get(PriceListPrefilterForm.CURRENCY_OBJECT_WIDGET_NAME);
			assertEquals("RUB", ((CurrencyModel) currency.getData()).getSapCode());
			((BaseAction) director.getAction("OK")).invokeManually();
			AuCriteria criteria = (AuCriteria) dialog.getResult();
			assertEquals(12032, ((Number) criteria.getObjectCriterion("SalesOrganizationId")).intValue());
			assertEquals(12043, ((Number) criteria.getObjectCriterion("PriceListTypeId")).intValue());
		});
	}
}
