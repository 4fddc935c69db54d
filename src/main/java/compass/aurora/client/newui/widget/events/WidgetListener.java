package compass.aurora.client.newui.widget.events;

/**
 * Listens to a widget. Directors add listeners to their widgets to link them: a selection in one
 * widget reloads the next.
 */
public interface WidgetListener {

    /**
     * The widget's data was changed by the user (a cell edited, a box checked).
     */
    void onUpdate(WidgetEvent event) throws Exception;

    /**
     * One object was selected.
     */
    void onSelection(WidgetEvent event) throws Exception;

    /**
     * Several objects were selected; the event's param is the list of them.
     */
    void onMultipleSelection(WidgetEvent event) throws Exception;

    /**
     * An object was double-clicked.
     */
    void onDoubleClick(WidgetEvent event) throws Exception;
}
