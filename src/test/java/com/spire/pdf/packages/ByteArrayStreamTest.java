package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * The in-memory stream the library reads and writes its objects and streams through: over a
 * slice of an array, positions, length and contents count from the slice's start and reading stops
 * at its end; over a given array it cannot grow; a growable one fills the gap that a write past
 * its end leaves with zeros.
 */
public class ByteArrayStreamTest {

    @Test
    public void aSliceCountsFromItsStartAndEndsAtItsEnd() {
        byte[] data = {10, 11, 12, 13, 14, 15, 16};
        ByteArrayStream stream = new ByteArrayStream(data, 2, 3);
        assertEquals(3, stream.getSize());
        assertEquals(0, stream.getPosition());
        assertArrayEquals(new byte[] {12, 13, 14}, stream.toByteArray());

        byte[] read = new byte[5];
        assertEquals(3, stream.read(read, 0, 5));
        assertArrayEquals(new byte[] {12, 13, 14, 0, 0}, read);
        assertEquals(-1, stream.readByte());

        stream.setPosition(1);
        assertEquals(13, stream.readByte());
        stream.readFrom(-1, 2);
        assertEquals(14, stream.readByte());
        assertThrows(PdfException.class, () -> stream.readFrom(-1, 0));
        assertThrows(PdfException.class, () -> stream.readFrom(-4, 1));
    }

    @Test
    public void aStreamOverAGivenArrayCannotGrow() {
        byte[] data = new byte[4];
        ByteArrayStream stream = new ByteArrayStream(data);
        stream.write(new byte[] {1, 2, 3}, 0, 3);
        stream.writeByte((byte) 4);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, data);
        assertThrows(UnsupportedFeatureException.class, () -> stream.writeByte((byte) 5));
        assertThrows(UnsupportedFeatureException.class,
                () -> new ByteArrayStream(new byte[2], false).write(new byte[1], 0, 1));
    }

    @Test
    public void aWritePastTheEndLeavesZerosBefore() {
        ByteArrayStream stream = new ByteArrayStream();
        stream.write(new byte[] {7, 7, 7}, 0, 3);
        stream.setOffset(1);
        stream.setPosition(4);
        stream.write(new byte[] {9}, 0, 1);
        assertArrayEquals(new byte[] {7, 0, 0, 0, 9}, stream.toByteArray());
        assertEquals(5, stream.getPosition());
    }
}
