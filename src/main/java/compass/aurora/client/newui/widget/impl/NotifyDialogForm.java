/*
 * Builds a modal message dialog from a Type, which gives the title, the icon and its colour, and a
 * list of OnAction buttons. The constructors normalise a null message, type or action list,
 * falling back to INFO and a single OK button. createUi lays out the icon beside either a wrapped
 * text area or, for an HTML message, a label of the same width. It then binds each action to a
 * footer button in OK, neutral, Cancel order and hands each action the form, so its default
 * actionPerformed closes the box through destroyModal with its DialogActions result.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.WidgetDirector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

import jiconfont.icons.FontAwesome;

/**
 * The message box: a dialog with an icon for its type, the message and one button for each of
 * its actions (OK, neutral, Cancel, in that order). Each button closes the dialog with its
 * action's result, so showing the box tells which one the user pressed.
 * <p>
 * An action may do more than close: a subclass of OnOkAction (say) overriding actionPerformed
 * runs instead of the plain close, and is then to close the box itself with
 * form.destroyModal(...), form being the box it was shown in.
 */
public class NotifyDialogForm extends DialogForm {

    /**
     * The kind of message: gives the box's title and icon.
     */
    public enum Type {
        /**
         * Each constant carries the dialog title, the FontAwesome icon, and the colour createUi
         * draws that icon in at 32 pixels.
         */
        INFO("Информация", FontAwesome.INFO_CIRCLE, new Color(0x2F, 0x7B, 0xC4)),
        SUCCESS("Выполнено", FontAwesome.CHECK_CIRCLE, new Color(0x2E, 0x8B, 0x3E)),
        WARNING("Предупреждение", FontAwesome.EXCLAMATION_TRIANGLE, new Color(0xE0, 0x8A, 0x1E)),
        ERROR("Ошибка", FontAwesome.TIMES_CIRCLE, new Color(0xC6, 0x28, 0x28)),
        QUESTION("Вопрос", FontAwesome.QUESTION_CIRCLE, new Color(0x2F, 0x7B, 0xC4));

        private final String title;
        private final FontAwesome icon;
        private final Color color;

        Type(String title, FontAwesome icon, Color color) {
            this.title = title;
            this.icon = icon;
            this.color = color;
        }

        public String getTitle() {
            return title;
        }

        public FontAwesome getIcon() {
            return icon;
        }

        public Color getColor() {
            return color;
        }
    }

    /**
     * Which button closed the box.
     */
    public enum DialogActions {
        /**
         * The declaration order is the button order, because orderedActions sorts by ordinal;
         * reordering these constants reorders every box's buttons.
         */
        RESULT_OK("ОК", FontAwesome.CHECK),
        RESULT_NEUTRAL("Продолжить", FontAwesome.ARROW_RIGHT),
        RESULT_CANCEL("Отмена", FontAwesome.TIMES);

        private final String caption;
        private final FontAwesome icon;

        DialogActions(String caption, FontAwesome icon) {
            this.caption = caption;
            this.icon = icon;
        }

        /**
         * The caption of the button that gives this result when no other is set.
         */
        public String getCaption() {
            return caption;
        }

        public FontAwesome getIcon() {
            return icon;
        }
    }

    /**
     * Icons of the buttons when their action sets none.
     */
    public static final FontAwesome BUTTON_OK_ICON = DialogActions.RESULT_OK.getIcon();
    public static final FontAwesome BUTTON_NEUTRAL_ICON = DialogActions.RESULT_NEUTRAL.getIcon();
    public static final FontAwesome BUTTON_CANCEL_ICON = DialogActions.RESULT_CANCEL.getIcon();

    /**
     * Width, in pixels, the message wraps at.
     */
    private static final int MESSAGE_WIDTH = 420;

    /**
     * A button of the box: its caption and icon, and the result it closes the box with.
     */
    public abstract static class OnAction extends AbstractAction {
        private static final long serialVersionUID = 1L;

        /**
         * Fixed at construction; it is both the button's name and the value the box closes with.
         */
        private final DialogActions result;
        /**
         * The box the action's button is in; set when the box is built.
         */
        protected NotifyDialogForm form;

