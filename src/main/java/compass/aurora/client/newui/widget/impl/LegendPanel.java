/*
 * Draws a rounded swatch: a filled rounded rectangle inside the panel's insets, with an outline of
 * a given colour and thickness drawn over it. The fixed 4-pixel empty border supplies those
 * insets, and the panel's own background is painted around them.
 */
package compass.aurora.client.newui.widget.impl;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class LegendPanel extends JPanel
{
    private Color fillColor;
    private Color edgeColor;
    private int edgeThickness;
    private final int arc = 8;

    public LegendPanel( Color panelColor, Color edgeColor, int edgeThickness )
    {
        setBorder( BorderFactory.createEmptyBorder( 4, 4, 4, 4 ) );
        this.fillColor = panelColor;
        this.edgeColor = edgeColor;
        this.edgeThickness = edgeThickness;
    }

    @Override
    protected void paintComponent( Graphics g )
    {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        g2d.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );

        super.paintComponent( g );
        Insets insets = getInsets();
        // The outline starts half a thickness in and is a full thickness smaller, so the stroke
        // stays inside the fill. For thickness 2 it starts 1 pixel in and is 2 pixels narrower and
        // shorter. The cast drops the half for odd values, so 3 gives 1.
        int halfThickness = (int) ( edgeThickness / 2F );

        g2d.setColor( fillColor );
        g2d.fillRoundRect( insets.left, insets.top, 
                           getWidth() - ( insets.left + insets.right ), 
                           getHeight() - ( insets.top + insets.bottom ), arc, arc );

        g2d.setColor( edgeColor );
        // The previous stroke is restored so that the wider stroke does not carry over to later
        // painting with the same Graphics.
        Stroke oldStroke = g2d.getStroke();
        g2d.setStroke( new BasicStroke( edgeThickness ) );
        g2d.drawRoundRect( insets.left + halfThickness, insets.top + halfThickness, 
                           getWidth() - ( insets.left + insets.right + edgeThickness ), 
                           getHeight() - ( insets.top + insets.bottom + edgeThickness ), 
                           arc, arc );
        g2d.setStroke( oldStroke );
    }
}
