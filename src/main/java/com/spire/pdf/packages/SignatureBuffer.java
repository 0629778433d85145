package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * Collects the bytes of a signed handshake message as they are read, to hand them to the signer
 * that checks the message's signature.
 */
public class SignatureBuffer extends ByteArrayOutputStream {

    /** Feeds the bytes collected so far to the signer. */
    public void attach(Signer signer) {
        signer.update(this.buf, 0, this.count);
    }
}
