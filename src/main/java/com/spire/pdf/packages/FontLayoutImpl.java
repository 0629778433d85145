package com.spire.pdf.packages;

/**
 * The layout of a font that lists its glyphs: as many glyphs as it lists.
 */
public class FontLayoutImpl implements FontLayout {
    private final PdfPageProperties font;

    public FontLayoutImpl(PdfPageProperties font) {
        this.font = font;
    }

    @Override
    public long getGlyphCount() {
        GlyphRef[] glyphs = font.getFields();
        return glyphs == null ? 0L : glyphs.length;
    }
}
