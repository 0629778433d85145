package com.spire.pdf.packages;

/**
 * A piece of revocation or attribute data that a signature carries under an object identifier:
 * the identifier that says what it is, and the value itself.
 */
public class SignedAttribute extends Asn1Base {
    private final ObjectIdentifier attrType;
    private final Asn1Encodable attrValues;

    public static SignedAttribute getInstance(Object obj) {
        if (obj instanceof SignedAttribute) {
            return (SignedAttribute) obj;
        }
        if (obj != null) {
            return new SignedAttribute(SequenceReader.getInstance(obj));
        }
        return null;
    }

    public SignedAttribute(ObjectIdentifier attrType, Asn1Encodable attrValues) {
        this.attrType = attrType;
        this.attrValues = attrValues;
    }

    private SignedAttribute(SequenceReader seq) {
        this.attrType = ObjectIdentifier.fromObject(seq.getObjectAt(0));
        this.attrValues = seq.getObjectAt(1);
    }

    public ObjectIdentifier getAttrType() {
        return attrType;
    }

    public Asn1Encodable getAttrValues() {
        return attrValues;
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList v = new ObjectList();
        v.add(attrType);
        v.add(attrValues);
        return new CachedSequence(v);
    }
}
