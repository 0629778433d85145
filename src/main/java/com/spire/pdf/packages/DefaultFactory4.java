/*
 * Returns a new Sha256Digest2 for each request, whatever identifier is passed.
 */
package com.spire.pdf.packages;

public final class DefaultFactory4 implements EncoderProvider {
    @Override
    public BlockCipher createEncoder(NameValuePair2 algorithmId) {
        return new Sha256Digest2();
    }
}
