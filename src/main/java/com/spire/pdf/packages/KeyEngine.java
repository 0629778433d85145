package com.spire.pdf.packages;

/**
 * Signs the hash of a secure connection's handshake with the private key of a certificate, as
 * the key's algorithm does it (RSA, DSA or elliptic-curve DSA), for the CertificateVerify and
 * ServerKeyExchange messages.
 */
public interface KeyEngine {

    /** Binds the engine to the connection, whose version decides how hashes are signed. */
    void init(DataBlock2 context);

    /** Signs the hash (MD5 and SHA-1 combined, for versions before 1.2). */
    byte[] process(AsymmetricKey privateKey, byte[] hash) throws PdfException3;

    /** Signs the hash made with the signature and hash algorithm (version 1.2 and later). */
    byte[] processWithCodec(ImageCodec algorithm, AsymmetricKey privateKey, byte[] hash) throws PdfException3;
}
