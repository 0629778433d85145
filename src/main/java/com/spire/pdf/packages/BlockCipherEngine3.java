/*
 * Sets up an AES engine in output feedback mode for the cipher adapter.
 */
package com.spire.pdf.packages;

public class BlockCipherEngine3
    extends CipherSpiAdapter
{
    public BlockCipherEngine3()
    {
        super(new OfbMode(new AesEngine(), 8), 64);
    }
}
