package com.spire.pdf.packages;

/**
 * One entry of a {@link VersionedItemSequence}: a number and the octets it stands for, encoded as the
 * sequence of the two.
 */
public class ChainEntry extends Asn1Base {
    private final IntegerValue number;
    private final Asn1Octets value;

    public ChainEntry(int number, Asn1Octets value) {
        this.number = new IntegerValue(number);
        this.value = value;
    }

    private ChainEntry(SequenceReader sequence) {
        this.number = IntegerValue.fromObject(sequence.getObjectAt(0));
        this.value = Asn1Octets.getInstance(sequence.getObjectAt(1));
    }

    public static ChainEntry fromObject(Object obj) {
        if (obj instanceof ChainEntry) {
            return (ChainEntry) obj;
        }
        return obj != null ? new ChainEntry(SequenceReader.fromObject(obj)) : null;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList items = new ObjectList();
        items.add(number);
        items.add(value);
        return new CachedSequence(items);
    }
}
