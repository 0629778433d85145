/*
 * Elliptic-curve public key exposed through the JCA ECPublicKey interface; it holds the public
 * point together with its domain parameters. Constructors accept another key, parsed key info, an
 * ASN.1 AlgorithmPair2, key-factory input with optional parameters, or JCA keys and specs. A null
 * params means the key uses implicit parameters taken from CryptoProvider.configLock.
 * initFromKeyInfo decodes the point and parameters from an encoding, and getEncoded builds one,
 * reusing encodedParams when present so a parsed key keeps its original parameter encoding.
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

public class EcPublicKeyImpl2
    implements ECPublicKey, PointFormatAware, DomainKey
{
    public static final long SERIAL_VERSION_ID = 7026240464295649314L;

    private String algorithm = "";
    /**
     * Null when the key uses implicit parameters; getDomainSpecOrDefault then falls back to the
     * configured implicit ones.
     */
    private transient ECParameterSpec params;
    private transient EcPoint3 point;
    /**
     * ASN.1 parameters kept from a parsed key; getEncoded and getEncodedParameters use them first.
     */
    private transient EcKeyParams encodedParams;
    /**
     * Set by setEncoding; controls how the generator point is written when getEncoded emits
     * explicit parameters.
     */
    private boolean compressed;

    /**
     * Shares the other key's point and parameter objects; algorithm keeps its empty default.
     */
    public EcPublicKeyImpl2(
    		EcPublicKeyImpl2 key)
    {
        this.point = key.point;
        this.params = key.params;
        this.compressed = key.compressed;
        this.encodedParams = key.encodedParams;
    }

    /**
     * Reverses the array in place. For length 5, positions 0 and 4 are swapped, then 1 and 3, and
     * the middle byte stays.
     */
    private void reverseBytes(byte[] bytes)
    {
        byte tmp;
        for (int i = 0; i < bytes.length / 2; i++)
        {
            tmp = bytes[i];
            bytes[i] = bytes[bytes.length - 1 - i];
            bytes[bytes.length - 1 - i] = tmp;
        }
    }

    /**
     * Reads the default fields, then the encoded key written by writeKeyState, and rebuilds the
     * point and parameters from it.
     */
    private void readKeyState(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        byte[] enc = (byte[])in.readObject();
        initFromKeyInfo(
                AlgorithmPair2.getInstance(
                        AsnObject.fromByteArray(enc)));
    }

    /**
     * Writes the default fields followed by the full encoding, because params, point and
     * encodedParams are transient.
     */
    private void writeKeyState(ObjectOutputStream out)
            throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }

    public EcPublicKeyImpl2(
    		PublicKeyInfo info)
    {
        this.point = info.getPoint();

        if (info.getParams() != null)
        {
            this.params = EcCurves.toParameterSpec(EcCurves.toJavaCurve(info.getParams().getCurve(), info.getParams().getSeed()), info.getParams());
        }
        else    // implicitlyCA
        {
            // With implicit parameters, a point that has no curve is rebuilt on the implicit curve
            // from its coordinates, without an on-curve check.
            if (point.getCurve() == null) {
                point = CryptoProvider.configLock.getImplicitParams().getCurve().createPointNoCheck(point.getCheckedX().toBigInteger(), point.getCheckedY().toBigInteger());
            }

            this.params = null;
        }
    }

    public EcPublicKeyImpl2(
    		AlgorithmPair2  keyInfo)
    {
        initFromKeyInfo(keyInfo);
    }

    private ECParameterSpec buildParamSpec(EllipticCurve ellipticCurve, CurveParams ecP) {
    	ECParameterSpec result = new ECParameterSpec(
    			ellipticCurve,
    			new java.security.spec.ECPoint(ecP.getBasePoint().getCheckedX().toBigInteger(), ecP.getBasePoint().getCheckedY().toBigInteger()),
    			ecP.getOrder(), ecP.getCofactor().intValue());
    	return result;
    }

    private void initFromKeyInfo(AlgorithmPair2 keyInfo) {
    	// The bit string holds a DER octet string wrapping the encoded point; a parse failure
    	// becomes an IllegalArgumentException.
    	BitString publicKeyEncoding = keyInfo.getParameters();
    	this.algorithm = "";

    	Asn1Octets derValue;

    	try {
		   derValue = (Asn1Octets)AsnObject.fromByteArray(publicKeyEncoding.getBytes());
    	} catch (IOException ex) {
    		throw new IllegalArgumentException(ExtensionSet.decode(""));
    	}

        byte[]      keyEnc = derValue.getOctets();

        // Under the GOST OID, the key bytes, and below both seeds, are reversed in place before
        // decoding.
        if (keyInfo.getAlgorithm().copyName().equals(AlgorithmOids.gostOid))
        {
            reverseBytes(keyEnc);
        }

        encodedParams = EcKeyParams.getInstance((Asn1Null)keyInfo.getAlgorithm().getValue());

        DomainParameterSpec spec;
        DomainParameterSpec ecSpec;

        // A named curve takes its parameters from the OID table. Otherwise explicit values are
        // built from the curve fields, order and seed, with a base point decoded from secondSeed.
        if (encodedParams.isNamedCurve())
        {
            ObjectIdentifier2 oid = encodedParams.getNamedCurve();
            CurveParams ecP = NamedCurveTable.getByOid(oid);

            spec = new NamedDomainParameterSpec(oid.getId(),
                    ecP.getCurve(), ecP.getBasePoint(), ecP.getOrder(), ecP.getCofactor(), ecP.getSeed());

            ecSpec = spec;
        }
        else
        {
           //
           // we have a basic parameter set without any associated parameters.
           //
           CurveParameters p = encodedParams.getCurveParameters();

           byte[]  seed = p.getSeed();

           if (keyInfo.getAlgorithm().copyName().equals(AlgorithmOids.gostOid))
           {
              reverseBytes(seed);
           }

           ObjectVersion vOID = p.getCurve();
           
           // new BigInteger(1, seed) reads the bytes as unsigned, so a seed of the single byte
           // 0xFF becomes 255, not -1.
           CurveParams2 ecP = new CurveParams2(vOID.getObjectNumber(), vOID.getGenerationNumber(), vOID.getMajorVersion(),
        		   vOID.getMinorVersion(), p.getOrder(), new BigInteger(1, seed));

           byte[] secondSeed = p.getSecondSeed();

           if (keyInfo.getAlgorithm().copyName().equals(AlgorithmOids.gostOid))
           {
              reverseBytes(secondSeed);
           }
           
           ecSpec = spec = new DomainParameterSpec(ecP, PointCodec.decodePoint(ecP, secondSeed), p.getCofactor());
        }

        ECCurve curve = spec.getCurve();

        EllipticCurve ellipticCurve = EcCurves.toJavaCurve(curve, ecSpec.getSeed());

        // The point is decoded only after the curve is known, because its encoding is relative to
        // that curve.
        this.point = PointCodec.decodePoint(curve, keyEnc);

        if (encodedParams.isNamedCurve())
        {
        	this.params = new NamedCurveSpec(encodedParams.getNamedCurve().getId(),
                    ellipticCurve,
                    new ECPoint(
                    		ecSpec.getBasePoint().getCheckedX().toBigInteger(), ecSpec.getBasePoint().getCheckedY().toBigInteger()),
                    ecSpec.getOrder(),
                    ecSpec.getCofactor());
        }
        else
        {
        	this.params = new ECParameterSpec(ellipticCurve,
                    new ECPoint(
                    		ecSpec.getBasePoint().getCheckedX().toBigInteger(), ecSpec.getBasePoint().getCheckedY().toBigInteger()),
                    ecSpec.getOrder(),
                    ecSpec.getCofactor().intValue());
        }
    }

    @Override
    public EcPoint3 getPublicPoint() {
    	// Keys with implicit parameters return a normalized copy; other keys return the stored
    	// point itself.
    	if (params == null) {
    		return point.normalizedCopy(); // implicitlyCA
    	}

    	return point;
    }

    @Override
    public void setEncoding(String format) {
        // Compression is turned on unless the format equals the decoded name, compared without
        // regard to case.
        this.compressed =  !ExtensionSet.decode("").equalsIgnoreCase(format);
    }

    public EcPoint3 getRawPoint() {
    	return point;
    }

    /**
     * Unlike getDomainSpec, which returns null for implicit-parameter keys, this falls back to the
     * configured implicit parameters.
     */
    public DomainParameterSpec getDomainSpecOrDefault() {
        if (params != null) {
            return EcCurves.toDomainSpec(params, compressed);
        } else {
            return CryptoProvider.configLock.getImplicitParams();
        }
    }

    @Override
    public DomainParameterSpec getDomainSpec() {
        return params == null ? null : EcCurves.toDomainSpec(params, compressed);
    }

    /**
     * No parameters are given, so the key is treated as using implicit parameters.
     */
    public EcPublicKeyImpl2(
            String            algorithm,
            KeyFactoryInput info)
    {
        this.algorithm = algorithm;
        this.point = info.getPoint();
        this.params = null;
    }

    public EcPublicKeyImpl2(
            String            algorithm,
            KeyFactoryInput info,
            DomainParameterSpec              params)
    {
        CurveParams ecP = info.getParameters();

        this.algorithm = algorithm;
        this.point = info.getPoint();

        // When params is null, the parameters are rebuilt from the curve carried inside info.
        if (params == null) // create an ECParameterSpec based on the CurveParams Algorithm Parameters
        {
            this.params = buildParamSpec(EcCurves.toJavaCurve(ecP.getCurve(), ecP.getSeed()), ecP);
        }
        else
        {
            EllipticCurve ellipticCurve = EcCurves.toJavaCurve(params.getCurve(), params.getSeed());
            ECParameterSpec _parameters = EcCurves.toParameterSpec(ellipticCurve, params);
            this.params = _parameters;
        }
    }

    public EcPublicKeyImpl2(
            String            algorithm,
            KeyFactoryInput info,
            ECParameterSpec         _params)
    {
        CurveParams ecP = info.getParameters();

        this.algorithm = algorithm;
        this.point = info.getPoint();

        if (_params == null) // create an ECParameterSpec based on the CurveParams Algorithm Parameters
        {
            this.params = buildParamSpec(EcCurves.toJavaCurve(ecP.getCurve(), ecP.getSeed()), ecP);
        }
        else
        {
        	this.params = _params;
        }
    }

    public EcPublicKeyImpl2(
            ECPublicKey      key)
    {
        this.algorithm = key.getAlgorithm();
        this.params = key.getParams();
        // The JCA point is converted into the internal point type against the curve described by
        // params.
        this.point = EcCurves.convertPoint(params, key.getW(), false);
    }

    public EcPublicKeyImpl2(
    		ECPublicKeySpec         key)
    {
        // algorithm keeps its empty default here.
        this.params = key.getParams();
        this.point = EcCurves.convertPoint(params, key.getW(), false);
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof EcPublicKeyImpl2)) {
            return false;
        } else {
            EcPublicKeyImpl2 otherEc = (EcPublicKeyImpl2)o;

            // Keys match when their points are the same and their effective parameters are equal,
            // so an implicit-parameter key can equal one that holds those parameters explicitly.
            return getRawPoint().sameAs(otherEc.getRawPoint())
                           && getDomainSpecOrDefault().equals(otherEc.getDomainSpecOrDefault());
        }
    }

    @Override
    public String getAlgorithm()
    {
        return this.algorithm;
    }

    @Override
    public byte[] getEncoded()
    {
        NodeHolder  pe;

        // The parameter encoding is chosen in this order: the kept ASN.1 parameters, then the
        // named-curve OID, then the full explicit curve, generator, order, cofactor and seed.
        if (encodedParams != null) {
            pe = encodedParams;
        } else if (params instanceof NamedCurveSpec) {
        	NamedCurveSpec spec = (NamedCurveSpec) params;
            pe = new EcKeyParams(new ObjectIdentifier2(spec.getName()));
        } else {
            ECCurve curve = EcCurves.fromJavaCurve(params.getCurve());
            pe = new NodeHolder(
            		new CurveDomain(
                    curve,
                    EcCurves.convertPointOnCurve(curve, params.getGenerator(), compressed),
                    params.getOrder(),
                    BigInteger.valueOf(params.getCofactor()),
                    params.getCurve().getSeed()));
        }

        byte[]   p = PointCodec.encodePoint(point);

        try
        {
            AlgorithmPair2 pInfo = new AlgorithmPair2(new NameValuePair2(AlgorithmOids.publicKeyOid, pe), new ByteStream2(p));
            return ErrorStrings.encodeInfo(pInfo);
        }
        catch (IOException e)
        {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public String getFormat()
    {
        return CryptoBuilder.decodeString("");
    }

    @Override
    public ECParameterSpec getParams()
    {
        return params;
    }

    @Override
    public ECPoint getW()
    {
        // Builds a new JCA ECPoint from the internal affine coordinates on each call.
        return new ECPoint(point.getCheckedX().toBigInteger(), point.getCheckedY().toBigInteger());
    }

    public byte[] getEncodedParameters()
    {
        if (encodedParams != null) {
            return encodedParams.getEncodedBytes();
        }

        // Without kept parameters, a fixed default encoding is returned.
        return EcKeyParams.getDefaultEncoding();
    }

    @Override
    public int hashCode()
    {
        // Combines the same two components that equals compares, so equal keys hash alike.
        return getRawPoint().hashCode() ^ getDomainSpecOrDefault().hashCode();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output lines are separated by the value of a system property, with X and Y printed in
        // hexadecimal.
        String separator = System.getProperty(ExtensionSet.decode(""));
        buffer.append(CryptoBuilder.decodeString("")).append(separator);
        buffer.append(ExtensionSet.decode(""))
                .append(point.getCheckedX().toBigInteger().toString(16)).append(separator);
        buffer.append(CryptoBuilder.decodeString(""))
                .append(point.getCheckedY().toBigInteger().toString(16)).append(separator);
        return buffer.toString();
    }
}
