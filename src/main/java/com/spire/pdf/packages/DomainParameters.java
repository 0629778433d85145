/*
 * Holds domain parameters in one of two ASN.1 shapes and converts between them and an encoded
 * sequence. The integer form keeps p, q, g, an optional j and optional validation parameters. The
 * curve form keeps an identifier, version, key size, and the curve, base, order, seed and reduced
 * points as raw byte arrays. Whether identifier is set decides the shape: the parser picks the
 * curve form for an eight-element sequence led by an identifier, and toPrimitive encodes it
 * whenever identifier is non-null. The curve-form getters rebuild their objects from the stored
 * bytes on each call.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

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
public class DomainParameters extends Asn1Base
{
    /**
     * Curve-form state, set only by the curve constructor or readCurveForm; identifier also
     * selects the encoding form in toPrimitive.
     */
    private ObjectIdentifier2 identifier;
    private int version;
    private int keySize;
    private byte[] curveBytes;
    private byte[] baseBytes;
    private byte[] orderBytes;
    private byte[] seedBytes;
    private byte[][] pointBytes;


    /**
     * Integer-form state; both public integer constructors require p, q and g, while j and
     * validationParams may be absent.
     */
    private IntegerValue p;
    private IntegerValue q;
    private IntegerValue g;
    private IntegerValue j;
    private DomainValidationParams validationParams;

    /*
     * The GOST R 34.10 self-tests (SignatureVerifier2/3, ParameterChecker, SrpHandshake) hold their
     * parameters under this name too: the message they sign, as each of them names it.
     */
    public byte[] order;
    public byte[] message;
    public byte[] nestingDepth;

    /** The self-tests' random bytes: length bytes, all zero but the last, which is 2. */
    public static byte[] randomBytes(DomainParameters owner, int length) {
        byte[] data = new byte[length];
        data[data.length - 1] = 0x02;
        return data;
    }

    public static byte[] deriveBytes(DomainParameters owner, int length) {
        return randomBytes(owner, length);
    }
    
    /**
     * Rejects a null p, q or g before assigning anything; j and validationParams are stored as
     * given, null included, and a null one is left out of the encoding.
     */
    public DomainParameters(final IntegerValue p, final IntegerValue q, final IntegerValue g, final IntegerValue j, final DomainValidationParams validationParams) {
        if (p == null) {
            throw new IllegalArgumentException(MessageScrambler.unscramble(""));
        }
        if (q == null) {
            throw new IllegalArgumentException(MessageCodec.decode(""));
        }
        if (g == null) {
            throw new IllegalArgumentException(MessageScrambler.unscramble(""));
        }
        this.p = p;
        this.q = q;
        this.g = g;
        this.j = j;
        this.validationParams = validationParams;
    }
    
    /**
     * Same rules as the IntegerValue constructor, with each BigInteger wrapped in a new
     * IntegerValue.
     */
    public DomainParameters(final BigInteger bigInteger, final BigInteger bigInteger2, final BigInteger bigInteger3, final BigInteger bigInteger4, final DomainValidationParams validationParams) {
        if (bigInteger == null) {
            throw new IllegalArgumentException(MessageCodec.decode(""));
        }
        if (bigInteger2 == null) {
            throw new IllegalArgumentException(MessageScrambler.unscramble(""));
        }
        if (bigInteger3 == null) {
            throw new IllegalArgumentException(MessageCodec.decode(""));
        }
        this.p = new IntegerValue(bigInteger);
        this.q = new IntegerValue(bigInteger2);
        this.g = new IntegerValue(bigInteger3);
        this.j = new IntegerValue(bigInteger4);
        this.validationParams = validationParams;
    }
    
    private DomainParameters(final SequenceReader sequenceReader) {
        // Eight elements led by an identifier is the only shape read as the curve form; any other
        // sequence must hold three to five elements, or an IllegalArgumentException carrying the
        // size is thrown.
        if (sequenceReader.size() == 8 && sequenceReader.getElementAt(0) instanceof ObjectIdentifier2) {
            readCurveForm(sequenceReader);
            return;
        }
        if (sequenceReader.size() < 3 || sequenceReader.size() > 5) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, MessageCodec.decode("")).append(sequenceReader.size()).toString());
        }
        final Enumeration elements = sequenceReader.elements();
        // The first three elements are always p, q and g, in that order.
        this.p = IntegerValue.fromObject(elements.nextElement());
        this.q = IntegerValue.fromObject(elements.nextElement());
        this.g = IntegerValue.fromObject(elements.nextElement());
        // The fourth element is taken as j only if it is an IntegerValue; otherwise it, or the
        // element after j, is read as the validation parameters. For example, a four-element
        // sequence ending in a non-integer gives a null j and a set validationParams.
        Asn1Encodable asn1Encodable = nextOptional(elements);
        if (asn1Encodable != null && asn1Encodable instanceof IntegerValue) {
            this.j = IntegerValue.fromObject(asn1Encodable);
            asn1Encodable = nextOptional(elements);
        }
        if (asn1Encodable != null) {
            this.validationParams = DomainValidationParams.fromObject(asn1Encodable.toPrimitive());
        }
    }
    
    /**
     * Returns null once the enumeration is exhausted, so the optional trailing elements can be
     * read without counting.
     */
    private static Asn1Encodable nextOptional(final Enumeration enumeration) {
        return enumeration.hasMoreElements() ? (Asn1Encodable)enumeration.nextElement() : null;
    }
    
    /**
     * Unwraps the tagged object into a sequence, passing the flag through unchanged, then parses
     * it as fromObject does.
     */
    public static DomainParameters getInstance(final TaggedObject taggedObject, final boolean b) {
        return fromObject(SequenceReader.getInstance(taggedObject, b));
    }
    
    /**
     * Null yields null and an existing instance is returned as is; a SequenceReader is parsed;
     * anything else throws with the class name appended to the message.
     */
    public static DomainParameters fromObject(final Object o) {
        if (o == null || o instanceof DomainParameters) {
            return (DomainParameters)o;
        }
        if (o instanceof SequenceReader) {
            return new DomainParameters((SequenceReader)o);
        }
        throw new IllegalArgumentException(new StringBuilder().insert(0, MessageScrambler.unscramble("")).append(o.getClass().getName()).toString());
    }
    
    public IntegerValue getG() {
        return this.g;
    }
    
    @Override
    public AsnObject toPrimitive() {
        if (this.identifier != null) {
            return toCurvePrimitive();
        }
        // Integer form: p, q and g always, then j and validationParams only when non-null,
        // mirroring the optional elements the parser accepts.
        final ObjectList objectList = new ObjectList();
        objectList.add(this.p);
        objectList.add(this.q);
        objectList.add(this.g);
        if (this.j != null) {
            objectList.add(this.j);
        }
        if (this.validationParams != null) {
            objectList.add(this.validationParams);
        }
        return new CachedSequence(objectList);
    }
    
    public DomainValidationParams getValidationParams() {
        return this.validationParams;
    }
    
    public IntegerValue getP() {
        return this.p;
    }
    
    public IntegerValue getQ() {
        return this.q;
    }
    
    public IntegerValue getJ() {
        return this.j;
    }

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
        // Each part is encoded to bytes at once, so the instance keeps no reference to the objects
        // passed in.
        this.identifier = identifier;
        this.version = version;
        this.keySize = keySize;
        curveBytes = curve.toBytes();
        baseBytes = base.toBytes();
        orderBytes = order.toBytes();
        seedBytes = seed.toBytes();

        // One byte array per reduced point, in the same order as the input array.
        pointBytes = new byte[reducedPoint.length][];
        int i = 0;
        while (i != reducedPoint.length) {
            byte[] bytes = reducedPoint[i].toBytes();
            pointBytes[i++] = bytes;
        }
    }

    /**
     * Assumes the fixed curve layout: elements are cast without checks, so eight elements of other
     * types end in a ClassCastException.
     */
    private void readCurveForm(SequenceReader sequenceReader) {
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
            // The index is advanced after the read, so element i fills slot i.
            pointBytes[i] = ((Asn1Octets) pointSequence.getElementAt(i++)).getOctets();
        }
    }

    /**
     * Convert the object into a Domain Parameters Structure
     * primitive object.
     *
     * @return AsnObject
     */
    private AsnObject toCurvePrimitive() {
        // Writes the fields in the same order readCurveForm reads them, with the points nested as
        // a final sequence, so a parsed curve sequence encodes back to the same layout.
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

    /**
     * Each point is decoded against a curve freshly built from curveBytes; the stored arrays are
     * left unchanged.
     */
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
