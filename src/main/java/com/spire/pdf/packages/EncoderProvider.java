package com.spire.pdf.packages;

/**
 * Makes the digest that an algorithm identifier names. Its makers take the call under one of
 * four names, with the identifier in either of its two forms; each name hands the call on to
 * the next (turning the identifier into the other form where it must), so the one that a
 * maker implements receives it.
 */
public interface EncoderProvider {

    default BlockCipher createEncoder(NameValuePair2 algorithm) {
        return create(algorithm);
    }

    default BlockCipher create(NameValuePair2 algorithm) {
        return create(AlgorithmIdentifier2.getInstance(algorithm == null ? null : algorithm.toPrimitive()));
    }

    default BlockCipher create(AlgorithmIdentifier2 algorithm) {
        return createEncoder(algorithm);
    }

    default BlockCipher createEncoder(AlgorithmIdentifier2 algorithm) {
        return createEncoder(NameValuePair2.getInstance(algorithm == null ? null : algorithm.toPrimitive()));
    }
}
