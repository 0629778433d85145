package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import org.junit.Test;

/**
 * The reader the JPEG 2000 decoder takes a codestream through (Jpeg2000Codec wraps its source in
 * one): its fields are big-endian, as java.io.DataInputStream reads them, whether a read is the
 * first (which fills the buffer) or one from the filled buffer; an unsigned int (a tile-part's
 * Psot, a JP2 box length) stays positive from 2^31 up; and it stops at the data's end.
 */
public class BufferedStreamReaderTest {

    private static final byte[] DATA = {
            (byte) 0xFF, 0x4F, (byte) 0xFF, 0x51,
            (byte) 0x80, 0x00, 0x00, 0x2A, (byte) 0xFF, (byte) 0x90, 0x12, 0x34,
            (byte) 0x89, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF, 0x01, 0x23, 0x45, 0x67,
            (byte) 0xFE, (byte) 0xDC, 0x05, 0x06, 0x07, 0x08, 0x09};

    @Test
    public void readsBigEndianFieldsAsDataInputStreamDoes() throws Exception {
        DataInputStream expected = new DataInputStream(new ByteArrayInputStream(DATA));
        BufferedStreamReader reader = new BufferedStreamReader(new ByteArrayStream(DATA.clone()));

        assertEquals(expected.readInt() & 0xFFFFFFFFL, reader.readUnsignedInt());
        assertEquals(expected.readInt() & 0xFFFFFFFFL, reader.readUnsignedInt());
        assertEquals(expected.readUnsignedShort(), reader.readUnsignedShort());
        assertEquals(expected.readShort(), reader.readShort());
        assertEquals(expected.readLong(), reader.readLong());
        assertEquals(expected.readInt(), reader.readInt());
        byte[] rest = new byte[2];
        expected.readFully(rest);
        byte[] read = new byte[2];
        reader.readFully(read, 0, 2);
        assertArrayEquals(rest, read);
        assertEquals(expected.readByte(), reader.readByte());
        assertEquals(DATA.length, reader.getPosition());
    }

    @Test
    public void stopsAtTheEndOfTheData() {
        BufferedStreamReader reader = new BufferedStreamReader(new ByteArrayStream(DATA.clone()));
        assertEquals(DATA.length, reader.getLength());
        reader.seek(DATA.length - 1);
        assertEquals(0x09, reader.readByte());
        assertThrows(RuntimeException.class, reader::readByte);
        assertThrows(RuntimeException.class, () -> reader.readFully(new byte[2], 0, 2));
        assertThrows(RuntimeException.class, () -> reader.seek(DATA.length + 1));
    }
}
