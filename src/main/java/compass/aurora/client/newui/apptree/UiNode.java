package compass.aurora.client.newui.apptree;

import compass.aurora.client.newui.widget.WidgetDirector;

import java.awt.Component;
import java.util.Map;

/**
 * A node of the application tree. The root is the application (the applet, an {@link App}); its
 * children are the forms opened from the main menu, a form's children are its widgets and the
 * forms opened from it. Children are kept by node name, so a form opened again under the same
 * parent with the same name is found among the children instead of being built anew.
 */
public interface UiNode {

    /**
     * The node's name, unique among the children of its parent. For a form it is
     * "<form class name>#<title>", the value commands put as "param_form_name".
     */
    String getNodeName();

    /**
     * The node this one was created under, or null for the root of the tree.
     */
    UiNode getParentNode();

    /**
     * The children by node name, in the order they were added. The map is the node's own, so
     * removing an entry removes the child.
     */
    Map<String, UiNode> getChildrens();

    /**
     * Adds the node as a child under its node name, replacing a child of the same name.
     */
    void addChildNode(UiNode node);

    /**
     * The Swing component that shows the node.
     */
    Component getComponent();

    /**
     * The root of the tree: the application itself.
     */
    interface App extends UiNode {
    }

    /**
     * A form: a screen shown in a tab of the main window or as a dialog.
     */
    interface Form extends UiNode {

        /**
         * The director that runs the form: its actions, links and loading.
         */
        WidgetDirector getWidgetDirector();
    }
}
