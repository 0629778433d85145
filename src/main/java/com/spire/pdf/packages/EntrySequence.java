package com.spire.pdf.packages;

public class EntrySequence extends Asn1Base {
    private SequenceReader sequence;

    public EntrySequence(OptionalItem initialEntry) {
        this.sequence = new CachedSequence(initialEntry);
    }

    private EntrySequence(SequenceReader seq) {
        this.sequence = seq;
    }

    public static EntrySequence fromObject(Object obj) {
        return obj instanceof EntrySequence ? (EntrySequence)obj : (obj != null ? new EntrySequence(SequenceReader.fromObject(obj)) : null);
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }

    public OptionalItem[] getEntries() {
        OptionalItem[] results = new OptionalItem[this.sequence.size()];
        int index = 0;
        while(index != results.length) {
            OptionalItem item = OptionalItem.fromObject(this.sequence.getElementAt(index));
            results[index++] = item;
        }

        return results;
    }
}
