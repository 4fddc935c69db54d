/*
 * Gives every widget of the application tree a unique node name, a map of child nodes and a list
 * of listeners through which update, selection, multiple-selection and double-click events are
 * fired. Subclasses supply the datasource, the selection and refresh. After a selection event has
 * reached every listener, the widget walks up its parents to the nearest form and has that form's
 * widget director check its actions again, so commands follow the selection. Listeners are told in
 * the order they were added, from a copy of the list.
 */
package compass.aurora.client.newui.widget;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the widgets: a node of the application tree under its form, with a datasource, a
 * selection and listeners. Directors link widgets through the listeners.
 */
public abstract class AbstractWidget implements UiNode {

    /**
     * Numbers the widgets, so that two widgets with the same title under one form still get
     * different node names.
     */
    private static final AtomicInteger WIDGETS_COUNTER = new AtomicInteger();

    /**
     * The title the widget was made with; may be empty.
     */
    protected String name;
    /**
     * May be null; checkFormActions starts its walk up the tree from this node.
     */
    protected UiNode parentNode;

    /**
     * Fixed at construction. For example, a subclass X made as the seventh widget with the title
     * "Orders" gets "X#Orders#7".
     */
    private final String nodeName;
    /**
     * Child nodes keyed by their node name, in insertion order. getChildrens hands out this live
     * map, not a copy.
     */
    private final Map<String, UiNode> childrens = new LinkedHashMap<String, UiNode>();
    /**
     * Never holds null or the same listener twice, because addWidgetListener checks for both.
     */
    private final List<WidgetListener> listeners = new ArrayList<WidgetListener>();

    /**
     * The widget is not added to the parent here: the form adds it with addChildNode once built.
     */
    protected AbstractWidget(String name, UiNode parentNode) {
        // A null title becomes "", so the node name never contains "null". With an empty title the
        // name looks like "X##3".
        this.name = name == null ? "" : name;
        this.parentNode = parentNode;
        // The counter is static and shared by all widget classes, so the numbers run across every
        // kind of widget rather than per class.
        this.nodeName = getClass().getSimpleName() + "#" + this.name + "#" + WIDGETS_COUNTER.incrementAndGet();
    }

    /**
     * Unique for each widget instance: class, title and a running number.
     */
    @Override
    public String getNodeName() {
        return nodeName;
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
        // A node whose name is already present replaces the earlier entry but keeps that entry's
        // place in the LinkedHashMap order.
        childrens.put(node.getNodeName(), node);
    }

    /**
     * The datasource the widget shows, or null before the widget has one.
     */
    public abstract Datasource getDatasource();

    /**
     * The selected object, or null when nothing is selected.
     */
    public abstract Object getSelectedObject();

    /**
     * The selected objects; empty when nothing is selected.
     */
    public abstract List getSelectedRows();

    /**
     * Reloads the widget's data from its datasource with the given parameter (a filter, a
     * selected object of another widget, an EmptyFilterStub for everything).
     */
    public abstract void refresh(Object param) throws Exception;

    public void addWidgetListener(WidgetListener listener) {
        // The duplicate check uses equals, so a listener equal to one already present is ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeWidgetListener(WidgetListener listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    /**
     * A copy, so that a listener may add or remove listeners while being told.
     */
    protected List<WidgetListener> getWidgetListeners() {
        return new ArrayList<WidgetListener>(listeners);
    }

    public void fireOnUpdate(WidgetEvent event) throws Exception {
        // If a listener throws, the listeners after it are not told and the exception goes to the
        // caller.
        for (WidgetListener listener : getWidgetListeners()) {
            listener.onUpdate(event);
        }
    }

    public void fireOnSelection(WidgetEvent event) throws Exception {
        for (WidgetListener listener : getWidgetListeners()) {
            listener.onSelection(event);
        }
        // This is reached only when every listener returned normally. Update and double-click
        // events never trigger this check.
        checkFormActions();
    }

    public void fireOnMultipleSelection(WidgetEvent event) throws Exception {
        for (WidgetListener listener : getWidgetListeners()) {
            listener.onMultipleSelection(event);
        }
        checkFormActions();
    }

    /**
     * The commands of the widget's form follow its selection: once the listeners have been told,
     * the form's director checks its actions again.
     */
    protected void checkFormActions() {
        UiNode node = parentNode;
        // The walk starts at the parent, not at the widget itself, and stops at the first Form
        // found.
        while (node != null && !(node instanceof UiNode.Form)) {
            node = node.getParentNode();
        }
        // When there is no form above the widget, or the form has no director, nothing is checked.
        if (node != null && ((UiNode.Form) node).getWidgetDirector() != null) {
            ((UiNode.Form) node).getWidgetDirector().checkActionRights();
        }
    }

    public void fireOnDoubleClick(WidgetEvent event) throws Exception {
        for (WidgetListener listener : getWidgetListeners()) {
            listener.onDoubleClick(event);
        }
    }
}
