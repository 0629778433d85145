package com.spire.pdf.packages;

/**
 * The encoded public key that {@link EcPublicKey2} holds, as the subject public key of its key
 * info carries it: SEQUENCE { algorithm OBJECT IDENTIFIER, n INTEGER (the code length),
 * t INTEGER (the errors it corrects), matrix OCTET STRING (the public generator matrix) }.
 */
public class EcCurveParameters extends Asn1Base {
    private final ObjectIdentifier2 identifier;
    private final int coefficientA;
    private final int coefficientB;
    private final byte[] matrixBytes;

    private EcCurveParameters(SequenceReader sequence) {
        this.identifier = (ObjectIdentifier2) sequence.getElementAt(0);
        this.coefficientA = ((IntegerValue) sequence.getElementAt(1)).getValue().intValue();
        this.coefficientB = ((IntegerValue) sequence.getElementAt(2)).getValue().intValue();
        this.matrixBytes = ((Asn1Octets) sequence.getElementAt(3)).getOctets();
    }

    public EcCurveParameters(ObjectIdentifier2 identifier, int coefficientA, int coefficientB, ByteBuffer4 matrix) {
        this.identifier = identifier;
        this.coefficientA = coefficientA;
        this.coefficientB = coefficientB;
        this.matrixBytes = matrix.toBytes();
    }

    public static EcCurveParameters fromObject(Object value) {
        return value instanceof EcCurveParameters ? (EcCurveParameters) value
                : (value != null ? new EcCurveParameters(SequenceReader.fromObject(value)) : null);
    }

    public ObjectIdentifier2 getAlgorithmId() {
        return this.identifier;
    }

    public int getCoefficientA() {
        return this.coefficientA;
    }

    public int getCoefficientB() {
        return this.coefficientB;
    }

    public ByteBuffer4 getParameters() {
        return new ByteBuffer4(this.matrixBytes);
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList items = new ObjectList();
        items.add(this.identifier);
        items.add(new IntegerValue(this.coefficientA));
        items.add(new IntegerValue(this.coefficientB));
        items.add(new ByteStream2(this.matrixBytes));
        return new CachedSequence(items);
    }
}
