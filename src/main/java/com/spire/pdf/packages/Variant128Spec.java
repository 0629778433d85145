/*
 * Configures the inherited key generator with a decoded name, 128 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class Variant128Spec extends KeyGeneratorImpl
{
    public Variant128Spec()
    {
        super(SelectionNotifier.decodeString(""), 128, new KeyGeneratorBase());
    }
}
