package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.ByteOrder;
import java.util.Random;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;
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
    public void bitsAreReadMostSignificantFirstAcrossBytes() throws Exception {
        byte[] data = randomBytes(5, 600);
        StreamBuffer3 ours = new StreamBuffer3(new ByteArrayInputStream(data));
        ImageInputStream jdk = new MemoryCacheImageInputStream(new ByteArrayInputStream(data));
        Random random = new Random(11);
        for (int i = 0; i < 300; i++) {
            int kind = random.nextInt(8);
            if (kind == 0) {
                assertEquals("byte " + i, jdk.read(), ours.readUnsignedByte());
            } else if (kind == 1) {
                assertEquals("bit " + i, jdk.readBit(), ours.readBit());
            } else {
                int count = 1 + random.nextInt(32);
                assertEquals("bits " + i, jdk.readBits(count), ours.readBits(count));
            }
            assertEquals(jdk.getStreamPosition(), ours.getPosition());
            assertEquals(jdk.getBitOffset(), ours.getBitOffset());
        }
    }

    @Test
    public void multiByteValuesFollowTheByteOrderSet() throws Exception {
        byte[] data = randomBytes(7, 200);
        data[0] = (byte) 0x9A;
        data[30] = (byte) 0xF1;
        StreamBuffer3 ours = new StreamBuffer3(new ByteArrayInputStream(data));
        ImageInputStream jdk = new MemoryCacheImageInputStream(new ByteArrayInputStream(data));
        for (ByteOrder order : new ByteOrder[] {ByteOrder.BIG_ENDIAN, ByteOrder.LITTLE_ENDIAN}) {
            ours.setByteOrder(order);
            jdk.setByteOrder(order);
            assertEquals(jdk.readUnsignedInt(), ours.readUnsignedInt());
            assertEquals(jdk.readUnsignedShort(), ours.readUnsignedShort());
            assertEquals(jdk.readShort(), ours.readShort());
            assertEquals(jdk.readInt(), ours.readInt());
            assertEquals(jdk.readLong(), ours.readLong());
            assertEquals(Double.doubleToRawLongBits(jdk.readDouble()), Double.doubleToRawLongBits(ours.readDouble()));
            assertEquals(Float.floatToRawIntBits(jdk.readFloat()), Float.floatToRawIntBits(ours.readFloat()));
            assertEquals(jdk.readChar(), ours.readChar());
            int[] ints = new int[3];
            int[] jdkInts = new int[3];
            ours.readInts(ints, 1, 2);
            jdk.readFully(jdkInts, 1, 2);
            assertEquals(jdkInts[1], ints[1]);
            assertEquals(jdkInts[2], ints[2]);
        }
        assertEquals(jdk.getStreamPosition(), ours.getPosition());
    }

    @Test
    public void linesEndAtLineFeedCarriageReturnOrBoth() throws Exception {
        byte[] data = "one\ntwo\r\nthree\rfour\r\rlast".getBytes("ISO-8859-1");
        StreamBuffer3 ours = new StreamBuffer3(new ByteArrayInputStream(data));
        ImageInputStream jdk = new MemoryCacheImageInputStream(new ByteArrayInputStream(data));
        for (int i = 0; i < 8; i++) {
            assertEquals("line " + i, jdk.readLine(), ours.readLine());
        }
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
