/*
 * An EcKeyFactory fixed to one decoded string and CryptoProvider.configLock.
 */
package com.spire.pdf.packages;

public class DefaultPdfEntry extends EcKeyFactory {
    public DefaultPdfEntry() {
        super(XorStringDecoder2.decode(""), CryptoProvider.configLock);
    }
}
