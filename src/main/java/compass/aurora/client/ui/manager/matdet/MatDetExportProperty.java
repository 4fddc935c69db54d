/*
 * Holds the levels chosen in the export prefilter in a static concurrent map shared by the whole
 * client, so the dialog and the export pass them without referring to each other; each write
 * replaces the previous choice.
 */
package compass.aurora.client.ui.manager.matdet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the product permissions export is to write, as the export prefilter dialog chose it: the
 * permission levels to export. The values are kept in {@link #library} until the next choice.
 */
public final class MatDetExportProperty {

    /** The key the chosen levels are kept under. */
    public static final String MD_LEVELS = "MD_LEVELS";

    /** The chosen export properties by key. */
    public static final Map<String, Object> library = new ConcurrentHashMap<String, Object>();

    private MatDetExportProperty() {
    }

    /**
     * Forgets every value of the property map.
     */
    public static void clearProperty(Map<String, Object> property) {
        property.clear();
    }

    /**
     * Keeps the chosen levels (their indexes in the prefilter's list); null keeps none.
     */
    public static void putMDLevels(Integer[] levels) {
        // The array is cloned in and out so later changes by a caller do not alter what is kept;
        // null becomes an empty array, as ConcurrentHashMap refuses null values.
        library.put(MD_LEVELS, levels == null ? new Integer[0] : levels.clone());
    }

    /**
     * The levels last kept by putMDLevels; empty when none were.
     */
    public static Integer[] getMDLevels() {
        Integer[] levels = (Integer[]) library.get(MD_LEVELS);
        return levels == null ? new Integer[0] : levels.clone();
    }
}
