package com.spire.pdf.packages;

/**
 * A source of decryptors: for an algorithm identifier it gives the filter that the encrypted data
 * is read through. Implementations give the lookup under one of the names below; each name hands
 * on to the next, round to the first.
 */
public interface StreamSource4 {
    default StreamFilter createStreamFilter(NameValuePair2 algorithm) throws EncryptionException {
        return getFilter(algorithm);
    }

    default StreamFilter getFilter(NameValuePair2 algorithm) throws EncryptionException {
        return forAlgorithm(algorithm);
    }

    default StreamFilter forAlgorithm(NameValuePair2 algorithm) throws EncryptionException {
        return createStreamFilter(algorithm);
    }
}
