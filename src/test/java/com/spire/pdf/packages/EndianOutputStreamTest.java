package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * TIFF byte order: "MM" (77, Motorola) writes the most significant byte first, "II" (73, Intel)
 * the least significant first; the header's two order bytes must match and be one of the two.
 */
public class EndianOutputStreamTest {

    private static byte[] writeAll(int byteOrder) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EndianOutputStream out = new EndianOutputStream(bytes, byteOrder);
        out.writeShort(0x1234);
        out.writeInt16(0xBEEF);
        out.writeInt24(0x0A0B0C);
        out.writeInt(0x01020304);
        out.writeInt32(0xCAFEBABE);
        assertEquals(15, out.getBytesWritten());
        return bytes.toByteArray();
    }

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void motorolaWritesHighByteFirstIntelLowByteFirst() throws Exception {
        assertArrayEquals(bytes(0x12, 0x34, 0xBE, 0xEF, 0x0A, 0x0B, 0x0C, 1, 2, 3, 4, 0xCA, 0xFE, 0xBA, 0xBE),
                writeAll(77));
        assertArrayEquals(bytes(0x34, 0x12, 0xEF, 0xBE, 0x0C, 0x0B, 0x0A, 4, 3, 2, 1, 0xBE, 0xBA, 0xFE, 0xCA),
                writeAll(73));
    }

    @Test
    public void headerOrderBytesMustMatchAndBeIntelOrMotorola() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EndianOutputStream out = new EndianOutputStream(bytes);
        out.checkByteOrder(73, 73);
        out.writeShort(1);
        assertArrayEquals(bytes(1, 0), bytes.toByteArray());
        for (int[] pair : new int[][] {{77, 73}, {42, 42}}) {
            try {
                out.checkByteOrder(pair[0], pair[1]);
                fail("order bytes " + pair[0] + "/" + pair[1] + " accepted");
            } catch (PackageException expected) {
            }
        }
        assertEquals(73, out.getByteOrder());
    }
}
