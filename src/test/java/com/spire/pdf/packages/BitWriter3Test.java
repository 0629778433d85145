package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The bit writer packs codes from the low bit up into 16-bit words and writes each word low byte first. */
public class BitWriter3Test {

    @Test
    public void aLongCodeCarriesAllItsBitsLeftOverIntoTheNextWord() {
        ByteArrayStream out = new ByteArrayStream();
        BitWriter3 writer = new BitWriter3(new ExifSerializer(out));
        writer.writeBits(0x123, 12);
        writer.writeBits(0xABCD, 16);
        writer.flush();
        // 0xD123, then the 12 bits 0xABC left over
        assertArrayEquals(new byte[] {0x23, (byte) 0xD1, (byte) 0xBC, 0x0A}, out.toByteArray());
    }
}
