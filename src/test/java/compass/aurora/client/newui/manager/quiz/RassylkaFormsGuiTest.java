/*
 * Runs the manager applet's Swing forms against a new QuizStandIn per test. start builds
 * ManagerApplet on the event thread with a bare AppletStub pointing at the QuizStandIn's URL, then
 * initialises it and signs in through FormDirector. Forms open when a test invokes a menu action
 * and are found by class in the UiNode tree, or are constructed directly and then run createUi and
 * initialize. Each command runs as its button does: rights first, then the enabled check, then
 * invokeManually. Grid selection and text entry run on the event thread through invokeAndWait.
 */
package compass.aurora.client.newui.manager.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ManagerApplet;
import compass.aurora.client.newui.manager.quiz.data.model.EditableQuizModel;
import compass.aurora.client.newui.manager.quiz.widget.impl.*;
import compass.aurora.client.newui.manager.salesman.data.model.EditSalesmanModel;
import compass.aurora.client.newui.manager.salesman.data.model.SalesmanModel;
import compass.aurora.client.newui.manager.salesman.widget.impl.*;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The "Рассылка" screens in the manager's main window signed in to the stand-in: opened from the
 * menu's actions, their commands run as their buttons run them. Needs a display (Xvfb).
 */
public class RassylkaFormsGuiTest {

	private QuizStandIn standIn;
	private ManagerApplet applet;

