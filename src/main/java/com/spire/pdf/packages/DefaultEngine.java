/*
 * Builds an RsaCipher from a BasicEncoder and a FujisakiCipherEngine.
 */
package com.spire.pdf.packages;

public class DefaultEngine extends RsaCipher {
    public DefaultEngine() {
        super(new BasicEncoder(),new FujisakiCipherEngine());
    }
}
