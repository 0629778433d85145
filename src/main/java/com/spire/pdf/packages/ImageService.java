package com.spire.pdf.packages;

/**
 * The service that makes a document's font objects: read from the data of a font file, made
 * real from an installed font's entry (or opened from its stream), or found by a key. It is the
 * source of font objects under the names its callers use; each hands on to the
 * {@link DocumentObjectSource} method that does the work.
 */
public interface ImageService extends DocumentObjectSource {

    /** The font object of the type read from the data. */
    default PdfPageProperties create(ElementType4 type, DataSource data) {
        return createWithContext(type, data);
    }

    default PdfPageProperties createContext(ElementType4 type, DataSource data) {
        return createWithContext(type, data);
    }

    default PdfPageProperties createDelegate(ElementType4 type, DataSource data) {
        return createWithContext(type, data);
    }

    default PdfPageProperties createService(ElementType4 type, DataSource data) {
        return createWithContext(type, data);
    }

    default PdfPageProperties loadFont(ElementType4 type, DataSource data) {
        return createWithContext(type, data);
    }

    /** The font object of an installed font's entry. */
    default PdfPageProperties load(FontEntry3 entry) {
        return materialize(entry);
    }

    /** The font object of an installed font's entry, read from the stream. */
    default PdfPageProperties loadWith(FontEntry3 entry, ByteReader stream) {
        return openObject(entry, stream);
    }

    /** The font object of the first installed font of one of the types that the key finds. */
    default PdfPageProperties resolve(ElementType4[] types, FontKey key) {
        return findBySpec(types, key);
    }
}
