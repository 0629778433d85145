package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import org.junit.Test;

/**
 * Colours carried from one ICC profile's space to another's through the profile connection
 * space (ChainedDecoder, as ColorSpaceConverter chains an image's profile and the output's):
 * matrix/TRC RGB and grey profiles read forward and backward (ColorTransform2), against the
 * platform's own ICC colour spaces for the same profiles.
 */
public class ChainedDecoderTest {

    private static void assertChain(int from, int to, float[] colour) {
        ICC_Profile source = ICC_Profile.getInstance(from);
        ICC_Profile target = ICC_Profile.getInstance(to);
        ChainedDecoder chain = new ChainedDecoder(new ByteArrayStream(source.getData()), new ByteArrayStream(target.getData()));
        ICC_ColorSpace targetSpace = new ICC_ColorSpace(target);
        float[] expected = targetSpace.fromCIEXYZ(new ICC_ColorSpace(source).toCIEXYZ(colour));
        float[] actual = new float[targetSpace.getNumComponents()];
        chain.transformFloats(colour, actual);
        assertArrayEquals(from + " to " + to, expected, actual, 1e-3f);
    }

    @Test
    public void coloursKeepTheirAppearanceFromProfileToProfile() {
        float[] rgb = {0.5f, 0.2f, 0.8f};
        assertChain(java.awt.color.ColorSpace.CS_sRGB, java.awt.color.ColorSpace.CS_LINEAR_RGB, rgb);
        assertChain(java.awt.color.ColorSpace.CS_LINEAR_RGB, java.awt.color.ColorSpace.CS_sRGB, rgb);
        assertChain(java.awt.color.ColorSpace.CS_sRGB, java.awt.color.ColorSpace.CS_GRAY, rgb);
        assertChain(java.awt.color.ColorSpace.CS_GRAY, java.awt.color.ColorSpace.CS_sRGB, new float[] {0.4f});
    }

    @Test
    public void colourOfTheWrongSizeIsRefused() {
        ChainedDecoder chain = new ChainedDecoder(
                new ByteArrayStream(ICC_Profile.getInstance(java.awt.color.ColorSpace.CS_sRGB).getData()),
                new ByteArrayStream(ICC_Profile.getInstance(java.awt.color.ColorSpace.CS_GRAY).getData()));
        try {
            chain.transformFloats(new float[] {0.5f}, new float[1]);
            fail("one component taken for an RGB colour");
        } catch (LengthMismatchException expected) {
        }
    }
}
