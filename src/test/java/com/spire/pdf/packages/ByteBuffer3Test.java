package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Writes through a slice land in the slice's range of the shared buffer. */
public class ByteBuffer3Test {

    @Test
    public void fillOnASliceWritesInsideTheSlice() {
        ByteBuffer3 whole = ByteBuffer3.wrap(new byte[] {1, 2, 3, 4, 5, 6});
        whole.slice(4).fill(0, 2, (byte) 9);
        assertEquals(1, whole.readUnsignedByte(0));
        assertEquals(2, whole.readUnsignedByte(1));
        assertEquals(9, whole.readUnsignedByte(4));
        assertEquals(9, whole.readUnsignedByte(5));
    }
}
