package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/**
 * A placeable Windows metafile's leading header ([MS-WMF] 2.3.2.3 META_PLACEABLE: key 0x9AC6CDD7,
 * a handle, the bounding box as four 16-bit edges, the units an inch, a reserved word and the
 * XOR checksum of the ten words before it) gives the picture its size, as PdfPageContent reads it.
 */
public class CodedHeaderTest {

    /** A placeable metafile of the given box and units an inch, holding only META_EOF. */
    private static byte[] metafile(int left, int top, int right, int bottom, int inch) {
        ByteBuffer b = ByteBuffer.allocate(22 + 18 + 6).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x9AC6CDD7).putShort((short) 0);
        int checksum = 0xCDD7 ^ 0x9AC6;
        for (int edge : new int[] {left, top, right, bottom, inch}) {
            b.putShort((short) edge);
            checksum ^= edge & 0xFFFF;
        }
        b.putInt(0).putShort((short) checksum);
        // META_HEADER (2.3.2.2): on disk, 9 words, version 0x0300, 12 words in all, no objects
        b.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(12).putShort((short) 0)
                .putInt(3).putShort((short) 0);
        b.putInt(3).putShort((short) 0); // META_EOF
        return b.array();
    }

    @Test
    public void theBoundingBoxIsReadAsSixteenBitEdges() throws Exception {
        PdfPageContent picture = new PdfPageContent(new ByteArrayInputStream(metafile(10, 20, 410, 320, 1440)));
        assertEquals(400, picture.getWidth());
        assertEquals(300, picture.getHeight());
        assertEquals(1440f, picture.getScale(), 0f);

        // a box given right to left and bottom to top has the same size
        picture = new PdfPageContent(new ByteArrayInputStream(metafile(-100, 250, -600, 50, 576)));
        assertEquals(500, picture.getWidth());
        assertEquals(200, picture.getHeight());
    }
}
