/*
 * Builds a type map over the two given classes and seeds it with five decoded string keys mapped
 * to the codes 0 to 4.
 */
package com.spire.pdf.packages;

public final class ClassRegistry extends TypeMapBase {
    public ClassRegistry(Class T1, Class T2) {
        super(T1, T2);
        put(PdfOperatorBase.decodeString(""), (long) 0);
        put(EncodedResource.unscramble(""), (long) 1);
        put(PdfOperatorBase.decodeString(""), (long) 2);
        put(EncodedResource.unscramble(""), (long) 3);
        put(PdfOperatorBase.decodeString(""), (long) 4);
    }
}
