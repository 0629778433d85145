/*
 * Sets up a CodecFilter over an AES engine in CFB mode.
 */
package com.spire.pdf.packages;

public class CipherSpiAdapter3 extends CodecFilter {
    public CipherSpiAdapter3() {
        super(new CfbMode(new AesEngine(), 8), 64);
    }
}
