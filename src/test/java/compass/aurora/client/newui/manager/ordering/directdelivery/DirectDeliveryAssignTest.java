/*
 * Tests the direct-delivery assignment form and its template dialog through their transformers, on
 * a DirectDeliveryStandIn made fresh for each test and stopped after it. A form is set up by init
 * and by loading its address list. The templates assigned to an address come from the assigned
 * datasource loaded with that address row, and the dialog is initialised with the address it
 * assigns to. The dialog's result enters the form through assignListToAddress, and nothing reaches
 * the server until save. Tests read back through a newly signed-in form.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery;

import static compass.aurora.client.newui.manager.ordering.directdelivery.DirectDeliveryStandIn.data;
import static compass.aurora.client.newui.manager.ordering.directdelivery.DirectDeliveryStandIn.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.orders.DirectDeliveryFilter;
import compass.aurora.business.orders.DirectDeliveryFilterList;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.impl.ManagerAssignDirectDeliveryListDialogTransformer;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.impl.ManagerDirectDeliveryAssignFormTransformer;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDTemplateModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryDistributorModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryFilterModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The form assigning templates to delivery addresses ("Назначить") and its dialog choosing the
 * template and the period, through their transformers against the stand-in.
 */
public class DirectDeliveryAssignTest {

	/**
	 * Datasource names: the delivery addresses, the templates assigned to one address, and the
	 * dialog's period header.
	 */
	private static final String ADDRESSES = "DIRECTDELIVERYDISTRIBUTORMODEL_MODEL_DS";
	private static final String ASSIGNED = "DIRECTDELIVERYFILTERMODEL_MODEL_DS";
	private static final String PERIOD = "DIRECTDELIVERYFILTERHEADERMODEL_MODEL_DS";

	private DirectDeliveryStandIn standIn;

	@Before
	public void start() throws Exception {
		standIn = new DirectDeliveryStandIn();
	}

	@After
	public void stop() {
		standIn.stop();
	}

	/**
	 * The address list is loaded here so that address can read it from the datasource without
	 * reloading.
	 */
	private static ManagerDirectDeliveryAssignFormTransformer assignForm(Application application) throws Exception {
		ManagerDirectDeliveryAssignFormTransformer form = new ManagerDirectDeliveryAssignFormTransformer(application, null);
		form.init(null);
		data(form, ADDRESSES, null);
		return form;
	}

	private static DirectDeliveryDistributorModel address(ManagerDirectDeliveryAssignFormTransformer form, int id) {
		return row(form.getDatasource(ADDRESSES).getData(), r -> ((DirectDeliveryDistributorModel) r).getAddressId() == id);
	}

	/**
	 * The address row itself is the parameter, so only that address's assignments come back. Local
	 * changes show here before any save.
	 */
	private static DataModelList assigned(ManagerDirectDeliveryAssignFormTransformer form, int addressId) throws Exception {
		return data(form, ASSIGNED, address(form, addressId));
	}

	private static ManagerAssignDirectDeliveryListDialogTransformer dialog(Application application,
			DirectDeliveryDistributorModel address) throws Exception {
		ManagerAssignDirectDeliveryListDialogTransformer dialog = new ManagerAssignDirectDeliveryListDialogTransformer(application, null);
		// The dialog is initialised with the address its result will name. Both datasources are
		// loaded before the test reads them.
		dialog.init(address);
		data(dialog, "DDTEMPLATEMODEL_MODEL_DS", null);
		data(dialog, PERIOD, null);
		return dialog;
	}

	private static DDTemplateModel template(ManagerAssignDirectDeliveryListDialogTransformer dialog, int id) {
		return row(dialog.getDatasource("DDTEMPLATEMODEL_MODEL_DS").getData(), r -> r.getId() == id);
	}

	@Test
	public void formShowsEveryDeliveryAddressAndTheTemplatesAssignedToTheSelectedOne() throws Exception {
		ManagerDirectDeliveryAssignFormTransformer form = assignForm(standIn.signIn());
		// One row per address of every distributor: 201-205 of the stand-in's data and those of other files.
		assertTrue(((DataModelList) form.getDatasource(ADDRESSES).getData()).size() >= 5);
		assertEquals("Тверь, пр. Ленина, 15", address(form, 202).getAddressName());
		DirectDeliveryDistributorModel moscow = address(form, 201);
		assertEquals("Восток-Трейд", moscow.getName());
		DataModelList rows = assigned(form, 201);
		assertEquals(2, rows.size());
		DirectDeliveryFilterModel first = (DirectDeliveryFilterModel) rows.get(0);
		assertEquals("Шоколад: Москва", first.getDdTemplateName());
		assertEquals("Шоколад напрямую с завода Ступино", first.getComment());
		assertEquals(new AuDate("30.06.2026"), first.getFinishDate());
		assertEquals(0, assigned(form, 202).size());
	}

