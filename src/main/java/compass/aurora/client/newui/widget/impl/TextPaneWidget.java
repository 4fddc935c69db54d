/*
 * Shows a single field of the data object as a header label next to a wrapping text area, laid out
 * by MigLayout inside rounded-corner panels. Each refresh empties the inner panel and removes the
 * layout callback and resize listener added by the previous refresh. It then rebuilds the label
 * and text area for the one column the descriptor must contain. Both the callback and the listener
 * set the text area's preferred width to the space right of its field panel, so the text rewraps
 * as the widget's width changes.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuErrorException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Collections;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;

import net.miginfocom.layout.BoundSize;
import net.miginfocom.layout.ComponentWrapper;
import net.miginfocom.layout.LayoutCallback;
import net.miginfocom.swing.MigLayout;

public class TextPaneWidget extends GenericWidget {

    private JPanel migLayoutPanel;

    /**
     * Font, colour and height are read from UIManager once, when the widget is constructed, into
     * final fields.
     */
    private final Font FONT = UIManager.getFont("GridObject.font");
    private final Color TEXT_COLOR = UIManager.getColor("GridObject.foreground");
    final private int HEIGHT = UIManager.getInt("GridObject.componentsHeight");
    private final int OTHER_INSETS = 5;
    /**
     * Kept so the next refresh can remove what this refresh registered; with only one column
     * allowed, one stored callback and one listener are enough.
     */
    private ComponentListener componentListener;
    private LayoutCallback layoutCallback;

    public TextPaneWidget(String uiName, UiNode parent, TableModelDescriptor descriptor,
                          Boolean enableShadow, Side... windowEdgesSides) {
        super(uiName, parent, descriptor, enableShadow, windowEdgesSides);

        // Replaces the content panel with one that paints only a rounded background instead of the
        // default panel painting.
        contentPanel = new JPanel(new BorderLayout()) {
            @Override
            public void paintComponent(Graphics g) {
                UiUtils.paintRoundedCorners((Graphics2D) g, getBackground(), getWidth(), getHeight(),
                        new Integer[]{4, 6});
            }
        };
        contentPanel.setBackground(UIManager.getColor("GridObject.background"));
        this.setResizeable(false);

        // Gap 5 between cells, a centered column constraint and a top-aligned row constraint.
        migLayoutPanel = new JPanel(new MigLayout("gap 5", "center", "top")) {
            @Override
            public void paintComponent(Graphics g) {
                UiUtils.paintRoundedCorners((Graphics2D) g, getBackground(), getWidth(), getHeight(),
                        new Integer[]{4, 6});
            }
        };
        migLayoutPanel.setBackground(UIManager.getColor("GridObject.background"));
        contentPanel.add(migLayoutPanel, BorderLayout.CENTER);


    }


    @Override
    public void refresh(Object param) throws Exception {
        super.refresh(param);

        // Removing the old listener and callback first stops them piling up across refreshes and
        // resizing a text area that is no longer shown.
        if (componentListener != null) {
            contentPanel.removeComponentListener(componentListener);
        }

        MigLayout migLayout = (MigLayout) migLayoutPanel.getLayout();
        migLayout.removeLayoutCallback(layoutCallback);
        migLayoutPanel.removeAll();
        // Checked after the panel is emptied, so a descriptor with zero or several columns leaves
        // the widget blank and throws.
        if (descriptor.getColumnCount() != 1) {
            throw new AuErrorException("TextPaneWidget can contain only one field!");
        }

        for (TableColumn c : Collections.list(descriptor.getColumns())) {
            final AuGridObjectPair field = (AuGridObjectPair) c;
            // Only a column with editable control type 2 is shown; any other type leaves the panel
            // empty.
            if (field.getEditableControlType() != 2) {
                continue;
            }
            //значение
            Object _value = null;
            try {
                // A NullPointerException is ignored silently and other exceptions are printed.
                // Either way the value stays null and becomes an empty string, so the area never
                // shows the text "null".
                _value = field.getObjectValue(data);
            } catch (Exception e) {
                //на NPE не реагируем
                if (!(e instanceof NullPointerException)) {
                    e.printStackTrace();
                }
            }
            boolean isNullValue = _value == null;
            Object value = !isNullValue ? _value : "";

            //заголовок поля


            JLabel label = new JLabel((String) field.getHeaderValue());

            label.setFont(FONT);
            label.setForeground(TEXT_COLOR);
            // The label is right-aligned, and its tooltip repeats the header text.
            label.setHorizontalAlignment(JTextField.TRAILING);
            label.setToolTipText(label.getText());
            migLayoutPanel.add(label);

            String text = String.valueOf(value);
            final JTextArea textArea = new JTextArea(text);
            textArea.setFont(FONT);
            textArea.setForeground(TEXT_COLOR);
            textArea.setWrapStyleWord(true);
            textArea.setLineWrap(true);
            // The tooltip holds the full value text. The background follows the enabled flag while
            // editability follows the separate editable flag, so the two can differ.
            textArea.setToolTipText(text);
            textArea.setBackground(
                    UIManager.getColor(
                            field.getEnabled() ?
                                    "GridObject.editableFieldColor" :
                                    "GridObject.notEditableFieldColor"));
            textArea.setEditable(field.getEditable());

            final JPanel valuePanel = UiUtils.getFlexibleRoundedField(textArea,
                    UIManager.getColor(field.getEnabled() ?
                            "GridObject.editableFieldColor" :
                            "GridObject.notEditableFieldColor"), contentPanel.getBackground());

            // "grow" lets the field panel take the extra space in its cell.
            migLayoutPanel.add(valuePanel, "grow");

            layoutCallback = new LayoutCallback() {


                @Override
                public BoundSize[] getSize(ComponentWrapper comp) {
                    // Runs each time MigLayout asks for this component's size; it adjusts the
                    // preferred width first and then returns the base class result.
                    onParentUpdate();
                    return super.getSize(comp);
                }

                private void onParentUpdate() {
                    // Example: a panel 400 pixels wide with the field panel at x 120 gives a
                    // preferred width of 280, while the height stays at the area's current
                    // preferred height.
                    int width = migLayoutPanel.getWidth() - valuePanel.getLocation().x;
                    textArea.setPreferredSize(new Dimension(width,
                            textArea.getPreferredSize().height));
                }
            };
            migLayout.addLayoutCallback(layoutCallback);

            componentListener = new ComponentAdapter() {
                @Override
                public void componentResized(ComponentEvent e) {
                    onParentUpdate();
                }

                private void onParentUpdate() {
                    int width = migLayoutPanel.getWidth() - valuePanel.getLocation().x;
                    textArea.setPreferredSize(new Dimension(width,
                            textArea.getPreferredSize().height));

                    // Unlike the layout callback, the resize handler also revalidates, so a change
                    // of width triggers a new layout with the adjusted text area.
                    migLayoutPanel.revalidate();
                }
            };
            contentPanel.addComponentListener(componentListener);

        }
        // Revalidate and repaint make the rebuilt children appear even when the widget's size did
        // not change.
        migLayoutPanel.revalidate();
        migLayoutPanel.repaint();
    }
}
