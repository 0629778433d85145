/*
 * Produces verifiers for a certificate's public key. createVerifier builds a Signature through the
 * helper, initialises it for verification, wraps it in a SignatureOutputStream stored in a field,
 * and returns a SignatureVerifier4 when the helper can also make a raw signature, otherwise a
 * SignatureStream.
 */
package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.cert.X509Certificate;

public class SignatureVerifier implements DocumentFactory {
    /**
     * Replaced on each createVerifier call; each returned verifier receives the stream current at
     * that call.
     */
    private SignatureOutputStream signatureStream;
    public final SignatureHelper helper;
    public final CertificateWrapper4 algorithmDetails;
    public final X509Certificate publicKey;

    public SignatureVerifier(SignatureHelper helper, CertificateWrapper4 algorithmDetails, X509Certificate publicKey) {
        this.helper = helper;
        this.algorithmDetails = algorithmDetails;
        this.publicKey = publicKey;
    }

    @Override
    public CertificateWrapper4 getAlgorithm() {
        return this.algorithmDetails;
    }

    @Override
    public VerifierResult createVerifier(AlgorithmIdentifier2 algorithm) throws CryptoException3 {
        try {
            Signature sig = this.helper.createSignature(algorithm);
            sig.initVerify(this.publicKey.getPublicKey());
            this.signatureStream = new SignatureOutputStream(this.helper, sig);
        }
        catch (GeneralSecurityException ex) {
            // Keeps the original as cause and appends its text to the message.
            throw new CryptoException3(ResourceLoader2.unscramble("") + ex, ex);
        }
        Signature verifier = SignatureHelper.createRawSignature(this.helper, algorithm, this.publicKey.getPublicKey());
        // A null raw signature selects the simpler wrapper, which takes no raw signature.
        return verifier != null ? new SignatureVerifier4(this.helper, NameValuePair2.fromObject(algorithm), this.signatureStream, verifier) : new SignatureStream(this.helper, NameValuePair2.fromObject(algorithm), this.signatureStream);
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
