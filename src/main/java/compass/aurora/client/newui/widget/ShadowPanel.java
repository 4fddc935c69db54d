/*
 * A panel that paints its background over a fading black shadow. The empty border keeps the
 * children out of the shadow strip on the right and bottom. The panel is not opaque, so whatever
 * is behind shows through the shadow's translucent parts.
 */
package compass.aurora.client.newui.widget;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Content pane of the popup dialogs: paints its background inset by the shadow size and a soft
 * shadow, fading out, along the right and bottom edges. The children are laid out inside the
 * shadow margin.
 */
public class ShadowPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Width of the shadow, in pixels.
     */
    public static final int SHADOW_SIZE = 4;
    private static final float SHADOW_OPACITY = 0.25f;

    public ShadowPanel() {
        super();
        setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder(0, 0, SHADOW_SIZE, SHADOW_SIZE));
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Drawing on a copy keeps the anti-aliasing and composite changes from reaching the
        // children's painting; the copy is released in finally.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            int w = getWidth() - SHADOW_SIZE;
            int h = getHeight() - SHADOW_SIZE;
            // Each ring is lighter than the one inside it, so the shadow fades outwards.
            for (int i = SHADOW_SIZE; i >= 1; i--) {
                // With SHADOW_SIZE 4, the alphas are 0.0625, 0.125, 0.1875 and 0.25 for offsets 4,
                // 3, 2 and 1. Nearer the panel the overlapping rectangles stack up, so it grows
                // darker there.
                float alpha = SHADOW_OPACITY * (SHADOW_SIZE - i + 1) / SHADOW_SIZE;
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
                g2.setColor(Color.BLACK);
                g2.fillRect(i, i, w, h);
            }
            g2.setComposite(AlphaComposite.SrcOver);
            g2.setColor(getBackground());
            // The background then covers everything except the right and bottom strips,
            // SHADOW_SIZE pixels wide, so only those strips show the shadow.
            g2.fillRect(0, 0, w, h);
        } finally {
            g2.dispose();
        }
    }
}
