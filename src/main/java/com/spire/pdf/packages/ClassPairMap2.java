/*
 * Maps five names, each produced by a decodeString call, to the numbers 0 to 4 in order, on top of
 * the class pair handed to TypeMapBase.
 */
package com.spire.pdf.packages;

public final class ClassPairMap2 extends TypeMapBase {
    public ClassPairMap2(Class cls, Class cls2) {
        super(cls, cls2);
        addValue(CertificateSettings.decodeString(""), 0L);
        addValue(VersionWrapper.decodeString(""), 1L);
        addValue(CertificateSettings.decodeString(""), 2L);
        addValue(VersionWrapper.decodeString(""), 3L);
        addValue(CertificateSettings.decodeString(""), 4L);
    }
}
