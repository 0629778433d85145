package com.spire.pdf.packages;

import static com.spire.pdf.packages.CodePageEncodingTest.bytes;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A TrueType simple glyph (OpenType 'glyf', simple glyph description) as a font's outlines and subsets read it:
 * the contours end where endPtsOfContours says, a flag with REPEAT_FLAG stands for as many more points as its
 * next byte counts, an x or y that is SHORT is one byte whose sign the SAME/POSITIVE bit gives, one that is not
 * SHORT is the previous value again when that bit is set and else a signed 16-bit delta, and each delta adds to
 * the point before.
 */
public class GlyphLocationTableTest {

    /** Two contours (points 0-2 and 3-4), one instruction, then two bytes of padding. */
    private static final byte[] GLYPH = bytes(
            0, 2, 0, 0, 0, 0, 0, 0, 0, 0,   // contours, bounding box
            0, 2, 0, 4,                     // endPtsOfContours
            0, 1, 0xB0,                     // instructionLength, instructions
            0x13, 0x1C, 0x01, 0x21, 0x27,   // flags: 0x1C repeated once more
            100, 0xFE, 0xD4, 7,             // x: +100 (short), same, same, -300 (word), -7 (short)
            0xFF, 0x38, 50, 30, 9,          // y: -200 (word), -50, -30 (short), same, +9 (short)
            0, 0);

    @Test
    public void pointsFollowTheirFlags() {
        AbstractNodeRecord record = AbstractNodeRecord.create(null, ByteBuffer3.wrap(GLYPH), 0, GLYPH.length);
        assertEquals(NodeKind.SIMPLE, record.getType());
        GlyphLocationTable glyph = (GlyphLocationTable) record;
        assertEquals(3, glyph.getContourLength(0));
        assertEquals(2, glyph.getContourLength(1));
        int[][] expected = {{100, -200, 1}, {100, -250, 0}, {100, -280, 0}, {-200, -280, 1}, {-207, -271, 1}};
        for (int i = 0; i < expected.length; i++) {
            int contour = i < 3 ? 0 : 1;
            int point = i < 3 ? i : i - 3;
            assertEquals("x of point " + i, expected[i][0], glyph.getX(contour, point));
            assertEquals("y of point " + i, expected[i][1], glyph.getY(contour, point));
            assertEquals("on curve, point " + i, expected[i][2] == 1, glyph.isOnCurve(contour, point));
        }
        assertEquals(1, glyph.getLength());
        assertEquals(0xB0, glyph.getBuffer().readUnsignedByte(0));
        assertEquals(2, glyph.getTrailingLength());
    }
}
