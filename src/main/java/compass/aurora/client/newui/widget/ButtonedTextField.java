/*
 * Lays out a text field with an optional action button beside it, styled from the UIManager
 * "GridObject" keys. For editable fields, the edited text is written back into the row object
 * through the column. commit runs on focus loss and on Enter, skips text that has not changed, and
 * records the new text only after the column accepted it. It then fires the widget's update event
 * with the row. When the write fails, the last committed text is shown again.
 */
package compass.aurora.client.newui.widget;

import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.impl.GenericWidget;

import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.log.LoggerContainer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * A grid object field made of a text field and, at its right, a small button bound to an action
 * (for instance "remove this answer variant"). When the field is editable, the text is written
 * back into the row object through the column when the field loses focus or Enter is pressed,
 * and the widget fires an update event for the row.
 */
public class ButtonedTextField extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JTextField textField;
    private final JButton button;
    private final GenericWidget widget;
    private final AuTableColumn column;
    private final Object data;
    /**
     * The text last written into the row; an unchanged text is not written again.
     */
    private String committedText;

    /**
     * @param text     the text shown
     * @param widget   the widget the field belongs to; it fires the update events
     * @param column   the column the value is read and written through
     * @param value    the column's value for the row (shown as text)
     * @param data     the row object
     * @param action   the action of the button; with null there is no button
     * @param editable whether the text can be edited
     */
    public ButtonedTextField(String text, GenericWidget widget, AuTableColumn column, Object value, Object data,
                             BaseAction action, boolean editable) {
        // BorderLayout with a 2-pixel horizontal gap between the text field and the button.
        super(new BorderLayout(2, 0));
        this.widget = widget;
        this.column = column;
        this.data = data;
        // An explicit text wins over the value. For example, text null and value 5 give "5"; both
        // null give "".
        this.committedText = text != null ? text : (value != null ? value.toString() : "");

        // Transparent, so the grid's background shows around the text field and the button.
        setOpaque(false);
        textField = new JTextField(committedText);
        textField.setEditable(editable);
        textField.setFont(UIManager.getFont("GridObject.font"));
        Color fore = UIManager.getColor("GridObject.foreground");
        if (fore != null) {
            textField.setForeground(fore);
        }
        // The background key depends on editable. A missing key leaves the look-and-feel colour.
        Color back = UIManager.getColor(editable ? "GridObject.editableFieldColor" : "GridObject.notEditableFieldColor");
        if (back != null) {
            textField.setBackground(back);
        }
        textField.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
        // An empty text gets no tooltip.
        textField.setToolTipText(committedText.isEmpty() ? null : committedText);
        // getInt gives 0 for a missing key, and then the field keeps its natural height. Only the
        // height is overridden, never the width.
        int height = UIManager.getInt("GridObject.componentsHeight");
        if (height > 0) {
            textField.setPreferredSize(new Dimension(textField.getPreferredSize().width, height));
        }
        add(textField, BorderLayout.CENTER);

        if (action != null) {
            // The button takes its text and icon from the action.
            button = new JButton(action);
            button.setFocusPainted(false);
            button.setContentAreaFilled(false);
            button.setBorderPainted(false);
            button.setMargin(new java.awt.Insets(0, 2, 0, 2));
            // Only editable fields may run the button's action.
            button.setEnabled(editable && action.isEnabled());
            add(button, BorderLayout.EAST);
        } else {
            button = null;
        }

        // A non-editable field gets no listeners, so it never writes into the row.
        if (editable) {
            textField.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    commit();
                }
            });
            // Enter fires actionPerformed. When Enter is followed by focus loss, the second commit
            // returns early because the text already equals committedText.
            textField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    commit();
                }
            });
        }
    }

    public JTextField getTextField() {
        return textField;
    }

    /**
     * The button, or null when the field was made without an action.
     */
    public JButton getButton() {
        return button;
    }

    /**
     * Writes a changed text into the row and fires the widget's update event. A failed write is
     * logged and the old text is shown again.
     */
    private void commit() {
        String text = textField.getText();
        // The comparison is against the last text written, not the text the field was made with,
        // once a commit has succeeded.
        if (text.equals(committedText)) {
            return;
        }
        try {
            // The write comes first, so committedText and the tooltip change only after the column
            // accepted the text.
            column.setObjectValue(data, text);
            committedText = text;
            textField.setToolTipText(text.isEmpty() ? null : text);
            // If an update listener throws, the row already holds the new text and committedText
            // equals it. The catch therefore leaves the shown text as it is.
            widget.fireOnUpdate(new WidgetEvent(widget, data));
        } catch (Exception e) {
            LoggerContainer.error("ButtonedTextField: cannot write value: " + e.getMessage());
            // After a failed write the field shows the text last written again.
            textField.setText(committedText);
        }
    }
}