        /**
         * @param caption the button caption; null for the result's own caption
         * @param icon    the button icon; null for the result's own icon
         */
        protected OnAction(DialogActions result, String caption, FontAwesome icon) {
            // Example: new OnOkAction(null, null) takes the RESULT_OK caption and the CHECK icon.
            super(caption != null ? caption : result.getCaption());
            this.result = result;
            // The action command is the enum name, the same name createUi gives the button.
            putValue(Action.ACTION_COMMAND_KEY, result.name());
            // Kept under a key of its own and read back by getFontAwesomeIcon when the button is
            // made.
            putValue("fontAwesomeIcon", icon != null ? icon : result.getIcon());
        }

        public DialogActions getResult() {
            return result;
        }

        public NotifyDialogForm getForm() {
            return form;
        }

        FontAwesome getFontAwesomeIcon() {
            return (FontAwesome) getValue("fontAwesomeIcon");
        }

        /**
         * Closes the box with the action's result.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // Until a box has been built with this action, form is null and pressing the button
            // does nothing.
            if (form != null) {
                form.destroyModal(result);
            }
        }
    }

    /**
     * Each concrete action only fixes its result; null caption or icon fall through to that
     * result's defaults.
     */
    public static class OnOkAction extends OnAction {
        private static final long serialVersionUID = 1L;

        public OnOkAction(String caption, FontAwesome icon) {
            super(DialogActions.RESULT_OK, caption, icon);
        }
    }

    public static class OnCancelAction extends OnAction {
        private static final long serialVersionUID = 1L;

        public OnCancelAction(String caption, FontAwesome icon) {
            super(DialogActions.RESULT_CANCEL, caption, icon);
        }
    }

    public static class OnNeutralAction extends OnAction {
        private static final long serialVersionUID = 1L;

        public OnNeutralAction(String caption, FontAwesome icon) {
            super(DialogActions.RESULT_NEUTRAL, caption, icon);
        }
    }

    private final String message;
    private final Type type;
    /**
     * Kept in the order given; orderedActions sorts a copy for display.
     */
    private final List<OnAction> actions = new ArrayList<OnAction>();

    /**
     * A box with a button for each action; null actions are skipped, and with none the box has
     * an OK button.
     */
    public NotifyDialogForm(UiNode parent, String message, Type type, OnAction... actions) {
        // A null type gives the INFO title here and INFO as the type below.
        super(type == null ? Type.INFO.getTitle() : type.getTitle(), parent, null, "", true, false);
        // Never null afterwards, so the text area and BasicHTML.isHTMLString in createUi always
        // get a string.
        this.message = message == null ? "" : message;
        this.type = type == null ? Type.INFO : type;
        // actions is null only when a caller passes a null array explicitly.
        if (actions != null) {
            for (OnAction action : actions) {
                if (action != null) {
                    this.actions.add(action);
                }
            }
        }
        // Every box has at least one button, which also guarantees a default button in createUi.
        if (this.actions.isEmpty()) {
            this.actions.add(new OnOkAction(null, null));
        }
    }

    /**
     * A box with one button for each result, with the results' own captions and icons.
     */
    public NotifyDialogForm(UiNode parent, String message, Type type, DialogActions... buttons) {
        this(parent, message, type, toActions(buttons));
    }

    /**
     * Maps each result to its concrete action and skips nulls: (RESULT_CANCEL, RESULT_OK) gives
     * [Cancel, OK], later put in order; an empty or null input gives an empty array, and the
     * constructor then adds OK.
     */
    static OnAction[] toActions(DialogActions... buttons) {
        List<OnAction> list = new ArrayList<OnAction>();
        if (buttons != null) {
            for (DialogActions button : buttons) {
                if (button == DialogActions.RESULT_OK) {
                    list.add(new OnOkAction(null, null));
                } else if (button == DialogActions.RESULT_CANCEL) {
                    list.add(new OnCancelAction(null, null));
                } else if (button == DialogActions.RESULT_NEUTRAL) {
                    list.add(new OnNeutralAction(null, null));
                }
            }
        }
        return list.toArray(new OnAction[0]);
    }

