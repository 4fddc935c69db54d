/*
 * Renders every header cell as the label produced by DefaultTableCellRenderer, restyled on each
 * call. The caption is passed through toHtml, and colours, font, border and tooltip are set for
 * each cell.
 */
package compass.aurora.client.newui.widget;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Header renderer of the report grids: the caption centred on the grid header colour, wrapped
 * in HTML so long captions break into lines, with a right and bottom line in the grid border
 * colour and the full caption as tooltip.
 */
public class CustomTableHeaderRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    public CustomTableHeaderRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
        setVerticalAlignment(SwingConstants.CENTER);
        // Opaque, so the header background colour is actually painted.
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                   int row, int column) {
        String caption = value == null ? "" : value.toString();
        // isSelected and hasFocus are passed as false, so header cells never draw the selection or
        // focus look.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, toHtml(caption), false, false, row, column);

        // The UIManager defaults apply only when there is no table or table header; either key may
        // give null.
        Color background = UIManager.getColor("Grid.headerColor");
        Color foreground = UIManager.getColor("Grid.headerFontColor");
        if (table != null && table.getTableHeader() != null) {
            // The header's own colours, set by the grid, win over the defaults.
            background = table.getTableHeader().getBackground();
            foreground = table.getTableHeader().getForeground();
            label.setFont(table.getTableHeader().getFont());
        }
        label.setBackground(background);
        label.setForeground(foreground);

        Color borderColor = UIManager.getColor("Grid.borderColor");
        // A 1-pixel line on the bottom and right only, grey when the key is missing. The empty
        // border adds 2 pixels of padding inside the line.
        Border line = BorderFactory.createMatteBorder(0, 0, 1, 1, borderColor != null ? borderColor : Color.GRAY);
        label.setBorder(BorderFactory.createCompoundBorder(line, BorderFactory.createEmptyBorder(0, 2, 0, 2)));
        // The tooltip shows the plain caption, not the HTML.
        label.setToolTipText(caption.isEmpty() ? null : caption);
        return label;
    }

    /**
     * The caption as centred HTML, its line breaks kept and its markup characters escaped. An
     * empty caption stays empty.
     */
    static String toHtml(String caption) {
        // An empty caption is not wrapped, so an empty header shows nothing.
        if (caption.isEmpty()) {
            return caption;
        }
        // "&" is replaced first so the entities added afterwards are not escaped again. For
        // example, "A<B\nC" becomes "A&lt;B<br>C".
        String escaped = caption.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\n", "<br>");
        return "<html><div style='text-align:center'>" + escaped + "</div></html>";
    }
}
