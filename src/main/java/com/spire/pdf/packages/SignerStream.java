/*
 * Content is written to the stream that getOutputStream returns, which is the same
 * SignatureOutputStream2 whose sign() produces the result of getSignatureBytes.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.SignatureException;

/**
 * Generates a signature over stream contents.
 */
public class SignerStream implements SignatureSource {

    public final SignatureBuilder4 encoder;
    public final ObjectIdentifier2 algorithmId;
    public final SignatureOutputStream2 signature;

    public SignerStream(SignatureBuilder4 encoder, ObjectIdentifier2 algorithmId,
                 SignatureOutputStream2 signature) {
        this.encoder = encoder;
        this.algorithmId = algorithmId;
        this.signature = signature;
    }

    @Override
    public byte[] getSignatureBytes() {
        try {
            byte[] signatureBytes = signature.sign();

            if (algorithmId.matches(EcdsaOids.ECDSA_OID)) {
                // ECDSA output passes through convertSignature before it is returned; other
                // algorithms return the raw sign() bytes.
                signatureBytes = SignatureBuilder4.convertSignature(signatureBytes);
            }

            return signatureBytes;

        } catch (SignatureException e) {
            // The checked SignatureException is rethrown unchecked, with its message appended to a
            // decoded prefix and the original kept as the cause.
            throw new NestedRuntimeException(Messages.decodeString("") + e.getMessage(),
                    e);
        }
    }

    @Override
    public ObjectIdentifier2 getAlgorithmId() {
        return algorithmId;
    }

    @Override
    public OutputStream getOutputStream() {
        return signature;
    }
}