	@Test
	public void templateChosenInTheDialogIsAssignedAndSaved() throws Exception {
		Application application = standIn.signIn();
		ManagerDirectDeliveryAssignFormTransformer form = assignForm(application);
		ManagerAssignDirectDeliveryListDialogTransformer dialog = dialog(application, address(form, 202));
		assertEquals(3, ((DataModelList) dialog.getDatasource("DDTEMPLATEMODEL_MODEL_DS").getData()).size());
		DirectDeliveryFilterModel period = (DirectDeliveryFilterModel) dialog.getDatasource(PERIOD).getData();
		// Both dates are truncated before comparing, so a default start taken a moment before the
		// check still matches today.
		assertEquals(AuDate.getCurrentDate().trunc(), period.getStartDate().trunc());
		// prepareResult turns the chosen template into one new filter for the dialog's address.
		dialog.prepareResult(template(dialog, 7303));
		DirectDeliveryFilterList result = dialog.getResult();
		assertEquals(1, result.size());
		DirectDeliveryFilter chosen = (DirectDeliveryFilter) result.getBO(0);
		assertEquals(new OID(202), chosen.getDistributorAddressId());
		assertEquals(new OID(7113), chosen.getDdTemplateStorageLocationId());
		assertTrue(chosen.isNew());

		// This only marks the form as changed; save writes to the server and clears the flag.
		form.assignListToAddress(result);
		assertTrue(form.isDataChanged());
		assertEquals("Пробная партия", ((DirectDeliveryFilterModel) assigned(form, 202).get(0)).getDdTemplateName());
		form.save(null);
		assertFalse(form.isDataChanged());

		DataModelList reread = assigned(assignForm(standIn.signIn()), 202);
		assertEquals(1, reread.size());
		assertEquals("Новинки сезона", ((DirectDeliveryFilterModel) reread.get(0)).getComment());
		// The saved assignment got its id from the server: at least 100000, so not one of the ids
		// read from the data.
		assertTrue(reread.get(0).getId() >= 100000);
	}

	@Test
	public void removedAssignmentIsDeletedOnSave() throws Exception {
		ManagerDirectDeliveryAssignFormTransformer form = assignForm(standIn.signIn());
		DataModelList rows = assigned(form, 201);
		// Removes the last of address 201's two assignments. The form drops it at once, save
		// deletes it, and 7401 remains.
		form.removeAssignment((DirectDeliveryFilterModel) rows.get(rows.size() - 1));
		assertEquals(1, assigned(form, 201).size());
		form.save(null);
		DataModelList reread = assigned(assignForm(standIn.signIn()), 201);
		assertEquals(1, reread.size());
		assertEquals(7401, reread.get(0).getId());
	}

	@Test
	public void editedPeriodIsSavedAndAFinishBeforeTheStartIsRefused() throws Exception {
		ManagerDirectDeliveryAssignFormTransformer form = assignForm(standIn.signIn());
		DirectDeliveryFilterModel row = (DirectDeliveryFilterModel) assigned(form, 203).get(0);
		row.setFinishDate(new AuDate("30.11.2026"));
		try {
			// reload checks the edited row. After the refusal, the row's finish date is back to
			// its earlier value and the form counts as unchanged.
			form.reload(ASSIGNED, row);
			fail("a finish before the start must be refused");
		} catch (AuErrorException e) {
			assertEquals("Конечная дата не должна быть меньше начальной", e.getMessage());
		}
		assertEquals(new AuDate("31.03.2027"), row.getFinishDate());
		assertFalse(form.isDataChanged());

		row.setFinishDate(new AuDate("30.04.2027"));
		form.reload(ASSIGNED, row);
		form.save(null);
		DirectDeliveryFilterModel reread = (DirectDeliveryFilterModel) assigned(assignForm(standIn.signIn()), 203).get(0);
		assertEquals(new AuDate("30.04.2027"), reread.getFinishDate());
	}

	@Test
	public void dialogRefusesAPastFinishAFinishBeforeTheStartAndAPairAlreadyAssigned() throws Exception {
		Application application = standIn.signIn();
		ManagerDirectDeliveryAssignFormTransformer form = assignForm(application);
		ManagerAssignDirectDeliveryListDialogTransformer dialog = dialog(application, address(form, 201));
		DirectDeliveryFilterModel period = (DirectDeliveryFilterModel) dialog.getDatasource(PERIOD).getData();

		// With a finish of yesterday and the default start of today, both the current-date rule
		// and the start-date rule fail. The current-date message is the one expected, so that rule
		// is checked first.
		period.setFinishDate(AuDate.getCurrentDate().addDays(-1));
		assertRefused(dialog, template(dialog, 7303), "Конечная дата не должна быть меньше текущей даты");
		// A start 40 days ahead and a finish 30 days ahead pass the current-date rule and fail
		// only the start-date rule.
		period.setStartDate(AuDate.getCurrentDate().addDays(40));
		period.setFinishDate(AuDate.getCurrentDate().addDays(30));
		assertRefused(dialog, template(dialog, 7303), "Конечная дата не должна быть меньше начальной");
		// With a valid period, template 7301 is refused because address 201 already has it.
		period.setStartDate(AuDate.getCurrentDate());
		assertRefused(dialog, template(dialog, 7301), "Заданная пара \"Шаблон поставки -- Адрес дистрибьютора\" уже существует");
		// None of the refusals left anything in the result.
		assertEquals(0, dialog.getResult().size());
	}

	private static void assertRefused(ManagerAssignDirectDeliveryListDialogTransformer dialog, DDTemplateModel template,
			String message) throws Exception {
		// Passes only if prepareResult throws AuErrorException with exactly that message. If it
		// returns normally, the test reaches fail, whose AssertionError is not caught here.
		try {
			dialog.prepareResult(template);
			fail("must be refused: " + message);
		} catch (AuErrorException e) {
			assertEquals(message, e.getMessage());
		}
	}
}
