package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * An encryptor of output: it wraps a stream so that what is written to it reaches the stream
 * encrypted, and tells the algorithm identifier and the key it encrypts under.
 * <p>
 * Implementations give the algorithm identifier under one of algorithmId and getKeyInfo; each
 * hands on to the other, so a call under either name (or getAlgorithm) reaches the one given.
 */
public interface EncryptedStream2 {

    /** The key, with the identifier of the algorithm it is for. */
    KeyParams2 createKeyParams();

    /** A stream that encrypts what is written to it and writes that to the given stream. */
    OutputStream wrapOutput(OutputStream stream);

    default OutputStream wrap(OutputStream stream) {
        return wrapOutput(stream);
    }

    default AlgorithmIdentifier2 algorithmId() {
        return getKeyInfo();
    }

    default AlgorithmIdentifier2 getKeyInfo() {
        return algorithmId();
    }

    default AlgorithmIdentifier2 getAlgorithm() {
        return algorithmId();
    }
}
