/*
 * Deferred Java2D drawing commands: each subclass stores the arguments it was constructed with and
 * replays one Graphics2D call when render is invoked. Colour and Stroke only change the graphics
 * state, and that state persists on g, so they must be rendered before the Draw, Fill, Text or
 * Point commands they should affect.
 */
package chase.koho;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

abstract class Renderable {

    /**
     * Applies this command to g; any state change it makes stays on g for every later command
     * rendered with the same context.
     */
    public abstract void render(Graphics2D g);
    
    public static class Colour extends Renderable {
        Color color;
        public Colour(Color _color) {
           color = _color;
        }
        @Override
        public void render(Graphics2D g) {
            g.setColor(color);
        }
    }
    
    public static class Draw extends Renderable {
        Shape shape;
        public Draw(Shape s) {
           shape = s;
        }
        @Override
        public void render(Graphics2D g) {
            g.draw(shape);
        }
    }
    
    public static class Fill extends Renderable {
        Shape shape;
        public Fill(Shape s) {
           shape = s;
        }
        @Override
        public void render(Graphics2D g) {
            g.fill(shape);
        }
    }
    
    public static class Stroke extends Renderable {
        BasicStroke s;
        public Stroke(BasicStroke bs) {
           s = bs;
        }
        public Stroke(float width) {
           // Uses round caps and joins at the given width.
           s = new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
        }
        @Override
        public void render(Graphics2D g) {
            g.setStroke(s);
        }
    }
    
    public static class Text extends Renderable {
        String _text;
        float _x;
        float _y;
        public Text(float x, float y, String text) {
            _text = text;
            _x = x;
            _y = y;
        }
        @Override
        public void render(Graphics2D g) {
            // Graphics2D treats _y as the text baseline, not its top edge.
            g.drawString(_text,_x,_y);
        }
    }
    
    public static class Point extends Renderable {
        Point2D point;
        double size;
        public Point(Point2D p, double _size) {
            point = p;
            size = _size;
        }

        @Override
        public void render(Graphics2D g) {
            // size acts as a radius, so for size 2.4 the diameter is round(4.8) = 5 and the oval's
            // corner is at the center minus 2.4, rounded.
            int diameter = (int) Math.round(size*2);
            g.fillOval((int) Math.round(point.getX()-size), (int) Math.round(point.getY()-size), diameter, diameter);
        }
    }
    
    public static class RenderImage extends Renderable {
        Image _i;
        double _x;
        double _y;
        
        public RenderImage(Image i, double x, double y) {
            _i = i;
            _x = x;
            _y = y;
        }
        
        @Override
        public void render(Graphics2D g) {
            try {
                // Combined, the transform maps image pixel (u, v) to (_x + u, _y - v), so the
                // image is mirrored vertically with its top row at _y and later rows toward
                // smaller y.
                AffineTransform at=AffineTransform.getScaleInstance(1, -1);
                at.translate(_x, -_y);
                g.drawImage(_i,at,null);
            } catch(Exception e) {
                // A failure only prints its message and this command draws nothing.
                System.out.println(e.getMessage());
            }            
        } 
    }
}
