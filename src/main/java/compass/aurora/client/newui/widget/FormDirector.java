/*
 * Builds the main window's menus, signs the user in and out and shows modal message boxes for the
 * application node. The constructor asks the subclass for its parameters storage, setupActions
 * registers the sign-in and sign-out actions under LOGIN and LOGOUT, and makeMenu then puts those
 * actions and the client's menus into the menu bar. Every path that changes the sign-in state
 * (login, logout, makeMenu) ends in updateMenusState, which is the one place that enables or
 * disables the authorised-only menus and the two actions. The Application comes only from a
 * MainApplet node; with any other node nobody counts as signed in.
 */
package compass.aurora.client.newui.widget;

import compass.aurora.business.User;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.ui.Application;

import core.aurora.service.AuException;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import jiconfont.icons.FontAwesome;

/**
 * Director of the application node: it builds the main window's menu, signs the user in and out
 * and shows message boxes. Client directors (ManagerFormDirector...) add their menus in
 * makeClientSpecificMenu and their actions in setupActions, after the base ones.
 * <p>
 * The menus put into authorizedOnlyMenus are enabled only while a user is signed in; signing out
 * disables them again.
 */
public abstract class FormDirector extends Director {

    /**
     * Each constant is both the ACTION_COMMAND_KEY of its action and the key that makeMenu and
     * updateMenusState pass to getAction.
     */
    public static final String LOGIN = "LOGIN";
    public static final String LOGOUT = "LOGOUT";

    /**
     * Menus that need a signed-in user; makeClientSpecificMenu adds them.
     */
    protected List<JMenu> authorizedOnlyMenus = new ArrayList<JMenu>();

    /**
     * Where the forms keep their filters and selections; built by
     * buildFormsParametersStorageDelegate.
     */
    protected FormsParametersStorage formsParametersStorageDelegate;

    /**
     * Null until makeMenu runs.
     */
    private JMenuBar mainMenu;

    public FormDirector(UiNode appNode) {
        super(appNode);
        // The abstract builder runs inside this constructor, before the subclass's field
        // initialisers and constructor body, so an implementation can rely only on state it
        // creates itself.
        buildFormsParametersStorageDelegate();
    }

    /**
     * Builds formsParametersStorageDelegate, the client's kind of forms parameters storage.
     */
    protected abstract void buildFormsParametersStorageDelegate();

    /**
     * Adds the client's menus to the main menu, each made of the actions registered in
     * setupActions.
     */
    protected abstract void makeClientSpecificMenu(JMenuBar mainMenu);

    public FormsParametersStorage getFormsParametersStorageDelegate() {
        return formsParametersStorageDelegate;
    }

    /**
     * Registers the sign-in and sign-out actions. Client directors call this first.
     */
    @Override
    public void setupActions() {
        // A client director's setupActions calls this first, so both actions exist before its own
        // actions are added and before makeMenu looks them up.
        addAction(new LoginAction());
        addAction(new LogoutAction());
    }

    /**
     * Fills the main menu: the "Система" menu with sign-in and sign-out, then the client's menus,
     * enabled as the sign-in state allows.
     */
    public void makeMenu(JMenuBar mainMenu) {
        // Stored before makeClientSpecificMenu runs, so the client's code can already reach the
        // bar through getMainMenu.
        this.mainMenu = mainMenu;
        JMenu mSystem = UiUtils.createMenuItem(mainMenu, "Система", FontAwesome.USER);
        UiUtils.addMenuItem(mSystem, getAction(LOGIN));
        UiUtils.addMenuItem(mSystem, getAction(LOGOUT));
        makeClientSpecificMenu(mainMenu);
        // Runs after the client's menus exist, so every menu put into authorizedOnlyMenus starts
        // out in the state the current sign-in allows.
        updateMenusState();
    }

    public JMenuBar getMainMenu() {
        return mainMenu;
    }

    /**
     * The menus that need a signed-in user.
     */
    public List<JMenu> getAuthorizedOnlyMenus() {
        // A copy, so callers cannot add to or remove from the list that updateMenusState walks.
        return new ArrayList<JMenu>(authorizedOnlyMenus);
    }

    /**
     * Whether a user is signed in.
     */
    public boolean isAuthorized() {
        Application application = getApplication();
        // When the node is not a MainApplet there is no Application, and that counts as signed
        // out.
        return application != null && application.isAuthorized();
    }

