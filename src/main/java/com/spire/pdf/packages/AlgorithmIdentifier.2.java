package com.spire.pdf.packages;

/**
 * the AlgorithmIdentifier object.
 * <pre>
 *     AlgorithmIdentifier ::= Sequence {
 *         algorithm  ObjectIdentifier,
 *         parameters Sequence OPTIONAL
 *     }
 * </pre>
 */
public class AlgorithmIdentifier extends Asn1Base {

    public AlgorithmIdentifier(ObjectIdentifier2 algorithm, SequenceReader parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    private AlgorithmIdentifier(SequenceReader sequence) {
        algorithm = (ObjectIdentifier2) sequence.getElementAt(0);

        if (sequence.size() > 1) {
            parameters = (SequenceReader) sequence.getElementAt(1);
        }
    }

    public AlgorithmIdentifier(ObjectIdentifier2 algorithm) {
        this.algorithm = algorithm;
    }

    public static AlgorithmIdentifier fromObject(Object obj) {
        if (obj == null || obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) obj;
        }

        return new AlgorithmIdentifier(SequenceReader.fromObject(obj));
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
