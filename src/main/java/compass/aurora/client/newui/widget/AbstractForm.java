/*
 * Holds a form's place in the application tree and its per-form state. That state is its children
 * keyed by node name, its buttons keyed by names the caller chooses, the parameter it was opened
 * with and its director. Children and buttons keep insertion order. initialize makes the director
 * and destroy releases it. removeLeafNodeForm only detaches the node from its parent and does not
 * touch the director, so closing a form takes both steps.
 */
package compass.aurora.client.newui.widget;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.apptree.impl.AppTreeHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Base of the forms: a node of the application tree under the application or under the form it
 * was opened from, holding its widgets (and the forms opened from it) as children, and run by
 * the director it makes.
 * <p>
 * A form is used in this order: the constructor; createUi, which builds the widgets, adds them
 * as children and sets isUiCreated; initialize, which makes the director (makeDirector) and has
 * it set up and load the data. The director finds the widgets among the children by their node
 * names, so createUi must come first.
 * <p>
 * The buttons of a form are registered by name (addButton), so that the director can give them
 * its actions with bindActionToButton.
 */
public abstract class AbstractForm implements UiNode.Form {

    /**
     * The title the form was opened with (a tab caption, a dialog title).
     */
    protected String formName;
    /**
     * Can be null, and then removeLeafNodeForm has nothing to detach from.
     */
    protected UiNode parentNode;
    /**
     * The parameter the form was opened with; makeDirector hands it on to the director.
     */
    protected Object paramToDirector;
    /**
     * The top-level group (of the main window) the form is shown under; may be empty.
     */
    protected String rootLevelName;
    /**
     * Set by createUi once every widget is built and laid out.
     */
    protected boolean isUiCreated;
    /**
     * This stays null until initialize, and also after it when makeDirector returned null.
     */
    protected WidgetDirector widgetDirector;

    /**
     * getChildrens hands out this map itself, so changes made through it change the form's
     * children. A second child with the same node name replaces the first.
     */
    private final Map<String, UiNode> childrens = new LinkedHashMap<String, UiNode>();
    /**
     * This map only tracks buttons; addButton does not place them on screen.
     */
    private final Map<String, AbstractButton> buttons = new LinkedHashMap<String, AbstractButton>();

    protected AbstractForm(String formName, UiNode parentNode, Object paramToDirector, String rootLevelName) {
        // A null title and group become empty strings, so getNodeName gives e.g. "a.b.MyForm#" and
        // never "a.b.MyForm#null".
        this.formName = formName == null ? "" : formName;
        this.parentNode = parentNode;
        this.paramToDirector = paramToDirector;
        this.rootLevelName = rootLevelName == null ? "" : rootLevelName;
    }

    /**
     * Builds the widgets, adds them as children and lays them out; sets isUiCreated at the end.
     */
    public abstract void createUi() throws Exception;

    /**
     * Makes the form's director. Called by initialize, after createUi.
     */
    protected abstract WidgetDirector makeDirector();

    /**
     * Makes the director and has it set up the form and load its data (WidgetDirector.initialize).
     * Loading failures are handled by the director; they are not thrown.
     *
     * @return true when the data was loaded; false when the director's beforeLoading refused or
     * loading failed
     * @throws IllegalStateException when createUi has not built the form yet
     */
    public boolean initialize() throws Exception {
        // This check stops a director from being made before the widgets it looks up exist.
        if (!isUiCreated) {
            throw new IllegalStateException("createUi must be called before initialize: " + getNodeName());
        }
        // Each call makes a fresh director, which replaces the one in the field.
        widgetDirector = makeDirector();
        // A subclass may return null to have no director. The form then reports its data as not
        // loaded, and destroy does nothing.
        if (widgetDirector == null) {
            return false;
        }
        return widgetDirector.initialize();
    }

    /**
     * The director made by initialize, or null before.
     */
    public WidgetDirector getWidgetDirector() {
        return widgetDirector;
    }

    public boolean isUiCreated() {
        return isUiCreated;
    }

