/*
 * Wraps an encoded sequence of EncodableEntry items. The sequence is built from one entry, from an
 * array, or from any object that SequenceReader can read.
 */
package com.spire.pdf.packages;

public class ItemSequence2 extends Asn1Base {
    private SequenceReader sequence;

    public ItemSequence2(EncodableEntry entry) {
        sequence = new CachedSequence(entry);
    }

    public ItemSequence2(EncodableEntry[] entries) {
        ObjectList vector = new ObjectList();
        // Entries are added in array order, so getItems returns them in the same order.
        for (int i = 0; i < entries.length; i++) {
            vector.add(entries[i]);
        }
        sequence = new CachedSequence(vector);
    }

    private ItemSequence2(SequenceReader reader) {
        sequence = reader;
    }

    public EncodableEntry[] getItems() {
        EncodableEntry[] extensions = new EncodableEntry[sequence.size()];
        int i = 0;
        // Each element is converted through EncodableEntry.fromObject again, so every call returns
        // a new array.
        while (i != extensions.length) {
            extensions[i] = EncodableEntry.fromObject(sequence.getElement(i));
            i++;
        }
        return extensions;
    }

    /**
     * An existing instance is returned as it is. Null gives null, and any other object is handed
     * to SequenceReader to parse.
     */
    public static ItemSequence2 fromObject(Object value) {
        if (value instanceof ItemSequence2) {
            return (ItemSequence2) value;
        }
        if (value != null) {
            return new ItemSequence2(SequenceReader.fromObject(value));
        }
        return null;
    }

    @Override
    public AsnObject toAsn1Object() {
        return sequence;
    }
}
