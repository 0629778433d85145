package com.spire.pdf.packages;

import java.io.OutputStream;

/** An output stream that feeds the bytes written to it into a signer, which then gives the signature. */
public class SignerOutputStream extends OutputStream {
    private final Signer signer;

    public SignerOutputStream(Signer signer) {
        this.signer = signer;
    }

    @Override
    public void write(byte[] bytes, int off, int len) {
        signer.update(bytes, off, len);
    }

    @Override
    public void write(byte[] bytes) {
        signer.update(bytes, 0, bytes.length);
    }

    @Override
    public void write(int b) {
        signer.update((byte) b);
    }

    /** The signature of the bytes written. */
    public byte[] getBytes() throws PdfException3 {
        return signer.generateSignature();
    }

    /** Whether the expected signature is one of the bytes written. */
    public boolean verify(byte[] expected) {
        return signer.verifySignature(expected);
    }
}
