/*
 * Reads an ASN.1 sequence once, converting each element to an AttributeSequence, and re-encodes
 * the stored elements as a sequence for output.
 */
package com.spire.pdf.packages;

/** A SEQUENCE OF attribute sequences that a certificate extension holds; getCias gives them in order. */
public class CiaSequence extends Asn1Base {
    private final AttributeSequence[] cias;

    private CiaSequence(SequenceReader seq) {
        this.cias = new AttributeSequence[seq.size()];
        for (int i = 0; i != seq.size(); i++) {
            this.cias[i] = AttributeSequence.getInstance(seq.getElementAt(i));
        }
    }

    public static CiaSequence getInstance(Object obj) {
        if (obj instanceof CiaSequence) {
            return (CiaSequence) obj;
        }
        // A null argument gives null rather than an empty sequence.
        return obj != null ? new CiaSequence(SequenceReader.getInstance(obj)) : null;
    }

    public AttributeSequence[] getCias() {
        // The clone is shallow, so callers may reorder the array but share its elements.
        return cias.clone();
    }

    @Override
    public AsnObject toPrimitive() {
        return new CachedSequence(cias);
    }
}
