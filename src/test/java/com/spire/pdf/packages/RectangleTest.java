package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.util.Random;
import org.junit.Test;

/**
 * The whole-number rectangle that image rendering clips its tiles and rows with: the overlap of
 * two rectangles (empty when they are apart), their union, and which points and rectangles it
 * holds or meets, as java.awt.Rectangle gives them.
 */
public class RectangleTest {

    private static java.awt.Rectangle awt(Rectangle r) {
        return new java.awt.Rectangle(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    private static Rectangle random(Random random) {
        return new Rectangle(random.nextInt(40) - 10, random.nextInt(40) - 10, random.nextInt(20) + 1,
                random.nextInt(20) + 1);
    }

    @Test
    public void overlapAndUnionAreTheJdksAndTheOverlapIsEmptyWhenApart() {
        Random random = new Random(11);
        int apart = 0;
        for (int i = 0; i < 300; i++) {
            Rectangle a = random(random);
            Rectangle b = random(random);
            java.awt.Rectangle expected = awt(a).intersection(awt(b));
            Rectangle overlap = Rectangle.intersect(a, b);
            if (expected.width < 0 || expected.height < 0) {
                apart++;
                assertEquals(new java.awt.Rectangle(), awt(overlap));
            } else {
                assertEquals(expected, awt(overlap));
            }
            Rectangle clipped = a.Clone();
            clipped.intersectWith(b);
            assertEquals(awt(overlap), awt(clipped));
            assertEquals(awt(a).union(awt(b)), awt(Rectangle.union(a, b)));
        }
        assertEquals(true, apart > 20 && apart < 280);
    }

    @Test
    public void holdsAndMeetsAsTheJdkAndGrowsOnEachSide() {
        Random random = new Random(12);
        for (int i = 0; i < 300; i++) {
            Rectangle a = random(random);
            Rectangle b = random(random);
            int x = random.nextInt(40) - 10;
            int y = random.nextInt(40) - 10;
            assertEquals(awt(a).contains(x, y), a.contains(x, y));
            assertEquals(awt(a).contains(awt(b)), a.containsRect(b));
            assertEquals(awt(a).intersects(awt(b)), a.intersects(b));
            java.awt.Rectangle grown = awt(a);
            grown.grow(x, y);
            Rectangle inflated = a.Clone();
            inflated.inflate(x, y);
            assertEquals(grown, awt(inflated));
        }
    }
}
