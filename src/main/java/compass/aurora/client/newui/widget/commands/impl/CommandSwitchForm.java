/*
 * Opens a form named by a class name at run time. doIt reads the parameters collected through
 * putParameter, calls buildForm to create, attach and load the form, and then hands it to the
 * MainApplet to show. loadAndGetInvisibleForm uses the same build path but returns the form
 * without showing it and turns errors into a user message. The parameter map is the only state
 * kept between runs and it persists, so a later run reuses every value that was not removed. The
 * form node is both the parent of the new form and the start of the search for the main window.
 */
package compass.aurora.client.newui.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.InvisibleFormLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens a form from the parameters put before the run:
 * <ul>
 * <li>"param_form_name" - "&lt;full form class name&gt;#&lt;title&gt;" (required);</li>
 * <li>"param_filter" - the form's parameter, handed to its director (usually an AuCriteria);</li>
 * <li>"param_root_level_name" - the name of the main window tab the form goes to;</li>
 * <li>"param_ask_when_closing" - Boolean, whether closing that tab asks the user first.</li>
 * </ul>
 * The form is made through its (String title, UiNode parent, Object param, String rootLevelName)
 * constructor under the node the command works on, built, loaded and shown by the main window.
 * A form that refuses to load (its prefilter was cancelled) or fails is not shown.
 */
public class CommandSwitchForm extends BaseAction implements InvisibleFormLoader {

	private static final long serialVersionUID = 1L;

	/**
	 * Command name passed to BaseAction, the same for every instance.
	 */
	public static final String COMMAND = "SWITCH_FORM";

	public static final String PARAM_FORM_NAME = "param_form_name";
	public static final String PARAM_FILTER = "param_filter";
	public static final String PARAM_ROOT_LEVEL_NAME = "param_root_level_name";
	public static final String PARAM_ASK_WHEN_CLOSING = "param_ask_when_closing";

	/**
	 * Kept between runs; doIt never clears it.
	 */
	private final Map<String, Object> parameters = new HashMap<String, Object>();

	/**
	 * @param director the director of the node the form is opened from
	 * @param formNode the node the new form is opened under (its parent)
	 */
	public CommandSwitchForm(Director director, UiNode formNode) {
		super(COMMAND, director);
		// With null, formNode stays as BaseAction left it, and buildForm falls back to appNode
		// only if that is null as well.
		if (formNode != null) {
			this.formNode = formNode;
		}
	}

	/**
	 * Sets a parameter of the next run; a null value removes it.
	 */
	public void putParameter(String name, Object value) {
		if (value == null) {
			parameters.remove(name);
		} else {
			parameters.put(name, value);
		}
	}

	public Object getParameter(String name) {
		return parameters.get(name);
	}

	/**
	 * The parts of "&lt;class name&gt;#&lt;title&gt;": the class name before the first '#'
	 * (trimmed) and the title after it, as it is. A value without '#' is a class name with an
	 * empty title.
	 *
	 * @throws IllegalArgumentException when there is no class name
	 */
	public static String[] parseFormName(String formName) {
		if (formName == null) {
			throw new IllegalArgumentException("Form name is not set (" + PARAM_FORM_NAME + ")");
		}
		int hash = formName.indexOf('#');
		// Only the first '#' splits the value. For example, "com.x.Form #Orders" gives class
		// "com.x.Form" and title "Orders", "A#b#c" gives the title "b#c", and "#Orders" has an
		// empty class name and is refused.
		String className = (hash >= 0 ? formName.substring(0, hash) : formName).trim();
		String title = hash >= 0 ? formName.substring(hash + 1) : "";
		if (className.isEmpty()) {
			throw new IllegalArgumentException("No form class in \"" + formName + "\"");
		}
		return new String[] { className, title };
	}

	@Override
	protected void doIt() throws Exception {
		// A null result means the form declined or failed to load, and nothing is shown.
		AbstractForm form = buildForm(parameters.get(PARAM_FILTER));
		if (form == null) {
			return;
		}
		String rootLevelName = (String) parameters.get(PARAM_ROOT_LEVEL_NAME);
		// Any value other than Boolean.TRUE, including a missing value or the String "true", means
		// closing does not ask.
		boolean askWhenClosing = Boolean.TRUE.equals(parameters.get(PARAM_ASK_WHEN_CLOSING));
		MainApplet applet = getMainApplet();
		if (applet == null) {
			// This check comes after the form is built and attached, so with no main window the
			// loaded form stays under its parent.
			throw new IllegalStateException("The form " + form.getNodeName() + " has no main window to be shown in");
		}
		applet.showForm(form, rootLevelName, askWhenClosing);
	}

	/**
	 * Builds and loads the form with the given parameter (the "param_filter" put before when the
	 * given one is null) without showing it. Errors are shown to the user and give null.
	 */
	@Override
	public UiNode loadAndGetInvisibleForm(Object param) {
		try {
			// A null param falls back to the stored filter, so this method cannot load a form with
			// a null parameter while a filter is stored.
			return buildForm(param != null ? param : parameters.get(PARAM_FILTER));
		} catch (Exception e) {
			onError(e);
			return null;
		}
	}

	/**
	 * Makes the form of "param_form_name" under the command's node, builds its widgets and loads
	 * its data. A form of the same node name opened under that node before is closed and replaced.
	 *
	 * @return the loaded form, or null when it refused to load or failed to
	 */
	protected AbstractForm buildForm(Object filter) throws Exception {
		String[] name = parseFormName((String) parameters.get(PARAM_FORM_NAME));
		// Without a form node the form goes under the application node.
		UiNode parent = formNode != null ? formNode : appNode;
		String rootLevelName = (String) parameters.get(PARAM_ROOT_LEVEL_NAME);

		// An unknown class name throws ClassNotFoundException to the caller.
		Class<?> formClass = Class.forName(name[0]);
		if (!AbstractForm.class.isAssignableFrom(formClass)) {
			throw new IllegalArgumentException(name[0] + " is not a form");
		}
		// Only a public constructor with exactly these parameter types is found; otherwise
		// NoSuchMethodException is thrown.
		Constructor<?> constructor = formClass.getConstructor(String.class, UiNode.class, Object.class, String.class);
		AbstractForm form;
		try {
			form = (AbstractForm) constructor.newInstance(name[1], parent, filter, rootLevelName);
		} catch (InvocationTargetException e) {
			// Unwraps the exception thrown inside the form's constructor so the caller sees the
			// real one; an Error cause stays wrapped.
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}

		if (parent != null) {
			// Children are looked up by node name, so only a form of the same name under this
			// parent is replaced.
			UiNode previous = parent.getChildrens().get(form.getNodeName());
			// The previous != form check keeps the new form from being destroyed when it is
			// already that child.
			if (previous instanceof AbstractForm && previous != form) {
				((AbstractForm) previous).destroy();
			}
			parent.addChildNode(form);
		}
		// Widgets are created before initialize loads the data.
		form.createUi();
		// false from initialize is the refusal case: the form is detached again, but a form
		// destroyed above stays destroyed.
		if (!form.initialize()) {
			if (parent != null) {
				form.removeLeafNodeForm();
			}
			return null;
		}
		return form;
	}

	private MainApplet getMainApplet() {
		// The application node is used directly when it is the applet; otherwise the root of the
		// form node's parent chain is taken.
		if (appNode instanceof MainApplet) {
			return (MainApplet) appNode;
		}
		UiNode root = formNode;
		while (root != null && root.getParentNode() != null) {
			root = root.getParentNode();
		}
		return root instanceof MainApplet ? (MainApplet) root : null;
	}
}
