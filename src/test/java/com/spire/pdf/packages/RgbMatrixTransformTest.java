package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import org.junit.Test;

/**
 * RGB display profiles of the matrix/TRC model (ICC.1: tone curves rTRC, gTRC, bTRC and colorants
 * rXYZ, gXYZ, bXYZ) as ChainedDecoder chains two of them: the first carries a colour to XYZ through
 * its curves and matrix, the second back through its inverted matrix and inverted curves. The
 * platform's sRGB and linear RGB profiles, both ways, against its own ICC colour spaces.
 */
public class RgbMatrixTransformTest {

    private static void assertCarriedAsThePlatformDoes(int from, int to) {
        ICC_ColorSpace source = new ICC_ColorSpace(ICC_Profile.getInstance(from));
        ICC_ColorSpace target = new ICC_ColorSpace(ICC_Profile.getInstance(to));
        ChainedDecoder chain = new ChainedDecoder(new ByteArrayStream(source.getProfile().getData()),
                new ByteArrayStream(target.getProfile().getData()));
        for (float[] colour : new float[][] {{0.5f, 0.2f, 0.8f}, {0.9f, 0.9f, 0.9f}, {0.1f, 0.6f, 0.3f}}) {
            float[] actual = new float[3];
            chain.transformFloats(colour, actual);
            assertArrayEquals(target.fromCIEXYZ(source.toCIEXYZ(colour)), actual, 1e-3f);
        }
    }

    @Test
    public void coloursGoThroughTheMatrixAndCurvesAndBackAsThePlatformCarriesThem() {
        // the sRGB curve forward and linear RGB's matrix inverted, then the other way round
        assertCarriedAsThePlatformDoes(ColorSpace.CS_sRGB, ColorSpace.CS_LINEAR_RGB);
        assertCarriedAsThePlatformDoes(ColorSpace.CS_LINEAR_RGB, ColorSpace.CS_sRGB);
    }
}
