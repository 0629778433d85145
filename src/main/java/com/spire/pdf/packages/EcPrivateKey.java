/*
 * Represents an elliptic-curve private key: its secret scalar, curve parameters, an optional
 * public key bit string, a point-compression flag and bag attributes. Constructors fill these from
 * a parsed private-key info structure, from library key parameter objects, or from JCA specs and
 * keys. A null curveParams means the parameters are implicit, and getDomainParameters then falls
 * back to the ConfigLock defaults. getEncoded rebuilds the info structure from the fields, and
 * Java serialization writes exactly that encoding and reads it back through readPrivateKeyInfo, so
 * the transient fields survive only in encoded form.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.EllipticCurve;
import java.util.Enumeration;

public class EcPrivateKey implements ECPrivateKey, EcPrivateValueKey, AttributeStore2, DomainKey
{
    public static final long serialVersionUID = 994553197664784084L;

    private String                algorithm = "";
    /**
     * defaultWriteObject skips transient fields; writeObject stores the encoded key instead, and
     * readObject rebuilds secretValue, curveParams and publicKey from it.
     */
    private transient BigInteger  secretValue;
    private transient ECParameterSpec   curveParams;
    private transient BitString    publicKey;
    /**
     * Supplies default domain parameters when curveParams is null; readObject resets it to
     * CryptoProvider.configLock after deserialization.
     */
    private transient ConfigLock    fallbackParams;
    /**
     * Passed to EcCurves whenever explicit parameters are encoded or converted, and set by
     * setPointFormat. It is serialized normally and defaults to false.
     */
    private boolean               compressedPoints;

    /**
     * Bag attributes are not serialized: readObject replaces this field with an empty store.
     */
    private transient AttributeStoreImpl attributes = new AttributeStoreImpl();

    public EcPrivateKey()
    {
    }

    /**
     * Everything except the algorithm name and the fallback comes from info through
     * readPrivateKeyInfo, which may throw IOException while parsing.
     */
    public EcPrivateKey(
        String           algorithm,
        PrivateKeyInfo2   info,
        ConfigLock       configAdapter)
        throws IOException
    {
        this.algorithm = algorithm;
        this.fallbackParams = configAdapter;
        this.readPrivateKeyInfo(info);
    }

    public EcPrivateKey(
        String              algorithm,
        BigIntValue        params,
        ConfigLock          configAdapter)
    {
        this.algorithm = algorithm;
        this.secretValue = params.getNumber();

        // Without curve parameters in params, the key is left with implicit parameters, that is, a
        // null curveParams.
        if (params.getParams() != null)
        {
            curveParams = EcCurves.toParameterSpec(EcCurves.toEllipticCurve(params.getParams().getCurve(), params.getParams().getSeed()), params.getParams());
        }
        else
        {
            curveParams = null;
        }

        this.fallbackParams = configAdapter;
    }

    /**
     * Copies another key under a new algorithm name. The attribute store and the public key bit
     * string are shared references, so bag attributes set on either key appear on both.
     */
    public EcPrivateKey(
        String                algorithm,
        EcPrivateKey    k1)
    {
        this.algorithm = algorithm;
        this.secretValue = k1.secretValue;
        this.curveParams = k1.curveParams;
        this.fallbackParams = k1.fallbackParams;
        this.compressedPoints = k1.compressedPoints;
        this.attributes = k1.attributes;
        this.publicKey = k1.publicKey;
    }

    public EcPrivateKey(
        String                algorithm,
        DsaPrivateKey2         params,
        EcPublicKey      publicKey,
        DomainParameterSpec   ecSpec,
        ConfigLock      configAdapter)
    {
        // p is read even when ecSpec is given, but it is used only to build curveParams in the
        // else branch.
        CurveParams p = params.getParameters();
        this.algorithm = algorithm;
        this.secretValue = params.getD();
        this.fallbackParams = configAdapter;

        // An explicit DomainParameterSpec takes precedence over the parameters carried by the
        // private key itself.
        if (ecSpec != null)
        {
            this.curveParams = EcCurves.toParameterSpec(
                    EcCurves.toEllipticCurve(ecSpec.getCurve(), ecSpec.getSeed()), ecSpec);
        }
        else
        {
            EllipticCurve ellipticCurve = EcCurves.toEllipticCurve(p.getCurve(), p.getSeed());

            // The cofactor is narrowed to int because ECParameterSpec takes an int cofactor.
            this.curveParams = new ECParameterSpec(
                ellipticCurve,
                new ECPoint(
                    p.getGenerator().getAffineX().toBigInteger(),
                    p.getGenerator().getAffineY().toBigInteger()),
                p.getOrder(),
                p.getCofactor().intValue());
        }

        // publicKey stays null when the public key's encoding cannot be parsed, and getEncoded
        // then omits it.
        this.publicKey = this.decodePublicKey(publicKey);
    }

    public EcPrivateKey(
        String                algorithm,
        DsaPrivateKey2         params,
        EcPublicKey      publicKey,
        ECParameterSpec       ecSpec,
        ConfigLock      configAdapter)
    {
        CurveParams p = params.getParameters();
        this.algorithm = algorithm;
        this.secretValue = params.getD();
        this.fallbackParams = configAdapter;

        // Unlike the DomainParameterSpec overload, this one stores the JCA spec as given, without
        // conversion.
        if (ecSpec != null)
        {
            this.curveParams = ecSpec;
        }
        else
        {
            EllipticCurve ellipticCurve = EcCurves.toEllipticCurve(p.getCurve(), p.getSeed());

            this.curveParams = new ECParameterSpec(
                ellipticCurve,
                new ECPoint(
                    p.getGenerator().getAffineX().toBigInteger(),
                    p.getGenerator().getAffineY().toBigInteger()),
                p.getOrder(),
                p.getCofactor().intValue());
        }

        this.publicKey = this.decodePublicKey(publicKey);
    }

    public EcPrivateKey(
        String                      algorithm,
        DsaPrivateKey2               params,
        ConfigLock            configAdapter)
    {
        this.algorithm = algorithm;
        this.secretValue = params.getD();
        // No parameters are given, so getParameters returns null and getDomainParameters uses
        // fallbackParams.
        this.curveParams = null;
        this.fallbackParams = configAdapter;
    }

    public EcPrivateKey(
        String        algorithm,
        ECPrivateKeySpec ecSpec,
        ConfigLock  configAdapter)
    {
        this.algorithm = algorithm;
        this.secretValue = ecSpec.getS();
        this.curveParams = ecSpec.getParams();
        this.fallbackParams = configAdapter;
    }

    /**
     * algorithm comes from the source key; publicKey stays null and compressedPoints false, so the
     * encoding carries no public key.
     */
    public EcPrivateKey(ECPrivateKey key, ConfigLock configAdapter) {
        this.secretValue = key.getS();
        this.algorithm = key.getAlgorithm();
        this.curveParams = key.getParams();
        this.fallbackParams = configAdapter;
    }

    /**
     * Accepts three forms of algorithm parameters: a named curve OID, a marker object that leaves
     * the parameters implicit, or an explicit domain structure.
     */
    private void readPrivateKeyInfo(
        PrivateKeyInfo2 info)
        throws IOException
    {
        NodeHolder       params = NodeHolder.getInstance(info.getPrivateKeyAlgorithm().getParameters());

        if (params.isObjectIdentifier())
        {
            ObjectIdentifier2 id = ObjectIdentifier2.getInstance(params.getNode());
            CurveDomain ecP;
            EllipticCurve ellipticCurve;
            
            // A named curve keeps its name by becoming a NamedCurveSpec, which getEncoded turns
            // back into the OID rather than into explicit parameters.
            ecP = KeyConverter.findAlgorithmSpec(id);

            ellipticCurve = EcCurves.toEllipticCurve(ecP.getCurve(), ecP.getSeed());

            this.curveParams = new NamedCurveSpec(
                KeyConverter.getAlgorithmName(id),
                ellipticCurve,
                new ECPoint(
                    ecP.getGenerator().getAffineX().toBigInteger(),
                    ecP.getGenerator().getAffineY().toBigInteger()),
                ecP.getOrder(),
                ecP.getCofactor());
        }
        else if (params.isMarkerObject())
        {
            // A null curveParams is the state that getEncoded writes as Asn1Null.
            this.curveParams = null;
        }
        else
        {
            CurveDomain ecP;
            EllipticCurve ellipticCurve;
            
            ecP = CurveDomain.getInstance(params.getNode());

            ellipticCurve = EcCurves.toEllipticCurve(ecP.getCurve(), ecP.getSeed());

            this.curveParams = new ECParameterSpec(
                ellipticCurve,
                new ECPoint(
                    ecP.getGenerator().getAffineX().toBigInteger(),
                    ecP.getGenerator().getAffineY().toBigInteger()),
                ecP.getOrder(),
                ecP.getCofactor().intValue());
        }

        Asn1Encodable privKey = info.getPrivateKey();

        // The private key is either a bare integer or a key structure that may also carry the
        // public key bit string.
        if (privKey instanceof IntegerValue)
        {
            IntegerValue derValue = IntegerValue.getInstance(privKey);

            this.secretValue = derValue.getValue();
        }
        else
        {
            KeyStructure   ec = KeyStructure.getInstance(privKey);

            this.secretValue = ec.getValue();
            this.publicKey = ec.getIssuerId();
        }
    }

    /**
     * Re-encodes the public key and takes the bit string from the parsed structure; an IOException
     * yields null rather than an error.
     */
    private BitString decodePublicKey(EcPublicKey publicKey)
    {
        BitString pub = null;

        try
        {
            byte[]   enc = publicKey.getEncoded();

            AlgorithmPair2 info = AlgorithmPair2.getInstance(AsnObject.fromByteArray(enc));

            pub = info.getParameters();
        }
        catch (IOException e)
        {
            // no public key
        }

        return pub;
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Reads in the order writeObject wrote: the default fields (algorithm and
        // compressedPoints) first, then the encoded key.
        in.defaultReadObject();

        byte[]  enc = (byte[])in.readObject();

        this.readPrivateKeyInfo(PrivateKeyInfo2.getInstance(AsnObject.fromByteArray(enc)));

        // Transient fields come back as null, so the fallback and an attribute store are restored
        // here; the bag attributes themselves are lost.
        this.fallbackParams = CryptoProvider.configLock;
        this.attributes = new AttributeStoreImpl();
    }

    private void writeObject(
        ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        // getEncoded returns null when encoding fails, and that null is then written as the
        // object.
        out.writeObject(this.getEncoded());
    }

    @Override
    public void setBagAttribute(
        ObjectIdentifier2   oid,
        Asn1Encodable      attribute)
    {
        attributes.setBagAttribute(oid, attribute);
    }

    @Override
    public Asn1Encodable getBagAttribute(
        ObjectIdentifier2   oid)
    {
        return attributes.getBagAttribute(oid);
    }

    @Override
    public Enumeration getBagAttributeKeys()
    {
        return attributes.getBagAttributeKeys();
    }

    @Override
    public void setPointFormat(String encoding)
    {
        // compressedPoints becomes true for any format name that differs, ignoring case, from the
        // decoded string it is compared with, including a null name.
        this.compressedPoints = !GroupList.decodeString("").equalsIgnoreCase(encoding);
    }

    @Override
    public String getAlgorithm()
    {
        return algorithm;
    }

    /**
     * Returns the encoding format produced by getEncoded().
     */
    @Override
    public String getFormat()
    {
        return TextContext.decodeString("");
    }

    /**
     * Returns the encoded PrivateKeyInfo structure of the key, or null
     * when encoding fails.
     */
    @Override
    public byte[] getEncoded()
    {
        NodeHolder        params;
        CurveDomain            ecP;
        
        // Writes the parameters in the same three forms that readPrivateKeyInfo accepts.
        if (curveParams instanceof NamedCurveSpec)
        {
            ObjectIdentifier2 curveOid = KeyConverter.findAlgorithm(((NamedCurveSpec)curveParams).getName());

            // A name with no known OID is passed to the ObjectIdentifier2 constructor as the
            // identifier text itself.
            if (curveOid == null)
            {
                curveOid = new ObjectIdentifier2(((NamedCurveSpec)curveParams).getName());
            }
            
            params = new NodeHolder(curveOid);
        }
        else if (curveParams == null)
        {
            params = new NodeHolder(Asn1Null.instance);
        }
        else
        {
            ECCurve curve = EcCurves.toCurve(curveParams.getCurve());
            // Explicit parameters encode the generator compressed or uncompressed according to
            // compressedPoints.
            ecP = new CurveDomain(curve, EcCurves.toPoint(curve, curveParams.getGenerator(), compressedPoints), curveParams.getOrder(), BigInteger.valueOf(curveParams.getCofactor()), curveParams.getCurve().getSeed());
            params = new NodeHolder(ecP);
        }

        KeyStructure keyStructure;

        // The public key is included only when it is known.
        if (publicKey != null)
        {
            keyStructure = new KeyStructure(this.getS(), publicKey, params);
        }
        else
        {
            keyStructure = new KeyStructure(this.getS(), params);
        }

        byte[] encoding = null;

        try
        {
            // The same params object goes into both the algorithm identifier and the key
            // structure.
            PrivateKeyInfo2 info = new PrivateKeyInfo2(new AlgorithmIdentifier2(LookupTree.ecPublicKeyId, params), keyStructure);

            encoding = info.getEncoded("");
        }
        catch (IOException e)
        {
            // encoding stays null
        }

        return encoding;
    }

    @Override
    public ECParameterSpec getParams()
    {
        return curveParams;
    }

    /**
     * Resolves implicit parameters through fallbackParams, whereas getParameters returns null for
     * them.
     */
    public DomainParameterSpec getDomainParameters()
    {
        if (curveParams != null)
        {
            return EcCurves.toDomainParameters(curveParams, compressedPoints);
        }
        else
        {
            return fallbackParams.getDefaultParameters();
        }
    }

    @Override
    public BigInteger getSecret()
    {
        return secretValue;
    }

    @Override
    public DomainParameterSpec getParameters()
    {
        return curveParams == null ? null : EcCurves.toDomainParameters(curveParams, compressedPoints);
    }

    @Override
    public BigInteger getS()
    {
        return secretValue;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof EcPrivateKey))
        {
            return false;
        }

        EcPrivateKey  other = (EcPrivateKey)o;

        // Compares the secret and the resolved domain parameters, so two keys with implicit
        // parameters compare through their fallback defaults; the algorithm name, public key and
        // attributes are ignored.
        return this.getSecret().equals(other.getSecret()) && this.getDomainParameters().equals(other.getDomainParameters());
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two values that equals compares, which keeps the two methods consistent.
        return this.getSecret().hashCode() ^ this.getDomainParameters().hashCode();
    }

    @Override
    public String toString()
    {
        StringBuffer    buf = new StringBuffer();
        String          nl = System.getProperty(TextContext.decodeString(""));

        buf.append(GroupList.decodeString("")).append(nl);
        // Writes a label line, then the secret scalar in base 16, each followed by nl, the system
        // property value read above.
        buf.append(TextContext.decodeString("")).append(this.getSecret().toString(16)).append(nl);

        return buf.toString();
    }
}
