/*
 * Binds the cipher adapter to an AES engine running in OfbMode.
 */
package com.spire.pdf.packages;

public class DefaultCipherPadding extends CipherSpiAdapter {
    public DefaultCipherPadding() {
        super(new OfbMode(new AesEngine(), 8), 128);
    }
}
