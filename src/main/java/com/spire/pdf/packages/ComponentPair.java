/*
 * Holds a two-element ASN.1 pair: an object identifier and any encodable value. getInstance
 * returns an existing pair unchanged or parses a sequence into one, and toAsn1Primitive writes the
 * pair back as a sequence in the same order, identifier first.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ComponentPair extends Asn1Base {
    private ObjectIdentifier2 first;
    private Asn1Encodable second;

    private ComponentPair(SequenceReader sequence) {
        // Only a sequence of exactly two elements is accepted, and the error reports the size
        // found.
        if (sequence.size() != 2)
            throw new IllegalArgumentException(ProcessWindowStyle.decodeString("")
                    + sequence.size());

        // Element 0 must already be an ObjectIdentifier2, otherwise the cast throws
        // ClassCastException.
        first = new ObjectIdentifier2(((ObjectIdentifier2) sequence.getObjectAt(0)).getIdentifier());
        try {
            // The second element is encoded and parsed again, so the stored value comes from a
            // fresh decode; an encoding failure surfaces as an IllegalStateException with no
            // message.
            second = AsnObject.fromByteArray((sequence.getObjectAt(1))
                    .toAsn1Primitive().getEncoded(""));
        } catch (IOException e) {
            throw new IllegalStateException();
        }
    }

    public ComponentPair(ObjectIdentifier2 first, Asn1Encodable second) {
        this.first = first;
        this.second = second;
    }

    public static ComponentPair getInstance(Object obj) {
        // A null argument gives null; any other non-pair object is read as a sequence.
        if (obj instanceof ComponentPair)
            return (ComponentPair) obj;
        else if (obj != null)
            return new ComponentPair(SequenceReader.getInstance(obj));
        return null;
    }

    @Override
    public AsnObject toAsn1Primitive() {
        ObjectList vec = new ObjectList();
        vec.add(first);
        vec.add(second);
        return new CachedSequence(vec);
    }

    public Asn1Encodable getSecond() {
        return second;
    }

    public ObjectIdentifier2 getFirst() {
        return first;
    }
}
