/*
 * Configures a KeyGeneratorImpl with a decoded name, the size 512 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultBufferFilter extends KeyGeneratorImpl {
    public DefaultBufferFilter() {
        super(ProcessingException.decodeString(""), 512, new KeyGeneratorBase());
    }
}
