/*
 * Tests the sales representative screens through their transformers on QuizStandIn's server and
 * signed-in application. ds reads a datasource through QuizStandIn.data with a descriptor from
 * SalesmanModelDescriptorsFactory, and row looks a salesman up by SAP code in a freshly opened
 * list, so every check after a save reads what the server holds. editor opens the edit transformer
 * for a new salesman (no criteria) or an existing one (an OID criterion); a test then changes the
 * model it returns and calls save, which either stores it or throws AuErrorException with the
 * message shown to the user.
 */
package compass.aurora.client.newui.manager.salesman;

import static compass.aurora.client.newui.manager.quiz.QuizStandIn.data;
import static compass.aurora.client.newui.manager.quiz.QuizStandIn.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.quiz.QuizStandIn;
import compass.aurora.client.newui.manager.salesman.data.impl.CreateOrEditSalesmanFormTransformer;
import compass.aurora.client.newui.manager.salesman.data.impl.ManagerEditSalesmanPrefilterFormTransformer;
import compass.aurora.client.newui.manager.salesman.data.impl.SalesmanAssignDistributorsFormTransformer;
import compass.aurora.client.newui.manager.salesman.data.model.EditSalesmanModel;
import compass.aurora.client.newui.manager.salesman.data.model.SalesmanModel;
import compass.aurora.client.newui.manager.salesman.data.model.SalesmanModelDescriptorsFactory;
import compass.aurora.client.newui.manager.salesman.widget.commands.impl.SalesmanAssignDistributorsFormCommands;

import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The sales representative screens' jobs through their transformers against the stand-in.
 */
public class SalesmanScreensTest {

	private QuizStandIn standIn;

	@Before
	public void start() throws Exception {
		standIn = new QuizStandIn();
	}

	@After
	public void stop() {
		// Null when the constructor in start threw, since JUnit makes a new test object for each
		// test.
		if (standIn != null) {
			standIn.stop();
		}
	}

	private static Object ds(Transformer transformer, String name, Object param) throws Exception {
		return data(transformer, SalesmanModelDescriptorsFactory.createTableDescriptor(name), param);
	}

	private CreateOrEditSalesmanFormTransformer list() throws Exception {
		// Null criteria: the list is not filtered.
		CreateOrEditSalesmanFormTransformer list = new CreateOrEditSalesmanFormTransformer(standIn.application, null);
		list.init(null);
		return list;
	}

	/**
	 * Exact, case-sensitive match on the SAP code; null when no row has it, which is how a
	 * deletion is checked.
	 */
	private static SalesmanModel row(CreateOrEditSalesmanFormTransformer list, String sapCode) throws Exception {
		for (SalesmanModel model : rows(ds(list, "SALESMANMODEL_MODEL_DS", null), SalesmanModel.class)) {
			if (sapCode.equals(model.getSapCode())) {
				return model;
			}
		}
		return null;
	}

	private static List<String> codes(Object distributors) {
		List<String> codes = new ArrayList<String>();
		for (DistributorModel model : rows(distributors, DistributorModel.class)) {
			codes.add(model.getSapCode());
		}
		return codes;
	}

	@Test
	public void listShowsTheSalesmenWithTheirDistributorsAndDeleteRemovesOne() throws Exception {
		CreateOrEditSalesmanFormTransformer list = list();
		SalesmanModel orlova = row(list, "ASM002");
		assertEquals("Орлова Е.В.", orlova.getName());
		assertEquals(2, orlova.getDistributorsCount());
		// The distributor datasource takes the salesman row as its parameter and returns that
		// salesman's distributors in this order.
		assertEquals(Arrays.asList("1000102", "1012201"), codes(ds(list, "SALESMANFORMDISTRIBUTORMODEL_MODEL_DS", orlova)));
		// With no salesman given it returns none.
		assertTrue(codes(ds(list, "SALESMANFORMDISTRIBUTORMODEL_MODEL_DS", null)).isEmpty());
		// 15403 is the id of the ASM003 row, as the assignment test below shows.
		list.removeSalesman(15403);
		// A new list reads the server again instead of the rows already loaded.
		assertNull("deleted", row(list(), "ASM003"));
	}

	private ManagerEditSalesmanPrefilterFormTransformer editor(Integer id) throws Exception {
		ManagerEditSalesmanPrefilterFormTransformer editor = new ManagerEditSalesmanPrefilterFormTransformer(standIn.application, null);
		// Without an id the criteria is null and the editor starts a new salesman; with one it
		// loads that record.
		editor.init(id == null ? null : new AuCriteria("OID", new OID(id)));
		return editor;
	}

	private static EditSalesmanModel model(ManagerEditSalesmanPrefilterFormTransformer editor) throws Exception {
		return (EditSalesmanModel) ds(editor, "EDITSALESMANMODEL_MODEL_DS", null);
	}

