/*
 * Configures the base CipherSpiAdapter with an OfbMode around a new BlockCipherEngine.
 */
package com.spire.pdf.packages;

public class BlockCipherAdapter extends CipherSpiAdapter {
    public BlockCipherAdapter() {
        super(new OfbMode(new BlockCipherEngine(), 8), 64);
    }
}
