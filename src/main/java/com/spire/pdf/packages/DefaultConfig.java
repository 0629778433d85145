/*
 * EcKeyFactory preset that gives the base a decoded name and the shared CryptoProvider.configLock.
 */
package com.spire.pdf.packages;

public class DefaultConfig extends EcKeyFactory {
    public DefaultConfig() {
        super(DsaPublicKeyImpl.xorString(""), CryptoProvider.configLock);
    }
}
