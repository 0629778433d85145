/*
 * A CipherAdapter preset with an AES block cipher core and the fixed settings 0, 1, 64, 64.
 */
package com.spire.pdf.packages;

public class TiledImageFilter extends CipherAdapter {
    public TiledImageFilter() {
        super(new BlockCipherCore(new AesEngine()), 0, 1, 64, 64);
    }
}
