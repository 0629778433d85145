package com.spire.pdf.packages;

/**
 * An attribute as ASN.1 gives it: a sequence of its type (an object identifier) and the set of
 * its values.
 */
public class TwoPartSequence extends Asn1Base {
    private final ObjectIdentifier2 type;
    private final Asn1Set values;

    public TwoPartSequence(ObjectIdentifier2 type, Asn1Set values) {
        this.type = type;
        this.values = values;
    }

    public TwoPartSequence(ObjectIdentifier type, Asn1Set values) {
        this(ObjectIdentifier2.fromObject(type.toAsnObject()), values);
    }

    private TwoPartSequence(SequenceReader seq) {
        if (seq.size() != 2) {
            throw new IllegalArgumentException("bad sequence size: " + seq.size());
        }
        this.type = ObjectIdentifier2.getInstance(seq.getObjectAt(0));
        this.values = Asn1Set.fromObject(seq.getObjectAt(1));
    }

    public static TwoPartSequence fromObject(Object obj) {
        if (obj == null || obj instanceof TwoPartSequence) {
            return (TwoPartSequence) obj;
        }
        return new TwoPartSequence(SequenceReader.getInstance(obj));
    }

    /** The attribute's type. */
    public ObjectIdentifier2 copyFirst() {
        return this.type;
    }

    /** The set of the attribute's values. */
    public Asn1Set getSecond() {
        return this.values;
    }

    @Override
    public AsnObject toPrimitive() {
        return new CachedSequence(new Asn1Encodable[] {this.type, this.values});
    }
}
