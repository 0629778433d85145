/*
 * Builds a type map over the two given classes and registers two entries, valued 1 and 2.
 */
package com.spire.pdf.packages;

public final class ClassPairMap4 extends TypeMapBase {

    public ClassPairMap4(Class clazz1, Class clazz2) {
        super(clazz1, clazz2);

        putEntry("", 1L);
        putEntry(SignatureValidator.xorDecode(""), 2L);
    }
}
