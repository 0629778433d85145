package com.spire.pdf.packages;

/**
 * Content of a cryptographic message as it is carried: the identifier of
 * its type and, explicitly tagged [0], the content itself, which may be
 * left out.
 */
public class KeyValueSequence extends Asn1Base {

    private final ObjectIdentifier2 contentType;
    private final Asn1Encodable content;

    public KeyValueSequence(ObjectIdentifier2 contentType, Asn1Encodable content) {
        this.contentType = contentType;
        this.content = content;
    }

    private KeyValueSequence(SequenceReader seq) {
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("bad sequence size: " + seq.size());
        }
        this.contentType = ObjectIdentifier2.getInstance(seq.getObjectAt(0));
        this.content = seq.size() > 1 ? ((TaggedObject) seq.getObjectAt(1)).getObject() : null;
    }

    public static KeyValueSequence getInstance(Object obj) {
        if (obj instanceof KeyValueSequence) {
            return (KeyValueSequence) obj;
        }
        if (obj != null) {
            return new KeyValueSequence(SequenceReader.getInstance(obj));
        }
        return null;
    }

    /** The identifier of the content's type. */
    public ObjectIdentifier2 getKey() {
        return contentType;
    }

    /** The content, or null where it is left out. */
    public Asn1Encodable getValue() {
        return content;
    }

    public Asn1Encodable getContent() {
        return content;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(contentType);
        if (content != null) {
            v.add(new BerTaggedObject(true, 0, content));
        }
        return new Asn1Integer3(v);
    }
}
