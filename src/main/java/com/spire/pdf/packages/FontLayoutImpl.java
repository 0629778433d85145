package com.spire.pdf.packages;

/**
 * The layout of a font that lists its glyphs: as many glyphs as it lists. The CFF reader asks it,
 * as the LayoutSettings it takes it for, whether the font is CID-keyed.
 */
public class FontLayoutImpl extends LayoutSettings implements FontLayout {
    private final PdfPageProperties font;

    public FontLayoutImpl(PdfPageProperties font) {
        this.font = font;
    }

    @Override
    public long getGlyphCount() {
        GlyphRef[] glyphs = font.getFields();
        return glyphs == null ? 0L : glyphs.length;
    }

    /** Whether the font is a CID-keyed CFF font (its Top DICT gives ROS): then its FDArray and FDSelect are read, else its encoding. */
    @Override
    public boolean isEnabled() {
        return font instanceof TrueTypeFontSource && ((TrueTypeFontSource) font).getDefaultGlyph().getFontHeader().cidKeyed;
    }
}
