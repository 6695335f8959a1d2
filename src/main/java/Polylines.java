/*
 * Shows an AWT window that draws a 100-point exponential spiral, plus a line from its centre to
 * each point. Clicking moves the centre to the click, refills the shared xc and yc arrays and
 * repaints; closing the window exits.
 */
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Polylines extends Frame {

    int segments = 100;
    /**
     * Sized from segments at initialisation, so segments must be declared first and not grown
     * later.
     */
    int[] xc = new int[segments];
    int[] yc = new int[segments];
    int x,y;

    public Polylines() {
        super("Abstract Window Toolkit: drawPolyline()");
        x = 198;
        y = 186;

        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }

        });

        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent me) {
                x = me.getX();
                y = me.getY();
                generatePoints();
                repaint();
            }

        });

        setSize(400, 400);
        // Fills the arrays before the window first paints.
        generatePoints();
        setVisible(true);

    }

    @Override
    public void paint(Graphics g) {

        g.drawString("Click to initiate a polyline that tracks an exponential spiral...", 30, 50);
        g.drawPolyline(xc, yc, segments);
        for (int i = 0; i < segments; i++) {
            g.drawLine(x, y, xc[i], yc[i]);
        }
    }

    // Points of an exponential spiral around (x, y); the angle is negated for sin
    // because screen y grows downwards.
    public void generatePoints() {
        int i;
        double theta = 0.0;
        double dtheta = Math.PI / 6.0;
        double rad = 0.0;
        for (i = 0; i < segments; i++) {
            xc[i] = (int) (rad * Math.cos(theta)) + x;
            yc[i] = (int) (rad * Math.sin(- theta)) + y;
            theta += dtheta;
            // Radius for the next point, taken from the already advanced angle: point 1 gets about
            // 0.011 pixels, so it is drawn at the centre, and point 99 about 127 pixels.
            rad = Math.pow(1.2, theta) / 100.0;
        }
    }
    
    public static void main(String[] argv) {
        new Polylines();
    }

}
