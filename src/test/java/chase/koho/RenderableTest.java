package chase.koho;

import static org.junit.Assert.*;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import org.junit.Test;

/**
 * Renders each command in list order onto one image's Graphics2D, as a caller does, and checks pixels.
 */
public class RenderableTest {

    static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;

    static BufferedImage render(Renderable... list) {
        BufferedImage image = new BufferedImage(30, 30, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        for (Renderable r : Arrays.asList(list)) {
            r.render(g);
        }
        g.dispose();
        return image;
    }

    static boolean painted(BufferedImage image, int x, int y) {
        return image.getRGB(x, y) != 0;
    }

    @Test
    public void colourAppliesToLaterCommandsOnly() {
        BufferedImage image = render(new Renderable.Colour(Color.RED), new Renderable.Fill(new Rectangle2D.Double(0, 0, 10, 10)),
                new Renderable.Colour(Color.BLUE), new Renderable.Fill(new Rectangle2D.Double(10, 0, 10, 10)));
        assertEquals(RED, image.getRGB(5, 5));
        assertEquals(BLUE, image.getRGB(15, 5));
    }

    @Test
    public void strokeSetsWidthAndCaps() {
        Line2D line = new Line2D.Double(5, 10, 15, 10);
        BufferedImage round = render(new Renderable.Stroke(6f), new Renderable.Draw(line));
        assertTrue(painted(round, 10, 12));
        assertTrue(painted(round, 3, 10));
        assertFalse(painted(round, 2, 7));
        BufferedImage square = render(new Renderable.Stroke(new BasicStroke(6f)), new Renderable.Draw(line));
        assertTrue(painted(square, 2, 7));
    }

    @Test
    public void drawOutlinesOnly() {
        BufferedImage image = render(new Renderable.Draw(new Rectangle2D.Double(5, 5, 10, 10)));
        assertTrue(painted(image, 5, 10));
        assertFalse(painted(image, 10, 10));
    }

    @Test
    public void fillPaintsInside() {
        BufferedImage image = render(new Renderable.Fill(new Rectangle2D.Double(5, 5, 10, 10)));
        assertTrue(painted(image, 10, 10));
        assertFalse(painted(image, 16, 10));
    }

    @Test
    public void textSitsOnBaseline() {
        BufferedImage image = render(new Renderable.Text(2, 20, "W"));
        boolean onBaseline = false;
        for (int x = 0; x < 30; x++) {
            onBaseline |= painted(image, x, 19);
            assertFalse(painted(image, x, 20));
        }
        assertTrue(onBaseline);
    }

    @Test
    public void pointSizeIsRadius() {
        BufferedImage image = render(new Renderable.Point(new Point2D.Double(10, 10), 2.5));
        assertTrue(painted(image, 9, 10));
        assertTrue(painted(image, 12, 12));
        assertFalse(painted(image, 7, 10));
        assertFalse(painted(image, 13, 10));
        assertFalse(painted(image, 10, 13));
    }

    @Test
    public void renderImageFlipsAndHangsFromPoint() {
        BufferedImage source = new BufferedImage(1, 2, BufferedImage.TYPE_INT_ARGB);
        source.setRGB(0, 0, RED);
        source.setRGB(0, 1, BLUE);
        BufferedImage image = render(new Renderable.RenderImage(source, 5, 10));
        assertEquals(RED, image.getRGB(5, 9));
        assertEquals(BLUE, image.getRGB(5, 8));
    }

    @Test
    public void renderImagePrintsErrorAndGoesOn() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out));
        try {
            new Renderable.RenderImage(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), 0, 0).render(null);
        } finally {
            System.setOut(old);
        }
        assertTrue(out.size() > 0);
    }
}
