/*
 * Sets up a CodecFilter over a buffered RC5 engine in CFB mode, size 128.
 */
package com.spire.pdf.packages;

public class Cipher128Wrapper extends CodecFilter {
    public Cipher128Wrapper() {
        super(new BufferedCipherBase(new CfbMode(new RC5Engine(), 128)), 128);
    }
}
