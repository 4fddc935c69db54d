/*
 * Clicks every menu item of three clients and records what each opens. One StubServer loaded with
 * all of stubs/data serves the whole class. Before each test, watch routes SEVERE log records,
 * uncaught exceptions and System.err output into problems and starts a daemon thread that answers
 * dialogs; unwatch undoes all of it and disposes the window. sweep signs the client in and clicks
 * every item through click, which waits for the screen and gathers problems; the failures are
 * asserted together. The tests run in name order so that a_ fills MANAGER_SCREENS before b_ and c_
 * compare the other clients with it.
 */
package compass.aurora.client.newui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.archive.ArchiveApplet;
import compass.aurora.client.newui.asm.AsmApplet;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Paths;
import java.util.*;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.*;
import javax.swing.text.JTextComponent;

import org.junit.*;
import org.junit.runners.MethodSorters;

/**
 * Every item of the main menu of the three clients (manager4, asm4, archive4) clicked as the user
 * would, against the stand-in with all of stubs/data: each opens a screen (a form in a tab of the
 * main window, or a dialog), and no exception reaches the Swing thread, the log or an error box.
 * The dialogs an item opens (prefilters, choosers, message boxes) are answered by their default
 * button. The asm and archive items open the same screens as the manager's. Runs under Xvfb.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuItemsOpenScreensTest {

    /**
     * Filled by the manager sweep and read by the asm and archive tests; static so it outlives a
     * test instance, which is why the name-ascending order matters.
     */
    private static final Map<String, String> MANAGER_SCREENS = new LinkedHashMap<String, String>();
    /**
     * The handler goes on the aurora logger, so records of its child loggers reach it too unless
     * they turn off parent handlers.
     */
    private static final Logger LOG = Logger.getLogger("aurora");
    private static StubServer server;

    /**
     * Synchronized because the answerer thread, the Swing thread and the test thread all add to
     * these; click clears both before each item.
     */
    private final List<String> problems = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> dialogs = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Copy of all System.err output since the last reset, searched after each click for printed
     * stack traces.
     */
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private final Handler logHandler = new Handler() {
        @Override
        public void publish(LogRecord r) {
            // Only SEVERE and above count; warnings are not problems here.
            if (r.getLevel().intValue() >= Level.SEVERE.intValue()) {
                problems.add("log: " + r.getMessage() + (r.getThrown() != null ? " " + r.getThrown() : ""));
            }
        }
        public void flush() { }
        public void close() { }
    };
    private PrintStream oldErr;
    /**
     * volatile so the answerer thread sees the false set by unwatch and leaves its loop.
     */
    private volatile boolean running = true;
    private JFrame frame;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void watch() {
        oldErr = System.err;
        LOG.addHandler(logHandler);
        // A thread dying with an exception becomes a problem, and its trace still goes to the real
        // error stream.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            problems.add("uncaught in " + t.getName() + ": " + e);
            e.printStackTrace(oldErr);
        });
        // Tee: every byte goes both to the old stream and to err, and autoflush is on.
        System.setErr(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                oldErr.write(b);
                err.write(b);
            }
        }, true));
        // Daemon, so an answerer still sleeping after unwatch does not keep the JVM alive.
        Thread answerer = new Thread(this::answerDialogs, "dialog-answerer");
        answerer.setDaemon(true);
        answerer.start();
    }

    @After
    public void unwatch() throws Exception {
        running = false;
        LOG.removeHandler(logHandler);
        Thread.setDefaultUncaughtExceptionHandler(null);
        System.setErr(oldErr);
        if (frame != null) {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }

    @Test
    public void a_managerItemsOpenScreens() throws Exception {
        sweep(ManagerApplet::new, MANAGER_SCREENS);
    }

    @Test
    public void b_asmItemsOpenTheManagersScreens() throws Exception {
        // A new map per client; only the paths the manager also has are compared, so items of
        // asm's own pass unchecked.
        sameAsManager(sweep(AsmApplet::new, new LinkedHashMap<String, String>()));
    }

    @Test
    public void c_archiveItemsOpenTheManagersScreens() throws Exception {
        sameAsManager(sweep(ArchiveApplet::new, new LinkedHashMap<String, String>()));
    }

    /**
     * For each shared path the screen description, class and tab name plus dialogs, must equal the
     * manager's; the path is the assertion message.
     */
    private static void sameAsManager(Map<String, String> screens) {
        for (Map.Entry<String, String> e : screens.entrySet()) {
            if (MANAGER_SCREENS.containsKey(e.getKey())) {
                assertEquals(e.getKey(), MANAGER_SCREENS.get(e.getKey()), e.getValue());
            }
        }
    }

    /**
     * Starts the client in a window, signs in as manager and clicks every item but the "Система"
     * ones; returns what each opened, by its menu path.
     */
    private Map<String, String> sweep(Supplier<MainApplet> client, Map<String, String> screens) throws Exception {
        final URL url = new URL("http://localhost:" + server.getPort() + "/");
        final MainApplet[] made = new MainApplet[1];
        SwingUtilities.invokeAndWait(() -> {
            made[0] = client.get();
            made[0].setStub(new AppletStub() {
                public boolean isActive() { return true; }
                public URL getDocumentBase() { return url; }
                public URL getCodeBase() { return url; }
                public String getParameter(String name) { return null; }
                public AppletContext getAppletContext() { return null; }
                public void appletResize(int width, int height) { }
            });
            // The applet sits in a shown 1280 by 800 frame so its tabs and dialogs get real
            // windows; frame is kept for unwatch to dispose.
            frame = new JFrame("test");
            frame.add(made[0]);
            frame.setSize(1280, 800);
            frame.setVisible(true);
        });
        final MainApplet applet = made[0];
        applet.init();
        final FormDirector director = (FormDirector) applet.getFormDirector();
        final String[] refusal = new String[1];
        // login runs on the Swing thread; null means accepted, any text is the refusal.
        SwingUtilities.invokeAndWait(() -> refusal[0] = director.login("manager", "manager"));
        assertNull(refusal[0]);
        List<String> failures = new ArrayList<String>();
        // Problems raised while starting and signing in are reported once, as the start entry,
        // before click clears them.
        if (!problems.isEmpty()) {
            failures.add("start: " + problems);
        }
        JMenuBar bar = applet.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            // Система holds Вход and Выход; it is skipped so the sweep stays signed in.
            if (!"Система".equals(bar.getMenu(i).getText())) {
                for (Map.Entry<String, JMenuItem> item : items(bar.getMenu(i), bar.getMenu(i).getText()).entrySet()) {
                    String screen = click(applet, item.getValue());
                    boolean help = item.getKey().startsWith("Справка");
                    screens.put(item.getKey(), screen);
                    System.out.println(item.getKey() + " -> " + screen + (problems.isEmpty() ? "" : " " + problems));
                    // no desktop to start a browser here: the help items say so in a box
                    if (!(help && problems.stream().allMatch(p -> p.contains("Не удалось открыть браузер")))
                            && !problems.isEmpty()
                            || screen == null && !help) {
                        // An item fails when it raised problems, unless it is a Справка item whose
                        // only problems mention the browser, or when it opened nothing and is not
                        // a Справка item; a help item with just the browser box passes, a disabled
                        // item fails.
                        failures.add(item.getKey() + " -> " + screen + " " + problems);
                    }
                }
            }
        }
        assertTrue(failures.size() + " items fail:\n" + String.join("\n", failures), failures.isEmpty());
        return screens;
    }

    /**
     * Flattens submenus recursively, keys joining captions with " > " as in menu > submenu > item;
     * the LinkedHashMap keeps menu order, and a repeated path keeps its first position with the
     * later item.
     */
    private static Map<String, JMenuItem> items(JMenu menu, String path) {
        Map<String, JMenuItem> items = new LinkedHashMap<String, JMenuItem>();
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem item = menu.getItem(i);
            if (item instanceof JMenu) {
                items.putAll(items((JMenu) item, path + " > " + item.getText()));
            } else if (item != null) {
                items.put(path + " > " + item.getText(), item);
            }
        }
        return items;
    }

    /**
     * Clicks the item and waits until its work and dialogs are over. What it opened: the form now
     * shown (class and tab), else the dialogs it showed, else null.
     */
    private String click(MainApplet applet, JMenuItem item) throws Exception {
        problems.clear();
        dialogs.clear();
        err.reset();
        // A form different from this one and not null afterwards is what the item opened.
        Object before = applet.getCurrentForm();
        // A disabled item is a problem and opens nothing, so sweep counts it as failed.
        if (!item.isEnabled()) {
            problems.add("disabled");
            return null;
        }
        try {
            // doClick(0) fires at once without the pressed-look pause; an exception thrown in the
            // action arrives as InvocationTargetException and is recorded.
            SwingUtilities.invokeAndWait(() -> item.doClick(0));
        } catch (java.lang.reflect.InvocationTargetException e) {
            problems.add("thrown: " + e.getCause());
        }
        // Polls every 100 ms for up to 15 seconds while a dialog is showing, or while neither a
        // new form nor any dialog has appeared.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end
                && (showingDialog() != null || applet.getCurrentForm() == before && dialogs.isEmpty())) {
            Thread.sleep(100);
        }
        // A pause and an empty Swing task let queued events finish before the state is read.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> { });
        String printed = err.toString();
        // Output that also holds SEVERE is left to the log handler; otherwise only the text before
        // the first frame line is kept.
        if (printed.contains("\tat ") && !printed.contains("SEVERE")) {
            problems.add("stack trace printed: " + printed.substring(0, printed.indexOf("\tat ")).trim());
        }
        Object now = applet.getCurrentForm();
        if (now != before && now != null) {
            // Class simple name with the root level name in brackets, plus the dialogs seen on the
            // way.
            return now.getClass().getSimpleName() + " [" + ((AbstractForm) now).getRootLevelName() + "]"
                    + (dialogs.isEmpty() ? "" : " after " + dialogs);
        }
        return dialogs.isEmpty() ? null : "dialogs " + dialogs;
    }

    /**
     * Returns the first showing JDialog among all the JVM's windows, in Window.getWindows order.
     */
    private static JDialog showingDialog() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                return (JDialog) w;
            }
        }
        return null;
    }

    /**
     * Answers each dialog shown as the user would: its default button, or its close box when it
     * has none or comes back after being answered twice. Error and warning boxes are problems.
     */
    private void answerDialogs() {
        // Weak keys let closed dialogs drop out; the count is how often each dialog was found
        // showing.
        Map<JDialog, Integer> answered = new WeakHashMap<JDialog, Integer>();
        while (running) {
            try {
                Thread.sleep(150);
                JDialog d = showingDialog();
                if (d == null) {
                    continue;
                }
                // Collected before answering, so the box's content is in its problem entry.
                String text = texts(d.getContentPane(), new StringBuilder()).toString().trim();
                // merge starts at 1 and adds 1 per sighting; only the first sighting is listed in
                // dialogs and problems.
                int times = answered.merge(d, 1, Integer::sum);
                if (times == 1) {
                    dialogs.add(d.getTitle());
                    if ("Ошибка".equals(d.getTitle()) || "Предупреждение".equals(d.getTitle())) {
                        problems.add(d.getTitle() + " box: " + text);
                    }
                }
                JButton ok = d.getRootPane().getDefaultButton();
                SwingUtilities.invokeAndWait(() -> {
                    // Default button on the first two sightings; a third sighting, a disabled
                    // default or none at all closes the dialog with WINDOW_CLOSING, so a dialog
                    // that keeps reappearing cannot hold the loop.
                    if (ok != null && ok.isEnabled() && times <= 2) {
                        ok.doClick(0);
                    } else {
                        d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
                    }
                });
                // Half a second for the dialog to close or the next one to open before looking
                // again.
                Thread.sleep(500);
            } catch (Exception e) {
                // A failure while answering becomes a problem of the current item instead of
                // ending the thread.
                problems.add("answering: " + e);
            }
        }
    }

    /**
     * Appends label and text-component texts depth first, with no separators; each child, labels
     * and text components included, is searched again as a Container.
     */
    private static StringBuilder texts(Container c, StringBuilder out) {
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel || child instanceof JTextComponent) {
                out.append(child instanceof JLabel ? ((JLabel) child).getText() : ((JTextComponent) child).getText());
            }
            texts((Container) child, out);
        }
        return out;
    }
}
