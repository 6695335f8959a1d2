/*
 * Tests drive a Polylines window through construction, painting, a synthetic mouse click and a
 * window-closing event, reading its fields xc, yc, x, y and segments directly. Each test builds
 * its own window and disposes it in a finally block, so no frame outlives its test.
 */
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.security.Permission;
import org.junit.Test;

public class PolylinesTest {

    @Test
    public void startShowsTheSpiralRoundItsCentre() {
        Polylines p = new Polylines();
        try {
            assertTrue(p.isShowing());
            assertEquals(new Dimension(400, 400), p.getSize());
            assertEquals("Abstract Window Toolkit: drawPolyline()", p.getTitle());
            assertEquals(198, p.xc[0]);
            assertEquals(186, p.yc[0]);
            // Index 99 is the last point only if there are at least 100 points, so the spiral's
            // outer end must lie 120 to 135 pixels from the centre.
            double last = Math.hypot(p.xc[99] - 198, p.yc[99] - 186);
            assertTrue(last > 120 && last < 135);

            BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
            p.paint(image.getGraphics());
            // Halfway along the line from the centre to the last point, away from the polyline.
            int mx = (198 + p.xc[99]) / 2, my = (186 + p.yc[99]) / 2, lit = 0;
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    // A new TYPE_INT_RGB image starts black, so OR-ing the 3x3 block leaves lit
                    // nonzero only if some pixel near the midpoint was painted.
                    lit |= image.getRGB(mx + dx, my + dy) & 0xFFFFFF;
                }
            }
            assertNotEquals(0, lit);
        } finally {
            p.dispose();
        }
    }

    @Test
    public void clickMovesTheSpiral() {
        Polylines p = new Polylines();
        try {
            // Offsets from the old centre are saved first, so the test can check that the click
            // moves every point without changing the spiral's shape.
            int[] dx = new int[p.segments], dy = new int[p.segments];
            for (int i = 0; i < p.segments; i++) {
                dx[i] = p.xc[i] - p.x;
                dy[i] = p.yc[i] - p.y;
            }
            p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_CLICKED, 0, 0, 120, 250, 1, false));
            assertEquals(120, p.x);
            assertEquals(250, p.y);
            for (int i = 0; i < p.segments; i++) {
                assertEquals(dx[i], p.xc[i] - 120);
                assertEquals(dy[i], p.yc[i] - 250);
            }
        } finally {
            p.dispose();
        }
    }

    @Test
    public void closingEndsTheProgram() {
        Polylines p = new Polylines();
        // An empty checkPermission allows everything else. checkExit turns System.exit into an
        // exception carrying the status, so the test process keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            p.dispatchEvent(new WindowEvent(p, WindowEvent.WINDOW_CLOSING));
            fail("the program did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The manager is removed before dispose, so later tests and JVM shutdown are not
            // blocked.
            System.setSecurityManager(null);
            p.dispose();
        }
    }
}
