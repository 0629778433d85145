package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Makes the signature verifier providers of the library's own signers: from a certificate, one
 * whose verifiers check signatures with the public key of the certificate's subject (read into an
 * asymmetric key) through the signer that the signature algorithm names, and which gives the
 * certificate it came from.
 */
public class ContentVerifierBuilder {

    /** The key of the subject public key information. */
    public AsymmetricKey resolveKey(AlgorithmPair2 keyInfo) throws IOException {
        return PublicKeyFactory.parseKey(keyInfo);
    }

    /** The stream that feeds a signer of the algorithm, set up to verify with the key. */
    public static SignerOutputStream createDecoder(ContentVerifierBuilder builder, AlgorithmIdentifier2 algorithm, AsymmetricKey key) {
        Signer signer = SignerFactory.createSigner(algorithm.getAlgorithm().getId());
        signer.init(false, key);
        return new SignerOutputStream(signer);
    }
}
