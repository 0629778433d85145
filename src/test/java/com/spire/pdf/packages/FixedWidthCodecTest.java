package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * TIFF field values by field type (2 ASCII, 3 SHORT, 4 LONG, 5 RATIONAL, 8 SSHORT, 11 FLOAT), in
 * the file's byte order ("MM" 77 big-endian, "II" 73 little-endian): values of four bytes or less
 * stand in the directory entry, longer ones (every RATIONAL) elsewhere in the file.
 */
public class FixedWidthCodecTest {

    private static final int MM = 77, II = 73;

    /** The codec of the field type, looked up as the TIFF reader looks it up. */
    private static FixedWidthCodec codec(int type) {
        for (FixedWidthCodec codec : SignatureAttributes2.ALL_ATTRIBUTES) {
            if (codec.size == type) {
                return codec;
            }
        }
        throw new AssertionError("no codec for type " + type);
    }

    private static Object read(int type, int count, int order, byte[] entry, byte[] external) throws Exception {
        CodecState field = new CodecState(new CodecBase("XResolution", 282, codec(type), count), type,
                codec(type), count, 64, entry, order);
        field.externalBuffer = external;
        return codec(type).readValue(field);
    }

    private static byte[] b(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void readsEachTypeInTheFilesByteOrder() throws Exception {
        assertEquals("abc", read(2, 4, II, b('a', 'b', 'c', 0), null));
        assertEquals(300, read(3, 1, MM, b(1, 44, 0, 0), null));
        assertArrayEquals(new int[] {300, 2}, (int[]) read(3, 2, II, b(44, 1, 2, 0), null));
        assertEquals(-2, read(8, 1, MM, b(0xFF, 0xFE, 0, 0), null));
        assertEquals(256, read(4, 1, II, b(0, 1, 0, 0), null));
        assertEquals(1.5f, read(11, 1, II, b(0, 0, 0xC0, 0x3F), null));

        NumberValue one = (NumberValue) read(5, 1, MM, b(0, 0, 0, 64), b(0, 0, 1, 44, 0, 0, 0, 1));
        assertEquals(300, one.numerator);
        assertEquals(1, one.divisor);
        NumberValue[] two = (NumberValue[]) read(5, 2, II, b(64, 0, 0, 0), b(44, 1, 0, 0, 1, 0, 0, 0, 3, 0, 0, 0, 2, 0, 0, 0));
        assertEquals(3, two[1].numerator);
        assertEquals(2, two[1].divisor);
    }

    @Test
    public void writesValuesInTheGivenByteOrder() throws Exception {
        assertArrayEquals(b('a', 'b', 0), codec(2).writeValue("ab", MM));
        assertArrayEquals(b(1, 44), codec(3).writeValue(300, MM));
        assertArrayEquals(b(1, 0, 0, 0, 2, 0, 0, 0), codec(4).writeValue(new int[] {1, 2}, II));
        assertArrayEquals(b(0, 0, 1, 44, 0, 0, 0, 1), codec(5).writeValue(new NumberValue(300, 1), MM));
        assertArrayEquals(b(0x3F, 0xC0, 0, 0), codec(11).writeValue(1.5f, MM));
        try {
            codec(4).writeValue("300", MM);
            fail("text was written as a LONG");
        } catch (PackageException expected) {
        }
    }
}
