/*
 * Sets up the inherited codec filter with an AES-engine block cipher core and the value 128.
 */
package com.spire.pdf.packages;

public class BufferedSource extends CodecFilter {
    public BufferedSource()
    {
        super(new BlockCipherCore(new AesEngine()), 128);
    }
}
