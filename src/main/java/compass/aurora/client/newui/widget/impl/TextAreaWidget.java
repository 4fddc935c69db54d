/*
 * Shows the value of the descriptor's first column in a scrollable text area. When built as
 * editable, it writes the edited text back to that column of the data object each time the area
 * loses focus, then fires an update event. refresh reloads the data through the superclass and
 * copies the column value into the area.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.events.WidgetEvent;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;

import java.awt.BorderLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class TextAreaWidget extends GenericWidget.GenericScrollWidget {

    private JTextArea textArea = new JTextArea();
    private boolean editable;

    public TextAreaWidget(String uiName,
                          UiNode parent,
                          TableModelDescriptor descriptor,
                          boolean enableShadow,
                          boolean editable,
                          Side... windowEdgesSides) {
        super(uiName, parent, descriptor, enableShadow, windowEdgesSides);


        this.editable = editable;
        textArea.setEditable(this.editable);
        textArea.setFont(UIManager.getFont("TextArea.font"));

        // Only editable widgets get the focus listener, so read-only areas never write back.
        if (editable) {
            textArea.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    super.focusLost(e);
                    // The write-back is deferred to a later event-dispatch cycle. A failure is
                    // printed, and in that case no update event is fired.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run(){
                            try {
                                ((AuTableColumn) descriptor.getColumn(0)).setObjectValue(data, textArea.getText());
                                fireOnUpdate(new WidgetEvent(TextAreaWidget.this, data));
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }

        contentPanel.setLayout(new BorderLayout());

        setScrollComponent(textArea, true, null, BorderLayout.CENTER);
        // Disables drag-triggered autoscrolling of the scroll pane.
        scrollPane.setAutoscrolls(false);
    }

    public void refresh(Object param) throws Exception {
        super.refresh(param);

        // Without a datasource the area keeps its previous text.
        if (datasource == null) {
            return;
        }

        Object value = ((AuTableColumn) descriptor.getColumn(0)).getObjectValue(data);
        // A null value from column 0 is shown as empty text.
        textArea.setText(value == null ? "" : value.toString());
        textArea.revalidate();
        // Moving the caret to the start keeps the view at the top of the new text instead of
        // wherever the old caret was.
        textArea.setCaretPosition(0);


    }

    public JTextArea getTextArea() {
        return textArea;
    }

    public boolean isEditable() {
        return editable;
    }

}
