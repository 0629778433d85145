package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.nio.ByteOrder;
import java.util.Random;
import javax.imageio.stream.MemoryCacheImageOutputStream;
import org.junit.Test;

/**
 * The stream image writers write to (a CachedOutputStream, as the PDF image writer opens one): bits
 * gathered most significant first across byte boundaries, and multi-byte values in the byte order
 * set, byte for byte as the JDK's image output stream writes them.
 */
public class OutputSinkTest {

    @Test
    public void multiByteValuesFollowTheByteOrderSet() throws Exception {
        ByteArrayOutputStream ours = new ByteArrayOutputStream();
        ByteArrayOutputStream jdks = new ByteArrayOutputStream();
        CachedOutputStream sink = new CachedOutputStream(ours);
        MemoryCacheImageOutputStream jdk = new MemoryCacheImageOutputStream(jdks);
        Random random = new Random(23);
        short[] shorts = {(short) 0x8001, 0x1234, -2};
        int[] ints = {0x89ABCDEF, 7};
        for (ByteOrder order : new ByteOrder[] {ByteOrder.BIG_ENDIAN, ByteOrder.LITTLE_ENDIAN}) {
            sink.setByteOrder(order);
            jdk.setByteOrder(order);
            int i = random.nextInt();
            long l = random.nextLong();
            sink.writeShort(i);
            jdk.writeShort(i);
            sink.writeInt(i);
            jdk.writeInt(i);
            sink.writeLong(l);
            jdk.writeLong(l);
            sink.writeFloat(Float.intBitsToFloat(i));
            jdk.writeFloat(Float.intBitsToFloat(i));
            sink.writeDouble(Double.longBitsToDouble(l));
            jdk.writeDouble(Double.longBitsToDouble(l));
            sink.writeChars("\u00e9z\u20ac");
            jdk.writeChars("\u00e9z\u20ac");
            sink.writeShorts(shorts, 1, 2);
            jdk.writeShorts(shorts, 1, 2);
            sink.writeInts(ints, 0, 2);
            jdk.writeInts(ints, 0, 2);
        }
        sink.flush();
        sink.close();
        jdk.close();
        assertArrayEquals(jdks.toByteArray(), ours.toByteArray());
    }
}
