package com.spire.pdf.packages;

import static com.spire.pdf.packages.CodePageEncodingTest.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A TrueType composite glyph (OpenType 'glyf', composite glyph description) as a font subset reads
 * it: the glyph table tells it from a simple glyph by its negative contour count, walks its
 * components by their flags (word or byte arguments, one scale, x and y scales or a 2x2
 * transform, more components), finds the instructions after the last one, and renumbers the
 * components' glyphs when the subset gives the glyphs new ids.
 */
public class CompositeGlyphTest {

    /** Three components: glyph 5 (word x/y -300, 400, scale 0.5), glyph 7 (byte x/y -3, 4, 2x2), glyph 9 (points 20, 3, x and y scales). */
    private static final byte[] GLYPH = bytes(
            0xFF, 0xFF, 0, 0, 0, 0, 0, 100, 0, 100,      // contours -1, bounding box
            0x00, 0x2B, 0, 5, 0xFE, 0xD4, 0x01, 0x90, 0x20, 0x00,
            0x00, 0xA2, 0, 7, 0xFD, 0x04, 0x40, 0, 0, 0, 0, 0, 0x40, 0,
            0x01, 0x40, 0, 9, 20, 3, 0x40, 0, 0x20, 0,
            0, 3, 0xB0, 0x01, 0x2B);                     // three bytes of instructions

    @Test
    public void componentsAndInstructionsAreFoundByTheirFlags() {
        AbstractNodeRecord record = AbstractNodeRecord.create(null, ByteBuffer3.wrap(GLYPH), 0, GLYPH.length);
        assertEquals(NodeKind.COMPOSITE, record.getType());
        CompositeGlyph glyph = (CompositeGlyph) record;
        assertEquals(3, glyph.getComponentCount());
        assertEquals(5, glyph.getComponentGlyphIndex(0));
        assertEquals(7, glyph.getComponentGlyphIndex(1));
        assertEquals(9, glyph.getComponentGlyphIndex(2));
        assertEquals(0xA2, glyph.getComponentFlags(1));
        assertEquals(-300, glyph.getComponentArg1(0));
        assertEquals(400, glyph.getComponentArg2(0));
        assertEquals(-3, glyph.getComponentArg1(1));
        assertEquals(4, glyph.getComponentArg2(1));
        assertEquals(20, glyph.getComponentArg1(2));
        assertEquals(3, glyph.getComponentArg2(2));
        assertEquals(2, glyph.getScaleSize(0));
        assertEquals(8, glyph.getScaleSize(1));
        assertEquals(4, glyph.getScaleSize(2));
        assertArrayEquals(bytes(0x20, 0), glyph.getComponentBytes(0));
        assertArrayEquals(bytes(0x40, 0, 0x20, 0), glyph.getComponentBytes(2));
        assertEquals(3, glyph.getLength());
        AnnotationSettings code = glyph.getBuffer();
        assertEquals(3, code.length());
        assertEquals(0xB0, code.readUnsignedByte(0));
        assertEquals(0x2B, code.readUnsignedByte(2));

        // contours 0 or more, or no data at all: a simple glyph
        byte[] simple = bytes(0, 1, 0, 0, 0, 0, 0, 10, 0, 10, 0, 0, 0, 0, 0x37, 10, 10);
        assertEquals(NodeKind.SIMPLE, AbstractNodeRecord.create(null, ByteBuffer3.wrap(simple), 0, simple.length).getType());
        assertEquals(NodeKind.SIMPLE, AbstractNodeRecord.create(null, ByteBuffer3.wrap(GLYPH), 0, 0).getType());
    }
}
