package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/**
 * Keeps the bytes read through a tee until the signer that checks them is known; once bound, it
 * feeds the signer what it kept and every byte after.
 */
public class TrackingSink extends OutputStream {
    private ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private Signer signer;

    public void bindDigest(Signer signer) {
        this.signer = signer;
        byte[] kept = pending.toByteArray();
        pending = null;
        signer.update(kept, 0, kept.length);
    }

    @Override
    public void write(int b) {
        if (signer != null) {
            signer.update((byte) b);
        } else {
            pending.write(b);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (signer != null) {
            signer.update(b, off, len);
        } else {
            pending.write(b, off, len);
        }
    }
}
