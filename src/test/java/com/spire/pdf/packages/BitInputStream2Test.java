package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Reads bits least significant first from a byte source, as a Huffman decoder takes them. */
public class BitInputStream2Test {

    @Test
    public void readBitsTakesTheLowBitsOfEachByteFirst() {
        BitInputStream2 reader = new BitInputStream2(
                new ExifSerializer(new ByteArrayStream(new byte[] {(byte) 0xB5, (byte) 0x0F})));

        assertEquals(0x5, reader.readBits(3));
        assertEquals(0x16, reader.readBits(5));
        assertEquals(0x0F, reader.readBits(8));
    }
}
