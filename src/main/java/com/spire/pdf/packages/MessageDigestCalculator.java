/*
 * Digest calculator that buffers in memory whatever is written to its output stream and hashes it
 * on request with the supplied MessageDigest; its algorithm identifier comes from
 * DigestAlgorithms.DEFAULT_ALGORITHM.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public class MessageDigestCalculator implements AttachmentContext {

    private MessageDigest digest;
    private ByteArrayOutputStream bOut = new ByteArrayOutputStream();

    public MessageDigestCalculator(MessageDigest digest) {
        this.digest = digest;
    }


    @Override
    public byte[] getDigest() {
        // Hashes all buffered bytes at once, then clears the buffer so the next digest covers only
        // data written after this call.
        byte[] bytes = digest.digest(bOut.toByteArray());
        bOut.reset();
        return bytes;
    }


    @Override
    public NameValuePair2 getAlgorithmIdentifier() {
        return new NameValuePair2(DigestAlgorithms.DEFAULT_ALGORITHM);
    }

    @Override
    public OutputStream getOutputStream() {
        return bOut;
    }

}
