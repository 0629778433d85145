package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/**
 * The binary reader that bitmap, metafile and record readers take their numbers through: least
 * significant byte first, as java.nio's little-endian buffer reads the same bytes, and a number cut
 * short by the end of the stream is refused rather than read from bytes that are not there.
 */
public class InputReaderTest {

    @Test
    public void numbersAreReadLeastSignificantByteFirst() {
        ByteBuffer expected = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        expected.putShort((short) -2).putShort((short) 0xBEEF).putInt(0xCAFEBABE).putLong(0x0123456789ABCDEFL)
                .putFloat(1.5f).putDouble(-2.25).put((byte) 0x80);
        byte[] bytes = new byte[expected.position()];
        expected.flip();
        expected.get(bytes);
        expected.rewind();

        InputReader reader = new InputReader(new ByteArrayStream(bytes));
        assertEquals(expected.getShort(), reader.readInt16());
        assertEquals(expected.getShort() & 0xFFFF, reader.readUInt16());
        assertEquals(expected.getInt() & 0xFFFFFFFFL, reader.readUInt32());
        assertEquals(expected.getLong(), reader.readInt64());
        assertEquals(expected.getFloat(), reader.readFloat(), 0f);
        assertEquals(expected.getDouble(), reader.readDouble(), 0.0);
        assertEquals(0x80, reader.readByte());
        try {
            reader.readInt32();
            fail("a number was read past the end of the stream");
        } catch (RuntimeException expectedEnd) {
        }
    }
}
