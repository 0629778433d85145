package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads an enveloped CMS message from a stream (RFC 5652, 6.1), one part after the other: the
 * version, the originator information (implicitly tagged [0], optional), the set of recipient
 * infos, the encrypted content info, and the unprotected attributes (implicitly tagged [1],
 * optional). Its static methods look up the library's hidden strings; they stay hidden: each
 * lookup returns its argument as it is.
 */
public class SignedDataParser {
    private final ASN1StreamParser source;
    private final Asn1Encodable version;
    private Asn1Encodable pending;
    private boolean originatorRead;
    private boolean recipientsRead;
    private boolean contentRead;

    public SignedDataParser(ASN1StreamParser source) throws IOException {
        this.source = source;
        this.version = source.readObject();
    }

    /** The originator information, or null when the message has none. Read first. */
    public AsnObject getSecurityDictionary() throws IOException {
        this.originatorRead = true;
        this.pending = this.source.readObject();
        if (this.pending instanceof NodeContainer && ((NodeContainer) this.pending).getCount() == 0) {
            ASN1StreamParser info = (ASN1StreamParser) ((NodeContainer) this.pending).getChild(16, false);
            this.pending = null;
            return info.toAsn1Object();
        }
        return null;
    }

    /** The set of recipient infos; read after the originator information. */
    public Asn1Encodable getIdEntry() throws IOException {
        if (!this.originatorRead) {
            this.getSecurityDictionary();
        }
        if (this.pending == null) {
            this.pending = this.source.readObject();
        }
        Asn1Encodable recipients = this.pending;
        this.pending = null;
        this.recipientsRead = true;
        return recipients;
    }

    /** The parser of the encrypted content info; read after the recipient infos. */
    public EncryptedContentInfoParser getContentParser() throws IOException {
        if (!this.recipientsRead) {
            this.getIdEntry();
        }
        if (this.pending == null) {
            this.pending = this.source.readObject();
        }
        ASN1StreamParser info = (ASN1StreamParser) this.pending;
        this.pending = null;
        this.contentRead = true;
        return info != null ? new EncryptedContentInfoParser(info) : null;
    }

    /** The unprotected attributes, or null when the message has none; read last. */
    public Asn1Convertible2 getObjectSet() throws IOException {
        if (!this.contentRead) {
            this.getContentParser();
        }
        if (this.pending == null) {
            this.pending = this.source.readObject();
        }
        if (this.pending instanceof NodeContainer && ((NodeContainer) this.pending).getCount() == 1) {
            Asn1Convertible2 attributes = (Asn1Convertible2) ((NodeContainer) this.pending).getChild(17, false);
            this.pending = null;
            return attributes;
        }
        return null;
    }
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }
}
