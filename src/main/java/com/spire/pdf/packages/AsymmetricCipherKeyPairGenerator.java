package com.spire.pdf.packages;

/**
 * Makes public/private key pairs. It is set up once with its parameters (key size, source
 * of randomness), under either name, then hands out a new pair on each call.
 */
public interface AsymmetricCipherKeyPairGenerator {

    default void init(RandomParams2 parameters) {
        setKey(parameters);
    }

    default void setKey(RandomParams2 parameters) {
        init(parameters);
    }

    NodePair2 generateKeyPair();
}
