/*
 * Fixes KeyGeneratorImpl's arguments: a decoded name, 512 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultBufferedStream3 extends KeyGeneratorImpl {

    public DefaultBufferedStream3() {
        super(StringDecoder5.decodeString(""), 512, new KeyGeneratorBase());
    }
}
