package com.spire.pdf.packages;

/**
 * A value in a format that an object identifier names (RFC 5652, 10.2.1, OtherRevocationInfoFormat):
 * <pre>
 *     SEQUENCE {
 *         format  OBJECT IDENTIFIER,
 *         value   ANY DEFINED BY format
 *     }
 * </pre>
 */
public class IdentifiedValue extends Asn1Base {
    private final ObjectIdentifier2 identifier;
    private final Asn1Encodable content;

    public IdentifiedValue(ObjectIdentifier2 identifier, Asn1Encodable content) {
        this.identifier = identifier;
        this.content = content;
    }

    private IdentifiedValue(SequenceReader seq) {
        this.identifier = ObjectIdentifier2.getInstance(seq.getObjectAt(0));
        this.content = seq.getObjectAt(1);
    }

    public static IdentifiedValue fromTaggedObject(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getInstance(obj, explicit));
    }

    public static IdentifiedValue getInstance(Object obj) {
        if (obj instanceof IdentifiedValue) {
            return (IdentifiedValue) obj;
        }
        return obj != null ? new IdentifiedValue(SequenceReader.getInstance(obj)) : null;
    }

    /** The identifier of the value's format. */
    public ObjectIdentifier2 getIdentifier() {
        return this.identifier;
    }

    public Asn1Encodable getContent() {
        return this.content;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(this.identifier);
        v.add(this.content);
        return new CachedSequence(v);
    }
}
