package com.spire.pdf.packages;

/**
 * An attribute of a signed structure: its type, an object identifier, and the set of its values.
 * Its ASN.1 form is the sequence of the two.
 */
public class StructureItem extends Asn1Base {
    private final ObjectIdentifier2 type;
    private final Asn1Set values;

    public StructureItem(ObjectIdentifier2 type, Asn1Set values) {
        this.type = type;
        this.values = values;
    }

    public static StructureItem getInstance(Object obj) {
        if (obj == null || obj instanceof StructureItem) {
            return (StructureItem) obj;
        }
        SequenceReader seq = SequenceReader.getInstance(obj);
        return new StructureItem(ObjectIdentifier2.getInstance(seq.getObjectAt(0)), Asn1Set.fromObject(seq.getObjectAt(1)));
    }

    public ObjectIdentifier2 getType() {
        return type;
    }

    @Override
    public AsnObject toPrimitive() {
        return new CachedSequence(new Asn1Encodable[] {type, values});
    }
}
