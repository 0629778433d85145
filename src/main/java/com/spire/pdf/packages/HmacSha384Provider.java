/*
 * Configures KeyGeneratorImpl with the name HMACSHA384, the number 384 and a fresh
 * KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class HmacSha384Provider extends KeyGeneratorImpl
{

    public HmacSha384Provider()
    {
        super("HMACSHA384", 384, new KeyGeneratorBase());
    }
}
