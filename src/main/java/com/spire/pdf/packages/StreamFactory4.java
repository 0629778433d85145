/*
 * Builds ASN.1 sequences and sets from an ObjectList; an empty list yields one shared empty
 * instance, so every empty input returns the same object.
 */
package com.spire.pdf.packages;

public class StreamFactory4
{
    public static final SequenceReader EMPTY_SEQUENCE = new CachedSequence();
    public static final Asn1Set EMPTY_SET = new DerSet();

    public static SequenceReader sequenceOf(ObjectList vector)
    {
        if (vector.size() < 1)
          return EMPTY_SEQUENCE;

        return new LazySequence(vector);
    }

    public static Asn1Set setOf(ObjectList vector)
    {
        if (vector.size() < 1)
            return EMPTY_SET;

        return new DefiniteLengthSequence(vector);
    }
}
