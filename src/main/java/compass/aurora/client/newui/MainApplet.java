/*
 * Hosts the client's main window as the root node of the UI tree and shows its forms in tabs. init
 * builds the Application from the code base URL, registers that URL with ParamStorage, installs
 * the look-and-feel and lets the subclass's FormDirector fill a wrapping menu bar; start then
 * queues the sign-in dialog. showForm, back and the close methods all work on the event dispatch
 * thread through runInEDT, which finds or makes a FormsTab and changes its chain of forms. Each
 * FormsTab owns a panel with a path bar above the current form. Leaving a form saves its
 * filtering, and a form dropped from a chain is destroyed together with the forms opened from it.
 */
package compass.aurora.client.newui;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.apptree.impl.AppTreeHelper;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuColor;
import compass.aurora.client.ui.AuLookAndFeel;
import compass.aurora.client.ui.AuToolkit;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * The client's main window and the root of the application tree. The launcher makes the applet of
 * the client (ManagerApplet...), sets its stub and calls init and start.
 * <p>
 * init makes the Application (its object storage talks to the code base URL), installs the
 * look-and-feel values, and has the client's FormDirector build the main menu. start asks the user
 * to sign in.
 * <p>
 * Forms are shown in tabs, one tab per root level name (the "param_root_level_name" of the
 * command that opened them). A tab holds a chain of forms: the one opened from the menu and those
 * opened from it one after another. Only the last is shown; the path above it leads back to the
 * earlier ones.
 */
public abstract class MainApplet extends JApplet implements UiNode.App {

    private static final long serialVersionUID = 1L;

    /**
     * Null until init succeeds, so getApplication returns null before then or after a failed init.
     */
    private Application application;
    /**
     * Made in initApplication; start and destroy test it for null, so they do nothing when init
     * failed or never ran.
     */
    private FormDirector formDirector;

    /**
     * Keyed by node name, so a second child with the same name replaces the first; insertion order
     * is kept. closeAllForms empties it.
     */
    private final Map<String, UiNode> childrens = new LinkedHashMap<String, UiNode>();
    private final JTabbedPane formsTabs = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
    /**
     * Kept in step with the tabs of formsTabs: each FormsTab here has its panel as one tab there,
     * and both are added in showForm and removed in closeTab(FormsTab, boolean).
     */
    private final List<FormsTab> tabs = new ArrayList<FormsTab>();

    protected MainApplet() {
        // The launcher packs its frame before init, so the size must be known already.
        setPreferredSize(new Dimension(1280, 800));
    }

    /**
     * Makes the client's director of the application node (its menus and actions).
     */
    protected abstract FormDirector makeFormDirector();

    /**
     * Builds the application and the main window. A failure is shown to the user (the launcher
     * drops it silently) and thrown on.
     */
    @Override
    public void init() {
        // runInEDT runs the work on the event dispatch thread and, when init is called from
        // another thread, carries a RuntimeException thrown there back to the caller.
        runInEDT(new Runnable() {
            @Override
            public void run() {
                try {
                    initApplication();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // No dialog can be shown without a display, so a headless run only gets the
                    // stack trace and the rethrown exception.
                    if (!GraphicsEnvironment.isHeadless()) {
                        JOptionPane.showMessageDialog(MainApplet.this,
                                "Не удалось запустить клиент: " + (e.getMessage() != null ? e.getMessage() : e),
                                "Ошибка", JOptionPane.ERROR_MESSAGE);
                    }
                    throw e;
                }
            }
        });
    }

    private void initApplication() {
        URL codeBase = getCodeBase();
        // A missing code base stops init before anything is built, so formDirector stays null and
        // start and destroy then do nothing.
        if (codeBase == null) {
            throw new IllegalStateException("Не задан адрес сервера");
        }
        application = new Application(codeBase);
        core.aurora.service.ParamStorage.setParam("aurora.server.base.url", codeBase.toString());
        AuToolkit.setApplication(application);
        // Installed before the director builds the menu, because UiUtils reads colours and fonts
        // from UIManager at the moment the menu and its icons are made.
        AuLookAndFeel.install();

        formDirector = makeFormDirector();
        formDirector.setupActions();
        JMenuBar mainMenu = new WrappingMenuBar();
        formDirector.makeMenu(mainMenu);
        setJMenuBar(mainMenu);

        formsTabs.setBackground(AuColor.COLOR_BACK);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(formsTabs, BorderLayout.CENTER);
        getContentPane().setBackground(AuColor.COLOR_BACK);
        // The content pane is changed after the applet may already have been laid out, so a new
        // layout and a repaint are requested.
        revalidate();
        repaint();
    }

