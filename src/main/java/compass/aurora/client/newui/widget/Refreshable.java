package compass.aurora.client.newui.widget;

/**
 * Something that can be asked to reload its data, e.g. a director whose grid navigator has
 * changed rows.
 */
public interface Refreshable {

    /**
     * Reloads with the given parameter (a filter, or null for the data as it stands).
     */
    void refresh(Object param) throws Exception;
}
