package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads the encrypted-content information of an enveloped CMS message from a stream (RFC 5652,
 * 6.1): the type of the content, the algorithm it is encrypted with, and the encrypted content,
 * implicitly tagged [0], whose parser is handed out by the tag of its universal type.
 */
public class EncryptedContentInfoParser {

    private final Asn1Encodable contentType;
    private final NameValuePair2 contentEncryptionAlgorithm;
    private final NodeContainer encryptedContent;

    public EncryptedContentInfoParser(ASN1StreamParser seq) throws IOException {
        this.contentType = seq.readObject();
        this.contentEncryptionAlgorithm = NameValuePair2.fromObject(seq.readObject().toAsn1Object());
        this.encryptedContent = (NodeContainer) seq.readObject();
    }

    /** The algorithm the content is encrypted with. */
    public NameValuePair2 getNameValuePair() {
        return contentEncryptionAlgorithm;
    }

    /** The parser of the encrypted content, read as the universal type of the given tag (4: an octet string). */
    public Asn1Encodable getObjectParser(int tag) throws IOException {
        return encryptedContent != null ? encryptedContent.getChild(tag, false) : null;
    }
}
