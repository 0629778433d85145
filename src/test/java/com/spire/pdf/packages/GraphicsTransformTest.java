package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.awt.geom.AffineTransform;
import org.junit.Test;

/**
 * A canvas transform built a step at a time, as the canvas builds the cm of an image (translate
 * to its lower-left corner, then scale the unit square to its size) or of a page flip: each step
 * comes before the ones already there, as in AffineTransform and a content stream's cm.
 */
public class GraphicsTransformTest {

    private static void assertSame(AffineTransform expected, GraphicsTransform actual) {
        float[] wanted = {(float) expected.getScaleX(), (float) expected.getShearY(), (float) expected.getShearX(),
                (float) expected.getScaleY(), (float) expected.getTranslateX(), (float) expected.getTranslateY()};
        assertArrayEquals(wanted, actual.getMatrix().getElements(), 1e-4f);
    }

    @Test
    public void stepsComeBeforeThoseAlreadyThere() {
        // an image 50 x 30 drawn at (10, 20): its unit square goes to (10, -50) .. (60, -20)
        GraphicsTransform image = new GraphicsTransform();
        image.translate(10, -50);
        image.scale(50, 30);
        AffineTransform oracle = new AffineTransform();
        oracle.translate(10, -50);
        oracle.scale(50, 30);
        assertSame(oracle, image);
        assertArrayEquals(new float[] {50, 0, 0, 30, 10, -50}, image.getMatrix().getElements(), 0f);

        GraphicsTransform turned = new GraphicsTransform();
        turned.translate(100, 0);
        turned.rotate(30);
        turned.scale(2, 3);
        oracle = new AffineTransform();
        oracle.translate(100, 0);
        oracle.rotate(Math.toRadians(30));
        oracle.scale(2, 3);
        assertSame(oracle, turned);
    }
}
