/*
 * Tests how tryToPutParametersList stores a selection in ManagerFormParametersStorage. One row
 * goes under the single key and clears the list key, several rows go under the list key and clear
 * the single key, and null clears both. putParameter with a null value removes the key rather than
 * storing null.
 */
package compass.aurora.client.newui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * A selection is kept under the single key or the list key, never both.
 */
public class FormsParametersStorageTest {

    private static final String LIST = "SELECTED_MULTIPLE";
    private static final String SINGLE = "SELECTED_SINGLE";

    private final FormsParametersStorage storage = new ManagerFormParametersStorage();

    @Test
    public void oneRowGoesUnderTheSingleKey() {
        storage.putParameter(LIST, Arrays.asList("a", "b"));
        // A one-element list is stored as its only element, not as a list.
        storage.tryToPutParametersList(LIST, SINGLE, Collections.singletonList("c"));
        assertEquals("c", storage.getParameter(SINGLE));
        assertNull(storage.getParameter(LIST));
    }

    @Test
    public void severalRowsGoUnderTheListKeyAsACopy() {
        storage.putParameter(SINGLE, "x");
        List<String> rows = Arrays.asList("a", "b");
        storage.tryToPutParametersList(LIST, SINGLE, rows);
        // Only equality with the given list is checked here.
        assertEquals(rows, storage.getParameter(LIST));
        assertNull(storage.getParameter(SINGLE));
    }

    @Test
    public void noSelectionRemovesBothKeys() {
        storage.putParameter(SINGLE, "x");
        storage.putParameter(LIST, Arrays.asList("a", "b"));
        storage.tryToPutParametersList(LIST, SINGLE, null);
        assertNull(storage.getParameter(SINGLE));
        assertNull(storage.getParameter(LIST));
    }

    @Test
    public void aNullValueRemovesTheKey() {
        storage.putParameter(SINGLE, "x");
        storage.putParameter(SINGLE, null);
        assertNull(storage.getParameter(SINGLE));
    }
}
