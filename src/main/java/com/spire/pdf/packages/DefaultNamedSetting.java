/*
 * An EcKeyFactory set up with a fixed name and CryptoProvider.configLock.
 */
package com.spire.pdf.packages;

public class DefaultNamedSetting extends EcKeyFactory {

    public DefaultNamedSetting() {
        super(CrlReader.unscramble(""), CryptoProvider.configLock);
    }
}
