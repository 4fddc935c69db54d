package compass.aurora.client.newui.widget;

/**
 * A widget that can select one of its objects by program, e.g. to restore the selection a user
 * made the last time the form was open.
 */
public interface SingleSelectionWidget {

    /**
     * Selects the row that holds an object equal to the given one, firing the selection to the
     * widget's listeners.
     *
     * @return false when the widget holds no such object
     */
    boolean selectObject(Object object) throws Exception;
}
