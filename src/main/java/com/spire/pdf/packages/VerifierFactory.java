package com.spire.pdf.packages;

/**
 * Makes the engine that verifies a signature made with the given algorithm.
 * Callers ask under either name; an implementation gives createEngine.
 */
public interface VerifierFactory {

    KeyGenerator2 createEngine(NameValuePair2 algorithm);

    default KeyGenerator2 create(NameValuePair2 algorithm) {
        return createEngine(algorithm);
    }
}
