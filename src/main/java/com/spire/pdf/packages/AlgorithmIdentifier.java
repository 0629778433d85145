/*
 * Holds an algorithm value of type RequestStatus with optional GeneralName parameters, and
 * converts it to and from a sequence. getInstance and getTagged accept an existing instance or
 * anything SequenceReader can read. toAsn1Object writes back a sequence of one or two elements, so
 * a parsed value and its encoding agree on whether parameters are present.
 */
package com.spire.pdf.packages;

public class AlgorithmIdentifier extends Asn1Base {
    private RequestStatus algorithm;
    private GeneralName parameters;

    public AlgorithmIdentifier(RequestStatus algorithm) {
        this(algorithm, null);
    }

    public AlgorithmIdentifier(RequestStatus algorithm, GeneralName parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * Element 0 is always the algorithm. Element 1 becomes parameters only when the sequence has
     * more than one element; otherwise parameters stays null. Any further elements are not read.
     */
    private AlgorithmIdentifier(SequenceReader seq) {
        this.algorithm = RequestStatus.getInstance(seq.getObjectAt(0));
        if (seq.size() > 1) {
            this.parameters = GeneralName.getInstance(seq.getObjectAt(1));
        }
    }

    public static AlgorithmIdentifier getTagged(TaggedObject obj, boolean explicit) {
        return AlgorithmIdentifier.getInstance(SequenceReader.getTagged(obj, explicit));
    }

    /**
     * Returns the argument unchanged when it is already an AlgorithmIdentifier, and null for null
     * input. Anything else is read through SequenceReader.getInstance.
     */
    public static AlgorithmIdentifier getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier)obj;
        } else {
            return obj != null ? new AlgorithmIdentifier(SequenceReader.getInstance(obj)) : null;
        }
    }

    public GeneralName getParameters() {
        return this.parameters;
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList v = new ObjectList();
        v.add(this.algorithm);
        if (this.parameters != null) {
            v.add(this.parameters);
        }

        return new CachedSequence(v);
    }

    public RequestStatus getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public String toString() {
        // The parameters part, with its own newline, is appended only when parameters is non-null.
        return new StringBuilder().insert(0, Messages5.decodeString("")).append(this.algorithm)
                .append("\n")
                .append(this.parameters != null
                        ? new StringBuilder().insert(0, Separators.decodeString(""))
                        .append(this.parameters).append("\n").toString() : "")
                .append(Messages5.decodeString("")).toString();
    }
}
