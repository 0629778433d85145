package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * Copying a range of bytes between primitive arrays, the bytes laid out little-endian: offsets
 * and count are in bytes, whatever the element type.
 */
public class ArrayUtils6Test {

    @Test
    public void copiesEveryRequestedByteWhenTheCountEndsInsideAnElement() {
        short[] source = {0x0102, 0x0304};
        short[] destination = {0x7F7F, 0x7F7F};
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(source), 0, ArrayBase2.asVector(destination), 0, 3);
        assertArrayEquals(new short[] {0x0102, 0x7F04}, destination);
    }
}
