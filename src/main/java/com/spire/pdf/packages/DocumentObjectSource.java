package com.spire.pdf.packages;

/**
 * Where a document's font objects come from: found by kind and lookup key, made new (empty, or
 * for a data source), opened from a font entry's stream, copied, or made real from an entry.
 */
public interface DocumentObjectSource {

    PdfPageProperties findBySpec(ElementType4[] types, FontKey spec);

    PdfPageProperties createStream(ElementType4 type);

    PdfPageProperties createWithContext(ElementType4 type, DataSource dataSource);

    PdfPageProperties openObject(FontEntry3 reference, ByteReader stream);

    PdfPageProperties findByKey(FontKey spec);

    PdfPageProperties copyStream(ElementType4 type, PdfPageProperties srcStream, FlagHolder isNativeCopy);

    PdfPageProperties materialize(FontEntry3 reference);
}
