package com.spire.pdf.packages;

/**
 * Converts the bytes of an sfnt (TrueType/OpenType) font into a compressed WOFF file, as a
 * drawing embeds its fonts: the font's tables are read and written again through
 * {@link TableWriter}.
 */
public final class FontDataConverter {
    private FontDataConverter() {
    }

    /** The WOFF file of the font the bytes hold (the first font of a collection). */
    public static byte[] convert(byte[] fontData) {
        Document2 font = FontFileFactory.getInstance().readFonts(fontData)[0];
        ByteBuffer3 woff = new TableWriter(true).build(font);
        byte[] result = new byte[woff.getLength()];
        woff.copyTo(0, result, 0, result.length);
        return result;
    }
}
