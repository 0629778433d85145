/*
 * Fixes the KeyGeneratorImpl settings: a decoded name, 128, and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultSizedBuffer extends KeyGeneratorImpl {
    public DefaultSizedBuffer() {
        super(StringTable2.decodeString(""), 128, new KeyGeneratorBase());
    }
}
