package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.Random;
import org.junit.Test;

/**
 * Areas as the renderers clip with them (PathShape2, made from a drawing path): the path's
 * lines, quadratics and cubics are cut into pieces running one way in y (CurveSegment, with
 * CubicBezier and CubicCurve3 splitting the curves), and areas are intersected, united and
 * subtracted by walking those pieces band by band; the outline an area gives back (each piece in
 * the order the path runs it) encloses what the area holds. Against java.awt.geom.Area.
 */
public class CurveSegmentTest {

    private final Random random = new Random(11);

    private int next() {
        return random.nextInt(100);
    }

    /** A random closed path of lines, quadratic and cubic curves. */
    private Path2D.Double randomPath(int rule) {
        Path2D.Double p = new Path2D.Double(rule == GeneralPath.WIND_EVEN_ODD ? Path2D.WIND_EVEN_ODD : Path2D.WIND_NON_ZERO);
        p.moveTo(next(), next());
        for (int s = 3 + random.nextInt(4); s > 0; s--) {
            int kind = random.nextInt(3);
            if (kind == 0) {
                p.lineTo(next(), next());
            } else if (kind == 1) {
                p.quadTo(next(), next(), next(), next());
            } else {
                p.curveTo(next(), next(), next(), next(), next(), next());
            }
        }
        p.closePath();
        return p;
    }

    /** The area of the library's drawing path that has the same segments. */
    private static PathShape2 areaOf(Path2D path, int rule) {
        GeneralPath g = new GeneralPath(rule);
        float[] c = new float[6];
        for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
            switch (it.currentSegment(c)) {
                case PathIterator.SEG_MOVETO: g.moveTo(c[0], c[1]); break;
                case PathIterator.SEG_LINETO: g.lineTo(c[0], c[1]); break;
                case PathIterator.SEG_QUADTO: g.quadTo(c[0], c[1], c[2], c[3]); break;
                case PathIterator.SEG_CUBICTO: g.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]); break;
                default: g.closePath();
            }
        }
        return new PathShape2(g);
    }

    /** The outline that the area hands a renderer, as a path of the platform's. */
    private static Path2D.Double outlineOf(PathShape2 area) {
        Path2D.Double p = new Path2D.Double();
        double[] c = new double[6];
        for (NumericSink it = area.getPaint(null); !it.isClosed(); it.reset()) {
            int type = it.writeDoubles(c);
            if (type == 0) {
                p.moveTo(c[0], c[1]);
            } else if (type == 1) {
                p.lineTo(c[0], c[1]);
            } else if (type == 2) {
                p.quadTo(c[0], c[1], c[2], c[3]);
            } else if (type == 3) {
                p.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
            } else {
                p.closePath();
            }
        }
        return p;
    }

    private void assertSameArea(String what, PathShape2 area, Area expected) {
        Path2D.Double outline = outlineOf(area);
        for (int i = 0; i < 300; i++) {
            double x = random.nextDouble() * 100;
            double y = random.nextDouble() * 100;
            assertEquals(what + " at " + x + ", " + y, expected.contains(x, y), area.containsPoint(x, y));
            assertEquals(what + ", outline at " + x + ", " + y, expected.contains(x, y), outline.contains(x, y));
        }
        if (!expected.isEmpty()) {
            ClipBounds b = area.getBounds();
            Rectangle2D e = expected.getBounds2D();
            assertEquals(what, e.getMinX(), b.getX(), 1e-4);
            assertEquals(what, e.getMinY(), b.getY(), 1e-4);
            assertEquals(what, e.getMaxX(), b.getX() + b.getWidth(), 1e-4);
            assertEquals(what, e.getMaxY(), b.getY() + b.getHeight(), 1e-4);
        }
    }

    @Test
    public void anAreaHoldsWhatItsPathFillsByEitherRule() {
        GeneralPath square = new GeneralPath(GeneralPath.WIND_NON_ZERO);
        square.moveTo(10, 10);
        square.lineTo(90, 10);
        square.lineTo(90, 90);
        square.lineTo(10, 90);
        square.closePath();
        PathShape2 area = new PathShape2(square);
        assertTrue(area.containsPoint(50, 50));
        assertEquals(80, area.getBounds().getWidth(), 0);

        for (int rule : new int[] {GeneralPath.WIND_NON_ZERO, GeneralPath.WIND_EVEN_ODD}) {
            for (int n = 0; n < 20; n++) {
                Path2D.Double path = randomPath(rule);
                assertSameArea("rule " + rule + ", path " + n, areaOf(path, rule), new Area(path));
            }
        }
    }

    @Test
    public void areasIntersectUniteAndSubtract() {
        for (int n = 0; n < 60; n++) {
            Path2D.Double pathA = randomPath(GeneralPath.WIND_NON_ZERO);
            Path2D.Double pathB = randomPath(GeneralPath.WIND_NON_ZERO);
            PathShape2 a = areaOf(pathA, GeneralPath.WIND_NON_ZERO);
            PathShape2 b = areaOf(pathB, GeneralPath.WIND_NON_ZERO);
            Area expected = new Area(pathA);
            switch (n % 3) {
                case 0: a.intersect(b); expected.intersect(new Area(pathB)); break;
                case 1: a.union(b); expected.add(new Area(pathB)); break;
                default: a.subtract(b); expected.subtract(new Area(pathB));
            }
            assertSameArea("operation " + n % 3 + ", pair " + n, a, expected);
        }
    }
}
