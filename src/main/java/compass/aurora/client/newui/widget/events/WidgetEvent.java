/*
 * An immutable pair of the widget that fired an event and a free-form object, handed to that
 * widget's listeners.
 */
package compass.aurora.client.newui.widget.events;

import compass.aurora.client.newui.apptree.UiNode;

/**
 * What a widget tells its listeners: which widget, and the object concerned (the selected row, the
 * edited row, the chosen filter...).
 */
public class WidgetEvent {

    private final UiNode widget;
    /**
     * The constructor accepts null; listeners cast the value to the type they expect.
     */
    private final Object param;

    public WidgetEvent(UiNode widget, Object param) {
        this.widget = widget;
        this.param = param;
    }

    /**
     * The widget that fired the event.
     */
    public UiNode getWidget() {
        return widget;
    }

    /**
     * The object the event is about; what it is depends on the widget and the event.
     */
    public Object getParam() {
        return param;
    }
}
