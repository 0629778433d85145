/*
 * Cipher adapter built over an Hc256Engine, passing 32 to the base constructor.
 */
package com.spire.pdf.packages;

public class Data32Buffer extends CipherSpiAdapter2 {
    public Data32Buffer() {
        super(new Hc256Engine(), 32);
    }
}
