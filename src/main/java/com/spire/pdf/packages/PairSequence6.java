/*
 * Models an ASN.1 sequence of exactly two DateValue elements. An instance is read from a
 * SequenceReader or built directly, and is written back in the same first-then-second order.
 */
package com.spire.pdf.packages;

public class PairSequence6 extends Asn1Base {

    private PairSequence6(SequenceReader sequenceReader) {
        // Any other element count throws IllegalArgumentException, with the actual size appended
        // to the message.
        if (sequenceReader.size() != 2) {
            throw new IllegalArgumentException(SequenceStrings.decode("") + sequenceReader.size());
        }
        first = DateValue.getInstance(sequenceReader.getObjectAt(0));
        second = DateValue.getInstance(sequenceReader.getObjectAt(1));
    }

    public PairSequence6(DateValue first, DateValue second) {
        this.first = first;
        this.second = second;
    }

    public static PairSequence6 getInstance(Object obj) {
        // Returns an existing instance unchanged and null for null; any other object is parsed as
        // a two-element sequence.
        return obj instanceof PairSequence6 ? (PairSequence6)obj : (obj != null ? new PairSequence6(SequenceReader.getInstance(obj)) : null);
    }

    public DateValue getSecond() {
        return second;
    }

    public DateValue getFirst() {
        return first;
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList v = new ObjectList();
        v.add(first);
        v.add(second);
        return new CachedSequence(v);
    }

    public DateValue first;
    public DateValue second;
}
