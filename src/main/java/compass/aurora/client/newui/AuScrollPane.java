/*
 * Replaces both scroll bars' UI with FlatScrollBarUI, an inner class that reads the pane's colour
 * fields while painting, so a changed colour needs only a repaint. The bars get a fixed thickness
 * and the pane an empty border. When a corner-rounding flag is set, the pane turns non-opaque and
 * paints a rounded shape in the view's background instead of its normal background.
 */
package compass.aurora.client.newui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Scroll pane in the application's flat style: thin scroll bars with a rounded thumb on the
 * pane's background, and optionally rounded top and bottom corners. The colours come from the
 * look and feel ("ScrollBar.*" keys) and can be set per pane.
 */
public class AuScrollPane extends JScrollPane
{
  private static final long serialVersionUID = 1L;
  private static final int BAR_WIDTH = 10;
  private static final int CORNER_ARC = 8;
  
  private Color customBackground;
  private Color customThumbColor;
  private Color customArrowColor;
  private boolean roundedTop = false;
  private boolean roundedBottom = false;
  
  public AuScrollPane(Component view)
  {
    super(view);
    // Colours are read before installBarUi runs, because it uses customBackground; missing
    // look-and-feel keys fall back to fixed colours.
    customBackground = color("ScrollBar.background", new Color(0xd7dfec));
    customThumbColor = color("ScrollBar.thumb", new Color(0x9aa9c1));
    customArrowColor = color("ScrollBar.foreground", new Color(0x7a8aa9));
    setBorder(BorderFactory.createEmptyBorder());
    // 16 pixels per wheel notch or arrow click, in both directions.
    getVerticalScrollBar().setUnitIncrement(16);
    getHorizontalScrollBar().setUnitIncrement(16);
    installBarUi(getVerticalScrollBar());
    installBarUi(getHorizontalScrollBar());
  }
  
  /**
   * A pane of the given preferred size.
   */
  public AuScrollPane(Component view, Dimension preferredSize)
  {
    this(view);
    setPreferredSize(preferredSize);
  }
  
  private static Color color(String key, Color fallback)
  {
    Color color = UIManager.getColor(key);
    return color != null ? color : fallback;
  }
  
  private void installBarUi(JScrollBar bar)
  {
    bar.setUI(new FlatScrollBarUI());
    bar.setOpaque(true);
    bar.setBackground(customBackground);
    // Only the thickness is fixed; the layout replaces the 0 length and stretches the bar along
    // the pane.
    if (bar.getOrientation() == JScrollBar.VERTICAL)
      bar.setPreferredSize(new Dimension(BAR_WIDTH, 0));
    else
      bar.setPreferredSize(new Dimension(0, BAR_WIDTH));
  }
  
  /**
   * The colour behind the scroll bars (the track).
   */
  public void setCustomBackground(Color customBackground)
  {
    // installBarUi copied the colour into each bar's background, so both bars are set again; the
    // track itself reads the field while painting.
    this.customBackground = customBackground;
    getVerticalScrollBar().setBackground(customBackground);
    getHorizontalScrollBar().setBackground(customBackground);
    repaint();
  }
  
  public Color getCustomBackground()
  {
    return customBackground;
  }
  
  public void setCustomThumbColor(Color customThumbColor)
  {
    this.customThumbColor = customThumbColor;
    // paintThumb reads the field while painting, so a repaint is enough.
    repaint();
  }
  
  public Color getCustomThumbColor()
  {
    return customThumbColor;
  }
  
  /**
   * The colour of the scroll arrows.
   */
  public Color getCustomArrowColor()
  {
    return customArrowColor;
  }
  
  /**
   * With true the top corners of the pane are rounded.
   */
  public void setRoundedTop(boolean roundedTop)
  {
    this.roundedTop = roundedTop;
    // Rounded corners need the pane non-opaque so the parent shows outside the arcs; it turns
    // opaque again only when both flags are false.
    setOpaque(!(roundedTop || roundedBottom));
    repaint();
  }
  
  /**
   * With true the bottom corners of the pane are rounded.
   */
  public void setRoundedBottom(boolean roundedBottom)
  {
    this.roundedBottom = roundedBottom;
    setOpaque(!(roundedTop || roundedBottom));
    repaint();
  }
  
  @Override
  protected void paintComponent(Graphics g)
  {
    if (!roundedTop && !roundedBottom)
    {
      super.paintComponent(g);
      return;
    }
    // The rounded shape takes the view's background so it blends with the content; with no view
    // the pane's own background is used.
    Color background = getViewport().getView() != null ? getViewport().getView().getBackground() : getBackground();
    int top = roundedTop ? CORNER_ARC : 0;
    int bottom = roundedBottom ? CORNER_ARC : 0;
    // CORNER_ARC goes to the rounded side and 0 to the square one, so roundedTop alone passes 8,
    // 8, 0, 0.
    UiUtils.paintRoundedCorners((Graphics2D) g, background, getWidth(), getHeight(), top, top, bottom, bottom);
  }
  
  /**
   * Thin scroll bar: the track in the pane's background, a rounded thumb, small arrows.
   */
  private class FlatScrollBarUI extends BasicScrollBarUI
  {
    @Override
    protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds)
    {
      // The track is a flat rectangle in the pane's current background colour.
      g.setColor(customBackground);
      g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
    }
    
    @Override
    protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds)
    {
      // Nothing is drawn for an empty thumb or a disabled bar.
      if (thumbBounds.isEmpty() || !scrollbar.isEnabled())
        return;
      Graphics2D g2 = (Graphics2D) g.create();
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setColor(customThumbColor);
      // The arc equals the shorter side, so the thumb has fully rounded ends; a 10 by 60 thumb is
      // drawn 8 by 58 with arc 10 after the one-pixel inset that keeps it off the track edges.
      int arc = Math.min(thumbBounds.width, thumbBounds.height);
      g2.fillRoundRect(thumbBounds.x + 1, thumbBounds.y + 1, thumbBounds.width - 2, thumbBounds.height - 2, arc, arc);
      g2.dispose();
    }
    
    @Override
    protected JButton createDecreaseButton(int orientation)
    {
      return createArrow(orientation);
    }
    
    @Override
    protected JButton createIncreaseButton(int orientation)
    {
      return createArrow(orientation);
    }
    
    private JButton createArrow(int orientation)
    {
      // Background, shadow and highlight are all the track colour, so the button shows no bevel
      // and only the arrow in customArrowColor stands out.
      BasicArrowButton button = new BasicArrowButton(orientation, customBackground, customBackground,
          customArrowColor, customBackground);
      button.setBorder(BorderFactory.createEmptyBorder());
      // Square buttons as wide as the bar is thick.
      button.setPreferredSize(new Dimension(BAR_WIDTH, BAR_WIDTH));
      return button;
    }
  }
}
