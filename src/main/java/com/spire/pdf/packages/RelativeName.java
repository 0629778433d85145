package com.spire.pdf.packages;

/**
 * An access description of a certificate extension: the access method, an object identifier,
 * and the general name where that access is had. Its ASN.1 form is the sequence of the two.
 */
public class RelativeName extends Asn1Base {
    private final ObjectIdentifier2 type;
    private final GeneralName location;

    public RelativeName(ObjectIdentifier2 type, GeneralName location) {
        this.type = type;
        this.location = location;
    }

    public static RelativeName getInstance(Object obj) {
        if (obj == null || obj instanceof RelativeName) {
            return (RelativeName) obj;
        }
        SequenceReader seq = SequenceReader.getInstance(obj);
        return new RelativeName(ObjectIdentifier2.getInstance(seq.getObjectAt(0)), GeneralName.getInstance(seq.getObjectAt(1)));
    }

    /** The access method. */
    public ObjectIdentifier2 getType() {
        return type;
    }

    @Override
    public AsnObject toPrimitive() {
        return new CachedSequence(new Asn1Encodable[] {type, location});
    }
}
