package com.spire.pdf.packages;

/**
 * The builder of a font's 'prep' table (its control value program: TrueType instructions run
 * before each glyph), kept as its bytes, as the 'cvt ' and other byte tables are.
 */
public final class ColorTableWrapper {
    private ColorTableWrapper() {
    }

    public static GenericTable.Builder create(PageContext header, ByteBuffer3 data) {
        return GenericTable.create(header, data);
    }
}
