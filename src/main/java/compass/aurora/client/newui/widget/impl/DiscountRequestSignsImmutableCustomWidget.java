/*
 * Builds a fixed grid of labels in the widget's content panel: one row per entry of SIGNERS, with
 * the caption, a signature line and a date line, drawn on a rounded background. Everything is set
 * in the constructor from the GridObject look-and-feel keys, and nothing changes afterwards.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The signature block under a discount request: for each party a caption and blank lines for
 * the signature, its transcript and the date. It shows no data and never changes, so it has no
 * descriptor and its director does not look it up.
 */
public class DiscountRequestSignsImmutableCustomWidget extends GenericWidget {

    /**
     * The parties that sign the request, top to bottom.
     */
    static final String[] SIGNERS = {"Запрос составил", "Согласовано", "Утверждено"};
    private static final String SIGN_LINE = "____________________ / ____________________ /";
    private static final String DATE_LINE = "«____» ______________ 20___ г.";

    public DiscountRequestSignsImmutableCustomWidget(String title, UiNode parent, boolean enableShadow,
                                                     Side... windowEdgesSides) {
        super(title, parent, null, enableShadow, windowEdgesSides);

        Color background = UIManager.getColor("GridObject.background");
        // The panel fills its rounded background itself with its background colour; the default
        // painting is not called.
        contentPanel = new JPanel(new GridBagLayout()) {
            private static final long serialVersionUID = 1L;

            @Override
            public void paintComponent(Graphics g) {
                UiUtils.paintRoundedCorners((Graphics2D) g, getBackground(), getWidth(), getHeight(), 4, 6);
            }
        };
        // White when the look and feel sets no GridObject background.
        contentPanel.setBackground(background != null ? background : Color.WHITE);
        setResizeable(false);

        Font font = UIManager.getFont("GridObject.font");
        Color foreground = UIManager.getColor("GridObject.foreground");
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.LINE_START;
        for (int row = 0; row < SIGNERS.length; row++) {
            c.gridy = row;
            // Outer rows get 10 px from the panel's edge and inner rows 4 px on each side. With
            // three rows that gives 10 px above the first, 8 between rows (4 + 4) and 10 below the
            // last. Every cell has 15 px on its left and 10 on its right.
            c.insets = new Insets(row == 0 ? 10 : 4, 15, row == SIGNERS.length - 1 ? 10 : 4, 10);
            c.gridx = 0;
            c.weightx = 0;
            contentPanel.add(label(SIGNERS[row] + ":", font, foreground), c);
            c.gridx = 1;
            contentPanel.add(label(SIGN_LINE, font, foreground), c);
            c.gridx = 2;
            // The date column takes the spare width, so the blocks stay at the left.
            c.weightx = 1;
            contentPanel.add(label(DATE_LINE, font, foreground), c);
        }
    }

    /**
     * A null font or colour from the look and feel leaves the label's default.
     */
    private static JLabel label(String text, Font font, Color foreground) {
        JLabel label = new JLabel(text);
        if (font != null) {
            label.setFont(font);
        }
        if (foreground != null) {
            label.setForeground(foreground);
        }
        return label;
    }
}
