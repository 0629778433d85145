package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import org.junit.Test;

/**
 * A TrueType font's "kern" table (OpenType kern, version 0) as the font reader hands it to the
 * text layout: the pairs of the horizontal format-0 subtables, each value a signed FWORD, the
 * subtables stepped over by their own lengths; minimum, cross-stream and other formats left out.
 */
public class KernTableTest {

    @Test
    public void keepsTheHorizontalFormatZeroPairsOnly() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(0); // version
        out.writeShort(4); // subtables
        subtable(out, 0x0001, new int[][] {{36, 55, -80}, {55, 36, 12}});
        subtable(out, 0x0003, new int[][] {{36, 55, 7}});   // minimum values
        subtable(out, 0x0005, new int[][] {{1, 2, 9}});     // cross-stream
        subtable(out, 0x0201, new int[][] {{3, 4, 11}});    // format 2 in the high byte
        out.flush();

        Hashtable pairs = KernTable.parse(new CmapInput(new ByteArrayStream(bytes.toByteArray()))).getKerningPairs();

        assertEquals(2, pairs.size());
        assertEquals(-80, pairs.get(new KerningKey(36, 55)));
        assertEquals(12, pairs.get(new KerningKey(55, 36)));
    }

    // A subtable header (version, length, coverage) and its format-0 body.
    private static void subtable(DataOutputStream out, int coverage, int[][] pairs) throws IOException {
        out.writeShort(0);
        out.writeShort(6 + 8 + 6 * pairs.length);
        out.writeShort(coverage);
        out.writeShort(pairs.length);
        out.writeShort(6);
        out.writeShort(0);
        out.writeShort(0);
        for (int[] pair : pairs) {
            out.writeShort(pair[0]);
            out.writeShort(pair[1]);
            out.writeShort(pair[2]);
        }
    }
}
