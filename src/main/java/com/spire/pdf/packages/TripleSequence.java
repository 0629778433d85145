/*
 * Holds an algorithm identifier, parameters and a bit string as a three-element ASN.1 sequence.
 * getInstance returns an existing instance as it is, parses any other non-null object as a
 * sequence, and returns null for null. toPrimitive writes the three fields in the same order that
 * the sequence constructor reads them.
 */
package com.spire.pdf.packages;

public class TripleSequence
        extends Asn1Base {
    public KeyInfoStructure algorithm = null;

    public NameValuePair2 parameters = null;

    public BitString extra = null;

    public TripleSequence() {
    }

    public TripleSequence(KeyInfoStructure algorithm, NameValuePair2 params, BitString bitStr) {
        this.algorithm = algorithm;
        this.parameters = params;
        this.extra = bitStr;
    }

    /**
     * The sequence needs elements 0 to 2 in the order algorithm, parameters, bit string, and the
     * third must already be a BitString or the cast fails.
     */
    public TripleSequence(SequenceReader seq) {
        algorithm = KeyInfoStructure.getInstance(seq.getObjectAt(0));
        parameters = NameValuePair2.fromObject(seq.getObjectAt(1));
        extra = (BitString) seq.getObjectAt(2);
    }

    public static TripleSequence getInstance(Object obj) {
        if (obj instanceof TripleSequence) {
            return (TripleSequence) obj;
        }
        if (obj != null) {
            return new TripleSequence(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public BitString getExtra() {
        return extra;
    }

    public KeyInfoStructure getAlgorithm() {
        return algorithm;
    }

    public NameValuePair2 getParameters() {
        return parameters;
    }

    /**
     * Builds a sequence of the algorithm, the parameters and the extra value.
     */
    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();

        // This order must match the reading constructor, so that a written sequence parses back
        // into the same fields.
        v.add(algorithm);
        v.add(parameters);
        v.add(extra);

        return new CachedSequence(v);
    }
}
