/*
 * Holds a non-empty array of RelativeName entries. It can be built from one entry, from an
 * identifier and a general name, or by parsing a sequence, and it writes the entries back out as a
 * DER sequence in their stored order.
 */
package com.spire.pdf.packages;

/**
 * ASN.1 默认序列。
 */
public class Asn1Sequence extends Asn1Base {
    private RelativeName[] elements;

    /**
     * 使用单个元素构造。
     */
    public Asn1Sequence(RelativeName info) {
        this.elements = new RelativeName[]{info};
    }

    private Asn1Sequence(final SequenceReader seq) {
        // An empty sequence is rejected, which guarantees that elements[0] exists for toString.
        if (seq.size() < 1) {
            throw new IllegalArgumentException(EncodingStrings.decode(""));
        }

        this.elements = new RelativeName[seq.size()];
        int i = 0;
        int index = 0;
        while (i != seq.size()) {
            // Each object is converted with RelativeName.getInstance and stored at the same
            // position it had in the sequence.
            final RelativeName tableSpecificationType = RelativeName.getInstance(seq.getObjectAt(index));
            elements[index] = tableSpecificationType;

            final int tmpVal = index + 1;
            i = tmpVal;
            index = tmpVal;
        }
    }

    public Asn1Sequence(final ObjectIdentifier2 oid, final GeneralName name) {
        this(new RelativeName(oid, name));
    }

    public static Asn1Sequence fromObject(final Object object) {
        // An existing instance is returned as it is, null gives null, and anything else is parsed
        // through SequenceReader.getInstance.
        if (object instanceof Asn1Sequence) {
            return (Asn1Sequence) object;
        } else if (object != null) {
            return new Asn1Sequence(SequenceReader.getInstance(object));
        }

        return null;
    }

    public RelativeName[] getElements() {
        return elements;
    }

    @Override
    public AsnObject toDerSequence() {
        final ObjectList v = new ObjectList();

        int i = 0;
        int index = 0;
        while (i != elements.length) {
            final RelativeName element = elements[index];
            v.add(element);

            final int tmpVal = index + 1;
            i = tmpVal;
            index = tmpVal;
        }

        return new CachedSequence(v);
    }

    @Override
    public String toString() {
        // Only the first element's type identifier appears in the text, even when the sequence
        // holds several entries.
        return MessageStrings.decode("") + elements[0].getType().getId() + EncodingStrings.decode("");
    }
}
