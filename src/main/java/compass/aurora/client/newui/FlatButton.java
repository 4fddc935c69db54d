/*
 * Button that paints itself into an offscreen image and draws that image with a varying alpha, so
 * it pulses. A click starts a 30 ms Swing timer, and a second click stops it at full opacity. Each
 * tick recomputes alpha and repaints.
 */
package compass.aurora.client.newui;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.Timer;

@Deprecated
@SuppressWarnings("serial")
public class FlatButton extends JButton implements ActionListener
{
  /**
   * Half opacity until the first timer tick or the second click.
   */
  float alpha = 0.5f;
  Timer timer;
  int animationDuration = 2000;
  long animStartTime;
  Image buttonImage;
  
  public FlatButton(String text)
  {
    super(text);
    setOpaque(true);
    timer = new Timer(30, this);
    addActionListener(this);
  }
  
  @Override
  protected void paintComponent(Graphics g)
  {    
    // A new image is made each paint, the button is painted into it, and it is drawn with the current alpha.
    buttonImage = (BufferedImage) createImage(this.getWidth(), this.getHeight());
    Graphics gButton = buttonImage.getGraphics();
    gButton.setClip(g.getClip());
    
    super.paintComponent(gButton);    
    
    Graphics2D g2d = (Graphics2D)g;
    AlphaComposite newComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha);
    g2d.setComposite(newComposite);
    g2d.drawImage(buttonImage, 0, 0, null);
  }

  public void actionPerformed(ActionEvent e)
  {
    if(e.getSource().equals(this))
    {
      if(!timer.isRunning())
      {
        animStartTime = System.nanoTime()/1000000;
        timer.start();
      }
      else
      {
        timer.stop();
        alpha = 1f;
      }
    }
    else
    {
      // Timer tick: alpha falls from 1 to 0 over the first 1000 ms and rises back by 2000 ms. For
      // example, 500 ms gives fraction 0.25 and alpha 0.5. Past 2000 ms the start time resets, and
      // that tick clamps the fraction to 1.
      long currentTime = System.nanoTime()/1000000;
      long totalTime = currentTime - animStartTime;
      if(totalTime > animationDuration)
        animStartTime = currentTime;
      float fraction = (float)totalTime/animationDuration;
      fraction = Math.min( 1.0f, fraction );
      alpha = Math.abs(1f - 2 * fraction);
      repaint();
    }
  }
}
