package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The domain parameters of an elliptic-curve key: the curve, its base point G,
 * the order n of G, the cofactor h and the seed the curve was made from.
 */
public class CurveDomain {

    private final ECCurve curve;
    private final EcPoint3 basePoint;
    private final BigInteger order;
    private final BigInteger cofactor;
    private final byte[] seed;

    /** The domain with the seed its curve was made from; the cofactor is the curve's, else one. */
    public CurveDomain(ECCurve curve, EcPoint3 basePoint, BigInteger order, byte[] seed) {
        this(curve, basePoint, order, curve.getCofactor() == null ? BigInteger.ONE : curve.getCofactor(), seed);
    }

    public CurveDomain(ECCurve curve, EcPoint3 basePoint, BigInteger order, BigInteger cofactor) {
        this(curve, basePoint, order, cofactor, null);
    }

    public CurveDomain(ECCurve curve, EcPoint3 basePoint, BigInteger order, BigInteger cofactor, byte[] seed) {
        this.curve = curve;
        this.basePoint = basePoint;
        this.order = order;
        this.cofactor = cofactor;
        this.seed = seed == null ? null : seed.clone();
    }

    /**
     * RFC 3526's 2048-bit MODP group (group 14) as the Cramer-Shoup self-test takes it: its prime p
     * as the order, with no curve and no base point.
     */
    public static final CurveDomain DOMAIN = new CurveDomain(null, null, new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DD"
            + "EF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
            + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F"
            + "83655D23DCA3AD961C62F356208552BB9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3B"
            + "E39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF6955817183995497CEA956AE515D2261898FA0510"
            + "15728E5A8AACAA68FFFFFFFFFFFFFFFF", 16), BigInteger.ONE, null);

    private static final String PRIME_FIELD = "1.2.840.10045.1.1";
    private static final String CHARACTERISTIC_TWO_FIELD = "1.2.840.10045.1.2";
    private static final String TRINOMIAL_BASIS = "1.2.840.10045.1.2.3.2";
    private static final String PENTANOMIAL_BASIS = "1.2.840.10045.1.2.3.3";

    /**
     * The parameters an X9.62 ECParameters structure gives explicitly: SEQUENCE { version,
     * fieldID, curve SEQUENCE { a, b, seed OPTIONAL }, base, order, cofactor OPTIONAL }, over a
     * prime field or a binary field with a trinomial or pentanomial basis.
     *
     * @throws IllegalArgumentException if the structure is not one of these
     */
    public static CurveDomain getInstance(Object obj) {
        if (obj == null || obj instanceof CurveDomain) {
            return (CurveDomain) obj;
        }
        SequenceReader seq = SequenceReader.getInstance(obj);
        if (seq.size() < 5 || seq.size() > 6) {
            throw new IllegalArgumentException("bad size for ECParameters: " + seq.size());
        }
        if (!BigInteger.ONE.equals(IntegerValue.getInstance(seq.getElementAt(0)).getValue())) {
            throw new IllegalArgumentException("bad version in ECParameters");
        }
        BigInteger order = IntegerValue.getInstance(seq.getElementAt(4)).getValue();
        BigInteger cofactor = seq.size() == 6 ? IntegerValue.getInstance(seq.getElementAt(5)).getValue() : null;

        SequenceReader curveSeq = SequenceReader.getInstance(seq.getElementAt(2));
        BigInteger a = new BigInteger(1, Asn1Octets.getInstance(curveSeq.getElementAt(0)).getOctets());
        BigInteger b = new BigInteger(1, Asn1Octets.getInstance(curveSeq.getElementAt(1)).getOctets());
        byte[] seed = curveSeq.size() > 2 ? BitString.getInstance(curveSeq.getElementAt(2)).getBytes() : null;

        SequenceReader fieldId = SequenceReader.getInstance(seq.getElementAt(1));
        String fieldType = ObjectIdentifier2.fromObject(fieldId.getElementAt(0)).getId();
        ECCurve curve;
        if (PRIME_FIELD.equals(fieldType)) {
            BigInteger p = IntegerValue.getInstance(fieldId.getElementAt(1)).getValue();
            curve = new BinaryCurve(p, a, b, order, cofactor);
        } else if (CHARACTERISTIC_TWO_FIELD.equals(fieldType)) {
            SequenceReader field = SequenceReader.getInstance(fieldId.getElementAt(1));
            int m = IntegerValue.getInstance(field.getElementAt(0)).getValue().intValue();
            String basis = ObjectIdentifier2.fromObject(field.getElementAt(1)).getId();
            if (TRINOMIAL_BASIS.equals(basis)) {
                int k = IntegerValue.getInstance(field.getElementAt(2)).getValue().intValue();
                curve = new CurveParams2(m, k, a, b, order, cofactor);
            } else if (PENTANOMIAL_BASIS.equals(basis)) {
                SequenceReader ks = SequenceReader.getInstance(field.getElementAt(2));
                int k1 = IntegerValue.getInstance(ks.getElementAt(0)).getValue().intValue();
                int k2 = IntegerValue.getInstance(ks.getElementAt(1)).getValue().intValue();
                int k3 = IntegerValue.getInstance(ks.getElementAt(2)).getValue().intValue();
                curve = new CurveParams2(m, k1, k2, k3, a, b, order, cofactor);
            } else {
                throw new IllegalArgumentException("unsupported binary field basis: " + basis);
            }
        } else {
            throw new IllegalArgumentException("unsupported field type: " + fieldType);
        }
        EcPoint3 base = curve.decodePoint(Asn1Octets.getInstance(seq.getElementAt(3)).getOctets());
        return new CurveDomain(curve, base, order, cofactor == null ? BigInteger.ONE : cofactor, seed);
    }

    /** The parameters an X9.62 ECParameters structure gives, as {@link #getInstance(Object)} reads them. */
    public static CurveDomain fromObject(Object obj) {
        return getInstance(obj);
    }

    /**
     * The parameters as an X9.62 ECParameters structure: version 1, the field (a prime field, or a
     * binary field with its trinomial or pentanomial basis), the curve's a and b (and seed), the
     * encoded base point, the order and the cofactor.
     */
    public AsnObject toPrimitive() {
        ObjectList field = new ObjectList();
        if (curve instanceof CurveParams2) {
            CurveParams2 binary = (CurveParams2) curve;
            field.add(new ObjectIdentifier2(CHARACTERISTIC_TWO_FIELD));
            ObjectList basis = new ObjectList();
            basis.add(new IntegerValue(binary.getM()));
            if (binary.getK2() == 0) {
                basis.add(new ObjectIdentifier2(TRINOMIAL_BASIS));
                basis.add(new IntegerValue(binary.getK1()));
            } else {
                basis.add(new ObjectIdentifier2(PENTANOMIAL_BASIS));
                ObjectList exponents = new ObjectList();
                exponents.add(new IntegerValue(binary.getK1()));
                exponents.add(new IntegerValue(binary.getK2()));
                exponents.add(new IntegerValue(binary.getK3()));
                basis.add(new CachedSequence(exponents));
            }
            field.add(new CachedSequence(basis));
        } else {
            field.add(new ObjectIdentifier2(PRIME_FIELD));
            field.add(new IntegerValue(curve.getField().getInteger()));
        }
        int length = (curve.getFieldSize() + 7) / 8;
        ObjectList coefficients = new ObjectList();
        coefficients.add(new ByteStream2(toFixedLength(curve.a.toBigInteger(), length)));
        coefficients.add(new ByteStream2(toFixedLength(curve.b.toBigInteger(), length)));
        if (seed != null) {
            coefficients.add(new BitString(seed.clone()));
        }
        ObjectList items = new ObjectList();
        items.add(new IntegerValue(BigInteger.ONE));
        items.add(new CachedSequence(field));
        items.add(new CachedSequence(coefficients));
        items.add(new ByteStream2(basePoint.getEncoded()));
        items.add(new IntegerValue(order));
        if (cofactor != null) {
            items.add(new IntegerValue(cofactor));
        }
        return new CachedSequence(items);
    }

    /** The unsigned big-endian bytes of the value, padded or cut to the field element length. */
    private static byte[] toFixedLength(BigInteger value, int length) {
        byte[] bytes = value.toByteArray();
        byte[] result = new byte[length];
        int copy = Math.min(bytes.length, length);
        System.arraycopy(bytes, bytes.length - copy, result, length - copy, copy);
        return result;
    }

    public ECCurve getCurve() {
        return this.curve;
    }

    public EcPoint3 getBasePoint() {
        return this.basePoint;
    }

    public EcPoint3 getGenerator() {
        return this.basePoint;
    }

    public BigInteger getOrder() {
        return this.order;
    }

    public BigInteger getCofactor() {
        return this.cofactor;
    }

    public byte[] getSeed() {
        return this.seed == null ? null : this.seed.clone();
    }
}
