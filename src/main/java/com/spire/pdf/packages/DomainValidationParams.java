package com.spire.pdf.packages;

/**
 * The validation parameters of Diffie-Hellman domain parameters: the seed the primes were
 * generated from and the counter of the prime generation.
 * <p>
 * ValidationParams ::= Sequence { seed BitString, pgenCounter IntegerValue }
 */
public class DomainValidationParams extends Asn1Base {
    private final BitString seed;
    private final IntegerValue pgenCounter;

    private DomainValidationParams(SequenceReader sequence) {
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.seed = BitString.getInstance(sequence.getObjectAt(0));
        this.pgenCounter = IntegerValue.fromObject(sequence.getObjectAt(1));
    }

    public static DomainValidationParams fromObject(Object obj) {
        if (obj == null || obj instanceof DomainValidationParams) {
            return (DomainValidationParams) obj;
        }
        if (obj instanceof SequenceReader) {
            return new DomainValidationParams((SequenceReader) obj);
        }
        throw new IllegalArgumentException("Invalid DomainValidationParams: " + obj.getClass().getName());
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList objectList = new ObjectList();
        objectList.add(this.seed);
        objectList.add(this.pgenCounter);
        return new CachedSequence(objectList);
    }
}
