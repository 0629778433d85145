/*
 * Supplies a new BasicEncoder for every request, ignoring the algorithm identifier.
 */
package com.spire.pdf.packages;

public final class DefaultEncoderProvider
implements EncoderProvider {
    @Override
    public BlockCipher createEncoder(AlgorithmIdentifier2 algorithmIdentifier) {
        return new BasicEncoder();
    }
}
