package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfTrueTypeFont;

/**
 * Shapes right-to-left text for a TrueType font: the Arabic letters take their presentation
 * forms, the runs are put in the order they stand on the page, and each character is mapped to
 * the font's glyph.
 */
public final class TextShaper {

    private TextShaper() {
    }

    /**
     * The glyphs of the shaped text, put in the first element of glyphIds; false, with no glyphs,
     * where the font is not an embedded TrueType font or lacks a glyph the text needs.
     */
    public static boolean shapeText(String text, PdfTrueTypeFont font, boolean layoutLR, int[][] glyphIds) {
        glyphIds[0] = null;
        PdfFontSubsetEmbedder embedder = TypeUtil.tryCast(font.getFontEngine(), PdfFontSubsetEmbedder.class);
        if (text == null || embedder == null || embedder.getFontParser() == null) {
            return false;
        }
        TrueTypeFont parser = embedder.getFontParser();
        String shaped = new ComplexScriptEncoder().encodeText(text, layoutLR);
        int[] ids = new int[shaped.length()];
        for (int i = 0; i < shaped.length(); i++) {
            GlyphEntry2 entry = parser.getGlyph(shaped.charAt(i));
            if (entry.isEmpty()) {
                return false;
            }
            ids[i] = entry.glyphIndex;
        }
        glyphIds[0] = ids;
        return true;
    }
}
