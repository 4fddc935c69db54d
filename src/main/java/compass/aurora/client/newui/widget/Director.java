/*
 * Keeps the actions of one tree node by command name and finds the tree root once, at
 * construction. checkActionRights re-checks every BaseAction. Subclasses register their actions in
 * setupActions and release what they hold in destroy.
 */
package compass.aurora.client.newui.widget;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.apptree.impl.AppTreeHelper;
import compass.aurora.client.newui.widget.commands.BaseAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

/**
 * Runs one node of the application tree: a form (WidgetDirector) or the whole application
 * (FormDirector). It keeps the node's actions by command name; menu items and buttons are made
 * from the actions it hands out, and checkActionRights enables each one as the user's rights and
 * the action's own checks allow.
 */
public abstract class Director {

    /**
     * The node this director runs: a form, or the application node for a FormDirector.
     */
    protected UiNode formNode;

    /**
     * The root of the tree: the application (the applet); null when the node is not under one.
     */
    protected UiNode.App appNode;

    /** command name -> action, in the order the actions were added. */
    private final Map<String, Action> actions = new LinkedHashMap<String, Action>();

    protected Director(UiNode formNode) {
        this.formNode = formNode;
        // The root is looked up only here, so appNode is fixed for the director's life. It is null
        // when the root is not an App.
        UiNode root = AppTreeHelper.getTreeRoot(formNode);
        this.appNode = root instanceof UiNode.App ? (UiNode.App) root : null;
    }

    public UiNode getFormNode() {
        return formNode;
    }

    public UiNode.App getAppNode() {
        return appNode;
    }

    /**
     * Registers the action under its command name (the action's ACTION_COMMAND_KEY value, or its
     * NAME when it has none). An action of the same name registered earlier is replaced.
     */
    public void addAction(Action action) {
        if (action == null) {
            return;
        }
        // Putting an action under an existing name keeps that name's original place in the order.
        // An action with neither a command key nor a name is stored under "".
        actions.put(getActionName(action), action);
    }

    /**
     * The action registered under the command name, or null when there is none.
     */
    public Action getAction(String commandName) {
        return actions.get(commandName);
    }

    /**
     * The registered actions, in the order they were added.
     */
    public Collection<Action> getActions() {
        // A copy, so callers cannot change the registry through it.
        return new ArrayList<Action>(actions.values());
    }

    /**
     * Enables or disables every action: an action is enabled when the signed-in user has its
     * right and its checker (selection, data state) lets it run.
     */
    public void checkActionRights() {
        // The loop runs over a copy, so a checkRights call that registers actions does not disturb
        // the iteration.
        List<Action> all = new ArrayList<Action>(actions.values());
        for (Action action : all) {
            // Actions that are not BaseAction keep whatever enabled state they have.
            if (action instanceof BaseAction) {
                ((BaseAction) action).checkRights();
            }
        }
    }

    /**
     * Makes and registers the node's actions. Nothing by default.
     */
    public void setupActions() {
    }

    /**
     * Releases what the director holds when its node is closed for good.
     */
    public abstract void destroy();

    static String getActionName(Action action) {
        Object command = action.getValue(Action.ACTION_COMMAND_KEY);
        // For example, an action with NAME "Save" and no command key is registered as "Save".
        if (command == null) {
            command = action.getValue(Action.NAME);
        }
        // A command value that is not a String is turned into text with toString.
        return command == null ? "" : command.toString();
    }
}
