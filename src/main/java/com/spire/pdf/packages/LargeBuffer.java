/*
 * Preset KeyGeneratorImpl that passes a decoded name, 512 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class LargeBuffer extends KeyGeneratorImpl {
    public LargeBuffer() {
        super(FieldNames.decodeString(""), 512, new KeyGeneratorBase());
    }
}
