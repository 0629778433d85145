package com.spire.pdf.packages;

/**
 * The signer of a TLS key exchange: it tells whether a server key is of its kind, and makes the
 * signer that checks the server's signed parameters with that key.
 */
public interface SignerFactory {
    /** Takes the handshake's configuration. */
    void setConfig(DataBlock2 config);

    /** Whether the key is one this signer verifies with. */
    boolean accepts(AsymmetricKey key);

    /** The signer for the algorithm, set up with the key. */
    Signer createSigner(ImageCodec algorithm, AsymmetricKey key);
}
