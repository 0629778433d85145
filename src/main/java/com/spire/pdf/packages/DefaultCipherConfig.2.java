package com.spire.pdf.packages;

public class DefaultCipherConfig extends CipherSpiAdapter
{
    public DefaultCipherConfig()
    {
        super(
            new CfbMode(
                new BlockCipherEngine(),
                8), 64);
    }
}
