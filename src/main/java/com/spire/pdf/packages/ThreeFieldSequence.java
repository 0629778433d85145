/*
 * An ASN.1 structure of three elements, a SecurityInfo, an AlgorithmIdentifier2 and a BitString,
 * read from a three-element sequence or built from its parts and encoded back in that same order
 * by toPrimitive.
 */
package com.spire.pdf.packages;

public class ThreeFieldSequence extends Asn1Base {
    public SecurityInfo first;

    public AlgorithmIdentifier2 second;

    public BitString third;

    public ThreeFieldSequence(SequenceReader sequence) {
        // Any element count other than three is rejected, and the message includes the actual
        // count.
        if (sequence.size() != 3) {
            throw new IllegalArgumentException(new StringBuilder().insert(0,
                    MessageStrings.decodeString("")).append(sequence.size())
                    .toString());
        }
        this.first = SecurityInfo.getInstance(sequence
                .getElement(0));
        this.second = AlgorithmIdentifier2.fromObject(sequence.getElement(1));
        this.third = BitString.getInstance(sequence.getElement(2));
    }

    public ThreeFieldSequence(SecurityInfo status,
            AlgorithmIdentifier2 signatureAlgorithm, BitString signature) {
        this.first = status;
        this.second = signatureAlgorithm;
        this.third = signature;
    }

    /**
     * Returns an existing instance as is, null for null, and otherwise parses the object as a
     * sequence.
     */
    public static ThreeFieldSequence fromObject(Object obj) {
        return ((obj instanceof ThreeFieldSequence)) ? ((ThreeFieldSequence) obj) : (obj != null) ? new ThreeFieldSequence(
                SequenceReader.getInstance(obj))
                : null;
    }

    public SecurityInfo getFirst() {
        return this.first;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(this.first);
        v.add(this.second);
        v.add(this.third);

        return new CachedSequence(v);
    }

    public AlgorithmIdentifier2 getSecond() {
        return this.second;
    }

    public BitString getThird() {
        return this.third;
    }
}
