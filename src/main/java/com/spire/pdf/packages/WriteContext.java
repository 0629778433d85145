package com.spire.pdf.packages;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Turns the encoded key information of one algorithm into a key: a public key
 * from its subject public key information, a private key from its private key
 * information. Converters name the calls in their own words, so each call
 * hands on to its other name; a converter gives one of them.
 */
public interface WriteContext {

    default PublicKey generatePublic(AlgorithmPair2 keyInfo) throws IOException {
        return publicKeyOf(keyInfo);
    }

    default PublicKey publicKeyOf(AlgorithmPair2 keyInfo) throws IOException {
        return generatePublic(keyInfo);
    }

    default PrivateKey generatePrivate(PrivateKeyInfo2 keyInfo) throws IOException {
        return privateKeyOf(keyInfo);
    }

    default PrivateKey privateKeyOf(PrivateKeyInfo2 keyInfo) throws IOException {
        return generatePrivate(keyInfo);
    }
}