    /**
     * Asks the user to sign in, once the window is up.
     */
    @Override
    public void start() {
        // Queued instead of run at once, so the dialog appears after the window is up; nothing is
        // shown when init failed.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (formDirector != null) {
                    formDirector.showLoginDialog();
                }
            }
        });
    }

    @Override
    public void destroy() {
        if (formDirector != null) {
            // Tabs are closed without asking before the director is destroyed, so every form saves
            // its filtering and is destroyed first.
            closeAllForms();
            formDirector.destroy();
        }
    }

    public Application getApplication() {
        return application;
    }

    /**
     * The director of the application node: the main menu's actions, sign-in, message boxes.
     */
    public Director getFormDirector() {
        return formDirector;
    }

    // ---------------------------------------------------------------- UiNode

    @Override
    public String getNodeName() {
        // The name of the concrete subclass, so each client applet has its own node name.
        return getClass().getName();
    }

    /**
     * The application is the root: it has no parent.
     */
    @Override
    public UiNode getParentNode() {
        return null;
    }

    @Override
    public Map<String, UiNode> getChildrens() {
        return childrens;
    }

    @Override
    public void addChildNode(UiNode node) {
        childrens.put(node.getNodeName(), node);
    }

    @Override
    public Component getComponent() {
        return this;
    }

    // ---------------------------------------------------------------- forms

    /**
     * Shows the form under its own root level name (AbstractForm.getRootLevelName), without asking
     * when its tab is closed.
     */
    public void showForm(UiNode.Form form) {
        // A form that is not an AbstractForm gets a null name, and showForm then names the tab
        // after the form's title.
        String rootLevelName = form instanceof AbstractForm ? ((AbstractForm) form).getRootLevelName() : null;
        showForm(form, rootLevelName, false);
    }

    /**
     * Shows a built and loaded form in the tab of the root level name, making the tab when there
     * is none (an empty name gives the form's title). When the form's parent form is in that tab,
     * the form follows it in the tab's chain and the forms after the parent are left; a form of
     * the same node name already in the chain is replaced; otherwise the form starts the chain
     * anew. The form left on screen saves its filtering first. The tab is selected.
     *
     * @param askWhenClosing whether closing the tab asks the user first
     */
    public void showForm(final UiNode.Form form, final String rootLevelName, final boolean askWhenClosing) {
        runInEDT(new Runnable() {
            @Override
            public void run() {
                // A null, empty or blank name such as "  " gives the form's title as the tab name,
                // so forms with different titles get separate tabs.
                String tabName = rootLevelName == null || rootLevelName.trim().isEmpty()
                        ? AppTreeHelper.getFormTitle(form) : rootLevelName;
                FormsTab tab = findTab(tabName);
                if (tab == null) {
                    tab = new FormsTab(tabName);
                    tabs.add(tab);
                    formsTabs.addTab(tabName, tab.panel);
                    // The custom tab component carries the caption and the close button; its index
                    // is looked up from the panel just added.
                    formsTabs.setTabComponentAt(formsTabs.indexOfComponent(tab.panel), tab.makeTabHeader());
                }
                // Once a tab asks before closing it keeps asking; a later call with false does not
                // clear the flag.
                tab.askWhenClosing = tab.askWhenClosing || askWhenClosing;
                tab.open(form);
                formsTabs.setSelectedComponent(tab.panel);
            }
        });
    }

    /**
     * The form shown in the selected tab, or null when no tab is open.
     */
    public UiNode.Form getCurrentForm() {
        Component selected = formsTabs.getSelectedComponent();
        for (FormsTab tab : tabs) {
            // The selected panel is matched by identity to its FormsTab.
            if (tab.panel == selected) {
                return tab.current();
            }
        }
        return null;
    }

    /**
     * The chain of forms of the tab with the root level name, the shown one last; empty when
     * there is no such tab.
     */
    public List<UiNode.Form> getFormsChain(String rootLevelName) {
        FormsTab tab = findTab(rootLevelName);
        // A copy, so callers cannot change the tab's chain.
        return tab == null ? new ArrayList<UiNode.Form>() : new ArrayList<UiNode.Form>(tab.chain);
    }

    /**
     * The names of the open tabs, in order.
     */
    public List<String> getTabNames() {
        List<String> names = new ArrayList<String>();
        for (FormsTab tab : tabs) {
            names.add(tab.name);
        }
        return names;
    }

    /**
     * Goes back to the node. A form of an open tab is shown again, the forms after it in the tab
     * are left, and it is refreshed (WidgetDirector.goneBack); a form not in a tab (a dialog) is
     * only refreshed so. Given the application node (going back past the first form of a tab), the
     * tab that holds the form {@code from} is closed.
     */
    public void back(final UiNode node, final UiNode from) {
        runInEDT(new Runnable() {
            @Override
            public void run() {
                if (node instanceof UiNode.Form) {
                    FormsTab tab = findTabOf(node);
                    // A form not in any tab chain, such as a dialog, skips the tab step but is
                    // still refreshed below.
                    if (tab != null) {
                        tab.open((UiNode.Form) node);
                        formsTabs.setSelectedComponent(tab.panel);
                    }
                    refreshForm((UiNode.Form) node);
                } else if (node == MainApplet.this) {
                    // from may be any node; findTabOf first maps it to the form holding it through
                    // AppTreeHelper.getForm and then searches the chains.
                    FormsTab tab = findTabOf(from);
                    if (tab != null) {
                        closeTab(tab, false);
                    }
                }
            }
        });
    }

    /**
     * Closes every tab without asking, e.g. when the user signs out.
     */
    public void closeAllForms() {
        runInEDT(new Runnable() {
            @Override
            public void run() {
                // Iterates over a copy because closeTab removes each tab from tabs.
                for (FormsTab tab : new ArrayList<FormsTab>(tabs)) {
                    closeTab(tab, false);
                }
                // The root's children are cleared too, so forms opened earlier can no longer be
                // reached from the application node.
                childrens.clear();
            }
        });
    }

    /**
     * Closes the tab with the root level name, asking the user first if the tab was opened so.
     *
     * @return false when there is no such tab or the user kept it open
     */
    public boolean closeTab(String rootLevelName) {
        FormsTab tab = findTab(rootLevelName);
        // With no tab of that name, false is returned and nobody is asked.
        return tab != null && closeTab(tab, true);
    }

    private boolean closeTab(FormsTab tab, boolean ask) {
        // With ask false, as from closeAllForms or back past the first form, neither the forms nor
        // the user are consulted.
        if (ask && !tab.mayClose()) {
            return false;
        }
        List<UiNode.Form> chain = new ArrayList<UiNode.Form>(tab.chain);
        // Every form of the chain is left, from the shown one back to the first; destruction
        // happens only at index 0.
        for (int i = chain.size() - 1; i >= 0; i--) {
            UiNode.Form form = chain.get(i);
            leave(form);
            if (i == 0) {
                // the forms opened from the first one go with it, the ones left earlier included
                destroyForms(form);
                if (form instanceof AbstractForm) {
                    ((AbstractForm) form).removeLeafNodeForm();
                }
            }
        }
        tab.chain.clear();
        tabs.remove(tab);
        formsTabs.remove(tab.panel);
        return true;
    }

    /**
     * Destroys the form and the forms opened from it, the latest first.
     */
    private static void destroyForms(UiNode form) {
        // Children are destroyed before their parent, depth first, and only those that are forms
        // are visited; the loop runs over a copy so the map may change during destruction.
        for (UiNode child : new ArrayList<UiNode>(form.getChildrens().values())) {
            if (child instanceof UiNode.Form) {
                destroyForms(child);
            }
        }
        if (form instanceof AbstractForm) {
            try {
                ((AbstractForm) form).destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A form left out of its tab's chain for good: it and the forms opened from it are destroyed,
     * and it is taken out of its parent's children.
     */
    private static void dropForm(UiNode.Form form) {
        destroyForms(form);
        UiNode parent = form.getParentNode();
        // The entry is removed only while it still maps to this very instance, so a newer form
        // registered under the same name stays.
        if (parent != null && parent.getChildrens().get(form.getNodeName()) == form) {
            parent.getChildrens().remove(form.getNodeName());
        }
    }

    private FormsTab findTab(String name) {
        for (FormsTab tab : tabs) {
            // Exact, case-sensitive match on the tab name; the first match wins.
            if (tab.name.equals(name)) {
                return tab;
            }
        }
        return null;
    }

    private FormsTab findTabOf(UiNode node) {
        // The search uses the form holding node, and List.contains compares with equals.
        UiNode.Form form = AppTreeHelper.getForm(node);
        for (FormsTab tab : tabs) {
            if (tab.chain.contains(form)) {
                return tab;
            }
        }
        return null;
    }

    /**
     * The form is left on screen: edits in progress are ended and its filtering saved.
     */
    private static void leave(UiNode.Form form) {
        WidgetDirector director = form.getWidgetDirector();
        if (director != null) {
            // A failure is printed and swallowed, so leaving a form never stops a tab switch or a
            // close.
            try {
                director.stopWidgetsEdition();
                director.saveFiltering();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private static void refreshForm(UiNode.Form form) {
        WidgetDirector director = form.getWidgetDirector();
        if (director != null) {
            try {
                director.goneBack();
            } catch (Exception e) {
                // A failure while going back goes to the director as a loading failure instead of
                // being thrown to the caller.
                director.onLoadingFailure(e);
            }
        }
    }

    private static void runInEDT(Runnable task) {
        // On the event dispatch thread the task runs at once, since invokeAndWait throws an Error
        // when called from that thread.
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the method returns; the task may not have run.
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            // The task's own exception is unwrapped so callers see what it threw; a checked one is
            // wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /**
     * The main menu: its menus go on in a new row when the window is narrower than they all are
     * (the twelve manager menus need about 1420 pixels), so none is cut off.
     */
    private static class WrappingMenuBar extends JMenuBar {
        private static final long serialVersionUID = 1L;

        WrappingMenuBar() {
            // FlowLayout puts the menus left to right and moves one to a new row when it does not
            // fit.
            setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        }

        @Override
        public Dimension getPreferredSize() {
            // the root pane gives the bar the width of its parent, set before it asks this
            Insets insets = getInsets();
            // With no parent, or a parent not yet sized, the width is unbounded and all menus fit
            // in one row.
            int width = getParent() != null && getParent().getWidth() > 0
                    ? getParent().getWidth() - insets.left - insets.right : Integer.MAX_VALUE;
            int x = 0;
            int widest = 0;
            int rowHeight = 0;
            int height = 0;
            for (Component menu : getComponents()) {
                Dimension size = menu.getPreferredSize();
                // A menu starts a new row only when the row already holds one, so a menu wider
                // than the window still gets a row. Example: width 1000 and menus of 400, 400 and
                // 300: the third moves down, giving width 800 and two rows.
                if (x > 0 && x + size.width > width) {
                    height += rowHeight;
                    x = 0;
                    rowHeight = 0;
                }
                x += size.width;
                widest = Math.max(widest, x);
                rowHeight = Math.max(rowHeight, size.height);
            }
            // The last row's height is added here, because the loop adds a row's height only when
            // the next row starts.
            return new Dimension(widest + insets.left + insets.right, height + rowHeight + insets.top + insets.bottom);
        }
    }

    /**
     * One tab: a chain of forms, the path to the shown one above it.
     */
    private class FormsTab {
        final String name;
        final JPanel panel = new JPanel(new BorderLayout());
        /**
         * The path bar with the chain's titles, placed above the form.
         */
        final JPanel pathPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        /**
         * Forms in the order they were opened; the last one is on screen and is what current
         * returns.
         */
        final List<UiNode.Form> chain = new ArrayList<UiNode.Form>();
        boolean askWhenClosing;

        FormsTab(String name) {
            this.name = name;
            pathPanel.setBackground(AuColor.COLOR_BACK);
            panel.setBackground(AuColor.COLOR_BACK);
            panel.add(pathPanel, BorderLayout.NORTH);
        }

        UiNode.Form current() {
            return chain.isEmpty() ? null : chain.get(chain.size() - 1);
        }

        /**
         * Puts the form into the chain (see showForm) and shows it.
         */
        void open(UiNode.Form form) {
            UiNode.Form shown = current();
            // A form already in the chain, by identity or by node name under the same parent,
            // keeps its place; otherwise it goes right after its parent form, or at 0 when the
            // parent is not here. Example: chain A, B, C and a new form D whose parent is A gives
            // index 1, so B and C are cut and the chain becomes A, D.
            int index = indexOf(form);
            if (index < 0) {
                int parentIndex = chain.indexOf(form.getParentNode());
                if (parentIndex >= 0) {
                    index = parentIndex + 1;
                } else {
                    index = 0;
                }
            }
            // The shown form is left before the chain changes; showing the same instance again
            // does not leave it.
            if (shown != null && shown != form) {
                leave(shown);
            }
            // The cut tail is kept aside so its forms can be dropped once the new form is in
            // place.
            List<UiNode.Form> dropped = new ArrayList<UiNode.Form>(chain.subList(index, chain.size()));
            while (chain.size() > index) {
                chain.remove(chain.size() - 1);
            }
            chain.add(form);
            for (UiNode.Form left : dropped) {
                // the instance the new form replaces is destroyed by whoever replaced it
                if (left != form && !(left.getNodeName().equals(form.getNodeName())
                        && left.getParentNode() == form.getParentNode())) {
                    dropForm(left);
                }
            }
            showCurrent();
        }

        private int indexOf(UiNode.Form form) {
            for (int i = 0; i < chain.size(); i++) {
                UiNode.Form f = chain.get(i);
                // && binds tighter than ||: a match is the same instance, or the same node name
                // under the same parent node.
                if (f == form || f.getNodeName().equals(form.getNodeName())
                        && f.getParentNode() == form.getParentNode()) {
                    return i;
                }
            }
            return -1;
        }

        void showCurrent() {
            BorderLayout layout = (BorderLayout) panel.getLayout();
            // The old form's component is found through the layout, since the panel also holds the
            // path bar in the north.
            Component center = layout.getLayoutComponent(BorderLayout.CENTER);
            if (center != null) {
                panel.remove(center);
            }
            UiNode.Form form = current();
            // A form without a component leaves the centre empty while the path is still rebuilt.
            if (form != null && form.getComponent() != null) {
                panel.add(form.getComponent(), BorderLayout.CENTER);
            }
            rebuildPath();
            panel.revalidate();
            panel.repaint();
        }

        /**
         * The titles of the chain: the earlier forms as buttons that go back to them, the shown
         * one as plain text.
         */
        private void rebuildPath() {
            pathPanel.removeAll();
            for (int i = 0; i < chain.size(); i++) {
                final UiNode.Form form = chain.get(i);
                String title = AppTreeHelper.getFormTitle(form);
                if (i > 0) {
                    // An arrow separates each title from the one before it.
                    pathPanel.add(new JLabel(UiUtils.createDefaultIcon(FontAwesome.ANGLE_RIGHT, 12f, AuColor.COLOR_FORE)));
                }
                if (i < chain.size() - 1) {
                    JButton link = new JButton(title);
                    link.setBorderPainted(false);
                    link.setContentAreaFilled(false);
                    link.setForeground(UIManager.getColor("Button.blue"));
                    link.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                    link.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // back finds this form's tab, cuts the chain after it, selects the tab
                            // and refreshes the form.
                            back(form, form);
                        }
                    });
                    pathPanel.add(link);
                } else {
                    JLabel label = new JLabel(title);
                    label.setForeground(AuColor.COLOR_FORE);
                    label.setBorder(BorderFactory.createEmptyBorder(4, 14, 4, 4));
                    pathPanel.add(label);
                }
            }
            // The bar is hidden while the chain holds a single form.
            pathPanel.setVisible(chain.size() > 1);
        }

        /**
         * Whether the tab may be closed: every form agrees, and the user confirms when the tab
         * asks.
         */
        boolean mayClose() {
            // The forms are asked in chain order; the first refusal or exception keeps the tab
            // open, and then the user is not asked.
            for (UiNode.Form form : chain) {
                if (form instanceof AbstractForm) {
                    try {
                        if (!((AbstractForm) form).askWhenClosing()) {
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
            // Without a director no question can be shown, so the tab closes.
            if (askWhenClosing && formDirector != null) {
                NotifyDialogForm.DialogActions answer = formDirector.showMessageBox(
                        "Закрыть вкладку «" + name + "»? Несохранённые изменения будут потеряны.",
                        current() != null ? current() : MainApplet.this, NotifyDialogForm.Type.QUESTION,
                        NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL);
                // Any answer other than RESULT_OK keeps the tab.
                return answer == NotifyDialogForm.DialogActions.RESULT_OK;
            }
            return true;
        }

        /**
         * The tab's caption with a button that closes it.
         */
        JPanel makeTabHeader() {
            JPanel header = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
            header.setOpaque(false);
            header.add(new JLabel(name));
            JButton close = new JButton(UiUtils.createDefaultIcon(FontAwesome.TIMES, 11f, AuColor.COLOR_FORE));
            close.setToolTipText("Закрыть вкладку");
            close.setBorderPainted(false);
            close.setContentAreaFilled(false);
            // Not focusable, so clicking it does not take the focus from the form.
            close.setFocusable(false);
            close.setPreferredSize(new Dimension(18, 18));
            close.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Asks the forms and, when the tab was opened so, the user before closing.
                    closeTab(FormsTab.this, true);
                }
            });
            header.add(close);
            return header;
        }
    }
}
