/*
 * A type map for the given classes with three entries mapped to 0, 1 and 2, added in that order.
 */
package com.spire.pdf.packages;

public final class TokenTypeMap extends TypeMapBase {
    public TokenTypeMap(Class<?> signatureType, Class<?> valueType) {
        super(signatureType, valueType);
        this.addEntry("", 0L);
        this.addEntry(XsltNode.decodeString(""), 1L);
        this.addEntry(AbstractStreamReader.decodeString(""), 2L);
    }
}