    /**
     * The application the form belongs to: the root of its tree.
     */
    public MainApplet getMainApplet() {
        // The root of the tree must be a MainApplet, or this cast throws ClassCastException.
        return (MainApplet) AppTreeHelper.getTreeRoot(this);
    }

    // ---------------------------------------------------------------- UiNode

    /**
     * The full class name of the form, '#' and its title: the value the commands that open
     * forms put as "param_form_name".
     */
    @Override
    public String getNodeName() {
        // For example, a form of class a.b.MyForm titled "Orders" is named "a.b.MyForm#Orders".
        // Two forms of the same class and title get the same name, so under one parent the later
        // one replaces the earlier in the children map.
        return getClass().getName() + "#" + formName;
    }

    @Override
    public UiNode getParentNode() {
        return parentNode;
    }

    @Override
    public Map<String, UiNode> getChildrens() {
        return childrens;
    }

    @Override
    public void addChildNode(UiNode node) {
        // Children are keyed by their name at the time they are added. A child whose name changes
        // afterwards can no longer be found or removed by it.
        childrens.put(node.getNodeName(), node);
    }

    public String getFormName() {
        return formName;
    }

    public String getRootLevelName() {
        return rootLevelName;
    }

    public Object getParamToDirector() {
        return paramToDirector;
    }

    /**
     * Replaces the form's parameter; a director made afterwards gets the new one.
     */
    public void setParamToDirector(Object paramToDirector) {
        this.paramToDirector = paramToDirector;
    }

    // ---------------------------------------------------------------- buttons

    /**
     * Registers the button under the name, replacing a button registered under it before.
     */
    public void addButton(String name, AbstractButton button) {
        // The name is the caller's own key for the button and has no tie to node names.
        buttons.put(name, button);
    }

    /**
     * The button registered under the name, or null.
     */
    public AbstractButton getButton(String name) {
        return buttons.get(name);
    }

    /**
     * Makes the button registered under the name run the action and follow its enabled state.
     * The button keeps its own caption and icon where the action has none. A null action (one the
     * director did not register) leaves the button disabled.
     *
     * @return false when no button is registered under the name
     */
    public boolean bindActionToButton(String name, Action action) {
        AbstractButton button = buttons.get(name);
        if (button == null) {
            return false;
        }
        // This still returns true, because the button exists. It is only disabled, and any action
        // set on it before stays.
        if (action == null) {
            button.setEnabled(false);
            return true;
        }
        // Caption, icon and tooltip are saved before setAction, because Swing's setAction copies
        // these properties from the action, nulls included, and would wipe the button's own
        // values.
        String text = button.getText();
        Icon icon = button.getIcon();
        String tooltip = button.getToolTipText();
        button.setAction(action);
        // For example, an action with only an icon keeps the button's own caption and tooltip and
        // replaces just its icon.
        if (action.getValue(Action.NAME) == null) {
            button.setText(text);
        }
        if (action.getValue(Action.SMALL_ICON) == null) {
            button.setIcon(icon);
        }
        if (action.getValue(Action.SHORT_DESCRIPTION) == null) {
            button.setToolTipText(tooltip);
        }
        return true;
    }

    // ---------------------------------------------------------------- closing

    /**
     * Asked before the form is closed; false keeps it open. Forms with unsaved data ask the user
     * here. True by default.
     */
    public boolean askWhenClosing() throws Exception {
        return true;
    }

    /**
     * Releases the form when it is closed for good: its director is destroyed. Subclasses that
     * hold more call this too.
     */
    public void destroy() throws Exception {
        // Does nothing when no director was made, whether initialize was never called or
        // makeDirector returned null.
        if (widgetDirector != null) {
            widgetDirector.destroy();
        }
    }

    /**
     * Takes the form out of its parent's children (it has no child forms of its own to close), so
     * that opening it again builds it anew.
     */
    public void removeLeafNodeForm() {
        // Removal goes by the current node name, so formName must be the same as when the form was
        // added to its parent.
        if (parentNode != null) {
            parentNode.getChildrens().remove(getNodeName());
        }
    }
}
