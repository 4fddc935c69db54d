/*
 * Draws a rounded bar whose filled width is the share current/maximum of the component's width,
 * fills the whole bar in the warning colour when isOverLimit holds, and centres getText over it.
 * The setters only store values; refresh updates the tooltip and repaints, and getPreferredSize
 * sizes the component to the text.
 */
package compass.aurora.client.newui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * A bar showing how much of a limit is used (pallets of a truck, credit limit...): the filled
 * part is current / maximum of the width, with the text "current из maximum" over it. A bar over
 * its limit, or one marked with setError, is drawn in the warning colour. The values are set with
 * the setters and shown on refresh.
 */
public class AuProgressBar extends JComponent
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Held as Number so integer and decimal amounts keep their own text form in getText: an Integer
   * 12 prints 12, a Double 12.0 prints 12.0.
   */
  private Number maximum = 0;
  private Number current = 0;
  private boolean error = false;
  
  public AuProgressBar()
  {
    // Not opaque: only the bar shape is painted, so the parent shows around the rounded corners
    // and beyond the filled part.
    setOpaque(false);
    setForeground(color("ProgressBar.foreground", new Color(0x7a8aa9)));
  }
  
  private static Color color(String key, Color fallback)
  {
    Color color = UIManager.getColor(key);
    return color != null ? color : fallback;
  }
  
  /**
   * The limit; null counts as 0.
   */
  public void setMaximum(Number maximum)
  {
    this.maximum = maximum != null ? maximum : 0;
  }
  
  /**
   * The used amount; null counts as 0.
   */
  public void setCurrent(Number current)
  {
    this.current = current != null ? current : 0;
  }
  
  /**
   * Marks the bar as wrong whatever its values (null: not marked).
   */
  public void setError(Boolean error)
  {
    this.error = Boolean.TRUE.equals(error);
  }
  
  /**
   * Part of the limit used, from 0 to 1; 0 for a limit of 0 or less.
   */
  public double getFraction()
  {
    double max = maximum.doubleValue();
    if (max <= 0)
      return 0;
    // Clamped to 0..1: current 15 of 20 gives 0.75, current 25 of 20 gives 1, and a negative
    // current gives 0.
    return Math.max(0, Math.min(1, current.doubleValue() / max));
  }
  
  /**
   * Whether the bar is to be shown as wrong: marked so, or over a positive limit.
   */
  public boolean isOverLimit()
  {
    // With a limit of 0 or less only the error mark can give the warning colour, since nothing
    // counts as over such a limit.
    return error || (maximum.doubleValue() > 0 && current.doubleValue() > maximum.doubleValue());
  }
  
  public String getText()
  {
    return current + " из " + maximum;
  }
  
  /**
   * Shows the values set.
   */
  public void refresh()
  {
    // The setters repaint nothing, so new values appear only after this call.
    setToolTipText(getText());
    repaint();
  }
  
  @Override
  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    FontMetrics metrics = getFontMetrics(getFont() != null ? getFont() : UIManager.getFont("Label.font"));
    // Text width plus 10 pixels on each side and text height plus 4; a size set explicitly wins.
    return new Dimension(metrics.stringWidth(getText()) + 20, metrics.getHeight() + 4);
  }
  
  @Override
  protected void paintComponent(Graphics g)
  {
    // Works on a copy of the Graphics, disposed in finally, so the hint, colour and font set here
    // do not carry over into the caller's painting.
    Graphics2D g2 = (Graphics2D) g.create();
    try
    {
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      // With width 200 and fraction 0.75 the filled part is 150 pixels.
      int filled = (int) Math.round(getWidth() * getFraction());
      g2.setColor(isOverLimit() ? color("ProgressBar.errorColor", new Color(0xf2b8b5))
          : color("ProgressBar.filledColor", new Color(0xc5d6ec)));
      // Over the limit the whole width is filled whatever the fraction, so the warning colour
      // covers the bar.
      g2.fillRoundRect(0, 0, isOverLimit() ? getWidth() : filled, getHeight(), 6, 6);
      if (getFont() != null)
        g2.setFont(getFont());
      FontMetrics metrics = g2.getFontMetrics();
      String text = getText();
      g2.setColor(getForeground());
      // Centred horizontally but never starting left of x = 2, so a text wider than the bar stays
      // readable from its start; vertically the text box is centred and drawn from its ascent.
      g2.drawString(text, Math.max(2, (getWidth() - metrics.stringWidth(text)) / 2),
          (getHeight() - metrics.getHeight()) / 2 + metrics.getAscent());
    }
    finally
    {
      g2.dispose();
    }
  }
}
