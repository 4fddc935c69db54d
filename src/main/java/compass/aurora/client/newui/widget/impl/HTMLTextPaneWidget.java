/*
 * Shows one value of the loaded data as read-only HTML in a scrolled text pane. refresh reads that
 * value through the descriptor's first column after the superclass refresh and puts its text in
 * the pane, or an empty string for null.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;

import java.awt.BorderLayout;

import javax.swing.JTextPane;
import javax.swing.UIManager;

public class HTMLTextPaneWidget extends GenericWidget.GenericScrollWidget {

    private JTextPane textPane = new JTextPane();

    public HTMLTextPaneWidget(String title, UiNode parent, TableModelDescriptor descriptor, boolean enableShadow, GenericWidget.Side... windowEdgesSides) {
        super(title, parent, descriptor, enableShadow, windowEdgesSides);
        textPane.setFont(UIManager.getFont("TextArea.font"));
        textPane.setEditable(false);
        textPane.setContentType("text/html");
        contentPanel.setLayout(new BorderLayout());
        setScrollComponent(textPane, true, null, BorderLayout.CENTER);
        scrollPane.setAutoscrolls(false);
    }

    @Override
    public void refresh(Object param) throws Exception {
        super.refresh(param);
        // Without a datasource the previous text stays.
        if (datasource == null)
            return;

        AuTableColumn col = (AuTableColumn) descriptor.getColumn(0);
        Object value = col.getObjectValue(data);
        textPane.setText(value == null ? "" : value.toString());
        textPane.revalidate();
        // Moving the caret to the start shows the top of the new text.
        textPane.setCaretPosition(0);
    }

    public JTextPane getTextPane() {
        return textPane;
    }
}
