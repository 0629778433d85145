package com.spire.pdf.packages;

/**
 * One signer of a signed message: its signature value, the digest algorithm it used,
 * how it names its certificate and its version.
 */
public class SignerEntry {
    public final byte[] signature;
    public final int version;

    public SignerEntry(byte[] signature, EncodedBytes digestAlgorithm, SignerDocument signerIdentifier, int version) {
        this.signature = signature;
        this.version = version;
    }
}
