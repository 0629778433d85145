/*
 * Wraps an ASN.1 sequence of AttributeSequence entries, made from a single entry or from any
 * object SequenceReader.fromObject accepts. toPrimitive returns the sequence itself, and
 * getEntries converts each element.
 */
package com.spire.pdf.packages;

public class EntrySequence extends Asn1Base {
    private SequenceReader sequence;

    /**
     * Starts with exactly one entry, wrapped in a new CachedSequence.
     */
    public EntrySequence(AttributeSequence initialEntry) {
        this.sequence = new CachedSequence(initialEntry);
    }

    private EntrySequence(SequenceReader seq) {
        this.sequence = seq;
    }

    /** The same as {@link #fromObject(Object)}. */
    public static EntrySequence getInstance(Object obj) {
        return fromObject(obj);
    }

    /**
     * Returns the same instance, null for null, and otherwise reads the object as a sequence.
     */
    public static EntrySequence fromObject(Object obj) {
        return obj instanceof EntrySequence ? (EntrySequence)obj : (obj != null ? new EntrySequence(SequenceReader.fromObject(obj)) : null);
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }

    /**
     * Builds a new array on each call, converting elements in order with
     * AttributeSequence.getInstance.
     */
    public AttributeSequence[] getEntries() {
        AttributeSequence[] results = new AttributeSequence[this.sequence.size()];
        int index = 0;
        while(index != results.length) {
            AttributeSequence item = AttributeSequence.getInstance(this.sequence.getElementAt(index));
            results[index++] = item;
        }

        return results;
    }
}
