/*
 * Checks three static geometry helpers of UiUtils. frameFitToRect moves a frame's origin so the
 * frame lies inside a bounding rectangle. autoPlacementColumns counts how many columns of a given
 * width fit. roundedShape builds a shape whose bounds are exactly the requested size at the
 * origin.
 */
package compass.aurora.client.newui;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class UiUtilsTest {

    @Test
    public void frameInsideRectStaysWhereItIs() {
        // The frame is 200 by 100 at (100, 50), so it ends at (300, 150); that is inside 800 by
        // 600, so the origin comes back unchanged.
        assertEquals(new Point(100, 50), UiUtils.frameFitToRect(100, 50, 200, 100, new Rectangle(0, 0, 800, 600)));
    }

    @Test
    public void frameCrossingRightAndBottomEdgesMovesBack() {
        // 700 + 200 > 800 and 550 + 100 > 600: moved to 600 and 500.
        assertEquals(new Point(600, 500), UiUtils.frameFitToRect(700, 550, 200, 100, new Rectangle(0, 0, 800, 600)));
    }

    @Test
    public void frameLargerThanRectStaysAtItsOrigin() {
        // The frame is larger than the rectangle both ways, so the expected origin is the
        // rectangle's own (10, 20), not the passed (50, 50).
        assertEquals(new Point(10, 20), UiUtils.frameFitToRect(50, 50, 1000, 1000, new Rectangle(10, 20, 300, 300)));
    }

    @Test
    public void autoPlacementFitsAsManyColumnsAsWidthAllows() {
        // 950 / 300 gives 3 whole columns, while a width under one column and a zero column width
        // both still give 1.
        assertEquals(3, UiUtils.autoPlacementColumns(950, 300));
        assertEquals(1, UiUtils.autoPlacementColumns(200, 300));
        assertEquals(1, UiUtils.autoPlacementColumns(500, 0));
    }

    @Test
    public void roundedShapeFillsItsRectangle() {
        // Only the bounds are checked: whatever the last four arguments are, the 120 by 40 box
        // must stay at the origin.
        Rectangle2D bounds = UiUtils.roundedShape(120, 40, 4, 6, 2, 8).getBounds2D();
        assertEquals(0, bounds.getX(), 0.001);
        assertEquals(0, bounds.getY(), 0.001);
        assertEquals(120, bounds.getWidth(), 0.001);
        assertEquals(40, bounds.getHeight(), 0.001);
    }
}
