/*
 * Pairs an ASN.1 object identifier with an optional parameters value. It is built either directly
 * or from a decoded sequence, and written back as a one- or two-element sequence.
 */
package com.spire.pdf.packages;

/**
 * ASN.1 sequence containing a pairing of algorithm identifier and optional parameters.
 */
public class AlgorithmParamsSequence extends Asn1Base {

    private ObjectIdentifier2 algorithm;
    private Asn1Encodable parameters;

    public AlgorithmParamsSequence(ObjectIdentifier2 oid) {
        this(oid, null);
    }

    public AlgorithmParamsSequence(ObjectIdentifier2 oid, Asn1Encodable params) {
        algorithm = oid;
        parameters = params;
    }

    /**
     * Element 0 must be an ObjectIdentifier2 or the cast throws; a second element becomes the
     * parameters and any further elements are ignored.
     */
    private AlgorithmParamsSequence(SequenceReader seq) {
        algorithm = (ObjectIdentifier2) seq.getObjectAt(0);
        if (seq.size() > 1) {
            parameters = seq.getObjectAt(1);
        }
    }

    public static AlgorithmParamsSequence fromObject(Object obj) {
        if (obj instanceof AlgorithmParamsSequence) {
            return (AlgorithmParamsSequence) obj;
        }
        if (obj != null) {
            return new AlgorithmParamsSequence(SequenceReader.fromObject(obj));
        }
        return null;
    }

    public ObjectIdentifier2 getAlgorithm() {
        return algorithm;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList items = new ObjectList();
        items.add(algorithm);
        // Null parameters are left out, so a one-element input reads back with parameters null.
        if (parameters != null) {
            items.add(parameters);
        }
        return new CachedSequence(items);
    }

    public Asn1Encodable getParameters() {
        return parameters;
    }
}
