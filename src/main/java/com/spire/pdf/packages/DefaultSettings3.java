/*
 * Passes a decoded string and CryptoProvider.configLock to the EcKeyFactory constructor.
 */
package com.spire.pdf.packages;

public class DefaultSettings3 extends EcKeyFactory {

    public DefaultSettings3() {

        super(StringDecoder2.decode(""), CryptoProvider.configLock);
    }
}
