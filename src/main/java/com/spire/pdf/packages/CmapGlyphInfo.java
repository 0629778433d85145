package com.spire.pdf.packages;

/**
 * Where an embedded bitmap glyph stands in the bitmap data table: its glyph id, the offset and
 * length of its image, and the image format.
 */
public final class CmapGlyphInfo {
    private final int glyphId;
    private final int offset;
    private final int length;
    private final int format;

    public CmapGlyphInfo(int glyphId, int offset, int length, int format) {
        this.glyphId = glyphId;
        this.offset = offset;
        this.length = length;
        this.format = format;
    }
}
