package com.spire.pdf.packages;

public class HmacSha1Provider extends KeyGeneratorImpl
{
    /**
     * Initialisation of the HMac SHA 1 generator.
     */
    public HmacSha1Provider()
    {
        super("HMACSHA1", 160, new KeyGeneratorBase());
    }
}
