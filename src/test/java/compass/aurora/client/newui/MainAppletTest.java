/*
 * Drives a MainApplet subclass on the Swing event thread to check how shown forms are arranged
 * into tabs and form chains. The applet is created, initialized and destroyed around each test
 * through invokeAndWait, and the test director supplies a parameter storage and no client menu.
 * Each form's director counts afterLoading calls and records destroy, so reloads and closes can be
 * asserted. open links a form under a parent, creates and initializes it, then shows it under a
 * root level name.
 */
package compass.aurora.client.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.ManagerFormParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Forms in the main window: one tab per root level name, a chain of forms in each tab, going back
 * along the chain and past its start.
 */
public class MainAppletTest {

    /** A form that counts its loadings and whether it was destroyed. */
    public static class CountingForm extends GenericForm {
        /**
         * Incremented by each afterLoading call on this form's director.
         */
        int loads;
        /**
         * Set when this form's director is destroyed.
         */
        boolean destroyed;

        public CountingForm(String formName, UiNode parent, Object param, String rootLevelName) {
            super(formName, parent, param, rootLevelName);
        }

        @Override
        public void createUi() {
            // Only sets the created flag, so this form builds no Swing components.
            isUiCreated = true;
        }

        @Override
        protected WidgetDirector makeDirector() {
            // stopWidgetsEdition does nothing here, and destroy only records the call.
            return new WidgetDirector(this, paramToDirector) {
                @Override
                public void afterLoading() {
                    loads++;
                }

                @Override
                public void stopWidgetsEdition() {
                }

                @Override
                public void destroy() {
                    destroyed = true;
                }
            };
        }
    }

    private static class TestDirector extends FormDirector {
        TestDirector(UiNode appNode) {
            super(appNode);
        }

        @Override
        protected void buildFormsParametersStorageDelegate() {
            // Supplies a ManagerFormParametersStorage as the storage delegate; the client menu
            // hook adds nothing.
            formsParametersStorageDelegate = new ManagerFormParametersStorage();
        }

        @Override
        protected void makeClientSpecificMenu(JMenuBar mainMenu) {
        }

        @Override
        public void destroy() {
        }
    }

    private static class TestApplet extends MainApplet {
        private static final long serialVersionUID = 1L;

        @Override
        protected FormDirector makeFormDirector() {
            return new TestDirector(this);
        }
    }

    private TestApplet applet;

    @Before
    public void initApplet() throws Exception {
        // The applet is a Swing component, so it is built and initialized on the event thread;
        // invokeAndWait blocks until init has returned.
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                applet = new TestApplet();
                applet.setStub(new Stub());
                applet.init();
            }
        });
    }

    @After
    public void destroyApplet() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                applet.destroy();
            }
        });
    }

    /**
     * The form is added to its parent before its UI is created and it is initialized. initialize
     * must return true before showForm places it under rootLevelName.
     */
    private CountingForm open(String title, UiNode parent, String rootLevelName) throws Exception {
        CountingForm form = new CountingForm(title, parent, null, rootLevelName);
        parent.addChildNode(form);
        form.createUi();
        assertTrue(form.initialize());
        applet.showForm(form, rootLevelName, false);
        return form;
    }

    @Test
    public void childFollowsItsParentAndBackLeavesWhatCameAfter() throws Exception {
        onEdt(new Check() {
            @Override
            public void run() throws Exception {
                CountingForm list = open("Список", applet, "Заказы");
                // details opens under list with the same root name, so it extends that chain.
                // other has a new root name, so it opens a second tab and becomes the current
                // form.
                CountingForm details = open("Детали", list, "Заказы");
                CountingForm other = open("Квоты", applet, "Квоты");
                assertEquals(Arrays.asList("Заказы", "Квоты"), applet.getTabNames());
                assertEquals(Arrays.<UiNode.Form>asList(list, details), applet.getFormsChain("Заказы"));
                assertSame(other, applet.getCurrentForm());

                // Going back from details to list drops details from the chain and destroys it.
                // list becomes current and is loaded again, giving two loads in all.
                details.getWidgetDirector().back(list);
                assertEquals(Collections.<UiNode.Form>singletonList(list), applet.getFormsChain("Заказы"));
                assertSame(list, applet.getCurrentForm());
                assertEquals(2, list.loads);
                assertTrue(details.destroyed);

                // Going back past the chain's start to the applet closes the Заказы tab and
                // destroys list.
                list.getWidgetDirector().back(applet);
                assertEquals(Collections.singletonList("Квоты"), applet.getTabNames());
                assertTrue(list.destroyed);
            }
        });
    }

    @Test
    public void formOfTheSameNameUnderTheSameParentReplacesTheChain() throws Exception {
        onEdt(new Check() {
            @Override
            public void run() throws Exception {
                CountingForm list = open("Список", applet, "Заказы");
                CountingForm details = open("Детали", list, "Заказы");
                // A form with list's name under the same parent replaces the whole chain with the
                // new form and destroys details, which came after the old one.
                CountingForm again = open("Список", applet, "Заказы");
                assertEquals(Collections.<UiNode.Form>singletonList(again), applet.getFormsChain("Заказы"));
                assertTrue(details.destroyed);
            }
        });
    }

    private interface Check {
        void run() throws Exception;
    }

    private static void onEdt(final Check check) throws Exception {
        // A one-element array carries the failure out of the anonymous Runnable, whose captured
        // locals must be final.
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
        // Errors, including AssertionError from a failed assert, are rethrown unchanged. Any other
        // throwable is wrapped in an AssertionError, so the test fails on the calling thread.
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    /**
     * A minimal stub: always active, document and code base at one fixed local URL, no parameters
     * and no applet context.
     */
    private static class Stub implements AppletStub {
        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public URL getDocumentBase() {
            try {
                return new URL("http://localhost:1/");
            } catch (MalformedURLException e) {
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
