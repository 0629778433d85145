/*
 * Gives KeyGeneratorImpl a string from StringLookupA.decodeString, 128 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DecodedNamedBuffer extends KeyGeneratorImpl {
    
    public DecodedNamedBuffer()
    {
        // Base Constructor
        super(StringLookupA.decodeString(""), 128, new KeyGeneratorBase());
    }
}
