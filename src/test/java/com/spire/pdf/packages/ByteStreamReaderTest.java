package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The reader the JPEG decoder and parser take a file's markers and segments through (over the
 * file, in 4096-byte buffers): a marker is found past the fill bytes (0xFF) before it and past
 * stray bytes before its 0xFF (ITU-T T.81 B.1.1.2), the end of the data reads as EOI, and a
 * segment's big-endian length and the bytes it skips are counted the same across a buffer's end.
 */
public class ByteStreamReaderTest {

    private static ByteStreamReader reader(byte[] file) {
        return new ByteStreamReader(new ExifSerializer(new ByteArrayStream(file)));
    }

    @Test
    public void findsTheNextMarkerPastFillBytesAndData() {
        ByteStreamReader reader = reader(new byte[] {
                (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xDB,
                0x12, 0x00, 0x34, (byte) 0xFF, (byte) 0xC4});
        assertEquals((byte) 0xD8, reader.readMarkerByte());
        assertEquals((byte) 0xDB, reader.readMarkerByte());
        assertEquals((byte) 0xC4, reader.readMarkerByte());
        assertEquals((byte) 0xD9, reader.readMarkerByte());
    }

    @Test
    public void countsLengthsAndSkipsAcrossTheBufferEnd() {
        for (int at : new int[] {4093, 4094, 4095}) {
            byte[] file = new byte[8200];
            file[at] = 0x10; // a length of 0x1002, its second byte maybe in the next buffer
            file[at + 1] = 0x02;
            file[at + 0x1002] = (byte) 0xFF; // the marker right after the segment
            file[at + 0x1003] = (byte) 0xDD;
            ByteStreamReader reader = reader(file);
            reader.skipBytes(at);
            int[] length = new int[1];
            reader.readShort(length);
            assertEquals(0x1002, length[0]);
            reader.skipBytes(length[0] - 2);
            assertEquals("segment at " + at, (byte) 0xDD, reader.readMarkerByte());
        }
    }
}
