package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.color.ICC_ProfileRGB;
import java.nio.ByteBuffer;
import org.junit.Test;

/**
 * An RGB profile whose tone curves are parametric ('para', ICC.1 parametricCurveType, here
 * function type 3 with the sRGB parameters): colours carried from it to sRGB and back through
 * ChainedDecoder, against the platform's ICC colour spaces for the same profiles.
 */
public class ParametricCurveTest {

    private static int fixed(double value) {
        return (int) Math.round(value * 65536);
    }

    private static byte[] xyz(double x, double y, double z) {
        return ByteBuffer.allocate(20).put("XYZ ".getBytes()).putInt(0).putInt(fixed(x)).putInt(fixed(y)).putInt(fixed(z)).array();
    }

    /** The platform's sRGB profile's header, white and colorants with its tone curve as a parametric curve, one tag for all three channels. */
    private static byte[] profile() {
        ICC_ProfileRGB srgb = (ICC_ProfileRGB) ICC_Profile.getInstance(ColorSpace.CS_sRGB);
        float[][] colorants = srgb.getMatrix();
        float[] white = srgb.getMediaWhitePoint();
        ByteBuffer curve = ByteBuffer.allocate(32).put("para".getBytes()).putInt(0).putShort((short) 3).putShort((short) 0);
        for (double value : new double[] {2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045}) {
            curve.putInt(fixed(value));
        }
        byte[][] tags = {xyz(white[0], white[1], white[2]), xyz(colorants[0][0], colorants[1][0], colorants[2][0]),
                xyz(colorants[0][1], colorants[1][1], colorants[2][1]), xyz(colorants[0][2], colorants[1][2], colorants[2][2]), curve.array()};
        String[] names = {"wtpt", "rXYZ", "gXYZ", "bXYZ", "rTRC", "gTRC", "bTRC"};
        int start = 132 + 12 * names.length;
        ByteBuffer profile = ByteBuffer.allocate(start + 4 * 20 + 32);
        profile.put(srgb.getData(), 0, 128).putInt(0, profile.capacity()).putInt(names.length);
        for (int i = 0; i < names.length; i++) {
            profile.put(names[i].getBytes()).putInt(start + 20 * Math.min(i, 4)).putInt(i < 4 ? 20 : 32);
        }
        for (byte[] tag : tags) {
            profile.put(tag);
        }
        return profile.array();
    }

    private static void assertChain(byte[] from, byte[] to) {
        ICC_ColorSpace source = new ICC_ColorSpace(ICC_Profile.getInstance(from));
        ICC_ColorSpace target = new ICC_ColorSpace(ICC_Profile.getInstance(to));
        ChainedDecoder chain = new ChainedDecoder(new ByteArrayStream(from), new ByteArrayStream(to));
        for (float[] colour : new float[][] {{0.5f, 0.2f, 0.8f}, {0.02f, 0.03f, 0.9f}, {0.9f, 0.6f, 0.3f}}) {
            float[] actual = new float[3];
            chain.transformFloats(colour, actual);
            assertArrayEquals(target.fromCIEXYZ(source.toCIEXYZ(colour)), actual, 1e-3f);
        }
    }

    @Test
    public void parametricToneCurvesCarryColoursBothWays() {
        byte[] srgb = ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData();
        assertChain(profile(), srgb);
        assertChain(srgb, profile());
    }
}
