/*
 * Configures the inherited key generator with a decoded name, 384 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class Variant384Spec extends KeyGeneratorImpl
{
    public Variant384Spec()
    {
        super(CryptoException3.decodeString(""), 384, new KeyGeneratorBase());
    }
}
