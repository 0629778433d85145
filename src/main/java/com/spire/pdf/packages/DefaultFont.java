/*
 * Passes a decoded string, 384 and a new KeyGeneratorBase to its superclass.
 */
package com.spire.pdf.packages;

public class DefaultFont extends KeyGeneratorImpl
{
    public DefaultFont()
    {
        super(DoubleByteEncoder2.decodeString(""), 384, new KeyGeneratorBase());
    }
}
