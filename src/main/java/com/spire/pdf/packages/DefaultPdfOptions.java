/*
 * Subclass of EcKeyFactory whose only addition is a constructor that passes a decoded string and
 * the shared CryptoProvider.configLock to the parent.
 */
package com.spire.pdf.packages;

public class DefaultPdfOptions extends EcKeyFactory {
    public DefaultPdfOptions() {
        super(OptionStrings.decode(""), CryptoProvider.configLock);
    }
}
