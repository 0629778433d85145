package com.spire.pdf.packages;

/**
 * The reader of one kind of font program: it makes the font object of an installed font's entry,
 * from the entry's own data or from a stream opened on it.
 */
public interface TypefaceHandler {

    /** The font object of the entry, read from the entry's data. */
    PdfPageProperties create(FontEntry3 entry);

    /** The font object of the entry, read from the stream. */
    PdfPageProperties open(FontEntry3 entry, ByteReader stream);
}
