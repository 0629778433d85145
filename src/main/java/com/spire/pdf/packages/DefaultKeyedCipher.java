/*
 * A key generator preset with a decoded name, the value 128 and a new default base generator.
 */
package com.spire.pdf.packages;

public class DefaultKeyedCipher extends KeyGeneratorImpl {

    public DefaultKeyedCipher() {
        super(MemoryExhaustedError.decodeString(""), 128, new KeyGeneratorBase());
    }

}
