package com.spire.pdf.packages;

/**
 * The ASN.1 definition of the Domain Parameters Structure is:
 * <p>
 * DomainParameters ::= Sequence
 * {
 * objectIdentifier ObjectIdentifier,
 * Version IntegerValue,
 * KeySize IntegerValue,
 * Curve WrapperBytes,
 * Base WrapperBytes,
 * Order WrapperBytes,
 * Seed WrapperBytes,
 * ReducedPoint Sequence OF WrapperBytes
 * }
 */
public class DomainParameters extends Asn1Base {
    private ObjectIdentifier2 identifier;
    private int version;
    private int keySize;
    private byte[] curveBytes;
    private byte[] baseBytes;
    private byte[] orderBytes;
    private byte[] seedBytes;
    private byte[][] pointBytes;

    /**
     * Set the object identifier, version, key size, curve, base,
     * order, seed and reduced point value.
     *
     * @param identifier         The object identifier.
     * @param version     The Version.
     * @param keySize     The key size.
     * @param curve       The Curve.
     * @param base        The Base.
     * @param order       The Order.
     * @param seed        The Seed.
     * @param reducedPoint The ReducedPoint.
     */
    public DomainParameters(
            ObjectIdentifier2 identifier,
            int version,
            int keySize,
            CurveSpec curve,
            FieldElement2 base,
            Permutation order,
            ByteBuffer4 seed,
            FieldElement2[] reducedPoint) {
        this.identifier = identifier;
        this.version = version;
        this.keySize = keySize;
        curveBytes = curve.toBytes();
        baseBytes = base.toBytes();
        orderBytes = order.toBytes();
        seedBytes = seed.toBytes();

        pointBytes = new byte[reducedPoint.length][];
        int i = 0;
        while (i != reducedPoint.length) {
            byte[] bytes = reducedPoint[i].toBytes();
            pointBytes[i++] = bytes;
        }
    }

    private DomainParameters(SequenceReader sequenceReader) {
        identifier = (ObjectIdentifier2) sequenceReader.getElementAt(0);
        version = ((IntegerValue) sequenceReader.getElementAt(1)).getValue().intValue();
        keySize = ((IntegerValue) sequenceReader.getElementAt(2)).getValue().intValue();
        curveBytes = ((Asn1Octets) sequenceReader.getElementAt(3)).getOctets();
        baseBytes = ((Asn1Octets) sequenceReader.getElementAt(4)).getOctets();
        orderBytes = ((Asn1Octets) sequenceReader.getElementAt(5)).getOctets();
        seedBytes = ((Asn1Octets) sequenceReader.getElementAt(6)).getOctets();
        SequenceReader pointSequence = (SequenceReader) sequenceReader.getElementAt(7);
        pointBytes = new byte[pointSequence.size()][];
        int i = 0;
        while (i < pointSequence.size()) {
            pointBytes[i] = ((Asn1Octets) pointSequence.getElementAt(i++)).getOctets();
        }
    }

    /**
     * Convert the object into a Domain Parameters Structure
     * primitive object.
     *
     * @return AsnObject
     */
    @Override
    public AsnObject toPrimitive() {
        ObjectList list = new ObjectList();

        list.add(identifier);
        list.add(new IntegerValue(version));
        list.add(new IntegerValue(keySize));
        list.add(new ByteStream2(curveBytes));
        list.add(new ByteStream2(baseBytes));
        list.add(new ByteStream2(orderBytes));
        list.add(new ByteStream2(seedBytes));

        ObjectList pointList = new ObjectList();
        int i = 0;
        while (i < pointBytes.length) {
            pointList.add(new ByteStream2(pointBytes[i++]));
        }
        list.add(new CachedSequence(pointList));
        return new CachedSequence(list);
    }

    /**
     * Get an instance from an object.
     *
     * @param obj A DomainParameters, or an object readable as a sequence.
     * @return DomainParameters, or null when obj is null
     */
    public static DomainParameters fromObject(Object obj) {
        if (obj instanceof DomainParameters)
            return (DomainParameters) obj;
        else if (obj != null)
            return new DomainParameters(SequenceReader.fromObject(obj));

        return null;
    }

    public int getKeySize() {
        return keySize;
    }

    public CurveSpec getCurve() {
        return new CurveSpec(curveBytes);
    }

    public ObjectIdentifier2 getIdentifier() {
        return identifier;
    }

    public int getVersion() {
        return version;
    }

    public FieldElement2[] getPoints() {
        FieldElement2[] points = new FieldElement2[pointBytes.length];

        CurveSpec curve = getCurve();

        int i = 0;
        while (i < pointBytes.length) {
            points[i] = new FieldElement2(curve, pointBytes[i++]);
        }

        return points;
    }

    public ByteBuffer4 getSeed() {
        return new ByteBuffer4(seedBytes);
    }

    public FieldElement2 getBase() {
        return new FieldElement2(getCurve(), baseBytes);
    }

    public Permutation getOrder() {
        return new Permutation(orderBytes);
    }
}
