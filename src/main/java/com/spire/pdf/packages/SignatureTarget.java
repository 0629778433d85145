package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * A signer of content: the content is written to its output stream, and it gives the signature
 * and the identifier of the algorithm it signs with. Implementations give each of these under one
 * of the names below; each name hands on to the next of its kind, round to the first, so that a
 * call under any name reaches the one the implementation gives. The identifier is handed on
 * between its two forms (NameValuePair2 and AlgorithmIdentifier2) through its encoding.
 */
public interface SignatureTarget {
    /** The signature of the content written so far. */
    default byte[] getBytes() {
        return getData();
    }

    default byte[] getData() {
        return getSignature();
    }

    default byte[] getSignature() {
        return getEncoded();
    }

    default byte[] getEncoded() {
        return getBytes();
    }

    /** The stream the content to sign is written to. */
    default OutputStream getOutputStream() {
        return getOutput();
    }

    default OutputStream getOutput() {
        return getOutputStream();
    }

    /** The identifier of the signature algorithm. */
    default NameValuePair2 getNameValue() {
        return getAlgorithmIdentifier();
    }

    default NameValuePair2 getAlgorithmIdentifier() {
        return getAlgorithm();
    }

    default NameValuePair2 getAlgorithm() {
        return getAlgorithmName();
    }

    default NameValuePair2 getAlgorithmName() {
        return getSignatureAlgorithm();
    }

    default NameValuePair2 getSignatureAlgorithm() {
        return getParameters();
    }

    default NameValuePair2 getParameters() {
        return NameValuePair2.fromObject(getMetadata());
    }

    default AlgorithmIdentifier2 getMetadata() {
        return AlgorithmIdentifier2.getInstance(getNameValue().toPrimitive());
    }
}
