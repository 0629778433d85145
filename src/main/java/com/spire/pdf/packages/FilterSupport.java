package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The elliptic-curve parts of the secure-connection key exchange (RFC 4492): the named curves
 * by their codes, the ECParameters structure (a named curve, or an explicit prime or binary
 * curve) and the ECPoint encoding in the point formats the peer offered, and the ephemeral key
 * pair made on the agreed curve.
 */
public final class FilterSupport {

    /** ECCurveType: the curve is given by its prime field and coefficients. */
    public static final short EXPLICIT_PRIME = 1;
    /** ECCurveType: the curve is given by its binary field and coefficients. */
    public static final short EXPLICIT_CHAR2 = 2;
    /** ECCurveType: the curve is given by its code. */
    public static final short NAMED_CURVE = 3;

    /** The code standing for every explicit prime curve. */
    public static final int ARBITRARY_EXPLICIT_PRIME_CURVES = 65281;
    /** The code standing for every explicit binary curve. */
    public static final int ARBITRARY_EXPLICIT_CHAR2_CURVES = 65282;

    /** ECPointFormat codes. */
    public static final short UNCOMPRESSED = 0;
    public static final short ANSI_X962_COMPRESSED_PRIME = 1;
    public static final short ANSI_X962_COMPRESSED_CHAR2 = 2;

    /** ECBasisType codes of a binary curve's reduction polynomial. */
    public static final short TRINOMIAL = 1;
    public static final short PENTANOMIAL = 2;

    private static final short ILLEGAL_PARAMETER = 47;

    /** The identifiers of the named curves, by code minus one (codes 1 to 28). */
    private static final String[] CURVE_IDS = {
            "1.3.132.0.1", "1.3.132.0.2", "1.3.132.0.15", "1.3.132.0.24", "1.3.132.0.25",
            "1.3.132.0.26", "1.3.132.0.27", "1.3.132.0.3", "1.3.132.0.16", "1.3.132.0.17",
            "1.3.132.0.36", "1.3.132.0.37", "1.3.132.0.38", "1.3.132.0.39", "1.3.132.0.9",
            "1.3.132.0.8", "1.3.132.0.30", "1.3.132.0.31", "1.2.840.10045.3.1.1", "1.3.132.0.32",
            "1.3.132.0.33", "1.3.132.0.10", "1.2.840.10045.3.1.7", "1.3.132.0.34", "1.3.132.0.35",
            "1.3.36.3.3.2.8.1.1.7", "1.3.36.3.3.2.8.1.1.11", "1.3.36.3.3.2.8.1.1.13"};

    private FilterSupport() {
    }

    /** Whether the named curve of the code is one whose parameters can be had. */
    public static boolean isSupported(int namedCurve) {
        return namedCurve > 0 && namedCurve <= CURVE_IDS.length;
    }

    /** The domain parameters of the named curve of the code, or null when it has none. */
    public static CurveParams getParams(int namedCurve) {
        if (!isSupported(namedCurve)) {
            return null;
        }
        return NamedCurveTable.getByOid(new ObjectIdentifier2(CURVE_IDS[namedCurve - 1]));
    }

    /** A fresh key pair on the curve: the public key first, the private key second. */
    public static NodePair2 createKeyPair(SecureRandom random, CurveParams params) {
        ElGamalKeyPairGenerator generator = new ElGamalKeyPairGenerator();
        generator.init(new EcKeyGenerationParameters(params, random));
        return generator.generateKeyPair();
    }

    /** Writes ECParameters naming the curve by its code. */
    public static void writeCode(int namedCurve, OutputStream out) throws IOException {
        CryptoFactory.checkLength(namedCurve);
        CryptoFactory.writeUint8(NAMED_CURVE, out);
        CryptoFactory.writeUint16(namedCurve, out);
    }

