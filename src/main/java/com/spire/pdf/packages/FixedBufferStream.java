/*
 * Builds a KeyGeneratorImpl from a decoded string, the value 256 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class FixedBufferStream extends KeyGeneratorImpl {
    public FixedBufferStream() {
        super(StringDecoder13.decodeString(""), 256, new KeyGeneratorBase());
    }
}
