/*
 * Wraps a SequenceReader of elements and gives them back as KeyValueObject items. The sequence is
 * built from one or more KeyValueObject values or adopted from another object.
 */
package com.spire.pdf.packages;

public class KeyValueObjectArray
        extends Asn1Base {
    private SequenceReader sequence;

    public KeyValueObjectArray(KeyValueObject enc) {
        this.sequence = new CachedSequence(enc);
    }

    private KeyValueObjectArray(SequenceReader seq) {
        this.sequence = seq;
    }

    public KeyValueObjectArray(KeyValueObject[] encs) {
        ObjectList l = new ObjectList();
        for (int i = 0; i < encs.length; i++) {
            l.add(encs[i]);
        }
        this.sequence = new CachedSequence(l);
    }

    public static KeyValueObjectArray fromObject(Object obj) {
        // Returns the argument itself when it already has this type, null for null, and otherwise
        // wraps whatever SequenceReader.fromObject makes of it.
        return obj instanceof KeyValueObjectArray ? (KeyValueObjectArray) obj : (obj != null ? new KeyValueObjectArray(SequenceReader.fromObject(obj)) : null);
    }

    public KeyValueObject[] getItems() {
        // Builds a new array on each call, converting every element through
        // KeyValueObject.fromObject.
        KeyValueObject[] items = new KeyValueObject[this.sequence.size()];
        for (int i = 0; i != items.length; i++) {
            items[i] = KeyValueObject.fromObject(this.sequence.itemAt(i));
        }
        return items;
    }

    @Override
    public AsnObject toObject() {
        return this.sequence;
    }
}
