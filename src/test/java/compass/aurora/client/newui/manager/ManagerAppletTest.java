/*
 * Checks the manager client's menu against its sign-in state. startApplet runs a StubServer on a
 * free port from the aurora-stub data file, builds a ManagerApplet on the Swing thread with a stub
 * pointing at that port, and calls init. stop destroys the applet on the Swing thread and stops
 * the server, each only if it was created. The single test does every login, logout and menu check
 * inside one onEdt call, which brings any failure back to the test thread.
 */
package compass.aurora.client.newui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The manager's applet started as the launcher starts it (stub, init) against the stand-in
 * server: its menu is there, closed to a user who has not signed in, opened by a good sign-in and
 * closed again by signing out; a wrong password gets the server's refusal.
 */
public class ManagerAppletTest {

    private StubServer server;
    private ManagerApplet applet;

    @Before
    public void startApplet() throws Exception {
        // Port 0 lets the server take any free port; getPort gives the one taken, used in the url
        // below.
        server = new StubServer(0, DataFile.read(Paths.get("stubs/data/aurora-stub.txt")), null);
        server.start();
        final String url = "http://localhost:" + server.getPort() + "/";
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                applet = new ManagerApplet();
                applet.setStub(new Stub(url));
            }
        });
        // init runs outside the Swing task, after the stub is set; the test then reads the menu
        // bar it built.
        applet.init();
    }

    @After
    public void stop() throws Exception {
        // Both are checked, since startApplet may have failed before the applet or the server
        // existed.
        if (applet != null) {
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    applet.destroy();
                }
            });
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void managerMenuIsDisabledUntilSignInAndAfterSignOut() throws Exception {
        final JMenuBar menuBar = applet.getJMenuBar();
        assertNotNull(menuBar);
        final FormDirector director = (FormDirector) applet.getFormDirector();

        // All the checks run on the Swing thread, where login and logout change the menus.
        onEdt(new Runnable() {
            @Override
            public void run() {
                assertFalse(menu(menuBar, "Заказ").isEnabled());
                assertFalse(menu(menuBar, "Мастер данные").isEnabled());
                assertTrue(item(menu(menuBar, "Система"), "Вход").isEnabled());
                assertFalse(item(menu(menuBar, "Система"), "Выход").isEnabled());

                // login returns the server's refusal text on failure and null on success; a
                // refusal leaves the menus closed.
                assertEquals("Неверное имя пользователя или пароль", director.login("manager", "wrong"));
                assertFalse(menu(menuBar, "Заказ").isEnabled());

                assertNull(director.login("manager", "manager"));
                assertTrue(menu(menuBar, "Заказ").isEnabled());
                assertFalse(item(menu(menuBar, "Система"), "Вход").isEnabled());
                // The signed-in manager's oid in the data file is 1.
                assertEquals(1, applet.getApplication().getAuthorizedUser().getOid().toInt());

                // logout closes the menus again, opens Вход and clears the authorized user.
                director.logout();
                assertFalse(menu(menuBar, "Заказ").isEnabled());
                assertTrue(item(menu(menuBar, "Система"), "Вход").isEnabled());
                assertNull(applet.getApplication().getAuthorizedUser());
            }
        });
    }

    /**
     * Runs check on the Swing thread and catches whatever it throws there; an Error, such as a
     * failed assertion, is rethrown as it is, any other Throwable inside an AssertionError.
     */
    private static void onEdt(Runnable check) throws Exception {
        final Throwable[] failure = new Throwable[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                try {
                    check.run();
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        });
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    /**
     * Matched by exact caption; a null menu slot is skipped and a missing menu fails with its
     * caption.
     */
    private static JMenu menu(JMenuBar menuBar, String caption) {
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            JMenu menu = menuBar.getMenu(i);
            if (menu != null && caption.equals(menu.getText())) {
                return menu;
            }
        }
        throw new AssertionError("no menu " + caption);
    }

    /**
     * getItem gives null for a separator, so those slots are skipped.
     */
    private static JMenuItem item(JMenu menu, String caption) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem item = menu.getItem(i);
            if (item != null && caption.equals(item.getText())) {
                return item;
            }
        }
        throw new AssertionError("no item " + caption + " in " + menu.getText());
    }

    /**
     * Parses the url again on each call; the code base is the document base, and no parameters or
     * applet context are offered.
     */
    private static class Stub implements AppletStub {
        private final String url;

        Stub(String url) {
            this.url = url;
        }

        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public URL getDocumentBase() {
            try {
                return new URL(url);
            } catch (MalformedURLException e) {
                // Wrapped unchecked, since the AppletStub methods declare no exceptions.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public URL getCodeBase() {
            return getDocumentBase();
        }

        @Override
        public String getParameter(String name) {
            return null;
        }

        @Override
        public AppletContext getAppletContext() {
            return null;
        }

        @Override
        public void appletResize(int width, int height) {
        }
    }
}
