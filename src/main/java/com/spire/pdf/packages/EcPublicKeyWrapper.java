/*
 * Elliptic curve public key holding the public point, an optional ECParameterSpec and the
 * algorithm parameters read from an encoding. Constructors build it from encoded key info,
 * key-factory input, JCA keys and specs, another wrapper or PublicKeyInfo; when no spec is set,
 * getCurveParams falls back to the provider's implicit parameters and getEcPoint normalizes the
 * point. getEncoded writes x and y as 32 reversed bytes each into a 64-byte block wrapped with an
 * algorithm identifier, and loadFromEncoded reads that layout back. Java serialization stores this
 * encoding because the point and parameter fields are transient.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;

/// <summary>
/// elliptic curve public key
/// </summary>
public class EcPublicKeyWrapper implements ECPublicKey, PointFormatAware, DomainKey {

    /**
     * Fixes the serialization id so streams from this class stay readable.
     */
    public static final long serialVersionUID = 7026240464295649314L;

    /**
     * Transient fields are skipped by defaultWriteObject and rebuilt by readObject from the
     * encoded bytes.
     */
    private transient EcPoint3 publicPoint;
    private transient ECParameterSpec curveParams;
    private transient IdentifierSequence algorithmParams;
    /**
     * Passed along when the spec is converted, and set by setPointFormat.
     */
    private boolean compressedFormat;
    /**
     * Stays empty for the ECPublicKeySpec and copy constructors, which never assign it.
     */
    private String algorithm = "";

    public EcPublicKeyWrapper(
            AlgorithmPair2 info) {
        loadFromEncoded(info);
    }

    public EcPublicKeyWrapper(
            String algorithm,
            KeyFactoryInput input) {
        this.algorithm = algorithm;
        this.publicPoint = input.getPoint();
        // With no spec, getParams and getSpec return null while getCurveParams falls back to the
        // implicit parameters.
        this.curveParams = null;
    }

    public EcPublicKeyWrapper(
            String algorithm,
            KeyFactoryInput input,
            ECParameterSpec params) {
        CurveParams parameters = input.getParameters();
        this.algorithm = algorithm;
        this.publicPoint = input.getPoint();
        // An explicit spec takes precedence over the curve parameters carried by the input.
        if (params == null)
        {
            this.curveParams = buildCurveSpec(EcCurves.toEllipticCurve(parameters.getCurve(), parameters.getSeed()), parameters);
        }
        else
        {
            this.curveParams = params;
        }
    }

    public EcPublicKeyWrapper(
            ECPublicKey key) {
        this.algorithm = key.getAlgorithm();
        this.curveParams = key.getParams();
        this.publicPoint = EcCurves.convertPoint(
                curveParams, key.getW(), false);
    }

    public EcPublicKeyWrapper(
            ECPublicKeySpec spec)
    {
        this.curveParams = spec.getParams();

        this.publicPoint = EcCurves.convertPoint(
                curveParams, spec.getW(), false);
    }

    public EcPublicKeyWrapper(
            String algorithm,
            KeyFactoryInput input,
            DomainParameterSpec domainParams) {
        CurveParams parameters = input.getParameters();
        this.algorithm = algorithm;
        this.publicPoint = input.getPoint();
        if (domainParams == null) {
            this.curveParams = buildCurveSpec(
                    EcCurves.toEllipticCurve(parameters.getCurve(), parameters.getSeed()),
                    parameters);
        }
        else {
            // Given domain parameters go through EcCurves.toParameterSpec rather than
            // buildCurveSpec.
            this.curveParams = EcCurves.toParameterSpec(EcCurves.toEllipticCurve(
                    domainParams.getCurve(), domainParams.getSeed()), domainParams);
        }
    }

    public EcPublicKeyWrapper(
            EcPublicKeyWrapper key)
    {
        // Field references are shared with the source key; algorithm is not copied and stays
        // empty.
        this.publicPoint = key.publicPoint;
        this.curveParams = key.curveParams;
        this.compressedFormat = key.compressedFormat;
        this.algorithmParams = key.algorithmParams;
    }

    @Override
    public String getAlgorithm()
    {
        return this.algorithm;
    }

    public EcPublicKeyWrapper(
            PublicKeyInfo info) {

        publicPoint = info.getPoint();

        // With explicit parameters a spec is built; otherwise a point without a curve is rebuilt
        // on the implicitly configured curve and the spec stays null.
        if (info.getParameters() != null) {
            curveParams = EcCurves.toParameterSpec(
                    EcCurves.toEllipticCurve(info.getParameters().getCurve(),
                            info.getParameters().getSeed()),
                    info.getParameters());
        }
        else {
            if (publicPoint.getCurve() == null) {
                ECCurve curve = CryptoProvider.configLock
                        .getImplicitParams().getCurve();

                publicPoint = curve.createPointNoCheck(
                        publicPoint.getCheckedX().toBigInteger(),
                        publicPoint.getCheckedY().toBigInteger());
            }

            curveParams = null;
        }
    }

    /**
     * return the point associated with this public key,
     * normalized when no parameter spec is set.
     */
    @Override
    public EcPoint3 getEcPoint() {
        // Without a spec the normalized copy is handed out; with one, the stored point itself.
        return curveParams == null
                ? publicPoint.normalizedCopy() : publicPoint;
    }

    /**
     * return the parameter spec for the public key.
     */
    @Override
    public DomainParameterSpec getSpec() {
        // Unlike getCurveParams, this gives null instead of the implicit parameters when no spec
        // is set.
        return curveParams == null ? null
                : EcCurves.fromParameterSpec(curveParams, compressedFormat);
    }

    /**
     * return the public point Q
     * @return public point Q
     */
    public EcPoint3 getPublicPoint() {
        return publicPoint;
    }

    @Override
    public void setPointFormat(String format)
    {
        // compressedFormat is false only when format equals the decoded string, ignoring case; any
        // other value, including null, makes it true.
        compressedFormat = !KeyWrapper.decodeString("")
                .equalsIgnoreCase(format);
    }

    /**
     * Left-pads the big-endian bytes of value to 32, then writes the last 32 bytes reversed at
     * off. For value 0x0102, bytes[off]=0x02, bytes[off+1]=0x01 and the other 30 are zero. A
     * 33-byte array with a leading sign byte loses that byte.
     */
    private void writeUnsigned32(byte[] bytes, int off, BigInteger value) {
        int pos = 0;
        byte[] data = value.toByteArray();
        byte[] tmp;
        if (data.length < 32) {
            tmp = new byte[32];
            System.arraycopy(data, 0, tmp, tmp.length - data.length, data.length);
        } else {
            tmp = data;
        }
        do
        {
            byte b = tmp[tmp.length - 1 - pos];
            bytes[off + pos] = b;
        }
        while (++pos != 32);
    }
    /**
     * Default fields are read first, then the encoded key, in the same order writeObject writes
     * them. loadFromEncoded resets algorithm to empty.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        byte[] enc = (byte[])in.readObject();

        this.loadFromEncoded(
                AlgorithmPair2.getInstance(
                AsnObject.fromByteArray(enc)));
    }

    private void writeObject(
            ObjectOutputStream out)
            throws IOException
    {
        out.defaultWriteObject();
        out.writeObject(this.getEncoded());
    }

    /**
     * return the domain parameters, or the default ones when no parameter spec is set
     */
    public DomainParameterSpec getCurveParams() {
        return this.curveParams != null
                ? EcCurves.fromParameterSpec(curveParams, compressedFormat)
                : CryptoProvider.configLock.getImplicitParams();
    }

    /**
     * return the algorithm parameters read from the encoded key
     */
    public IdentifierSequence getAlgorithmParams() {
        return algorithmParams;
    }

    /**
     * Converts the generator to a JCA point and narrows the cofactor to int.
     */
    private ECParameterSpec buildCurveSpec(
            EllipticCurve curve,
            CurveParams params) {
        return new ECParameterSpec(
                curve,
                new ECPoint(
                        params.getGenerator().getCheckedX().toBigInteger(),
                        params.getGenerator().getCheckedY().toBigInteger()
                ),
                params.getOrder(),
                params.getCofactor().intValue()
        );
    }

    @Override
    public boolean equals(Object o)
    {
        // The point is compared with sameAs, and curve parameters through getCurveParams, so two
        // keys without a spec compare equal on their points alone.
        if ((o instanceof EcPublicKeyWrapper))
        {
            EcPublicKeyWrapper other = (EcPublicKeyWrapper)o;

            return this.getPublicPoint().sameAs(other.getPublicPoint())
                    && this.getCurveParams().equals(other.getCurveParams());
        }

        return false;
    }

    private void loadFromEncoded(
            AlgorithmPair2 parameters)  {
        // The bit string's bytes must parse as an ASN.1 octet string; a parse failure becomes
        // IllegalArgumentException.
        BitString param = parameters.getParameters();
        algorithm = "";

        Asn1Octets booleanParams;

        try {
            booleanParams = (Asn1Octets)AsnObject
                    .fromByteArray(param.getBytes());
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(KeyWrapper
                    .decodeString(""));
        }

        byte[] enc = booleanParams.getOctets();

        // The octets must hold at least 64 bytes; enc[0] becomes x[31], the least significant byte
        // of x.
        byte[] x = new byte[32];
        byte[] y = new byte[32];

        // both coordinates are stored little-endian, x first
        int i = 0;
        do
        {
            byte b = enc[31 - i];
            x[i] = b;
        } while (++i != x.length);

        i = 0;
        do {
            byte b = enc[63 - i];
            y[i] = b;
        }
        while (++i != y.length);

        algorithmParams = IdentifierSequence
                .fromObject(parameters.getAlgorithm().getParameters());
        // The curve is found by the name mapped from the first OID of the algorithm parameters.
        CurveDomain c = NamedCurves.findByOid(
                CurveNameMapper.lookupName(algorithmParams.getFirst()));

        ECCurve xyCurve = c.getCurve();
        EllipticCurve curve = EcCurves.toEllipticCurve(xyCurve, c.getSeed());

        // The sign argument 1 makes both coordinates non-negative.
        publicPoint = xyCurve.createPointNoCheck(
                new BigInteger(1, x), new BigInteger(1, y));
        // This spec keeps the curve name so getEncoded can emit the matching OID.
        curveParams = new MessageStrings(
                CurveNameMapper.lookupName(algorithmParams.getFirst()),
                curve,
                new ECPoint(
                        c.getGenerator().getCheckedX().toBigInteger(),
                        c.getGenerator().getCheckedY().toBigInteger()
                ),
                c.getOrder(),
                c.getCofactor());
    }

    @Override
    public ECParameterSpec getParams()
    {
        return curveParams;
    }

    @Override
    public byte[] getEncoded()
    {
        Asn1Base params;
        // Stored algorithm parameters win; otherwise a named spec gives a name OID with paramsOid,
        // and any other spec is written out as explicit curve parameters.
        if (algorithmParams != null) {
            params = algorithmParams;
        }
        else {
            if ((curveParams instanceof MessageStrings))
            {
                MessageStrings spec = ((MessageStrings)curveParams);

                params = new IdentifierSequence(CurveNameMapper
                        .lookupOid(spec.getName()), Gost3410Oids.paramsOid);
            }
            else
            {
                ECCurve curve = EcCurves.fromEllipticCurve(
                        curveParams.getCurve());
                CurveDomain ecP = new CurveDomain(
                        curve,
                        EcCurves.convertGenerator(curve, curveParams.getGenerator(),
                                this.compressedFormat),
                        curveParams.getOrder(),
                        BigInteger.valueOf(curveParams.getCofactor()),
                        curveParams.getCurve().getSeed());
                params = new NodeHolder(ecP);
            }
        }

        BigInteger x = publicPoint.getCheckedX().toBigInteger();
        BigInteger y = publicPoint.getCheckedY().toBigInteger();
        // x fills bytes 0 to 31 and y bytes 32 to 63, each reversed by writeUnsigned32.
        byte[] enc = new byte[64];
        writeUnsigned32(enc, 0, x);
        writeUnsigned32(enc, 32, y);

        byte[] bytes = null;
        try
        {
            // If encoding throws IOException, bytes stays null and null is returned.
            bytes = ErrorStrings.encode(
                    new AlgorithmPair2(
                            new AlgorithmIdentifier2(Gost3410Oids.algorithmOid, params),
                            new ByteStream2(enc)));
        } catch (IOException ignored) {

        }


        return bytes;
    }

    @Override
    public String getFormat() {
        return DataReader.decodeString("");
    }

    @Override
    public ECPoint getW()
    {
        // Builds a new JCA point from the affine coordinates on each call.
        return new ECPoint(
                publicPoint.getCheckedX().toBigInteger(),
                publicPoint.getCheckedY().toBigInteger());
    }

    @Override
    public int hashCode() {
        // Combines the same two parts that equals compares.
        return getPublicPoint().hashCode() ^ getCurveParams().hashCode();
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        // The line separator comes from a system property whose key is decoded from KeyWrapper.
        String nl = System.getProperty(KeyWrapper
                .decodeString(""));

        // A heading line, then x and y in hexadecimal, each followed by the separator.
        buf.append(DataReader
                .decodeString("")).append(nl);
        buf.append(KeyWrapper
                .decodeString(""))
                .append(publicPoint.getCheckedX().toBigInteger().toString(16))
                .append(nl);
        buf.append(DataReader
                .decodeString(""))
                .append(publicPoint
                        .getCheckedY().toBigInteger().toString(16))
                .append(nl);

        return buf.toString();
    }

}
