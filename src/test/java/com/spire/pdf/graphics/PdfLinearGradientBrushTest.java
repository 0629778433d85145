package com.spire.pdf.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.RectF;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfNumber2;
import org.junit.Test;

/**
 * A linear gradient over a rectangle at an angle (measured clockwise from the x axis, y down, as
 * the brush's 0, 90, 180 and 270 degrees and its diagonal modes run): the axis written as the
 * shading's Coords runs along the angle: the corner behind takes the start colour, the corner
 * ahead the end colour, the others their place between.
 */
public class PdfLinearGradientBrushTest {

    // the axis's start and end with y down again (the brush writes -y)
    private static float[] axis(PdfLinearGradientBrush brush) {
        PdfArray2 coords = (PdfArray2) brush.getShadingDict().get("Coords");
        float[] values = new float[4];
        for (int i = 0; i < 4; i++) {
            float value = ((PdfNumber2) coords.getItems().get_Item(i)).floatValue();
            values[i] = i % 2 == 1 ? -value : value;
        }
        return values;
    }

    @Test
    public void eachCornerTakesItsPlaceAlongTheAngle() {
        RectF box = new RectF(0, 0, 200, 100);
        float[][] corners = {{0, 0}, {200, 0}, {200, 100}, {0, 100}};
        for (float angle : new float[]{0, 30, 45, 90, 135, 200, 270, 300}) {
            float[] axis = axis(new PdfLinearGradientBrush(box, new PdfRGBColor(255, 0, 0), new PdfRGBColor(0, 0, 255), angle));
            double ux = Math.cos(Math.toRadians(angle));
            double uy = Math.sin(Math.toRadians(angle));
            double low = Double.MAX_VALUE;
            double high = -Double.MAX_VALUE;
            for (float[] corner : corners) {
                double along = corner[0] * ux + corner[1] * uy;
                low = Math.min(low, along);
                high = Math.max(high, along);
            }
            double dx = axis[2] - axis[0];
            double dy = axis[3] - axis[1];
            for (float[] corner : corners) {
                // where the corner falls on the brush's axis (0 at its start, 1 at its end), and where the angle puts it
                double t = ((corner[0] - axis[0]) * dx + (corner[1] - axis[1]) * dy) / (dx * dx + dy * dy);
                double wanted = (corner[0] * ux + corner[1] * uy - low) / (high - low);
                assertEquals(angle + " degrees, corner " + corner[0] + "," + corner[1], wanted, t, 1e-3);
            }
        }
    }

    /** A shading without an AntiAlias entry is not anti-aliased, as PDF reads a missing entry. */
    @Test
    public void aNewBrushIsNotAntiAliased() {
        PdfLinearGradientBrush brush = new PdfLinearGradientBrush(new RectF(0, 0, 200, 100), new PdfRGBColor(255, 0, 0), new PdfRGBColor(0, 0, 255), 0);
        assertFalse(brush.isAntiAlias());
    }
}
