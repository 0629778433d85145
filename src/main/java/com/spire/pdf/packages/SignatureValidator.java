/*
 * Checks a certificate's signature in four steps: it finds the algorithm for the certificate's
 * public key in the store, builds a verifier from the given context, streams the certificate's
 * encoding through it, and compares the resulting digest with the provider's signature value. The
 * provider also supplies the signer and the key value.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class SignatureValidator {
    private ImageFactory store;
    private PageEntry provider;

    public SignatureValidator(ImageFactory store, PageEntry provider) {
        this.store = store;
        this.provider = provider;
    }

    /**
     * Walks back from the last character, XORing characters alternately with 88 and 86. The first
     * character gets 86 only when the length is even, and a non-String argument fails the cast.
     */
    public static String xorDecode(Object input) {
        int inputLen = ((String) input).length();
        char[] keyStream = new char[inputLen];
        int off = inputLen - 1;
        while (off >= 0) {
            keyStream[off] = (char) (((String) input).charAt(off) ^ 88);
            if (off != 0) {
                off--;
                keyStream[off] = (char) (((String) input).charAt(off) ^ 86);
                if (off != 0) {
                    off--;
                } else {
                    return new String(keyStream);
                }
            } else {
                return new String(keyStream);
            }
        }
        return new String(keyStream);
    }

    public RequestStatus getSigner() {
        return this.provider.getSigner();
    }

    public BigInteger getPrivateExponent() {
        return this.provider.getKey().getValue();
    }

    public boolean verifySignature(CertificateWrapper4 signature, PdfContext2 context)
            throws SignatureVerificationException {
        AlgorithmIdentifier2 identifier = this.store.findAlgorithm(signature.getCertificate()
                .getPublicKeyInfo());
        // With no algorithm for the key, no verifier can be built, so the method throws before it
        // uses the context.
        if (identifier == null) {
            throw new SignatureVerificationException(ParseException3.decodeString(""));
        } else {
            AttachmentContext contentSigner;
            try {
                contentSigner = context.createVerifier(identifier);
            } catch (CryptoException3 e) {
                throw new SignatureVerificationException((new StringBuilder()).insert(0, ArrayUtils8.decodeString("")).append(e.getMessage()).toString(), e);
            }

            // The full certificate encoding is written to the verifier's stream before getDigest
            // is read. The result is true only when the provider's signature bytes equal that
            // digest.
            EncodingWriter.write(
                    signature.getCertificate(),
                    contentSigner.getOutputStream());
            return ArrayUtil.areEqual(this.provider.getSignatureValue().getBytes(),
                    contentSigner.getDigest());
        }
    }
}
