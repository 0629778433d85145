package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import org.junit.Test;

/**
 * Colours carried into a profile whose PCS-to-device tag (B2A0) is an ICC lut16Type ('mft2'):
 * XYZ through its matrix, input tables, lookup table and output tables, as ChainedDecoder chains
 * it after sRGB, against the platform's ICC colour space for the same profile. The matrix comes
 * first (ICC.1 lut16Type), so input tables that are not straight tell the order.
 */
public class LutTransformTest {

    private static int fixed(double value) {
        return (int) Math.round(value * 65536);
    }

    /** A lut16Type of three channels: the matrix, 256-entry input tables (square root or none), a 2-point identity grid. */
    private static byte[] lut16(double[] matrix, boolean squareRoot) {
        ByteBuffer tag = ByteBuffer.allocate(52 + 3 * 256 * 2 + 8 * 3 * 2 + 3 * 2 * 2);
        tag.put("mft2".getBytes()).putInt(0).put((byte) 3).put((byte) 3).put((byte) 2).put((byte) 0);
        for (double value : matrix) {
            tag.putInt(fixed(value));
        }
        tag.putShort((short) 256).putShort((short) 2);
        for (int i = 0; i < 3 * 256; i++) {
            double x = (i % 256) / 255.0;
            tag.putShort((short) Math.round((squareRoot ? Math.sqrt(x) : x) * 65535));
        }
        for (int corner = 0; corner < 8; corner++) {
            tag.putShort((short) ((corner >> 2) * 65535)).putShort((short) ((corner >> 1 & 1) * 65535)).putShort((short) ((corner & 1) * 65535));
        }
        for (int i = 0; i < 3; i++) {
            tag.putShort((short) 0).putShort((short) 65535);
        }
        return tag.array();
    }

    /** A version 2 RGB display profile with an XYZ PCS, its A2B0 plain and its B2A0 the given tag. */
    private static byte[] profile(byte[] toDevice) {
        byte[][] tags = {ByteBuffer.allocate(20).put("XYZ ".getBytes()).putInt(0).putInt(fixed(0.9642)).putInt(fixed(1)).putInt(fixed(0.8249)).array(),
                lut16(new double[] {1, 0, 0, 0, 1, 0, 0, 0, 1}, false), toDevice};
        String[] names = {"wtpt", "A2B0", "B2A0"};
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        ByteBuffer profile = ByteBuffer.allocate(168 + tags[0].length + tags[1].length + tags[2].length);
        profile.putInt(profile.capacity()).putInt(0).putInt(0x02100000).put("mntrRGB XYZ ".getBytes());
        profile.position(36);
        profile.put("acsp".getBytes()).position(68);
        profile.putInt(fixed(0.9642)).putInt(fixed(1)).putInt(fixed(0.8249)).position(128);
        profile.putInt(3);
        for (int i = 0; i < 3; i++) {
            profile.put(names[i].getBytes()).putInt(168 + data.size()).putInt(tags[i].length);
            data.write(tags[i], 0, tags[i].length);
        }
        return profile.put(data.toByteArray()).array();
    }

    private static void assertCarriedAsThePlatformDoes(byte[] target, float tolerance) {
        ICC_ColorSpace srgb = new ICC_ColorSpace(ICC_Profile.getInstance(ColorSpace.CS_sRGB));
        ChainedDecoder chain = new ChainedDecoder(new ByteArrayStream(srgb.getProfile().getData()), new ByteArrayStream(target));
        ICC_ColorSpace space = new ICC_ColorSpace(ICC_Profile.getInstance(target));
        for (float[] colour : new float[][] {{0.5f, 0.2f, 0.8f}, {0.9f, 0.9f, 0.9f}, {0.1f, 0.6f, 0.3f}}) {
            float[] actual = new float[3];
            chain.transformFloats(colour, actual);
            assertArrayEquals(space.fromCIEXYZ(srgb.toCIEXYZ(colour)), actual, tolerance);
        }
    }

    private static final double[] MATRIX = {0.9, 0.2, 0, 0.1, 0.8, 0.05, 0, 0.1, 0.7};

    @Test
    public void aLut16MatrixComesBeforeItsInputTables() {
        assertCarriedAsThePlatformDoes(profile(lut16(MATRIX, true)), 5e-3f);
    }
}
