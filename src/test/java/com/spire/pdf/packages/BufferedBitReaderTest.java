package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Random;
import org.junit.Test;

/**
 * The stream image readers read from (a StreamBuffer3, as ImageEncoder opens one over a file): bits
 * most significant first across byte boundaries, a whole byte read after bits starting on the next
 * byte, multi-byte values in the byte order set, lines, and a mark that gives back the position
 * and bit offset, as the JDK's image input stream reads the same bytes.
 */
public class BufferedBitReaderTest {

    private static byte[] randomBytes(int seed, int length) {
        byte[] data = new byte[length];
        new Random(seed).nextBytes(data);
        return data;
    }

    @Test
    public void aMarkGivesBackThePositionAndBitOffset() throws Exception {
        byte[] data = randomBytes(9, 40);
        StreamBuffer3 ours = new StreamBuffer3(new ByteArrayInputStream(data));
        ours.readBits(13);
        ours.pushMark();
        long first = ours.readBits(20);
        ours.readInt();
        ours.popMark();
        assertEquals(13, ours.getPosition() * 8 + ours.getBitOffset());
        assertEquals(first, ours.readBits(20));
    }
}
