/*
 * Builds a Swing dialog around a form and runs its life across threads. The constructor lays out
 * the content pane and routes the close box and Escape into destroyModal; createUi and fitContent
 * size and centre the dialog; showModal or show make it visible. The closed flag and result are
 * the state every step shares. destroyModal sets them once under the form's lock, then hides and
 * disposes the dialog on the Swing thread, which releases the setVisible(true) a modal showModal
 * is blocked in. Each showing step checks closed both before and on the Swing thread, so a dialog
 * closed during loading never appears.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.AbstractForm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 * A form shown as a dialog over the window of the node it was opened from. Its main panel holds
 * what the subclass adds (usually at its CENTER, sometimes a strip at its NORTH) above the footer,
 * where initButtonOk and initButtonCancel put the OK and Cancel buttons; the director binds its
 * actions to them by OK_BUTTON_NAME and CANCEL_BUTTON_NAME.
 * <p>
 * Use: createUi, initialize, then showModal, which blocks until an action closes the dialog with
 * destroyModal and returns the result given to it. Closing the dialog's window (or Escape) gives
 * null. A dialog closed before it is shown (by its director while loading) is not shown: showModal
 * returns at once. Subclasses lay widgets out with the widgets' Side (from WidgetSides).
 */
public abstract class DialogForm extends AbstractForm implements WidgetSides {

    /**
     * Names under which the footer buttons are registered with addButton; reusing a name replaces
     * the earlier button.
     */
    public static final String OK_BUTTON_NAME = "OK_BUTTON_NAME";
    public static final String CANCEL_BUTTON_NAME = "CANCEL_BUTTON_NAME";

    /**
     * Background of the dialogs and of the strips the subclasses add.
     */
    public static final Color BACKGROUND_COLOR = UIManager.getColor("Form.background") != null
            ? UIManager.getColor("Form.background") : new Color(0xEE, 0xF1, 0xF5);

    protected final JDialog dialog;
    /**
     * The dialog's content: the subclass's panels above the footer.
     */
    protected final JPanel mainPanel;
    /**
     * The strip at the bottom: the OK and Cancel buttons at its end (AFTER_LINE_ENDS); subclasses
     * may put more at its start (BEFORE_LINE_BEGINS).
     */
    protected final JPanel footerPanel;
    private final JPanel buttonsPanel;

    /**
     * Written by destroyModal on any thread and read by showModal once the dialog is released,
     * hence volatile.
     */
    private volatile Object result;
    /**
     * Set once and never cleared: after the first destroyModal the dialog cannot be shown again.
     */
    private volatile boolean closed;
    /**
     * Whether pack ran at least once; createUi skips packing by it and fitContent repacks by it.
     */
    private boolean packed;

