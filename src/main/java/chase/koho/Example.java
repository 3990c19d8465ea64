/*
 * Builds a 20 by 20 image stamp and a list of Renderable commands, runs each command in list order
 * on one Graphics2D over a 200 by 120 RGB image, then writes that image as PNG to the path in
 * args[0].
 */
package chase.koho;

import chase.koho.Renderable.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Renders one list of Renderables, in order, to the PNG named by the one argument.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        BufferedImage stamp = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        // The loop runs 200 times on a stamp 20 wide, so i / 20 only reaches 9 and just the top
        // ten rows turn orange.
        for (int i = 0; i < 200; i++) {
            stamp.setRGB(i % 20, i / 20, 0xFF8000);
        }
        List<Renderable> list = Arrays.asList(
                new Colour(Color.WHITE),
                new Fill(new Rectangle2D.Double(0, 0, 200, 120)),
                new Colour(Color.BLUE),
                new Fill(new Rectangle2D.Double(10, 10, 50, 40)),
                new Colour(Color.RED),
                new Stroke(4f),
                new Draw(new Ellipse2D.Double(80, 10, 60, 40)),
                new Colour(Color.BLACK),
                new Text(10, 80, "koho"),
                new Point(new Point2D.Double(100, 80), 5),
                new RenderImage(stamp, 160, 100));
        BufferedImage image = new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // List order matters: a Colour or Stroke changes the shared Graphics2D, so it affects only
        // the commands after it, such as the red 4-wide ellipse outline.
        for (Renderable r : list) {
            r.render(g);
        }
        // With no argument args[0] throws before anything is written.
        ImageIO.write(image, "png", new File(args[0]));
    }
}
