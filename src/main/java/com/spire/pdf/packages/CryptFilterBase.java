package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The information on one recipient of enveloped CMS data (RFC 5652, RecipientInfo): how the
 * content-encryption key was encrypted for it, the algorithm the content is encrypted with, the
 * encrypted content and the provider of its authenticated attributes. A subclass gives the
 * recipient's identifier and turns a recipient into the decrypted content stream.
 */
public abstract class CryptFilterBase {
    /** The identifier of the recipient. */
    public OperandStack operandStack;
    /** The algorithm the content-encryption key was encrypted with for the recipient. */
    public NameValuePair2 keyEncryptionAlgorithm;
    /** The algorithm the content is encrypted with. */
    public NameValuePair2 identifier;
    /** The encrypted content. */
    public StreamSource stream;
    /** The provider of the authenticated attributes of the message, if any. */
    public ContentAnalyser analyser;

    public CryptFilterBase(NameValuePair2 keyEncryptionAlgorithm, NameValuePair2 contentEncryptionAlgorithm,
            StreamSource stream, ContentAnalyser analyser) {
        this.keyEncryptionAlgorithm = keyEncryptionAlgorithm;
        this.identifier = contentEncryptionAlgorithm;
        this.stream = stream;
        this.analyser = analyser;
    }

    /** The content as the recipient decrypts it. */
    public abstract StreamSource2 process(CryptoContext recipient) throws StreamException, IOException;
}