    @Override
    public void createUi() throws Exception {
        JLabel iconLabel = new JLabel(UiUtils.createDefaultIcon(type.getIcon(), 32, type.getColor()));
        iconLabel.setVerticalAlignment(SwingConstants.TOP);
        iconLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 14));

        // Read-only and unfocusable, so it looks like a label but still wraps by words.
        JTextArea text = new JTextArea(message);
        text.setEditable(false);
        text.setFocusable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setOpaque(false);
        text.setFont(UiUtils.createFont("Font.SegoeUIRegular", 14));
        // The width is fixed so that the text area can work out how many lines it wraps to.
        text.setSize(new Dimension(MESSAGE_WIDTH, Short.MAX_VALUE));
        // Read after the fixed width was set, the preferred height is that of the wrapped lines,
        // so a message that wraps to three lines is three lines high at the set width.
        text.setPreferredSize(new Dimension(MESSAGE_WIDTH, text.getPreferredSize().height));
        JComponent shown = text;
        // A message that starts with the html tag is shown as a label instead of the text area.
        if (BasicHTML.isHTMLString(message)) {
            // a message in HTML (an import's refusal with the list of its reasons) is rendered,
            // wrapped at the same width
            JLabel html = new JLabel(message);
            html.setFont(text.getFont());
            // A JLabel holding HTML keeps its rendering View under BasicHTML.propertyKey; giving
            // it the fixed width lets getPreferredSpan on the Y axis return the wrapped height,
            // which is rounded up to whole pixels.
            View view = (View) html.getClientProperty(BasicHTML.propertyKey);
            view.setSize(MESSAGE_WIDTH, 0);
            html.setPreferredSize(new Dimension(MESSAGE_WIDTH, (int) Math.ceil(view.getPreferredSpan(View.Y_AXIS))));
            shown = html;
        }

        JPanel content = new JPanel(new BorderLayout());
        content.setOpaque(false);
        content.setBorder(BorderFactory.createEmptyBorder(18, 18, 8, 18));
        content.add(iconLabel, BorderLayout.WEST);
        content.add(shown, BorderLayout.CENTER);
        // mainPanel comes from DialogForm; the buttons go into its footer through
        // createFooterButton.
        mainPanel.add(content, BorderLayout.CENTER);

        // The first button in display order, OK when there is one, becomes the root pane's default
        // button, so Enter presses it.
        JButton first = null;
        for (OnAction action : orderedActions()) {
            // Set before the button is bound, so that actionPerformed can close this box.
            action.form = this;
            String name = action.getResult().name();
            Icon icon = UiUtils.createDefaultIcon(action.getFontAwesomeIcon(), 14,
                    UIManager.getColor("Widget.headerTextColor"));
            JButton button = createFooterButton(name, (String) action.getValue(Action.NAME), icon);
            bindActionToButton(name, action);
            button.setIcon(icon);
            if (first == null) {
                first = button;
            }
        }
        // first is null only when no action exists, which the constructors prevent.
        if (first != null) {
            dialog.getRootPane().setDefaultButton(first);
        }
        isUiCreated = true;
        super.createUi();
    }

    /**
     * OK first, then the neutral action, then Cancel; actions of one result keep their order.
     */
    List<OnAction> orderedActions() {
        // Sorting a copy leaves the given order intact; List.sort is stable, so (Cancel, OK1,
        // Neutral, OK2) becomes OK1, OK2, Neutral, Cancel.
        List<OnAction> ordered = new ArrayList<OnAction>(actions);
        ordered.sort(new Comparator<OnAction>() {
            @Override
            public int compare(OnAction a, OnAction b) {
                return Integer.compare(a.getResult().ordinal(), b.getResult().ordinal());
            }
        });
        return ordered;
    }

    public String getMessage() {
        return message;
    }

    public Type getType() {
        return type;
    }

    /**
     * The box loads nothing: its director only closes it through the buttons.
     */
    @Override
    protected WidgetDirector makeDirector() {
        // afterLoading, stopWidgetsEdition and destroy are all empty, so closing happens only
        // through destroyModal in the actions.
        return new WidgetDirector(this) {
            @Override
            public void afterLoading() {
            }

            @Override
            public void stopWidgetsEdition() {
            }

            @Override
            public void destroy() {
            }
        };
    }
}
