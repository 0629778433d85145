package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The device-dependent bitmaps of metafile records, as BmpImage2 reads them. */
public class BmpImage2Test {

    @Test
    public void aRawFrameOf32BitRowsReadsEachRowAfterThePitchOfTheOneBefore() throws Exception {
        // width 1, height 2, one plane, 32 bits: two rows of 4 bytes after the 8 bytes that describe them
        byte[] data = {1, 0, 2, 0, 1, 0, 32, 0,
                0x33, 0x22, 0x11, 0, 0x66, 0x55, 0x44, 0,
                0, 0, 0, 0};
        BmpImage2 bitmap = new BmpImage2();
        assertEquals(16, bitmap.readRawFrame(data, 0, data.length));
        assertEquals(0x445566, bitmap.image.getPixel(0, 1) & 0xffffff);
    }
}
