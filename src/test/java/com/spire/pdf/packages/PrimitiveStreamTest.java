/*
 * Checks PrimitiveStream and SwappedPrimitiveStream by reading a fixed layout built with
 * ByteBuffer in each byte order, then writing the same values back and expecting identical bytes.
 * A second test covers running out of data in strict and in lenient mode.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/**
 * The numbers of TIFF and EXIF data as their readers and writers take them: little-endian ("II")
 * through the stream itself, big-endian ("MM") through the swapped stream the TIFF reader makes,
 * LONG and RATIONAL parts unsigned, SRATIONAL parts signed; reading past the end throws in strict
 * mode and gives nothing otherwise.
 */
public class PrimitiveStreamTest {

    /**
     * 40 bytes: an int, two shorts, a float and a double (20), then five 4-byte values read as an
     * unsigned LONG, an unsigned pair and a signed pair.
     */
    private static byte[] numbers(ByteOrder order) {
        ByteBuffer b = ByteBuffer.allocate(40).order(order);
        b.putInt(0x01020304).putShort((short) -2).putShort((short) 0x8001).putFloat(1.5f).putDouble(-2.25);
        b.putInt(0xFFFFFFF0).putInt(3).putInt(0xFFFFFFFE).putInt(-7).putInt(2);
        return b.array();
    }

    private static PrimitiveStream stream(ByteOrder order, InputSource source) {
        // Big-endian data goes through the swapped stream, little-endian through the plain one.
        return order == ByteOrder.BIG_ENDIAN ? new SwappedPrimitiveStream(source) : new PrimitiveStream(source);
    }

    @Test
    public void readsAndWritesEachByteOrder() {
        for (ByteOrder order : new ByteOrder[] {ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN}) {
            byte[] data = numbers(order);
            PrimitiveStream in = stream(order, new ByteArrayStream(data));
            assertEquals(order.toString(), 0x01020304, in.readInt());
            assertEquals(-2, in.readShort());
            // 0x8001 would be negative as a signed short; readShortAsInt gives 32769.
            assertEquals(0x8001, in.readShortAsInt());
            assertEquals(1.5f, in.readFloat(), 0f);
            assertEquals(-2.25, in.readDouble(), 0.0);
            // readLong takes four bytes, unsigned: 0xFFFFFFF0 comes back as 4294967280, not -16.
            assertEquals(0xFFFFFFF0L, in.readLong());
            Fraction2 rational = in.readLongPair();
            assertEquals(3L, rational.getNumerator());
            assertEquals(0xFFFFFFFEL, rational.getDenominator());
            Fraction signed = in.readIntPair();
            assertEquals(-7, signed.getNumerator());
            assertEquals(2, signed.getDenominator());

            PrimitiveStream out = stream(order, new ByteArrayStream());
            out.writeInt(0x01020304);
            out.writeShort((short) -2);
            out.writeShortInt(0x8001);
            out.writeFloat(1.5f);
            out.writeDouble(-2.25);
            out.writeLong(0xFFFFFFF0L);
            out.writeLongPair(new Fraction2(3L, 0xFFFFFFFEL));
            out.writeIntPair(new Fraction(-7, 2));
            // Writing the same values in the same order must rebuild all 40 bytes.
            assertArrayEquals(order.toString(), data, out.toBytes());
        }
    }

    @Test
    public void readingPastTheEndThrowsOnlyInStrictMode() {
        PrimitiveStream in = new PrimitiveStream(new ByteArrayStream(new byte[] {1, 2}));
        try {
            in.readInt();
            fail("two bytes hold no LONG");
        } catch (IllegalStateException expected) {
            // strict by default
        }
        in = new PrimitiveStream(new ByteArrayStream(new byte[] {1, 2}));
        in.setStrictMode(false);
        // Lenient mode gives 0 for a number that runs short and null for an array.
        assertEquals(0, in.readInt());
        assertNull(in.readIntArray(1));
    }
}
