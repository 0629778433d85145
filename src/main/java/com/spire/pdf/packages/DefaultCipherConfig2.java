/*
 * Gives the cipher adapter a block cipher engine run in CFB mode.
 */
package com.spire.pdf.packages;

public class DefaultCipherConfig2 extends CipherSpiAdapter
{
    public DefaultCipherConfig2()
    {
        super(
            new CfbMode(
                new BlockCipherEngine(),
                8), 64);
    }
}
