/*
 * Holds a general name and a sequence of entries, parsed from or written as a two-element sequence
 * in that order. getEntries converts the stored entries to TaggedSequence4 on each call, not when
 * the structure is parsed.
 */
package com.spire.pdf.packages;

/**
 * An ASN.1 structure that selects resources for a holder: a sequence of the
 * holder's general name and a sequence of the entries chosen for it.
 */
public class UrlSelection extends Asn1Base {
    private final GeneralName generalName;
    private final SequenceReader entries;

    public UrlSelection(GeneralName generalName, SequenceReader entries) {
        this.generalName = generalName;
        this.entries = entries;
    }

    /**
     * The size must be exactly two; position 0 is always read as the general name and position 1
     * as the entries sequence.
     */
    private UrlSelection(SequenceReader seq) {
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.generalName = GeneralName.getInstance(seq.getObjectAt(0));
        this.entries = SequenceReader.getInstance(seq.getObjectAt(1));
    }

    public static UrlSelection getInstance(Object obj) {
        if (obj == null || obj instanceof UrlSelection) {
            return (UrlSelection) obj;
        }
        if (obj instanceof SequenceReader) {
            return new UrlSelection((SequenceReader) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    public GeneralName getGeneralName() {
        return this.generalName;
    }

    /**
     * Builds a new array on every call, one TaggedSequence4.getInstance result for each stored
     * entry, in sequence order.
     */
    public TaggedSequence4[] getEntries() {
        TaggedSequence4[] result = new TaggedSequence4[this.entries.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = TaggedSequence4.getInstance(this.entries.getObjectAt(i));
        }
        return result;
    }

    @Override
    public AsnObject toPrimitive() {
        // Writes the parts in the same order the parsing constructor reads them.
        return new CachedSequence(new Asn1Encodable[] {this.generalName, this.entries});
    }
}