    /**
     * @param title     the dialog's title
     * @param modal     whether the dialog blocks the window it is shown over
     * @param resizable whether the user may resize the dialog
     */
    public DialogForm(String title, UiNode parent, Object param, String rootLevelName, boolean modal,
                      boolean resizable) {
        super(title, parent, param, rootLevelName);

        // DOCUMENT_MODAL blocks only the windows under the owner's top-level window, so other
        // top-level windows stay usable; findOwner may give null, leaving the dialog without an
        // owner.
        dialog = new JDialog(findOwner(parent), title,
                modal ? java.awt.Dialog.ModalityType.DOCUMENT_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        dialog.setResizable(resizable);
        // The close box must not just hide the window: it goes through destroyModal so that closed
        // is set, the result is null, destroy() runs and a blocked showModal returns, as for any
        // other close.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                destroyModal(null);
            }
        });

        mainPanel = new JPanel(new BorderLayout());
        mainPanel.setBackground(BACKGROUND_COLOR);

        buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 6, 0));
        buttonsPanel.setOpaque(false);
        footerPanel = new JPanel(new BorderLayout());
        footerPanel.setBackground(BACKGROUND_COLOR);
        footerPanel.setBorder(BorderFactory.createEmptyBorder(8, GenericWidget.EDGE_GAP, 8, GenericWidget.EDGE_GAP));
        // AFTER_LINE_ENDS puts the buttons at the right in a left-to-right orientation and at the
        // left in a right-to-left one.
        footerPanel.add(buttonsPanel, BorderLayout.AFTER_LINE_ENDS);
        mainPanel.add(footerPanel, BorderLayout.SOUTH);

        dialog.setContentPane(mainPanel);

        // Escape closes the dialog as its window's close box does.
        mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "closeDialog");
        // The key binding above fires wherever the focus is in the dialog
        // (WHEN_IN_FOCUSED_WINDOW); it finds this action by the name "closeDialog", so both names
        // must stay identical.
        mainPanel.getActionMap().put("closeDialog", new AbstractAction() {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
                destroyModal(null);
            }
        });
    }

    /**
     * The window of the nearest node (from parent up) that is shown, or the active window.
     */
    static Window findOwner(UiNode parent) {
        // Walks from parent up to the root. A node whose component is itself a Window is taken
        // even when hidden; other components count only when their window is showing. A null
        // parent goes straight to the active window.
        for (UiNode node = parent; node != null; node = node.getParentNode()) {
            Component component = node.getComponent();
            if (component instanceof Window) {
                return (Window) component;
            }
            if (component != null) {
                Window window = SwingUtilities.getWindowAncestor(component);
                if (window != null && window.isShowing()) {
                    return window;
                }
            }
        }
        // May be null when the application has no active window.
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }

    /**
     * Ends building the dialog: sizes it to its content (unless the subclass already did) and
     * centres it over its owner. Subclasses call it last, after setting isUiCreated.
     */
    @Override
    public void createUi() throws Exception {
        // Skipped when the subclass called pack itself before super.createUi, so a size it set
        // after packing is kept.
        if (!packed) {
            pack();
        }
        // With a null owner the dialog is centred on the screen.
        dialog.setLocationRelativeTo(dialog.getOwner());
    }

    /**
     * The dialog window itself.
     */
    @Override
    public JDialog getComponent() {
        return dialog;
    }

    public JPanel getMainPanel() {
        return mainPanel;
    }

    public JPanel getFooterPanel() {
        return footerPanel;
    }

    /**
     * Before showing: sizes the dialog to its content when it was not sized yet, or when loading
     * built more than it had when it was packed (fields made from the loaded data).
     */
    private void fitContent() {
        Dimension preferred = dialog.getPreferredSize();
        // Example: packed at 400x300, loading adds rows so the preferred size becomes 400x360; the
        // height is short, so the dialog is packed and centred again. A dialog already larger than
        // its preferred size is left as it is.
        if (!packed || dialog.getWidth() < preferred.width || dialog.getHeight() < preferred.height) {
            pack();
            dialog.setLocationRelativeTo(dialog.getOwner());
        }
    }

    /**
     * Sizes the dialog to the preferred size of its content.
     */
    public void pack() {
        dialog.pack();
        packed = true;
    }

    /**
     * Adds the OK button (registered as OK_BUTTON_NAME) to the footer.
     */
    public void initButtonOk(String text, Icon icon) {
        JButton button = createFooterButton(OK_BUTTON_NAME, text, icon);
        // Enter anywhere in the dialog then presses OK, unless the focused component handles Enter
        // itself.
        dialog.getRootPane().setDefaultButton(button);
    }

    /**
     * Adds the Cancel button (registered as CANCEL_BUTTON_NAME) to the footer.
     */
    public void initButtonCancel(String text, Icon icon) {
        createFooterButton(CANCEL_BUTTON_NAME, text, icon);
    }

    /**
     * A blue footer button with the text and icon, registered under the name and added after the
     * footer buttons already there. A button registered before under the name is replaced.
     */
    protected JButton createFooterButton(String name, String text, Icon icon) {
        // The cast needs the button stored under the name to be a JButton. The old button leaves
        // the panel here, and addButton below registers the new one under the same name.
        JButton old = (JButton) getButton(name);
        if (old != null) {
            buttonsPanel.remove(old);
        }
        JButton button = UiUtils.createButton(text, icon, UIManager.getColor("Button.blue"),
                UIManager.getColor("Button.blueHover"), UIManager.getColor("Button.blueActive"));
        button.setForeground(UIManager.getColor("Widget.headerTextColor"));
        // At least 110 px wide and of the standard button height: a text needing 80 px gets 110,
        // one needing 140 keeps 140.
        button.setPreferredSize(new Dimension(Math.max(110, button.getPreferredSize().width), UiUtils.BUTTON_HEIGHT));
        addButton(name, button);
        buttonsPanel.add(button);
        buttonsPanel.revalidate();
        return button;
    }

    // ---------------------------------------------------------------- showing and closing

    /**
     * Shows the dialog and waits until it is closed.
     *
     * @return what destroyModal was given, or null when the dialog's window was closed
     */
    public Object showModal() throws Exception {
        if (closed) {
            return result;
        }
        fitContent();
        // On the Swing thread a modal setVisible(true) runs a nested event loop and returns only
        // after destroyModal hides the dialog. A modeless one returns at once, so showModal then
        // gives the result as it stands.
        if (SwingUtilities.isEventDispatchThread()) {
            dialog.setVisible(true);
        } else {
            try {
                // invokeAndWait blocks this thread until the runnable finishes, which for a modal
                // dialog is after it closes; an interrupt while waiting comes out as
                // InterruptedException.
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the Swing thread because destroyModal may have run
                        // after the check above. A dialog shown after that could not be closed by
                        // its close box, since destroyModal then returns at once.
                        if (!closed) {
                            dialog.setVisible(true);
                        }
                    }
                });
            } catch (InvocationTargetException e) {
                // An Exception thrown on the Swing thread is rethrown as it is; an Error stays
                // wrapped in the InvocationTargetException.
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        }
        return result;
    }

    /**
     * Shows the dialog for a result nobody waits for: off the Swing thread the caller goes on at
     * once (on it, a modal dialog still blocks until closed). Nothing for a closed dialog.
     */
    public void show() {
        if (closed) {
            return;
        }
        fitContent();
        Runnable open = new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    dialog.setVisible(true);
                }
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            open.run();
        } else {
            // Queued, so this method returns before the dialog appears; the check inside the
            // runnable sees a close made in the meantime.
            SwingUtilities.invokeLater(open);
        }
    }

    /**
     * Closes the dialog; showModal returns the result. May be called from any thread, and before
     * the dialog is shown. A second call does nothing.
     */
    public void destroyModal(Object result) {
        // The check and the setting of closed are one step under the lock. Of two concurrent
        // calls, such as an OK action and the close box, only the first stores its result and
        // closes.
        synchronized (this) {
            if (closed) {
                return;
            }
            this.result = result;
            closed = true;
        }
        Runnable close = new Runnable() {
            @Override
            public void run() {
                dialog.setVisible(false);
                dialog.dispose();
            }
        };
        // Off the Swing thread the hiding is queued, so the dialog may still be visible when this
        // method returns while closed is already true.
        if (SwingUtilities.isEventDispatchThread()) {
            close.run();
        } else {
            SwingUtilities.invokeLater(close);
        }
        try {
            // destroy runs on the calling thread right after the close is done or queued; a
            // failure is printed and does not undo the close.
            destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog with the result (see destroyModal) and gives it to the form the dialog was
     * opened from as that form's new parameter, so its next loading uses it.
     */
    public void destroyModalAndChangeParentFormData(Object data) {
        // The parent's parameter is set before destroyModal, so it is in place when the blocked
        // showModal returns; a parent that is not an AbstractForm only gets the close.
        if (parentNode instanceof AbstractForm) {
            ((AbstractForm) parentNode).setParamToDirector(data);
        }
        destroyModal(data);
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * What destroyModal was given; null while the dialog is open.
     */
    public Object getResult() {
        return result;
    }
}
