package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * Checks a signature over content written to it: the content goes to its
 * stream, then the expected signature is checked against it.
 */
public interface VerifierResult {

    /** The identifier of the signature algorithm the verifier checks. */
    NameValuePair2 getCertificate();

    OutputStream getOutputStream();

    boolean verify(byte[] expected);
}
