package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * Computes a digest over what is written to its stream: the data goes to
 * {@link #getOutputStream()}, and {@link #getDigest()} gives the digest of all of it under
 * the algorithm {@link #getAlgorithmIdentifier()} names.
 */
public interface AttachmentContext {

    NameValuePair2 getAlgorithmIdentifier();

    OutputStream getOutputStream();

    byte[] getDigest();
}
