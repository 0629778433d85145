/*
 * Holds an algorithm identifier and its optional sequence of parameters. fromObject returns an
 * existing instance as it is, or else reads any object that SequenceReader accepts: element 0
 * becomes the identifier and element 1, if present, becomes the parameters. toPrimitive writes the
 * two back in that order and leaves out the parameters when they are null.
 */
package com.spire.pdf.packages;

/**
 * An algorithm identifier whose parameters, when there are any, are a
 * sequence.
 * <pre>
 *     AlgorithmIdentifier ::= Sequence {
 *         algorithm  ObjectIdentifier,
 *         parameters Sequence OPTIONAL
 *     }
 * </pre>
 */
public class AlgorithmIdentifierSequence extends Asn1Base {

    public AlgorithmIdentifierSequence(ObjectIdentifier2 algorithm, SequenceReader parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    private AlgorithmIdentifierSequence(SequenceReader sequence) {
        algorithm = (ObjectIdentifier2) sequence.getElementAt(0);

        // A one-element sequence leaves the parameters null, so toPrimitive writes a one-element
        // sequence again; any elements after the second are ignored.
        if (sequence.size() > 1) {
            parameters = (SequenceReader) sequence.getElementAt(1);
        }
    }

    public AlgorithmIdentifierSequence(ObjectIdentifier2 algorithm) {
        this.algorithm = algorithm;
    }

    public static AlgorithmIdentifierSequence fromObject(Object obj) {
        if (obj == null || obj instanceof AlgorithmIdentifierSequence) {
            return (AlgorithmIdentifierSequence) obj;
        }

        return new AlgorithmIdentifierSequence(SequenceReader.fromObject(obj));
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();

        v.add(algorithm);

        if (parameters != null) {
            v.add(parameters);
        }

        return new CachedSequence(v);
    }

    public SequenceReader getParameters() {
        return parameters;
    }

    public ObjectIdentifier2 getAlgorithm() {
        return algorithm;
    }

    private ObjectIdentifier2 algorithm;
    private SequenceReader parameters;
}
