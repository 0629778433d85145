/*
 * Preset KeyGeneratorImpl that passes a decoded name, 256 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class SmallBuffer extends KeyGeneratorImpl {

    public SmallBuffer() {
        super(AlgorithmNames.decodeString(""), 256, new KeyGeneratorBase());
    }
}
