/*
 * Supplies a new DefaultEncoder for every request, ignoring the algorithm identifier passed in.
 */
package com.spire.pdf.packages;

public final class DefaultObjectFactory implements EncoderProvider
{
    @Override
    public BlockCipher createEncoder(AlgorithmIdentifier2 algId)
    {
        return new DefaultEncoder();
    }
}
