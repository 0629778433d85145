package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The compact font format reader of the font services, as an embedded FontFile3 program is loaded
 * (CffFont.getFontProgram). The fonts are built by hand after the CFF specification: two glyphs,
 * .notdef and a box, defaultWidthX 500 and nominalWidthX 600 in the Private DICT; one font plain,
 * one CID-keyed (ROS) with one font DICT in its FDArray.
 */
public class TableElementTest {

    /** String and Global Subr INDEX, both empty; CharStrings INDEX: endchar, and a box after a width of -50. */
    private static final int[] INDEXES = {0, 0, 0, 0, 0, 2, 1, 1, 2, 19, 14,
            89, 139, 139, 21, 247, 92, 139, 5, 139, 247, 192, 5, 251, 92, 139, 5, 14};
    private static final int[] PRIVATE = {248, 136, 20, 248, 236, 21};

    private static TrueTypeFontSource load(int[]... parts) {
        java.io.ByteArrayOutputStream cff = new java.io.ByteArrayOutputStream();
        for (int[] part : parts) {
            for (int b : part) {
                cff.write(b);
            }
        }
        return (TrueTypeFontSource) ServiceRegistry.getInstance().getImageService()
                .createContext(FontCatalog.getDefaultCatalog(), new ByteArrayStreamSource(cff.toByteArray()));
    }

    @Test
    public void plainAndCidKeyedFontsLoadWithTheirGlyphsAndPrivateDicts() {
        // header, Name INDEX "A", Top DICT: CharStrings at 30, Private of 6 bytes at 54
        TrueTypeFontSource plain = load(new int[] {1, 0, 4, 1, 0, 1, 1, 1, 2, 'A',
                0, 1, 1, 1, 12, 28, 0, 30, 17, 28, 0, 6, 28, 0, 54, 18}, INDEXES, PRIVATE);
        assertEquals(2, plain.getLayout().getGlyphCount());
        assertNull(plain.getGlyphOverrides());
        assertEquals(500, plain.getDefaultGlyph().getMetrics().defaultWidth, 0);
        assertEquals(600, plain.getDefaultGlyph().getMetrics().nominalWidth, 0);

        // Top DICT: ROS, CharStrings at 38, FDArray at 62, FDSelect at 74; its font DICT: Private at 77
        TrueTypeFontSource cid = load(new int[] {1, 0, 4, 1, 0, 1, 1, 1, 2, 'A', 0, 1, 1, 1, 20,
                139, 139, 139, 12, 30, 28, 0, 38, 17, 28, 0, 62, 12, 36, 28, 0, 74, 12, 37}, INDEXES,
                new int[] {0, 1, 1, 1, 8, 28, 0, 6, 28, 0, 77, 18, 0, 0, 0}, PRIVATE);
        assertEquals(2, cid.getLayout().getGlyphCount());
        assertEquals(1, cid.getGlyphOverrides().length);
        assertEquals(500, cid.getGlyphOverrides()[0].getMetrics().defaultWidth, 0);
        assertEquals(600, cid.getGlyphOverrides()[0].getMetrics().nominalWidth, 0);
    }
}
