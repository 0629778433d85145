/*
 * Wraps an ASN.1 sequence whose first element is read as an integer and whose optional second
 * element is read as a general name, and re-encodes the pair as a sequence.
 */
package com.spire.pdf.packages;

/**
 * Sequence of a required first element and an optional second element.
 */
public class AsnAlgorithmWithParams extends Asn1Base {
    private IntegerValue algorithm;
    private GeneralName parameters;

    private AsnAlgorithmWithParams(SequenceReader seq) {
        algorithm = IntegerValue.getInstance(seq.getObjectAt(0));
        // The second element is read only when the sequence has exactly two entries; with any
        // other count, parameters stays null.
        if (seq.size() == 2) {
            parameters = GeneralName.getInstance(seq.getObjectAt(1));
        }
    }

    public static AsnAlgorithmWithParams getInstance(Object obj) {
        if (obj instanceof AsnAlgorithmWithParams) {
            return (AsnAlgorithmWithParams) obj;
        }
        // Null input gives null; an existing instance is returned as it is.
        return obj != null ? new AsnAlgorithmWithParams(SequenceReader.getInstance(obj)) : null;
    }

    public GeneralName getParameters() {
        return parameters;
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList v = new ObjectList();

        v.add(algorithm);

        // Leaving out null parameters keeps the re-encoded sequence at one element when the source
        // had none.
        if (parameters != null) {
            v.add(parameters);
        }

        return new CachedSequence(v);
    }
}
