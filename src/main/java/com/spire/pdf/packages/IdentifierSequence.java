/*
 * Holds two required object identifiers and an optional third one. It can be read from a
 * SequenceReader, from a tagged object or any object that fromObject accepts, or built directly.
 * toPrimitive writes the identifiers back in the same order and leaves out the third when it is
 * null.
 */
package com.spire.pdf.packages;

/**
 * Sequence of two or three object identifiers; the third one is optional.
 */
public class IdentifierSequence
    extends Asn1Base {
    private ObjectIdentifier2 first;
    private ObjectIdentifier2 second;
    private ObjectIdentifier2 third;

    /**
     * Needs at least two elements, each an ObjectIdentifier2, or the cast fails. Elements after
     * index 2 are ignored.
     */
    public IdentifierSequence(SequenceReader seq) {
        this.first = (ObjectIdentifier2) seq.getObjectAt(0);
        this.second = (ObjectIdentifier2) seq.getObjectAt(1);

        if (seq.size() > 2) {
            this.third = (ObjectIdentifier2) seq.getObjectAt(2);
        }
    }

    public IdentifierSequence(ObjectIdentifier2 first, ObjectIdentifier2 second) {
        this.first = first;
        this.second = second;
        this.third = null;
    }

    public IdentifierSequence(ObjectIdentifier2 first, ObjectIdentifier2 second, ObjectIdentifier2 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static IdentifierSequence fromTagged(TaggedObject taggedObject, boolean isExplicit) {
        return fromObject(SequenceReader.fromTagged(taggedObject, isExplicit));
    }

    /**
     * Returns an existing IdentifierSequence as it is, returns null for null, and otherwise wraps
     * the object as a sequence first.
     */
    public static IdentifierSequence fromObject(Object obj) {
        if (obj instanceof IdentifierSequence) {
            return (IdentifierSequence) obj;
        }
        else if (obj != null) {
            return new IdentifierSequence(SequenceReader.fromObject(obj));
        }

        return null;
    }

    public ObjectIdentifier2 getSecond() {
        return second;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();

        v.add(first);
        v.add(second);

        // Leaving out a null third means a two-element input becomes two elements again, not
        // three.
        if (third != null) {
            v.add(third);
        }

        return new CachedSequence(v);
    }

    public ObjectIdentifier2 getThird() {
        return third;
    }

    public ObjectIdentifier2 getFirst() {
        return first;
    }
}
