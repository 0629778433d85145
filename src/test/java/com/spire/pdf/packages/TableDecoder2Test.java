package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A CFF font's own Encoding, as the compact font format reader loads an embedded Type 1C program:
 * built by hand after the CFF specification (section 12), three glyphs under a predefined charset
 * (ISOAdobe: glyph index 1 has string ID 1 and glyph index 2 string ID 2; Expert and Expert Subset
 * give their own string IDs).
 */
public class TableDecoder2Test {

    /** Header, Name INDEX "A", Top DICT: CharStrings at 34, Private of 6 bytes at 44, Encoding at 50. */
    private static final int[] HEAD = {1, 0, 4, 1, 0, 1, 1, 1, 2, 'A',
            0, 1, 1, 1, 16, 28, 0, 34, 17, 28, 0, 6, 28, 0, 44, 18, 28, 0, 50, 16};
    /** String and Global Subr INDEX, both empty; CharStrings INDEX of three endchar glyphs; Private DICT. */
    private static final int[] BODY = {0, 0, 0, 0, 0, 3, 1, 1, 2, 3, 4, 14, 14, 14,
            248, 136, 20, 248, 236, 21};

    private static GlyphMapper load(int[]... parts) {
        java.io.ByteArrayOutputStream cff = new java.io.ByteArrayOutputStream();
        for (int[] part : parts) {
            for (int b : part) {
                cff.write(b);
            }
        }
        return ((TrueTypeFontSource) ServiceRegistry.getInstance().getImageService()
                .createContext(FontCatalog.getDefaultCatalog(), new ByteArrayStreamSource(cff.toByteArray())))
                .getDocument();
    }

    private static int glyph(GlyphMapper encoding, char code) {
        return ((IntWrapper) encoding.getFallbackGlyph(code)).getValue();
    }

    @Test
    public void codesSelectTheirGlyphsInBothFormatsAndThroughSupplements() {
        // format 0: two codes, 'F' for glyph 1 and 'G' for glyph 2
        GlyphMapper listed = load(HEAD, BODY, new int[] {0, 2, 'F', 'G'});
        assertEquals(1, glyph(listed, 'F'));
        assertEquals(2, glyph(listed, 'G'));
        assertEquals(0, glyph(listed, 'H'));

        // format 1 with supplements: one range of 'B' and the code after it, then 'A' for string ID 2
        GlyphMapper ranged = load(HEAD, BODY, new int[] {0x81, 1, 'B', 1, 1, 'A', 0, 2});
        assertEquals(1, glyph(ranged, 'B'));
        assertEquals(2, glyph(ranged, 'C'));
        assertEquals(2, glyph(ranged, 'A'));
        assertEquals(0, glyph(ranged, 'D'));

        // no Encoding in the Top DICT (CharStrings at 30, Private at 40): the Standard Encoding, where
        // space has string ID 1 and exclam string ID 2
        GlyphMapper standard = load(new int[] {1, 0, 4, 1, 0, 1, 1, 1, 2, 'A',
                0, 1, 1, 1, 12, 28, 0, 30, 17, 28, 0, 6, 28, 0, 40, 18}, BODY);
        assertEquals(1, glyph(standard, ' '));
        assertEquals(2, glyph(standard, '!'));
        assertEquals(0, glyph(standard, 'A'));
    }

    @Test
    public void expertEncodedCodesFindTheirGlyphsInThePredefinedExpertCharsets() {
        // Top DICT: charset 1 (Expert), whose glyph 2 has string ID 229, and Encoding 1 (Expert), which
        // gives code '!' string ID 229 and code '$' string ID 231; CharStrings at 34, Private at 44
        GlyphMapper expert = load(new int[] {1, 0, 4, 1, 0, 1, 1, 1, 2, 'A',
                0, 1, 1, 1, 16, 140, 15, 140, 16, 28, 0, 34, 17, 28, 0, 6, 28, 0, 44, 18}, BODY);
        assertEquals(2, glyph(expert, '!'));

        // charset 2 (Expert Subset), whose glyph 2 has string ID 231
        GlyphMapper subset = load(new int[] {1, 0, 4, 1, 0, 1, 1, 1, 2, 'A',
                0, 1, 1, 1, 16, 141, 15, 140, 16, 28, 0, 34, 17, 28, 0, 6, 28, 0, 44, 18}, BODY);
        assertEquals(2, glyph(subset, '$'));
    }
}
