/*
 * Wraps an ASN.1 set whose elements are read back as PairSequence8. It is built from an identifier
 * and value paired into one sequence, from one or several PairSequence8, or from any object
 * Asn1Set.fromObject accepts. toPrimitive hands back the set itself, and the getters convert
 * elements on each call.
 */
package com.spire.pdf.packages;

public class ElementSequence4 extends Asn1Base {
    private Asn1Set elements;

    /**
     * Used by fromObject to wrap a set that has already been converted.
     */
    private ElementSequence4(Asn1Set source) {
        this.elements = source;
    }

    /**
     * The identifier and value form one two-element sequence, so the set holds a single element.
     */
    public ElementSequence4(ObjectIdentifier2 type, Asn1Encodable value) {
        ObjectList vector = new ObjectList();
        vector.add(type);
        vector.add(value);
        this.elements = new DerSet(new CachedSequence(vector));
    }

    public ElementSequence4(PairSequence8 sequence) {
        this.elements = new DerSet(sequence);
    }

    public ElementSequence4(PairSequence8[] sequences) {
        this.elements = new DerSet(sequences);
    }

    /**
     * Returns the same instance, or null for null; anything else is converted through
     * Asn1Set.fromObject.
     */
    public static ElementSequence4 fromObject(Object source) {
        if (source instanceof ElementSequence4) {
            return (ElementSequence4)source;
        } else {
            return source != null ? new ElementSequence4(Asn1Set.fromObject(source)) : null;
        }
    }

    /**
     * Returns null for an empty set instead of throwing.
     */
    public PairSequence8 getFirstElement() {
        return this.elements.size() == 0 ? null : PairSequence8.getInstance(this.elements.getElementAt(0));
    }

    @Override
    public AsnObject toPrimitive() {
        return this.elements;
    }

    public int size() {
        return this.elements.size();
    }

    public boolean hasMultipleElements() {
        return this.elements.size() > 1;
    }

    /**
     * Builds a new array on each call, converting the elements in order.
     */
    public PairSequence8[] getElements() {
        PairSequence8[] results = new PairSequence8[this.elements.size()];
        int index = 0;
        while(index != results.length) {
            PairSequence8 item = PairSequence8.getInstance(this.elements.getElementAt(index));
            results[index++] = item;
        }

        return results;
    }
}
