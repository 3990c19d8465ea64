/*
 * Tests each Renderable by running commands in order through render onto a fresh transparent 30 by
 * 30 image, then checking single pixels for exact colours or for any paint at all.
 */
package chase.koho;

import static org.junit.Assert.*;

import chase.koho.Renderable.*;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/**
 * Renders commands in order onto one image's Graphics2D, as a caller does, and checks pixels.
 */
public class RenderableTest {

    static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;
    static final Rectangle2D SQUARE = new Rectangle2D.Double(5, 5, 10, 10);

    static BufferedImage render(Renderable... list) {
        // TYPE_INT_ARGB starts every pixel at zero, so painted treats any non-zero pixel as
        // touched, whatever its colour.
        BufferedImage image = new BufferedImage(30, 30, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        for (Renderable r : list) {
            r.render(g);
        }
        return image;
    }

    static boolean painted(BufferedImage image, int x, int y) {
        return image.getRGB(x, y) != 0;
    }

    @Test
    public void colourAppliesToLaterCommandsOnly() {
        BufferedImage image = render(new Colour(Color.RED), new Fill(SQUARE),
                new Colour(Color.BLUE), new Fill(new Rectangle2D.Double(20, 0, 5, 5)));
        assertEquals(RED, image.getRGB(10, 10));
        assertEquals(BLUE, image.getRGB(22, 2));
    }

    @Test
    public void strokeSetsWidthAndCaps() {
        Draw line = new Draw(new Line2D.Double(5, 10, 15, 10));
        // The line runs from x 5 to 15 at width 6, so paint at (3,10) shows the cap reaching past
        // the end; (2,7) is about 4.2 from the end point, outside a round cap of radius 3.
        BufferedImage round = render(new Stroke(6f), line);
        assertTrue(painted(round, 10, 12));
        assertTrue(painted(round, 3, 10));
        assertFalse(painted(round, 2, 7));
        // The default BasicStroke cap is square, reaching 3 past the end in both axes, so it
        // covers (2,7) where the Stroke(6f) result does not.
        assertTrue(painted(render(new Stroke(new BasicStroke(6f)), line), 2, 7));
    }

    @Test
    public void drawOutlinesOnly() {
        BufferedImage image = render(new Draw(SQUARE));
        // The left edge passes x 5 while the centre (10,10) stays empty.
        assertTrue(painted(image, 5, 10));
        assertFalse(painted(image, 10, 10));
    }

    @Test
    public void fillPaintsInside() {
        assertTrue(painted(render(new Fill(SQUARE)), 10, 10));
    }

    @Test
    public void textSitsOnBaseline() {
        // With the baseline at y 20, the glyph must reach row 19 yet leave row 20 bare, since W
        // has no descender.
        BufferedImage image = render(new Text(2, 20, "W"));
        boolean onBaseline = false;
        for (int x = 0; x < 30; x++) {
            onBaseline |= painted(image, x, 19);
            assertFalse(painted(image, x, 20));
        }
        assertTrue(onBaseline);
    }

    @Test
    public void pointSizeIsRadius() {
        // A size of 2.5 around x 10 should cover x 9 and 12 but not 7 or 13 on row 10.
        BufferedImage image = render(new Point(new Point2D.Double(10, 10), 2.5));
        assertTrue(painted(image, 9, 10));
        assertTrue(painted(image, 12, 12));
        assertFalse(painted(image, 7, 10));
        assertFalse(painted(image, 13, 10));
    }

    @Test
    public void renderImageFlipsAndHangsFromPoint() {
        BufferedImage source = new BufferedImage(1, 2, BufferedImage.TYPE_INT_ARGB);
        source.setRGB(0, 0, RED);
        source.setRGB(0, 1, BLUE);
        // The image hangs above (5,10) upside down: source row 0 (red) lands on row 9 and row 1
        // (blue) on row 8.
        BufferedImage image = render(new RenderImage(source, 5, 10));
        assertEquals(RED, image.getRGB(5, 9));
        assertEquals(BLUE, image.getRGB(5, 8));
    }

    @Test
    public void renderImagePrintsErrorAndGoesOn() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out));
        // A null image and Graphics2D must print something and not throw, since an exception would
        // fail the test; finally restores System.out either way.
        try {
            new RenderImage(null, 0, 0).render(null);
        } finally {
            System.setOut(old);
        }
        assertTrue(out.size() > 0);
    }
}
