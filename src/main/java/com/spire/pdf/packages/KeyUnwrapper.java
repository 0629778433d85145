package com.spire.pdf.packages;

/**
 * Recovers a key that was wrapped under the algorithm it is made with: doFinal decrypts the
 * wrapped bytes and gives the key, for the algorithm the key is meant for.
 */
public abstract class KeyUnwrapper {
    private final NameValuePair2 wrappingAlgorithm;

    protected KeyUnwrapper(NameValuePair2 wrappingAlgorithm) {
        this.wrappingAlgorithm = wrappingAlgorithm;
    }

    /** The key that the wrapped bytes hold, for the algorithm given. */
    public abstract KeyParams2 doFinal(NameValuePair2 keyAlgorithm, byte[] wrappedKey) throws OperatorException;
}