    /** Writes ECParameters giving the curve explicitly, over a prime or a binary field. */
    public static void writeParams(short[] pointFormats, CurveParams params, OutputStream out)
            throws IOException {
        ECCurve curve = params.getCurve();
        if (isPrimeField(curve)) {
            CryptoFactory.writeUint8(EXPLICIT_PRIME, out);
            writeParameter(curve.getField().getCharacteristic(), out);
        } else if (curve instanceof CurveParams2) {
            CurveParams2 binary = (CurveParams2) curve;
            CryptoFactory.writeUint8(EXPLICIT_CHAR2, out);
            CryptoFactory.writeUint16(binary.getM(), out);
            if (binary.getK2() == 0 && binary.getK3() == 0) {
                CryptoFactory.writeUint8(TRINOMIAL, out);
                writeParameter(BigInteger.valueOf(binary.getK1()), out);
            } else {
                CryptoFactory.writeUint8(PENTANOMIAL, out);
                writeParameter(BigInteger.valueOf(binary.getK1()), out);
                writeParameter(BigInteger.valueOf(binary.getK2()), out);
                writeParameter(BigInteger.valueOf(binary.getK3()), out);
            }
        } else {
            throw new IllegalArgumentException("the curve is over neither a prime nor a binary field");
        }
        CryptoFactory.writeOpaque8(curve.getA().getEncoded(), out);
        CryptoFactory.writeOpaque8(curve.getB().getEncoded(), out);
        CryptoFactory.writeOpaque8(encodePoint(pointFormats, params.getG()), out);
        writeParameter(params.getN(), out);
        writeParameter(params.getH(), out);
    }

    /** Writes the point as an ECPoint, compressed where the peer prefers that. */
    public static void writeStream(short[] pointFormats, EcPoint3 point, OutputStream out) throws IOException {
        CryptoFactory.writeOpaque8(encodePoint(pointFormats, point), out);
    }

    /**
     * Reads ECParameters: a named curve from the given codes (all, where null), or an explicit
     * curve where the codes allow explicit curves of its kind.
     */
    public static CurveParams readParams(int[] namedCurves, short[] pointFormats, InputStream in)
            throws IOException {
        try {
            short curveType = CryptoFactory.readUint8(in);
            switch (curveType) {
                case EXPLICIT_PRIME: {
                    checkCurve(namedCurves, ARBITRARY_EXPLICIT_PRIME_CURVES);
                    BigInteger p = readParameter(in);
                    BigInteger a = new BigInteger(1, CryptoFactory.readVector(in));
                    BigInteger b = new BigInteger(1, CryptoFactory.readVector(in));
                    byte[] baseEncoding = CryptoFactory.readVector(in);
                    BigInteger order = readParameter(in);
                    BigInteger cofactor = readParameter(in);
                    ECCurve curve = new BinaryCurve(p, a, b, order, cofactor);
                    EcPoint3 base = decodePoint(pointFormats, curve, baseEncoding);
                    return new CurveParams(curve, base, order, cofactor);
                }
                case EXPLICIT_CHAR2: {
                    checkCurve(namedCurves, ARBITRARY_EXPLICIT_CHAR2_CURVES);
                    int m = CryptoFactory.readUint16(in);
                    short basis = CryptoFactory.readUint8(in);
                    if (basis != TRINOMIAL && basis != PENTANOMIAL) {
                        throw new CodedIoException(ILLEGAL_PARAMETER);
                    }
                    int k1 = readExponent(m, in);
                    int k2 = -1;
                    int k3 = -1;
                    if (basis == PENTANOMIAL) {
                        k2 = readExponent(m, in);
                        k3 = readExponent(m, in);
                    }
                    BigInteger a = new BigInteger(1, CryptoFactory.readVector(in));
                    BigInteger b = new BigInteger(1, CryptoFactory.readVector(in));
                    byte[] baseEncoding = CryptoFactory.readVector(in);
                    BigInteger order = readParameter(in);
                    BigInteger cofactor = readParameter(in);
                    ECCurve curve = basis == PENTANOMIAL
                            ? new CurveParams2(m, k1, k2, k3, a, b, order, cofactor)
                            : new CurveParams2(m, k1, a, b, order, cofactor);
                    EcPoint3 base = decodePoint(pointFormats, curve, baseEncoding);
                    return new CurveParams(curve, base, order, cofactor);
                }
                case NAMED_CURVE: {
                    int namedCurve = CryptoFactory.readUint16(in);
                    if (!isSupported(namedCurve)) {
                        throw new CodedIoException(ILLEGAL_PARAMETER);
                    }
                    checkCurve(namedCurves, namedCurve);
                    CurveParams params = getParams(namedCurve);
                    if (params == null) {
                        throw new CodedIoException(ILLEGAL_PARAMETER);
                    }
                    return params;
                }
                default:
                    throw new CodedIoException(ILLEGAL_PARAMETER);
            }
        } catch (RuntimeException e) {
            throw new CodedIoException(ILLEGAL_PARAMETER);
        }
    }

