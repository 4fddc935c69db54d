/*
 * Base of the framework's commands: an AbstractAction around a fixed sequence of steps the
 * subclasses fill in. formNode and appNode are taken lazily from the director by takeNodes, which
 * runs at construction and again before each run and rights check, so an action made before its
 * form joins the application tree still finds the applet later. hasRight decides the right from
 * the director's transformer, the application or the action code, and checkRights turns that into
 * the enabled state that actionPerformed and invokeManually obey.
 */
package compass.aurora.client.newui.widget.commands;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.apptree.impl.AppTreeHelper;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import core.aurora.service.AuWarningException;
import core.aurora.service.log.LoggerContainer;

import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * A command of a form or of the main window: a Swing action whose work is doIt. A run goes
 * beforeDoing - doIt - afterDoing - onSuccess on the calling thread; beforeDoing may call
 * setDoAnyway(false) to stop the run before doIt. Any exception ends the run in onError, which
 * shows it to the user.
 *
 * <p>The action is registered with its director under its command name. Its action code is the
 * right the user needs for it (0 needs none); checkRights enables it when the right is there and
 * its checker agrees.</p>
 */
public abstract class BaseAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	/** The director that registered the action (may be null for a stand-alone command). */
	protected Director director;

	/** The node the action works on: the director's form unless given otherwise. */
	protected UiNode formNode;

	/** The root of the tree: the application (the applet); null while the node is not in a tree. */
	protected UiNode.App appNode;

	private final String command;
	private int actionCode;
	private ActionChecker checker;
	/**
	 * Reset to true by prepare at the start of every run, so a refusal never carries over to the
	 * next run.
	 */
	private boolean doAnyway = true;
	/** Whether a run first has the director end the editing in its widgets. */
	private boolean updateFields = true;

	/**
	 * @param command  the command name the director keeps the action under
	 * @param name     the caption of the button or menu item
	 * @param icon     its icon, or null
	 * @param tooltip  its tooltip, or null
	 * @param hotkey   its accelerator, or null
	 * @param mnemonic its mnemonic key code, or null
	 * @param director the director of the node the action works on
	 */
	public BaseAction(String command, String name, Icon icon, String tooltip, KeyStroke hotkey, Integer mnemonic,
			Director director) {
		super(name, icon);
		this.command = command;
		this.director = director;
		putValue(ACTION_COMMAND_KEY, command);
		if (tooltip != null) {
			putValue(SHORT_DESCRIPTION, tooltip);
		}
		if (hotkey != null) {
			putValue(ACCELERATOR_KEY, hotkey);
		}
		if (mnemonic != null) {
			putValue(MNEMONIC_KEY, mnemonic);
		}
		// The nodes may still be unknown here; later calls fill the gaps.
		takeNodes();
	}

	/**
	 * An action without caption or icon, run from code rather than from a button.
	 */
	public BaseAction(String command, Director director) {
		this(command, null, null, null, null, null, director);
	}

	/** Takes the nodes from the director when they are not known yet. */
	private void takeNodes() {
		// A node already found is never replaced.
		if (formNode == null && director != null) {
			formNode = director.getFormNode();
		}
		if (appNode == null) {
			// The director's app node comes first; otherwise the root of formNode's tree is looked
			// up, and a root that is no UiNode.App leaves appNode null for a later try.
			UiNode root = director != null && director.getAppNode() != null ? director.getAppNode()
					: AppTreeHelper.getTreeRoot(formNode);
			if (root instanceof UiNode.App) {
				appNode = (UiNode.App) root;
			}
		}
	}

	public String getCommand() {
		return command;
	}

	public int getActionCode() {
		return actionCode;
	}

	public void setActionCode(int actionCode) {
		this.actionCode = actionCode;
	}

	public ActionChecker getChecker() {
		return checker;
	}

	public void setChecker(ActionChecker checker) {
		this.checker = checker;
	}

	public Director getDirector() {
		return director;
	}

	/**
	 * False stops the current run after beforeDoing. Every run starts with true.
	 */
	public void setDoAnyway(boolean doAnyway) {
		this.doAnyway = doAnyway;
	}

	public boolean isDoAnyway() {
		return doAnyway;
	}

	/**
	 * False: a run leaves the editing in the director's widgets as it is (a dialog's OK that only
	 * reads what is chosen). True by default: a run first ends the editing, so typed values count.
	 */
	public void setIsUpdateFields(boolean updateFields) {
		this.updateFields = updateFields;
	}

	/**
	 * Whether the action may run now: the user has its right (asked from the transformer of a
	 * form director, otherwise from the application) and the checker, if any, agrees.
	 */
	public boolean check() throws Exception {
		// The checker is not asked when the right is missing.
		return hasRight() && (checker == null || checker.check());
	}

	private boolean hasRight() throws Exception {
		// A widget director's transformer gives the final answer; the application is then not
		// asked.
		if (director instanceof WidgetDirector) {
			Transformer transformer = ((WidgetDirector) director).getTransformer();
			if (transformer != null) {
				return transformer.checkRights(this);
			}
		}
		// Called again because the app node may have appeared since construction.
		takeNodes();
		if (appNode instanceof MainApplet && ((MainApplet) appNode).getApplication() != null) {
			return ((MainApplet) appNode).getApplication().isActionAllowed(actionCode);
		}
		// Outside an applet only actions with no right code pass: code 0 gives true, code 12
		// false.
		return actionCode <= 0;
	}

	/**
	 * Enables the action as check() says; a check that fails with an exception disables it: it
	 * cannot be judged yet (a checker of the selection asked after loading, before anything is
	 * selected), which is no fault.
	 */
	public void checkRights() {
		boolean allowed;
		try {
			allowed = check();
		} catch (Exception e) {
			// Logged only at debug level, since a check that cannot be judged yet is expected.
			LoggerContainer.debug("Action " + command + ": check failed: " + e);
			allowed = false;
		}
		setEnabled(allowed);
	}

	/**
	 * Runs the action from a button or menu item. A disabled action does nothing.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (!isEnabled()) {
			return;
		}
		takeNodes();
		// run() may be overridden, so a BackgroundAction moves the work off the Swing thread here,
		// while invokeManually always stays on the caller.
		run();
	}

	/**
	 * Runs the action from code, on the calling thread: when it returns the work is done (or
	 * failed and reported). A disabled action does nothing.
	 */
	public void invokeManually() {
		if (!isEnabled()) {
			return;
		}
		takeNodes();
		runSynchronously();
	}

	/**
	 * How a run is started; a background action overrides it.
	 */
	protected void run() {
		runSynchronously();
	}

	/**
	 * Being final, every synchronous run keeps this order: afterDoing and onSuccess follow only a
	 * successful doIt, and an exception of any step goes to onError.
	 */
	protected final void runSynchronously() {
		try {
			if (!prepare()) {
				return;
			}
			doIt();
			afterDoing();
			// No result is carried, so onSuccess always gets null here.
			onSuccess(null);
		} catch (Exception ex) {
			onError(ex);
		}
	}

	/**
	 * Resets the stop flag and calls beforeDoing; false when the run must stop.
	 */
	protected final boolean prepare() throws Exception {
		// Cleared before beforeDoing, which alone may set it false.
		doAnyway = true;
		// Only widget directors have widgets to stop; a null formNode gives an empty loop.
		if (updateFields && director instanceof WidgetDirector) {
			((WidgetDirector) director).stopWidgetsEdition();
			// The text or date typed in a form's field and the value in a grid cell being edited
			// count though the field or the cell has not lost the focus yet (a quick click on the button).
			for (UiNode widget : formNode == null ? new ArrayList<UiNode>() : formNode.getChildrens().values()) {
				if (widget instanceof GridObjectWidget) {
					((GridObjectWidget) widget).stopEditing();
				} else if (widget instanceof GridWidget) {
					((GridWidget) widget).stopEditing();
				}
			}
		}
		// Runs after the edits are ended, so beforeDoing sees the values just typed.
		beforeDoing();
		// False ends the run before doIt without calling onError.
		return doAnyway;
	}

	/**
	 * Questions and checks before the work; may call setDoAnyway(false). Nothing by default.
	 */
	protected void beforeDoing() throws Exception {
	}

	/**
	 * The work of the action.
	 */
	protected abstract void doIt() throws Exception;

	/**
	 * Runs after doIt has succeeded, before onSuccess. Nothing by default.
	 */
	protected void afterDoing() throws Exception {
	}

	/**
	 * Runs after a successful run. Nothing by default.
	 */
	protected void onSuccess(Object result) throws Exception {
	}

	/**
	 * Logs the failure and shows its message to the user: a warning for AuWarningException, an
	 * error otherwise.
	 */
	protected void onError(Exception e) {
		LoggerContainer.error("Action " + command + " failed: " + e);
		// A missing or empty message is replaced by toString, which at least names the exception
		// class.
		String message = e.getMessage() != null && !e.getMessage().isEmpty() ? e.getMessage() : e.toString();
		boolean warning = e instanceof AuWarningException;
		try {
			if (appNode instanceof MainApplet && ((MainApplet) appNode).getFormDirector() instanceof FormDirector) {
				((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox(message, formNode,
						warning ? NotifyDialogForm.Type.WARNING : NotifyDialogForm.Type.ERROR);
				// Shown once; the dialog below is skipped.
				return;
			}
		} catch (Exception shown) {
			LoggerContainer.error("Action " + command + ": the message box failed: " + shown);
		}
		// JOptionPane cannot open a dialog without a display, so the log line is all that remains.
		if (GraphicsEnvironment.isHeadless()) {
			return;
		}
		JOptionPane.showMessageDialog(formNode != null ? formNode.getComponent() : null, message,
				warning ? "Предупреждение" : "Ошибка",
				warning ? JOptionPane.WARNING_MESSAGE : JOptionPane.ERROR_MESSAGE);
	}
}
