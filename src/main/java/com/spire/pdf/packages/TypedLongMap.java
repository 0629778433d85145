/*
 * Fills a type map at construction with four string keys mapped to the long values -1, 0, 1 and 2.
 */
package com.spire.pdf.packages;

public final class TypedLongMap extends TypeMapBase {
    public TypedLongMap(Class c, Class c1) {
        super(c, c1);
        putEntry(FileHeader.decryptString(""), -1L);
        putEntry(AsciiTable.decodeText(""), 0L);
        putEntry(FileHeader.decryptString(""), 1L);
        putEntry(AsciiTable.decodeText(""), 2L);
    }
}