    /** The peer's public key from its ECPoint encoding on the agreed curve. */
    public static KeyFactoryInput decodeBytes(short[] pointFormats, CurveParams params, byte[] encoding)
            throws IOException {
        try {
            return new KeyFactoryInput(decodePoint(pointFormats, params.getCurve(), encoding), params);
        } catch (RuntimeException e) {
            throw new CodedIoException(ILLEGAL_PARAMETER);
        }
    }

    /** The peer's public key, once its point is known to be a point of the curve other than infinity. */
    public static KeyFactoryInput wrapResult(KeyFactoryInput key) throws IOException {
        EcPoint3 point = key.getPoint();
        if (point.isInfinity() || !point.isValid()) {
            throw new CodedIoException(ILLEGAL_PARAMETER);
        }
        return key;
    }

    private static void checkCurve(int[] namedCurves, int namedCurve) throws IOException {
        if (namedCurves != null && !ArrayUtil.contains(namedCurves, namedCurve)) {
            throw new CodedIoException(ILLEGAL_PARAMETER);
        }
    }

    private static boolean isPrimeField(ECCurve curve) {
        return curve.getField().getDimension() == 1;
    }

    private static byte[] encodePoint(short[] pointFormats, EcPoint3 point) {
        short compression = isPrimeField(point.getCurve()) ? ANSI_X962_COMPRESSED_PRIME : ANSI_X962_COMPRESSED_CHAR2;
        boolean compressed = false;
        if (pointFormats != null) {
            for (int i = 0; i < pointFormats.length; i++) {
                if (pointFormats[i] == UNCOMPRESSED) {
                    break;
                }
                if (pointFormats[i] == compression) {
                    compressed = true;
                    break;
                }
            }
        }
        return point.encodePoint(compressed);
    }

    private static EcPoint3 decodePoint(short[] pointFormats, ECCurve curve, byte[] encoding) throws IOException {
        if (encoding == null || encoding.length < 1) {
            throw new CodedIoException(ILLEGAL_PARAMETER);
        }
        short format;
        switch (encoding[0]) {
            case 0x02:
            case 0x03:
                format = isPrimeField(curve) ? ANSI_X962_COMPRESSED_PRIME : ANSI_X962_COMPRESSED_CHAR2;
                break;
            case 0x04:
                format = UNCOMPRESSED;
                break;
            default:
                throw new CodedIoException(ILLEGAL_PARAMETER);
        }
        if (format != UNCOMPRESSED && (pointFormats == null || !contains(pointFormats, format))) {
            throw new CodedIoException(ILLEGAL_PARAMETER);
        }
        return curve.decodePoint(encoding);
    }

    private static boolean contains(short[] values, short value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return true;
            }
        }
        return false;
    }

    private static void writeParameter(BigInteger value, OutputStream out) throws IOException {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] unsigned = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, unsigned, 0, unsigned.length);
            bytes = unsigned;
        }
        CryptoFactory.writeOpaque8(bytes, out);
    }

    private static BigInteger readParameter(InputStream in) throws IOException {
        return new BigInteger(1, CryptoFactory.readVector(in));
    }

    private static int readExponent(int fieldSize, InputStream in) throws IOException {
        BigInteger k = readParameter(in);
        if (k.bitLength() < 32) {
            int value = k.intValue();
            if (value > 0 && value < fieldSize) {
                return value;
            }
        }
        throw new CodedIoException(ILLEGAL_PARAMETER);
    }
}
