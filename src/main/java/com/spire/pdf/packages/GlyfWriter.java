package com.spire.pdf.packages;

/**
 * Reads the FDSelect of a CID-keyed CFF font (Adobe TN 5176, 19): the Font DICT each glyph uses,
 * one byte a glyph (format 0) or as ranges (format 3: the first glyph and Font DICT of each
 * range, then the sentinel), as the lookup reader reads them.
 */
public class GlyfWriter {
    private final TrueTypeFontSource context;
    private final FontDataReader input;

    public GlyfWriter(TrueTypeFontSource context, FontDataReader input) {
        this.context = context;
        this.input = input;
    }

    public void write(LookupByteReader selector) throws Exception {
        input.seek(context.getDefaultGlyph().getFontHeader().fdSelectOffset);
        byte format = input.readByteValue();
        selector.setMode(format);
        if (format == 0) {
            selector.setData(input.readBytes(context.getGlyphTable().getGlyphDataTable().getLength()));
        } else {
            int ranges = input.readUInt16();
            selector.setData(input.readBytes(ranges * 3 + 2));
        }
    }
}