    /**
     * Signs the user in on the server. On success the menus are enabled as the user's rights
     * allow.
     *
     * @return null when signed in, otherwise why not: the server's refusal or the failure's text
     */
    public String login(String userName, String password) {
        Application application = getApplication();
        if (application == null) {
            // Each returned text goes as-is into the login dialog's error label.
            return "Приложение не запущено";
        }
        if (userName == null || userName.trim().isEmpty()) {
            return "Введите имя пользователя";
        }
        try {
            // The name is trimmed and the password is not, and a null password is sent as an empty
            // string.
            User user = application.login(userName.trim(), password == null ? "" : password);
            // A null user is the server's refusal, so the method returns a refusal text rather
            // than throwing.
            if (user == null) {
                return "Сервер не принял имя пользователя и пароль";
            }
        } catch (AuException e) {
            // When the message is null or empty the exception's toString is used instead, so the
            // dialog never shows a blank refusal.
            return e.getMessage() != null && !e.getMessage().isEmpty() ? e.getMessage() : e.toString();
        } catch (RuntimeException e) {
            // Runtime failures are printed and turned into refusal text, so the dialog stays open
            // instead of the exception escaping its button action.
            e.printStackTrace();
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
        // The menus are updated only after a successful sign-in; every refusal returns before this
        // line.
        updateMenusState();
        return null;
    }

    /**
     * Asks for the name and password in a dialog until the server accepts them or the user gives
     * up; each refusal is shown in the dialog.
     *
     * @return true when the user is signed in
     */
    public boolean showLoginDialog() {
        // When a user is already signed in, no dialog is shown.
        if (isAuthorized()) {
            return true;
        }
        // The owner can be null when the node has no component yet; the dialog still opens.
        LoginDialog dialog = new LoginDialog(getWindow());
        // The dialog is application-modal, so this call blocks until the dialog is disposed,
        // either by a successful sign-in or by a cancel or close; the result is then read from the
        // sign-in state.
        dialog.setVisible(true);
        return isAuthorized();
    }

    /**
     * Signs the user out: the open forms are closed, what the forms kept is forgotten and the
     * menus that need a user are disabled.
     */
    public void logout() {
        // Forms close first, so anything they put into the storage while closing is also cleared
        // further down.
        if (appNode instanceof MainApplet) {
            ((MainApplet) appNode).closeAllForms();
        }
        Application application = getApplication();
        if (application != null) {
            application.logout();
        }
        if (formsParametersStorageDelegate != null) {
            formsParametersStorageDelegate.clear();
        }
        updateMenusState();
    }

    /**
     * Enables the menus and actions as the sign-in state and the user's rights allow.
     */
    public void updateMenusState() {
        // When the user is signed in, the authorised-only menus are enabled and the action rights
        // are checked; when signed out, only Вход is left enabled, for example.
        boolean authorized = isAuthorized();
        for (JMenu menu : authorizedOnlyMenus) {
            menu.setEnabled(authorized);
        }
        if (authorized) {
            // Action rights are checked only while a user is signed in.
            checkActionRights();
        }
        Action login = getAction(LOGIN);
        // The null checks cover a subclass whose setupActions never registered the base actions.
        if (login != null) {
            login.setEnabled(!authorized);
        }
        Action logout = getAction(LOGOUT);
        if (logout != null) {
            logout.setEnabled(authorized);
        }
    }

    /**
     * A message over the node's window with an OK button; returns when the user closes it.
     */
    public NotifyDialogForm.DialogActions showMessageBox(String message, UiNode parent, NotifyDialogForm.Type type) {
        // With only an OK button, the result is RESULT_OK or, when the box is closed another way,
        // RESULT_CANCEL.
        return showMessageBox(message, parent, type, NotifyDialogForm.DialogActions.RESULT_OK);
    }

    /**
     * A message with the given buttons (RESULT_OK, RESULT_CANCEL, RESULT_NEUTRAL), in that order.
     *
     * @return the button the user pressed; RESULT_CANCEL when the box was closed without one
     */
    public NotifyDialogForm.DialogActions showMessageBox(String message, UiNode parent, NotifyDialogForm.Type type,
            NotifyDialogForm.DialogActions... buttons) {
        NotifyDialogForm form = new NotifyDialogForm(parent, message, type, buttons);
        return showNotifyDialog(form);
    }

    /**
     * A message with buttons made of the actions (OnOkAction, OnCancelAction, OnNeutralAction);
     * null entries are left out. An action subclass may do its own work when pressed.
     *
     * @return the result of the button the user pressed; RESULT_CANCEL when the box was closed
     *         without one
     */
    public NotifyDialogForm.DialogActions showMessageBox(String message, UiNode parent, NotifyDialogForm.Type type,
            NotifyDialogForm.OnAction... actions) {
        NotifyDialogForm form = new NotifyDialogForm(parent, message, type, actions);
        return showNotifyDialog(form);
    }

    /**
     * Shared by both kinds of message box. The form's UI is built, then initialised, then shown
     * modally, in that order. Any exception on the way is printed and reported as RESULT_CANCEL.
     * Any result that is not a DialogActions value, such as null when the box is closed from its
     * frame, is also mapped to RESULT_CANCEL.
     */
    private NotifyDialogForm.DialogActions showNotifyDialog(NotifyDialogForm form) {
        Object result;
        try {
            form.createUi();
            form.initialize();
            result = form.showModal();
        } catch (Exception e) {
            e.printStackTrace();
            return NotifyDialogForm.DialogActions.RESULT_CANCEL;
        }
        return result instanceof NotifyDialogForm.DialogActions ? (NotifyDialogForm.DialogActions) result
                : NotifyDialogForm.DialogActions.RESULT_CANCEL;
    }

    protected Application getApplication() {
        // Only a MainApplet node gives access to an Application.
        return appNode instanceof MainApplet ? ((MainApplet) appNode).getApplication() : null;
    }

    private Window getWindow() {
        // A missing node or component gives a null owner window.
        Component component = appNode == null ? null : appNode.getComponent();
        return component == null ? null : SwingUtilities.getWindowAncestor(component);
    }

    /**
     * "Вход": asks for the name and password.
     */
    private class LoginAction extends AbstractAction {
        private static final long serialVersionUID = 1L;

        LoginAction() {
            super("Вход", UiUtils.createDefaultIcon(FontAwesome.SIGN_IN));
            // Sets the command key the action is registered and looked up by.
            putValue(ACTION_COMMAND_KEY, LOGIN);
            putValue(SHORT_DESCRIPTION, "Войти в систему");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            showLoginDialog();
        }
    }

    /**
     * "Выход": signs the user out.
     */
    private class LogoutAction extends AbstractAction {
        private static final long serialVersionUID = 1L;

        LogoutAction() {
            super("Выход", UiUtils.createDefaultIcon(FontAwesome.SIGN_OUT));
            putValue(ACTION_COMMAND_KEY, LOGOUT);
            putValue(SHORT_DESCRIPTION, "Выйти из системы");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            logout();
        }
    }

    /**
     * The sign-in dialog: name, password, "Войти" and "Отмена". A refusal is shown in red under
     * the fields and the dialog stays open.
     */
    private class LoginDialog extends JDialog {
        private static final long serialVersionUID = 1L;

        /**
         * Both fields are 20 columns wide, which fixes the dialog's width before any refusal is
         * shown.
         */
        private final JTextField userField = new JTextField(20);
        private final JPasswordField passwordField = new JPasswordField(20);
        /**
         * It starts as a single space, so the error row already has a text line's height in the
         * first pack.
         */
        private final JLabel errorLabel = new JLabel(" ");

        LoginDialog(Window owner) {
            super(owner, "Вход в систему", Dialog.ModalityType.APPLICATION_MODAL);
            // Closing from the frame disposes the dialog, which ends the modal wait in
            // showLoginDialog just as Отмена does.
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

            JPanel panel = new JPanel(new GridBagLayout());
            panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
            GridBagConstraints c = new GridBagConstraints();
            c.insets = new Insets(4, 4, 4, 4);
            c.anchor = GridBagConstraints.WEST;

            c.gridx = 0;
            c.gridy = 0;
            panel.add(new JLabel("Пользователь:"), c);
            c.gridx = 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            panel.add(userField, c);

            c.gridx = 0;
            c.gridy = 1;
            c.fill = GridBagConstraints.NONE;
            panel.add(new JLabel("Пароль:"), c);
            c.gridx = 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            panel.add(passwordField, c);

            // The refusal colour comes from the look and feel's "Grid.incorrectValueColor" key.
            errorLabel.setForeground(UIManager.getColor("Grid.incorrectValueColor"));
            c.gridx = 0;
            c.gridy = 2;
            // The error label spans both columns; that width is kept for the button row below.
            c.gridwidth = 2;
            panel.add(errorLabel, c);

            JButton okButton = new JButton(new AbstractAction("Войти") {
                private static final long serialVersionUID = 1L;

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Calls login on the enclosing director; a null result means the user is
                    // signed in.
                    String refusal = login(userField.getText(), new String(passwordField.getPassword()));
                    if (refusal == null) {
                        dispose();
                    } else {
                        errorLabel.setText(refusal);
                        // After a refusal the password is cleared and gets the focus, so it must
                        // be typed again, and pack resizes the dialog to fit a longer refusal.
                        passwordField.setText("");
                        passwordField.requestFocusInWindow();
                        pack();
                    }
                }
            });
            JButton cancelButton = new JButton(new AbstractAction("Отмена") {
                private static final long serialVersionUID = 1L;

                @Override
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            });
            JPanel buttons = new JPanel();
            buttons.add(okButton);
            buttons.add(cancelButton);
            c.gridy = 3;
            c.anchor = GridBagConstraints.EAST;
            c.fill = GridBagConstraints.NONE;
            panel.add(buttons, c);

            setContentPane(panel);
            // Makes Enter press Войти.
            getRootPane().setDefaultButton(okButton);
            pack();
            setResizable(false);
            // Centres the dialog over the owner, or on the screen when the owner is null.
            setLocationRelativeTo(owner);
        }
    }
}
