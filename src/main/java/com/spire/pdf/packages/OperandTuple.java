package com.spire.pdf.packages;

/**
 * The parameters of a GOST R 34.10 public key: the identifiers of its key parameter set and
 * digest parameter set, and optionally of its encryption parameter set, as an ASN.1 sequence.
 */
public class OperandTuple extends Asn1Base {
    private final ObjectIdentifier2 first;
    private final ObjectIdentifier2 second;
    private final ObjectIdentifier2 third;

    public OperandTuple(SequenceReader seq) {
        this.first = ObjectIdentifier2.getInstance(seq.getObjectAt(0));
        this.second = ObjectIdentifier2.getInstance(seq.getObjectAt(1));
        this.third = seq.size() > 2 ? ObjectIdentifier2.getInstance(seq.getObjectAt(2)) : null;
    }

    public OperandTuple(ObjectIdentifier2 first, ObjectIdentifier2 second) {
        this(first, second, null);
    }

    public OperandTuple(ObjectIdentifier2 first, ObjectIdentifier2 second, ObjectIdentifier2 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static OperandTuple fromObject(Object obj) {
        if (obj instanceof OperandTuple) {
            return (OperandTuple) obj;
        }
        return obj != null ? new OperandTuple(SequenceReader.getInstance(obj)) : null;
    }

    /** The key parameter set. */
    public ObjectIdentifier2 getFirst() {
        return first;
    }

    /** The digest parameter set. */
    public ObjectIdentifier2 getSecond() {
        return second;
    }

    /** The encryption parameter set, or null. */
    public ObjectIdentifier2 getThird() {
        return third;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(first);
        v.add(second);
        if (third != null) {
            v.add(third);
        }
        return new CachedSequence(v);
    }
}