	@Before
	public void start() throws Exception {
		standIn = new QuizStandIn();
		final URL url = standIn.url;
		// The applet is built and given its stub inside invokeAndWait, on the event thread; init
		// is called after that returns.
		SwingUtilities.invokeAndWait(() -> {
			applet = new ManagerApplet();
			// Document and code base both point at the QuizStandIn's URL; there are no parameters
			// or context, and resizing does nothing.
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
		// login returns null when sign-in succeeds.
		assertNull(((FormDirector) applet.getFormDirector()).login("manager", "manager"));
	}

	@After
	public void stop() {
		standIn.stop();
	}

	private UiNode openFromMenu(String action, Class<?> form) throws Exception {
		((BaseAction) applet.getFormDirector().getAction(action)).invokeManually();
		return find(applet, form);
	}

	/**
	 * Depth-first over the children in their map order; the first match wins and the node passed
	 * in is not checked itself. Returns null if nothing matches.
	 */
	private static UiNode find(UiNode node, Class<?> type) {
		for (UiNode child : node.getChildrens().values()) {
			UiNode found = type.isInstance(child) ? child : find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static DataModelList data(UiNode form, String widget) {
		// Works only for widgets whose data is a list.
		return (DataModelList) ((GenericWidget) form.getChildrens().get(widget)).getData();
	}

	private static void run(UiNode form, String action) throws Exception {
		BaseAction command = (BaseAction) ((AbstractForm) form).getWidgetDirector().getAction(action);
		// checkRights runs first, so the enabled state is read after the signed-in user's rights
		// are applied.
		command.checkRights();
		assertTrue(action + " is enabled", command.isEnabled());
		command.invokeManually();
	}

	private static void select(UiNode form, String widget, int id) throws Exception {
		GridWidget grid = (GridWidget) form.getChildrens().get(widget);
		SwingUtilities.invokeAndWait(() -> {
			// Runs on the event thread; the row with the matching id is selected, and no match
			// leaves the selection unchanged.
			for (DataModel row : (DataModelList) grid.getData()) {
				if (row.getId() == id) {
					try {
						grid.selectObject(row);
					} catch (Exception e) {
						// The lambda cannot throw checked exceptions, so they are wrapped and
						// leave invokeAndWait as a failure.
						throw new RuntimeException(e);
					}
				}
			}
		});
	}

	private static void layOut(Container container) {
		// Lays out each nested container in turn, so components get bounds without the window
		// being shown.
		container.doLayout();
		for (Component child : container.getComponents()) {
			if (child instanceof Container) {
				layOut((Container) child);
			}
		}
	}

	private static JTextComponent firstText(Container container) {
		for (Component child : container.getComponents()) {
			// Depth-first: returns the first text component found in component order, or null.
			JTextComponent found = child instanceof JTextComponent ? (JTextComponent) child
					: child instanceof Container ? firstText((Container) child) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Where the widget's component stands in the content panel. */
	private static Rectangle bounds(UiNode form, String widget, JComponent content) {
		JComponent component = ((GenericWidget) form.getChildrens().get(widget)).getComponent();
		// Converts the bounds from the parent's coordinates into the content panel's, so two
		// widgets can be compared.
		return SwingUtilities.convertRectangle(component.getParent(), component.getBounds(), content);
	}

	@Test
	public void quizListOpensTheEditorAndThePreview() throws Exception {
		UiNode list = openFromMenu("GET_QUIZ_LIST", ManagerQuizListForm.class);
		assertEquals(3, data(list, ManagerQuizListForm.CENTER_WIDGET_NAME).size());
		select(list, ManagerQuizListForm.CENTER_WIDGET_NAME, 15002);
		run(list, "EDIT");
		UiNode editor = find(applet, EditQuizForm.class);
		// dynamicQuestionWidgetsNames is static, and quiz 15002's 2 questions fill it.
		assertEquals(2, EditQuizForm.dynamicQuestionWidgetsNames.size());
		// the short name typed and left: the header shows the quiz's new model in the same fields,
		// so the one clicked into next keeps the focus and takes the text
		GridObjectWidget header = (GridObjectWidget) editor.getChildrens().get(EditQuizForm.HEADER_WIDGET_NAME);
		// The first component of the header's content panel holds the fields, with the title
		// second.
		Container fields = (Container) header.getContentPanel().getComponent(0);
		Component title = fields.getComponent(1);
		SwingUtilities.invokeAndWait(() -> {
			firstText(fields).setText("Поставки");
			header.stopEditing();
		});
		// The title field must be the same component after stopEditing, so the field is kept
		// rather than rebuilt.
		assertSame(title, fields.getComponent(1));
		assertEquals("Поставки", ((EditableQuizModel) header.getData()).getShortName());
		// The action name carries the question's OID.
		run(editor, "ADD_QUESTION_ANSWER_VARIANT 15111");
		ViewQuizForm preview = new ViewQuizForm(list, new AuCriteria("OID", new OID(15001)), "");
		preview.createUi();
		assertTrue(preview.initialize());
		// 15 matches the title row, 4 question headers and 10 variants that the transformer test
		// counts for quiz 15001.
		assertEquals(15, data(preview, ViewQuizForm.CENTER_WIDGET_NAME).size());
	}

	@Test
	public void salesmanGetsDistributorsInTheDialogs() throws Exception {
		UiNode list = openFromMenu("CREATE_OR_EDIT_SALESMAN", CreateOrEditSalesmanForm.class);
		// 3 salesmen; selecting 15402 shows its 2 distributors in the centre grid.
		assertEquals(3, data(list, CreateOrEditSalesmanForm.HEADER_WIDGET_NAME).size());
		select(list, CreateOrEditSalesmanForm.HEADER_WIDGET_NAME, 15402);
		assertEquals(2, data(list, CreateOrEditSalesmanForm.CENTER_WIDGET_NAME).size());

		ManagerEditSalesmanPrefilterForm edit = new ManagerEditSalesmanPrefilterForm("", list, new AuCriteria("OID", new OID(15402)), "");
		edit.createUi();
		assertTrue(edit.initialize());
		((EditSalesmanModel) ((GenericWidget) edit.getChildrens().get(ManagerEditSalesmanPrefilterForm.OBJECT_WIDGET_NAME)).getData()).setName("Орлова Елена");
		run(edit, "OK");
		// The edit form's result is the OID of the salesman it saved.
		assertEquals(15402, edit.getResult());

		SalesmanAssignDistributorsForm assign = new SalesmanAssignDistributorsForm("", list, new AuCriteria("OID", new OID(15403)), "");
		assign.createUi();
		assertTrue(assign.initialize());
		// free and active: only Волга-Дистрибуция
		assertEquals(1, data(assign, SalesmanAssignDistributorsForm.AVAILABLE_DISTRIBUTORS_GRID_NAME).size());
		select(assign, SalesmanAssignDistributorsForm.AVAILABLE_DISTRIBUTORS_GRID_NAME, 12202);
		// Moves the selected distributor from the available grid to the assigned one before OK
		// saves it.
		run(assign, "SELECTED_AVAILABLE_DOWN");
		assertEquals(0, data(assign, SalesmanAssignDistributorsForm.AVAILABLE_DISTRIBUTORS_GRID_NAME).size());
		assertEquals(1, data(assign, SalesmanAssignDistributorsForm.ASSIGNED_DISTRIBUTORS_GRID_NAME).size());
		run(assign, "OK");
		run(list, "REFRESH");
		DataModelList salesmen = data(list, CreateOrEditSalesmanForm.HEADER_WIDGET_NAME);
		// After the refresh, index 1 holds 15402 with its new name and index 2 holds 15403 with
		// its one distributor.
		assertEquals("Орлова Елена", ((SalesmanModel) salesmen.get(1)).getName());
		assertEquals(1, ((SalesmanModel) salesmen.get(2)).getDistributorsCount());
	}

	@Test
	public void selectedDistributorsOpenTheAssignment() throws Exception {
		UiNode selection = openFromMenu("ASSIGN_QUIZ", DistributorsSelectionQuizForm.class);
		// Each id gets a leading comma, so the check looks for ",101" and ",103" as whole entries.
		String ids = data(selection, DistributorsSelectionQuizForm.DISTRIBUTORS_GRID_NAME).stream().map(d -> "," + d.getId()).reduce("", String::concat);
		assertTrue(ids, ids.contains(",101") && !ids.contains(",103"));
		select(selection, DistributorsSelectionQuizForm.DISTRIBUTORS_GRID_NAME, 101);
		run(selection, "ASSIGN_QUIZ");
		// The assignment form opens under the selection form, so the search starts there.
		UiNode assign = find(selection, AssignQuizForm.class);
		// in a window of 1200 x 700 the list of quizzes to add stands below the distributor's
		JComponent content = ((AssignQuizForm) assign).getContentPanel();
		// The panel is sized and laid out by hand, because the window is never shown.
		content.setSize(1200, 700);
		layOut(content);
		Rectangle north = bounds(assign, AssignQuizForm.NORTH_WIDGET_NAME, content);
		Rectangle south = bounds(assign, AssignQuizForm.SOUTH_WIDGET_NAME, content);
		// North has to end where south begins or above it, and south has to fit within the
		// 700-pixel height.
		assertTrue(north + " above " + south, north.y + north.height <= south.y && south.y + south.height <= 700);
		// Distributor 101 starts with 1 assigned quiz.
		assertEquals(1, data(assign, AssignQuizForm.NORTH_WIDGET_NAME).size());
		// 15002 of January 2027 is not offered for the period chosen
		select(assign, AssignQuizForm.SOUTH_WIDGET_NAME, 15003);
		run(assign, "ADDQUIZ");
		// Adding 15003 raises the count to 2.
		assertEquals(2, data(assign, AssignQuizForm.NORTH_WIDGET_NAME).size());
	}
}