	@Test
	public void newSalesmanIsSavedAndAnEditIsKept() throws Exception {
		ManagerEditSalesmanPrefilterFormTransformer editor = editor(null);
		EditSalesmanModel model = model(editor);
		// Leading and trailing spaces in the name are dropped on save.
		model.setName(" Зайцева М.А. ");
		model.setSapCode("ASM004");
		model.setEmail("m.zaytseva@example.com");
		editor.save("");
		// A new salesman gets a positive id once saved.
		assertTrue(editor.getSalesmanId() > 0);
		assertEquals("Зайцева М.А.", row(list(), "ASM004").getName());

		// Reopening by the new id edits the stored record rather than creating another.
		editor = editor(editor.getSalesmanId());
		model(editor).setEmail("");
		editor.save("");
		// An empty e-mail is stored as null.
		assertNull(row(list(), "ASM004").getEmail());
	}

	@Test
	public void saveRefusesWithItsMessages() throws Exception {
		// Each case leaves exactly one field wrong; the order of the checks decides which message
		// comes first.
		assertRefused(null, "", "ASM009", null, "Укажите ФИО представителя");
		assertRefused(null, "Иванов", " ", null, "Укажите код представителя");
		assertRefused(null, "Иванов", "ASM009", "ivanov.example.com", "Неверный адрес электронной почты: ivanov.example.com");
		// The clash message repeats the code as typed.
		assertRefused(15403, "Волков П.Н.", "asm001", null, "Представитель с кодом asm001 уже есть: Смирнов И.П.");
		// his own code is no clash
		ManagerEditSalesmanPrefilterFormTransformer editor = editor(15401);
		// The model is read before save, as the form would show it.
		model(editor);
		// Saving the record with its own code unchanged throws nothing.
		editor.save("");
	}

	private void assertRefused(Integer id, String name, String code, String email, String message) throws Exception {
		ManagerEditSalesmanPrefilterFormTransformer editor = editor(id);
		EditSalesmanModel model = model(editor);
		model.setName(name);
		model.setSapCode(code);
		model.setEmail(email);
		try {
			// fail throws an AssertionError, which the catch does not take, so a save that goes
			// through fails the test.
			editor.save("");
			fail("saved: " + message);
		} catch (AuErrorException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void distributorsAreGivenAndFreedAndSaved() throws Exception {
		SalesmanAssignDistributorsFormTransformer assign = new SalesmanAssignDistributorsFormTransformer(standIn.application);
		assign.init(new AuCriteria("OID", new OID(15403)));
		// The filter tree's data is the parameter of the free-distributor datasource, so the list
		// follows the tree's checked types.
		Object tree = data(assign, ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), null);
		List<String> free = codes(ds(assign, "DISTRIBUTOR_MODEL_DS", tree));
		assertTrue(free.contains("1012202"));
		assertFalse("another salesman's", free.contains("1000101"));
		assertFalse("inactive, not checked in the tree", free.contains("1000103"));

		final List<String> posted = new ArrayList<String>();
		// A Progress built with nulls that only records posted messages, so the commands can run
		// without any window.
		SalesmanAssignDistributorsFormCommands.Progress progress = new SalesmanAssignDistributorsFormCommands.Progress(null, null) {
			@Override
			public void post(String message) {
				posted.add(message);
			}
		};
		// With nothing selected, linkSelected only posts this message and links nothing.
		assign.linkSelected(progress);
		assertEquals(Arrays.asList("Нет выбранных дистрибьюторов для добавления"), posted);

		assign.linkAll(progress);
		List<String> given = codes(ds(assign, "ASSIGNED_DISTRIBUTOR_MODEL_DS", null));
		// linkAll moves every free distributor, in the same order, and leaves the free list empty.
		assertEquals(free, given);
		assertTrue(codes(ds(assign, "DISTRIBUTOR_MODEL_DS", null)).isEmpty());

		DistributorModel first = rows(ds(assign, "ASSIGNED_DISTRIBUTOR_MODEL_DS", null), DistributorModel.class).get(0);
		// The selection is handed over as a list before unlinkSelected, which acts only on it.
		assign.updateSelectedAssignedDistributors(Arrays.asList(first));
		assign.unlinkSelected();
		assertEquals(given.size() - 1, codes(ds(assign, "ASSIGNED_DISTRIBUTOR_MODEL_DS", null)).size());
		// Unlinking marks the data changed; save then writes the assignment.
		assertTrue(assign.isDataChanged());
		assign.save("");

		SalesmanModel volkov = row(list(), "ASM003");
		assertEquals(given.size() - 1, volkov.getDistributorsCount());
		// A new list shows the saved assignment: every given code but the first, in the same
		// order.
		assertEquals(given.subList(1, given.size()), codes(ds(list(), "SALESMANFORMDISTRIBUTORMODEL_MODEL_DS", volkov)));
	}
}
