/*
 * Gives KeyGeneratorImpl a literal string, 128 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultNamedBuffer extends KeyGeneratorImpl {

    public DefaultNamedBuffer()
    {
        super("", 128, new KeyGeneratorBase());
    }
}
