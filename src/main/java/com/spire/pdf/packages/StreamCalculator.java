package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * Checks a signature over the content written to it with one of the library's own signers: the
 * content goes to the signer's stream, then the expected signature is checked against it.
 */
public class StreamCalculator implements VerifierResult {
    public final ContentVerifierBuilder owner;
    private final AlgorithmIdentifier2 algorithm;
    private final SignerOutputStream stream;

    public StreamCalculator(ContentVerifierBuilder owner, AlgorithmIdentifier2 algorithm, SignerOutputStream stream) {
        this.owner = owner;
        this.algorithm = algorithm;
        this.stream = stream;
    }

    @Override
    public NameValuePair2 getCertificate() {
        return NameValuePair2.fromObject(this.algorithm);
    }

    @Override
    public OutputStream getOutputStream() {
        if (this.stream == null) {
            throw new IllegalStateException("verifier not initialised");
        }
        return this.stream;
    }

    @Override
    public boolean verify(byte[] expected) {
        return this.stream.verify(expected);
    }
}
