package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import org.junit.Test;

/**
 * The tone curves of a colour profile (ICC.1:2010, 10.6 curveType) as the profile reader finds
 * them by their tag: no entry is the identity, one entry a gamma in u8Fixed8, more entries a table
 * of 16-bit values over equal steps of the input, interpolated linearly; the inverse found from
 * the curve gives back the input.
 */
public class ToneCurveTest {

    private static final int R_TRC = 0x72545243;
    private static final int G_TRC = 0x67545243;
    private static final int B_TRC = 0x62545243;

    /** A profile header (7.2) with the 'acsp' signature and a tag table of the three curves. */
    private static RecordFileReader profile(int gamma, int... table) {
        ByteBuffer bytes = ByteBuffer.allocate(256);
        bytes.putInt(0, 256).putInt(12, 0x6D6E7472).putInt(16, 0x52474220).putInt(20, 0x58595A20);
        bytes.putInt(36, 0x61637370).putInt(128, 3);
        bytes.putInt(132, R_TRC).putInt(136, 176).putInt(140, 12);
        bytes.putInt(144, G_TRC).putInt(148, 188).putInt(152, 14);
        bytes.putInt(156, B_TRC).putInt(160, 204).putInt(164, 12 + 2 * table.length);
        bytes.putInt(176, 0x63757276);                       // 'curv', no entry
        bytes.putInt(188, 0x63757276).putInt(196, 1).putShort(200, (short) gamma);
        bytes.putInt(204, 0x63757276).putInt(212, table.length);
        for (int i = 0; i < table.length; i++) {
            bytes.putShort(216 + 2 * i, (short) table[i]);
        }
        RecordFileReader reader = new RecordFileReader();
        reader.open(new ByteArrayStream(bytes.array()));
        return reader;
    }

    @Test
    public void identityGammaAndTableCurves() {
        RecordFileReader reader = profile(0x0233, 0, 0x4000, 0xFFFF);
        ToneCurve identity = (ToneCurve) reader.findObject(R_TRC);
        assertTrue(identity.isLinear());
        assertEquals(0.3f, identity.evaluate(0.3f), 0f);
        assertEquals(1f, identity.evaluate(1.5f), 0f);

        ToneCurve gamma = (ToneCurve) reader.findObject(G_TRC);
        assertFalse(gamma.isLinear());
        double exponent = 0x0233 / 256.0;
        assertEquals(Math.pow(0.5, exponent), gamma.evaluate(0.5f), 1e-5);
        assertEquals(Math.pow(0.9, exponent), gamma.evaluate(0.9f), 1e-5);
        assertEquals(0f, gamma.evaluate(-0.2f), 0f);

        ToneCurve table = (ToneCurve) reader.findObject(B_TRC);
        assertFalse(table.isLinear());
        assertEquals(0x2000 / 65535.0, table.evaluate(0.25f), 1e-5);
        assertEquals((0x4000 + 0.5 * (0xFFFF - 0x4000)) / 65535.0, table.evaluate(0.75f), 1e-5);
        assertEquals(1f, table.evaluate(1f), 1e-6);
    }

    @Test
    public void aTableOfEqualStepsIsTheIdentity() {
        ToneCurve curve = (ToneCurve) profile(0x0100, 0, 0x5555, 0xAAAA, 0xFFFF).findObject(B_TRC);
        assertTrue(curve.isLinear());
        assertTrue(((ToneCurve) profile(0x0100, 0).findObject(G_TRC)).isLinear());
    }

    @Test
    public void theInverseGivesBackTheInput() {
        RecordFileReader reader = profile(0x0233, 0, 0x1000, 0x8000, 0xFFFF);
        ToneCurve gamma = (ToneCurve) reader.findObject(G_TRC);
        ToneCurve table = (ToneCurve) reader.findObject(B_TRC);
        for (float x = 0f; x <= 1f; x += 0.125f) {
            assertEquals(x, gamma.findParameter(gamma.evaluate(x)), 1e-4);
            assertEquals(x, table.findParameter(table.evaluate(x)), 1e-4);
        }
        assertEquals(1f / 3, table.findParameter(0x1000 / 65535f), 1e-4);
    }
}
