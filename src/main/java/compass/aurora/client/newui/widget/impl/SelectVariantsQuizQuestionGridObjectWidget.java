/*
 * Shows grid-object fields so that columns whose header begins with a fixed prefix are edited
 * through a ButtonedTextField. That field gets a typed-length limit when the column declares a
 * maximum length. Every other column falls back to the parent GridObjectWidget view. Values are
 * read from the bound data object, and a failed read leaves the field showing empty text.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.ButtonedTextField;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

public class SelectVariantsQuizQuestionGridObjectWidget extends GridObjectWidget {

    public SelectVariantsQuizQuestionGridObjectWidget(String uiName,
                                                      UiNode parent,
                                                      TableModelDescriptor descriptor,
                                                      boolean enableShadow,
                                                      Side... windowEdgesSides) throws Exception {
        super(uiName, parent, descriptor, enableShadow, windowEdgesSides);
    }

    @Override
    JComponent initValueView(AuTableColumn tableColumn, boolean isEditable) throws Exception {

        // A NullPointerException from the read is ignored silently and any other exception is
        // printed; in both cases the value stays null and is shown as an empty string.
        Object _value = null;
        try {
            _value = tableColumn.getObjectValue(data);
        } catch (Exception e) {
            //на NPE не реагируем
            if (!(e instanceof NullPointerException)) {
                e.printStackTrace();
            }
        }
        boolean isNullValue = _value == null;
        Object value = !isNullValue ? _value : "";

        // The header must be a String for this cast, and the prefix test is case-sensitive.
        if (((String) tableColumn.getHeaderValue()).startsWith("Вариант")) {
            String textValue = !isNullValue ? value.toString() : "";
            ButtonedTextField valueView =
                    new ButtonedTextField(textValue, this, tableColumn, value, data, (BaseAction) tableColumn.getMetadata(), isEditable);
            // A maximum length of zero or below means no limit and no key listener.
            if (tableColumn.getMaxLength() > 0) {
                valueView.getTextField().addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyTyped(KeyEvent e) {
                        // A typed character is blocked when the text already has the maximum
                        // length, unless it is backspace or delete or some text is selected and
                        // would be replaced. Example: with a maximum of 10, 10 characters present
                        // and no selection, typing a letter shows a warning reporting 11.
                        if (valueView.getTextField().getText().length() >= tableColumn.getMaxLength()
                                && e.getKeyChar() != KeyEvent.VK_BACK_SPACE
                                && e.getKeyChar() != KeyEvent.VK_DELETE
                                && (valueView.getTextField().getSelectedText() == null
                                || valueView.getTextField().getSelectedText().isEmpty())
                        ) {
                            ((FormDirector) ((AbstractForm) parent).getMainApplet().getFormDirector()).showMessageBox("Слишком длинное описание: " + (valueView.getTextField().getText().length() + 1)
                                    + ". Максимально допустимо " + tableColumn.getMaxLength() + " символов.", parent, NotifyDialogForm.Type.WARNING);
                            // Consuming the event stops the character from being inserted.
                            e.consume();
                        }
                    }
                });
            }
            return valueView;
        } else {
            return super.initValueView(tableColumn, isEditable);
        }
    }

}
