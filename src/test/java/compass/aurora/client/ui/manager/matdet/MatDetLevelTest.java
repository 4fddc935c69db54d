/*
 * Tests MatDetLevel.getEnum: codes match after trimming and without regard to case, toString
 * output maps back to the same constant, and an unknown or null code gives null instead of an
 * exception.
 */
package compass.aurora.client.ui.manager.matdet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MatDetLevelTest {

    @Test
    public void codeIsFoundWhateverItsCaseAndBlanks() {
        assertEquals(MatDetLevel.SHIP_TO, MatDetLevel.getEnum(" ship_to "));
        assertEquals(MatDetLevel.ALL, MatDetLevel.getEnum(MatDetLevel.ALL.toString()));
    }

    @Test
    public void unknownOrMissingCodeGivesNull() {
        assertNull(MatDetLevel.getEnum("REGION"));
        assertNull(MatDetLevel.getEnum(null));
    }
}
