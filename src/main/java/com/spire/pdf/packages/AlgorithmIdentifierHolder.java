/*
 * Models a three-part ASN.1 structure of a version number, an algorithm identifier and a parameter
 * block. It can be parsed from a sequence or built directly, and toPrimitive writes it back in the
 * same order. getInstance passes existing instances through, maps null to null and parses anything
 * else.
 */
package com.spire.pdf.packages;

public class AlgorithmIdentifierHolder extends Asn1Base {
    private IntegerValue version ;
    private AlgorithmIdentifier2 algorithm;
    private CertBlock parameters;

    /**
     * Reads positions 0, 1 and 2 of the sequence. The cast at position 0 fails if that element is
     * not an IntegerValue.
     */
    private AlgorithmIdentifierHolder(SequenceReader seq) {
        this.version = (IntegerValue)seq.getObjectAt(0);
        this.algorithm = AlgorithmIdentifier2.fromObject(seq.getObjectAt(1));
        this.parameters = CertBlock.getInstance(seq.getObjectAt(2));
    }

    public AlgorithmIdentifierHolder(AlgorithmIdentifier2 algorithm, CertBlock parameters) {
        // Instances built this way always carry version 0.
        this.version = new IntegerValue(0L);
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static AlgorithmIdentifierHolder getInstance(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getInstance(obj, explicit));
    }

    public static AlgorithmIdentifierHolder getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifierHolder) {
            return (AlgorithmIdentifierHolder)obj;
        } else {
            return obj != null ? new AlgorithmIdentifierHolder(SequenceReader.getInstance(obj)) : null;
        }
    }

    public CertBlock getParameters() {
        return this.parameters;
    }

    @Override
    public AsnObject toPrimitive() {
        // The element order must match the indices the parsing constructor reads, or a round trip
        // would put fields in the wrong places.
        ObjectList v = new ObjectList();
        v.add(this.version);
        v.add(this.algorithm);
        v.add(this.parameters);
        return new Asn1Integer3(v);
    }

    public IntegerValue getVersion() {
        return this.version;
    }

    public AlgorithmIdentifier2 getAlgorithm() {
        return this.algorithm;
    }
}
