/*
 * Turns a CMS content block to and from its encoded form. getInstance returns a block it is given
 * unchanged, returns null for null, and otherwise reads the object as a sequence through the
 * private constructor. That constructor keeps the rules of the encoding. toPrimitive builds the
 * same layout back, so a block that was read writes out with the same number of elements. The
 * extra getters and the byte readers all hand on to the two final fields or to getEncoded, so they
 * cannot disagree.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A CMS content block: the object identifier of its content type and, where there is one, the
 * content itself, encoded as a sequence of the identifier and the content tagged [0] explicitly.
 * Callers read the type and the content under several names; each hands on to the same field.
 */
public class CertBlock extends Asn1Base {
    private final ObjectIdentifier2 contentType;
    private final Asn1Encodable content;

    public CertBlock(ObjectIdentifier2 contentType, Asn1Encodable content) {
        this.contentType = contentType;
        this.content = content;
    }

    private CertBlock(SequenceReader seq) {
        // A block must hold the content type and may hold the content, so one or two elements are
        // allowed; an empty sequence or one of three elements or more is refused.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.contentType = ObjectIdentifier2.getInstance(seq.getObjectAt(0));
        if (seq.size() > 1) {
            TaggedObject tagged = TaggedObject.getInstance(seq.getObjectAt(1));
            // Content that is implicitly tagged, or tagged with anything but 0, is refused,
            // because the content must be wrapped explicitly under [0].
            if (!tagged.isExplicit() || tagged.getTag() != 0) {
                throw new IllegalArgumentException("Bad tag for content");
            }
            this.content = tagged.getObject();
        } else {
            this.content = null;
        }
    }

    public static CertBlock getInstance(Object obj) {
        if (obj instanceof CertBlock) {
            return (CertBlock) obj;
        }
        // A null input gives null instead of an exception.
        return obj != null ? new CertBlock(SequenceReader.getInstance(obj)) : null;
    }

    public static CertBlock fromObject(Object obj) {
        return getInstance(obj);
    }

    public static CertBlock getTagged(TaggedObject obj, boolean explicit) {
        // The explicit flag decides whether the sequence is read from inside the tag or as the
        // tagged object itself.
        return getInstance(SequenceReader.getInstance(obj, explicit));
    }

    public ObjectIdentifier2 getContentType() {
        return contentType;
    }

    public ObjectIdentifier2 getName() {
        return contentType;
    }

    public ObjectIdentifier2 getHandle() {
        return contentType;
    }

    public ObjectIdentifier2 getXref() {
        return contentType;
    }

    public ObjectIdentifier2 getAlgorithmOid() {
        return contentType;
    }

    public Asn1Encodable getContent() {
        return content;
    }

    public Asn1Encodable getObject() {
        return content;
    }

    public Asn1Encodable getValue() {
        return content;
    }

    public Asn1Encodable getTbsCertificate() {
        return content;
    }

    public byte[] getBytes() throws IOException {
        return getEncoded();
    }

    public byte[] readAll() throws IOException {
        return getEncoded();
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(contentType);
        // A block without content writes only its type, a one-element sequence, which matches what
        // the constructor accepts on reading.
        if (content != null) {
            v.add(new Asn1Wrapper(true, 0, content));
        }
        return new CachedSequence(v);
    }
}
