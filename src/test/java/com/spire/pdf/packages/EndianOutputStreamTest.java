package com.spire.pdf.packages;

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

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }

    @Test
    public void motorolaWritesHighByteFirstIntelLowByteFirst() throws Exception {
        assertEquals("1234BEEF0A0B0C01020304CAFEBABE", hex(writeAll(77)));
        assertEquals("3412EFBE0C0B0A04030201BEBAFECA", hex(writeAll(73)));
    }

    @Test
    public void headerOrderBytesMustMatchAndBeIntelOrMotorola() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EndianOutputStream out = new EndianOutputStream(bytes);
        out.checkByteOrder(73, 73);
        out.writeShort(1);
        assertEquals("0100", hex(bytes.toByteArray()));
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
