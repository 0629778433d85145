package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import com.spire.pdf.graphics.PdfLinearGradientBrush;
import com.spire.pdf.graphics.PdfRGBColor;
import org.junit.Test;

/**
 * A gradient's colour blend is written as a sampled function (ISO 32000-1 7.10.2, type 0): with
 * Domain [0 1] and the default Encode [0 Size-1], input x reads sample x * (Size - 1), linearly
 * between its two neighbours. Each colour of the blend then stands at its own position.
 */
public class ColorShadingTest {

    // the function's red, green and blue at x, evaluated as the specification gives it
    private static double[] evaluate(PdfStream function, double x) {
        int size = ((PdfNumber2) ((PdfArray2) function.get("Size")).getItems().get_Item(0)).intValue();
        byte[] samples = function.getData();
        double e = x * (size - 1);
        int low = Math.min((int) Math.floor(e), size - 2);
        double[] rgb = new double[3];
        for (int c = 0; c < 3; c++) {
            int a = samples[low * 3 + c] & 0xFF;
            int b = samples[(low + 1) * 3 + c] & 0xFF;
            rgb[c] = a + (b - a) * (e - low);
        }
        return rgb;
    }

    @Test
    public void eachBlendColourStandsAtItsPosition() {
        PdfLinearGradientBrush brush = new PdfLinearGradientBrush(new RectF(0, 0, 100, 100),
                new PdfRGBColor(255, 0, 0), new PdfRGBColor(0, 0, 255), 0f);
        ColorShading blend = new ColorShading(3);
        blend.setColors(new PdfRGBColor[]{new PdfRGBColor(255, 0, 0), new PdfRGBColor(0, 255, 0),
                new PdfRGBColor(0, 0, 255)});
        blend.setPositions(new float[]{0f, 0.25f, 1f});
        brush.setColorBlend(blend);
        PdfStream function = (PdfStream) brush.getFunction().getDictionary();

        double[][] expected = {{255, 0, 0}, {0, 255, 0}, {0, 127.5, 127.5}, {0, 0, 255}};
        double[] at = {0, 0.25, 0.625, 1};
        for (int i = 0; i < at.length; i++) {
            double[] rgb = evaluate(function, at[i]);
            for (int c = 0; c < 3; c++) {
                assertEquals("x = " + at[i] + ", component " + c, expected[i][c], rgb[c], 1.0);
            }
        }
    }

    /**
     * In DeviceGray each colour's grey (getGray) is a 16-bit sample, stored high-order bits first
     * (7.10.2: each sample a sequence of BitsPerSample bits, high-order bit of each byte first).
     */
    @Test
    public void greySamplesAreSixteenBitsHighByteFirst() {
        PdfRGBColor orange = new PdfRGBColor(255, 128, 0);
        PdfRGBColor violet = new PdfRGBColor(64, 0, 255);
        PdfLinearGradientBrush brush = new PdfLinearGradientBrush(new RectF(0, 0, 100, 100), orange, violet, 0f);
        brush.setColorSpace(ColorSpaceType3.GRAY);
        brush.updatePattern();
        PdfStream function = (PdfStream) brush.getFunction().getDictionary();

        assertEquals(16, ((PdfNumber2) function.get("BitsPerSample")).intValue());
        byte[] samples = function.getData();
        float[] expected = {orange.getGray(), violet.getGray()};
        for (int i = 0; i < expected.length; i++) {
            int sample = (samples[2 * i] & 0xFF) << 8 | samples[2 * i + 1] & 0xFF;
            assertEquals("sample " + i, expected[i], sample / 65535.0, 1e-4);
        }
    }
}
