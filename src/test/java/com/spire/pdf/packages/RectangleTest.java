package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.util.Random;
import org.junit.Test;

/**
 * The whole-number rectangle that image rendering clips its tiles and rows with: the overlap of
 * two rectangles (empty when they are apart), as java.awt.Rectangle gives it.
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
    public void overlapIsTheJdksAndEmptyWhenApart() {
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
        }
        assertEquals(true, apart > 20 && apart < 280);
    }
}
