/*
 * Tests Application state before anyone signs in: not authorized, user type 0, action 0 allowed
 * but action 5 not. It also checks that named properties stay until they are set to null or logout
 * clears them.
 */
package compass.aurora.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URL;

import org.junit.Test;

/**
 * Before sign-in only actions that need no right are allowed; properties are kept by name.
 */
public class ApplicationTest {

    private final Application application;

    public ApplicationTest() throws Exception {
        application = new Application(new URL("http://localhost:1/"));
    }

    @Test
    public void withoutUserOnlyActionsWithoutRightAreAllowed() {
        assertFalse(application.isAuthorized());
        assertEquals(0, application.getUserTypeCode());
        assertTrue(application.isActionAllowed(0));
        assertFalse(application.isActionAllowed(5));
    }

    @Test
    public void propertyIsKeptUntilSetToNullOrSignOut() {
        application.putProperty("OID", 7);
        assertEquals(7, application.getProperty("OID"));
        // Putting null removes the property, so a later get returns null.
        application.putProperty("OID", null);
        assertNull(application.getProperty("OID"));
        application.putProperty("DateFrom", "01.01.2026");
        // logout drops every stored property, not only user data.
        application.logout();
        assertNull(application.getProperty("DateFrom"));
    }
}
