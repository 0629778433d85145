package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

/**
 * The signer a SignatureBuilder2 gives: the content written to its stream goes into the signature
 * engine, set up for signing, and the signature is that engine's; the algorithm is the one the
 * builder was made for.
 */
public class SignatureHolder implements SignatureTarget {
    private final SignatureBuilder2 builder;
    private final Signature signature;
    private final OutputStream stream;

    public SignatureHolder(SignatureBuilder2 builder, final Signature signature) {
        this.builder = builder;
        this.signature = signature;
        this.stream = new OutputStream() {
            @Override
            public void write(byte[] bytes, int offset, int length) throws IOException {
                try {
                    signature.update(bytes, offset, length);
                } catch (SignatureException e) {
                    throw new IOException(e.getMessage(), e);
                }
            }

            @Override
            public void write(int b) throws IOException {
                try {
                    signature.update((byte) b);
                } catch (SignatureException e) {
                    throw new IOException(e.getMessage(), e);
                }
            }
        };
    }

    @Override
    public OutputStream getOutputStream() {
        return stream;
    }

    @Override
    public byte[] getSignature() {
        try {
            return signature.sign();
        } catch (SignatureException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public NameValuePair2 getNameValue() {
        return SignatureBuilder2.getSource(builder);
    }
}
