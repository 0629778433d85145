/*
 * getInstance passes null and existing instances through, otherwise lets SequenceReader read a
 * sequence from the object and converts each element with GeneralName.getInstance; fromTagged
 * unwraps a tagged object first. The names are fixed at construction.
 */
package com.spire.pdf.packages;

/**
 * The general names of a certificate field (RFC 5280 GeneralNames): a sequence of one or more
 * GeneralName. Its ASN.1 form is the sequence of the names.
 */
public class GeneralNames extends Asn1Base implements Asn1Convertible {
    private final GeneralName[] names;

    private GeneralNames(SequenceReader seq) {
        this.names = new GeneralName[seq.size()];
        for (int i = 0; i != this.names.length; i++) {
            this.names[i] = GeneralName.getInstance(seq.getObjectAt(i));
        }
    }

    public static GeneralNames getInstance(Object obj) {
        if (obj == null || obj instanceof GeneralNames) {
            return (GeneralNames) obj;
        }
        return new GeneralNames(SequenceReader.getInstance(obj));
    }

    public static GeneralNames fromTagged(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getInstanceTagged(obj, explicit));
    }

    public GeneralName[] getNames() {
        // A clone, so callers cannot replace entries in the kept array.
        return this.names.clone();
    }

    @Override
    public AsnObject toPrimitive() {
        // Rebuilds the sequence from the names on each call.
        return new CachedSequence(this.names);
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        String sep = System.getProperty("line.separator");
        for (GeneralName name : this.names) {
            buf.append(name).append(sep);
        }
        return buf.toString();
    }
}
