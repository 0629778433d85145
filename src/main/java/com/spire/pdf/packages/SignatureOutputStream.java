package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

/** An output stream that feeds the bytes written to it into a signature, which then verifies them. */
public class SignatureOutputStream extends OutputStream {
    public final SignatureHelper owner;
    private final Signature sig;

    public SignatureOutputStream(SignatureHelper owner, Signature sig) {
        this.owner = owner;
        this.sig = sig;
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        try {
            sig.update(bytes, off, len);
        } catch (SignatureException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override
    public void write(int b) throws IOException {
        try {
            sig.update((byte) b);
        } catch (SignatureException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** Whether the expected signature matches the bytes written. */
    public boolean verify(byte[] expected) throws SignatureException {
        return sig.verify(expected);
    }
}
