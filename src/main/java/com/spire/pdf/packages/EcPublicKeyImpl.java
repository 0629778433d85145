/*
 * An elliptic-curve public key usable through the JCA ECPublicKey interface, built from an encoded
 * key structure, a key or point spec, or another key. It keeps the point, the JCA domain
 * parameters (null when the key relies on the provider's default domain), a compressed flag, and
 * keyParams kept from a gostPublicKeyOid encoding. When algorithm is empty, getEncoded writes the
 * gostPublicKeyOid layout with little-endian 32-byte coordinates, which is the same layout
 * loadFromKeyInfo reads; any other algorithm gets the ecPublicKeyOid form. equals and hashCode
 * compare the stored point and the domain parameters, using the default domain when params is
 * null.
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

public class EcPublicKeyImpl implements ECPublicKey, PointFormatAware, DomainKey
{
    /**
     * An empty value selects the gostPublicKeyOid encoding in getEncoded; loadFromKeyInfo resets
     * it to empty for such keys.
     */
    private String algorithm = "";
    private EcPoint3 point;
    /**
     * Null means there is no explicit domain: getPoint then returns a normalized copy, and domain
     * lookups fall back to the provider default.
     */
    private ECParameterSpec params;
    private boolean compressed;
    /**
     * Set only when a gostPublicKeyOid key is loaded, and reused as is by getEncoded so the
     * re-encoded parameters match the ones read.
     */
    private IdentifierSequence keyParams;

    // Writes the low 32 bytes of value into bytes at off, least significant byte first.
    private void putUnsigned32(byte[] bytes, int off, BigInteger value)
    {
        byte[] valBytes = value.toByteArray();
        byte[] tmp;
        if (valBytes.length < 32)
        {
            tmp = new byte[32];
            System.arraycopy(valBytes, 0, tmp, tmp.length - valBytes.length, valBytes.length);
        }
        else
        {
            tmp = valBytes;
        }
        // Example: for value 0x0102, toByteArray gives {01,02}, tmp holds them at tmp[30] and
        // tmp[31], and bytes[off] gets 02 and bytes[off+1] gets 01, with the rest zero. A 33-byte
        // result with a leading sign byte loses that byte, because only the last 32 bytes are
        // copied.
        int index = 0;
        int o = off;
        while (index != 32)
        {
            bytes[o + index] = tmp[tmp.length - 1 - index];
            index++;
        }
    }
    
    public EcPublicKeyImpl(AlgorithmPair2 keyInfo)
    {
        loadFromKeyInfo(keyInfo);
    }
    
    /**
     * Leaves params null, so the key depends on the default domain.
     */
    public EcPublicKeyImpl(
            String      algorithm,
            KeyFactoryInput spec)
    {
        this.algorithm = algorithm;
        this.point = spec.getPoint();
        this.params = null;
    }
    
    public EcPublicKeyImpl(
            String      algorithm,
            KeyFactoryInput spec,
            DomainParameterSpec domainspec)
    {
        CurveParams params = spec.getCurveParams();
        
        this.algorithm = algorithm;
        this.point = spec.getPoint();
        
        // Without a domain spec, the JCA parameters are built from the curve parameters carried by
        // the key spec itself.
        if (domainspec == null)
        {
        	EllipticCurve ellipticCurve = EcCurves.createCurve(params.getCurve(),params.getSeed());
			this.params = new ECParameterSpec(ellipticCurve,
					new ECPoint(params.getBasePoint().getCheckedX().toBigInteger(),params.getBasePoint().getCheckedY().toBigInteger()),
					params.getOrder(), params.getCofactor().intValue());
        }
        else
        {
        	EllipticCurve ellipticCurve = EcCurves.createCurve(domainspec.getCurve(),domainspec.getSeed());
        	this.params = EcCurves.createSpec(ellipticCurve, domainspec);
        }
    }
    
    public EcPublicKeyImpl(
            String      algorithm,
            KeyFactoryInput spec,
            ECParameterSpec params)
    {
        CurveParams curveParams = spec.getCurveParams();
        
        this.algorithm = algorithm;
        this.point = spec.getPoint();
        
        // A supplied ECParameterSpec is kept by reference; otherwise one is built from the key
        // spec's curve parameters.
        if (params == null)
        {
        	EllipticCurve ellipticCurve = EcCurves.createCurve(curveParams.getCurve(), curveParams.getSeed());
			this.params = new ECParameterSpec(ellipticCurve,
					new ECPoint(curveParams.getBasePoint().getCheckedX().toBigInteger(),curveParams.getBasePoint().getCheckedY().toBigInteger()),
					curveParams.getOrder(), curveParams.getCofactor().intValue());
        }
        else
        {
            this.params = params;
        }
    }

    public EcPublicKeyImpl(
            String                      algorithm,
            PublicKeyInfo in)
    {
        this.algorithm = algorithm;
        this.point = in.getPoint();
        
        if (in.getParameters() != null)
        {
        	EllipticCurve ellipticCurve = EcCurves.createCurve(in.getParameters().getCurve(), in.getParameters().getSeed());
        	this.params = EcCurves.createSpec(ellipticCurve,in.getParameters());
        }
        else
        {
            if (point.getCurve() == null)
            {
                // a point without a curve is rebuilt on the default domain's curve
                this.point = CryptoProvider.SETTINGS.getDefaultDomain().getCurve().createRawPoint(point.getCheckedX().toBigInteger(),point.getCheckedY().toBigInteger(),false);
            }
            this.params = null;
        }
    }
    
    /**
     * Shares the other key's point, params and keyParams objects rather than copying them.
     */
    public EcPublicKeyImpl(
            String              algorithm,
            EcPublicKeyImpl    key)
    {
        this.algorithm = algorithm;
        this.point = key.point;
        this.params = key.params;
        this.compressed = key.compressed;
        this.keyParams = key.keyParams;
    }
    
    /**
     * The JCA point is converted onto the curve from the spec's parameters, uncompressed; this
     * constructor and the next leave keyParams null and compressed false.
     */
    public EcPublicKeyImpl(
            String          algorithm,
            ECPublicKeySpec spec)
    {
        this.algorithm = algorithm;
        this.params = spec.getParams();
        this.point = EcCurves.createPoint(params, spec.getW(),false);
    }

    public EcPublicKeyImpl(
            ECPublicKey     key)
    {
        this.algorithm = key.getAlgorithm();
        this.params = key.getParams();
        this.point = EcCurves.createPoint(params,key.getW(),false);
    }

    /**
     * Reads back the three items in the order writeKeyState writes them (encoded key, algorithm
     * name, compressed flag); the algorithm read replaces whatever loadFromKeyInfo set.
     */
    private void readKeyState(ObjectInputStream s)
        throws IOException, ClassNotFoundException
    {
        loadFromKeyInfo(AlgorithmPair2.fromObject(AsnObject.fromByteArray((byte[])s.readObject())));
        algorithm = (String)s.readObject();
        compressed = s.readBoolean();
    }

    private void writeKeyState(ObjectOutputStream s)
        throws IOException
    {
        s.writeObject(this.getEncoded());
        s.writeObject(algorithm);
        s.writeBoolean(compressed);
    }
    
    /**
     * Builds a JCA parameter spec from a curve and the base point, order and cofactor of
     * CurveParams; the cofactor is narrowed to an int.
     */
    private ECParameterSpec buildParamSpec(EllipticCurve ellipticCurve,CurveParams params)
    {
        return new ECParameterSpec(ellipticCurve,
				new ECPoint(params.getBasePoint().getCheckedX().toBigInteger(),
						params.getBasePoint().getCheckedY().toBigInteger()),
						params.getOrder(), params.getCofactor().intValue());
    }
    
	private void loadFromKeyInfo(
    		AlgorithmPair2               keyInfo)
    {
        AlgorithmIdentifier2    keyAlgorithm = keyInfo.getAlgorithmId();

        // The gostPublicKeyOid layout: the parameters hold an octet string of 64 bytes, x then y,
        // each stored little-endian.
        if (keyAlgorithm.getName().equals(Gost3410Oids.gostPublicKeyOid))
        {
            BitString bs = keyInfo.getParameters();
            
            this.algorithm = "";
            Asn1Octets  key;
            try
            {
                key = (Asn1Octets)AsnObject.fromByteArray(bs.getBytes());
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException(SignatureGenerator.decodeString(""));
            }
            byte[]  keyEnc = key.getOctets();
            byte[]  x = new byte[32];
            byte[]  y = new byte[32];

            // Reverses each half into big-endian order: x[0] takes keyEnc[31] and x[31] takes
            // keyEnc[0], and y runs likewise from keyEnc[63] down to keyEnc[32]; a keyEnc shorter
            // than 64 bytes throws ArrayIndexOutOfBoundsException.
            for (int i = 0, index=0; i != x.length; i++,index++)
            {
                x[i] = keyEnc[31 - index];
            }

            for (int i = 0, index=0; i != y.length; i++,index++)
            {
                y[i] =  keyEnc[63 - index];
            }
            
            keyParams = new IdentifierSequence((SequenceReader)keyAlgorithm.getValue());
            
            String          oidId = CurveNameMapper.lookupName(keyParams.getFirst());
            CurveDomain gParam = NamedCurves.findByOid(oidId);
			ECCurve ecCurve = gParam.getCurve();
			EllipticCurve ellipticCurve = EcCurves.createCurve(ecCurve, gParam.getSeed());
			// new BigInteger(1, ...) reads the coordinates as unsigned, and the point is created
			// raw from them.
			this.point = ecCurve.createRawPoint(new BigInteger(1, x),new BigInteger(1, y),false);
			this.params = new NamedCurveSpec(CurveNameMapper.lookupName(keyParams.getFirst()),ellipticCurve,new ECPoint(
    				gParam.getBasePoint().getCheckedX().toBigInteger(),gParam.getBasePoint().getCheckedY().toBigInteger()),
    				gParam.getOrder(), gParam.getCofactor());
        }
        else
        {
            ECCurve curve;
            NodeHolder  params = new NodeHolder((AsnObject)keyAlgorithm.getValue());
            EllipticCurve ellipticCurve = null;
            // The algorithm parameters take one of three forms: a named-curve OID, a marker
            // meaning the default domain, or explicit domain parameters.
            if (params.isObjectIdentifier())
            {
                ObjectIdentifier2 oid = (ObjectIdentifier2)params.getNode();
                CurveDomain  ecP = KeyConverter.findAlgorithmSpec(oid);
				ECCurve ecCurve = ecP.getCurve();
				ellipticCurve = EcCurves.createCurve(ecCurve, ecP.getSeed());
				
				curve = ecCurve;
				this.params = new NamedCurveSpec(KeyConverter.getAlgorithmName(oid),ellipticCurve,
						new ECPoint(ecP.getBasePoint().getCheckedX().toBigInteger(),
								ecP.getBasePoint().getCheckedY().toBigInteger()),
						 ecP.getOrder(), ecP.getCofactor());
				
            }
            else if (params.isMarkerObject())
            {
                // No explicit domain, so params becomes null and the point is decoded on the
                // default domain's curve.
                this.params = null;
                curve = CryptoProvider.SETTINGS.getDefaultDomain().getCurve();
            }
            else
            {
                CurveDomain         ecP = CurveDomain.fromObject(params.getNode());
				ECCurve ecCurve = ecP.getCurve();
				ellipticCurve = EcCurves.createCurve(ecCurve, ecP.getSeed());
				
				curve = ecCurve;
				this.params = new ECParameterSpec(ellipticCurve,
							new ECPoint(ecP.getBasePoint().getCheckedX().toBigInteger(),
									ecP.getBasePoint().getCheckedY().toBigInteger()),
									ecP.getOrder(), ecP.getCofactor().intValue());
            }

          
            byte[]                  p = keyInfo.getParameters().getBytes();
            Asn1Octets key = new ByteStream2(p);
                
            // The key bytes are normally a raw encoded point, but a compressed point may arrive
            // wrapped as a DER octet string: tag 0x04, a one-byte length equal to the rest, then a
            // 02 or 03 prefix. Example: if getKeyByteLength gives 32, a wrapped 33-byte point is
            // 35 bytes long (04 21 02 ...); 0x21 = 33 = 35 - 2 and 32 >= 32, so it is unwrapped.
            if (p[0] == 0x04 && p[1] == p.length - 2 && (p[2] == 0x02 || p[2] == 0x03))
            {
                int qLength = new BigIntegerBytes().getKeyByteLength(curve);
                // This check stops a longer raw point from being parsed as a wrapper when its next
                // bytes happen to match, such as a 65-byte uncompressed point that starts with
                // 0x04.
                if (qLength >= p.length - 3)
                {
                    try
                    {
                            key = (Asn1Octets)AsnObject.fromByteArray(p);
                    }
                    catch (IOException ex)
                    {
                        throw new IllegalArgumentException(WriterSettings.decodeString(""));
                    } 
                }
            } 
                
            this.point = new PointCodec(curve, key).decodePoint();
        }
    }
    
    @Override
    public EcPoint3 getPoint()
    {
        // With no explicit domain, a normalizedCopy of the point is returned; with params set, the
        // stored point itself is returned.
        return this.params == null ? point.normalizedCopy() : point;
    }

	/**
	 * compressed controls how getEncoded writes the point and generator; it becomes false only
	 * when value matches, ignoring case, the fixed text from WriterSettings.decodeString.
	 */
	@Override
	public void setCompressed(String value) {
		this.compressed = !WriterSettings.decodeString("").equalsIgnoreCase(value);
	}

	public EcPoint3 getPublicPoint()
    {
        return point;
    }

    /**
     * Unlike getDomainParameters, this never returns null: a missing params yields the provider's
     * default domain, so equals and hashCode can compare keys with and without explicit domains.
     */
    public DomainParameterSpec getDomainParamsOrDefault()
    {
    	return this.params != null ? EcCurves.toDomainParams(params, compressed) : CryptoProvider.SETTINGS.getDefaultDomain();
    }
 
	@Override
	public DomainParameterSpec getDomainParameters() {
		return this.params == null ? null : EcCurves.toDomainParams(params, compressed);
	}

    @Override
    public boolean equals(
        Object  o)
    {
        if (!(o instanceof EcPublicKeyImpl))
        {
            return false;
        }
        
        EcPublicKeyImpl  other = (EcPublicKeyImpl)o;

        // Compares the raw stored points with sameAs, not the normalized copies that getPoint may
        // return.
        return getPublicPoint().sameAs(other.getPublicPoint())
             && getDomainParamsOrDefault().equals(other.getDomainParamsOrDefault());
    }
    
    /**
     * return the algorithm type.
     */
    @Override
    public String getAlgorithm()
    {
        return algorithm;
    }
    
    /**
     * return the encoded key bytes.
     */
    @Override
    public byte[] getEncoded()
    {
        AlgorithmIdentifier2    algId;
        if (algorithm.equals(""))
        {
        	Asn1Base params;
        	
            // keyParams read from a gostPublicKeyOid encoding takes priority, so it is written
            // back unchanged. Otherwise a named curve is described by its OID plus the default
            // parameter set OID, and any other curve by explicit domain parameters.
            if (keyParams != null)
            {
                params = keyParams;
            }
            else if (this.params instanceof NamedCurveSpec)
            {
                params = new IdentifierSequence(
                		  CurveNameMapper.lookupOid(((NamedCurveSpec)this.params).getName()),Gost3410Oids.defaultParamSetOid);
            }
            else
            {
                ECCurve curve = EcCurves.toEcCurve(this.params.getCurve());
                CurveDomain ecSpec = new CurveDomain(curve, EcCurves.mapPoint(curve, this.params.getGenerator(),compressed),
                        this.params.getOrder(), BigInteger.valueOf(this.params.getCofactor()),
						this.params.getCurve().getSeed());
				params = new NodeHolder(ecSpec);
            }
            
            BigInteger    bX = point.getCheckedX().toBigInteger();
            BigInteger    bY = point.getCheckedY().toBigInteger();
            
            // x fills bytes 0 to 31 and y fills bytes 32 to 63, each least significant byte first,
            // mirroring what loadFromKeyInfo reads.
            byte[]  encKey = new byte[64];
            
            this.putUnsigned32(encKey, 0, bX);
            this.putUnsigned32(encKey, 32, bY);
            
        	try
			{
				algId = new AlgorithmIdentifier2(Gost3410Oids.gostPublicKeyOid, params);
				return ErrorStrings.encode(new AlgorithmPair2(algId,new ByteStream2(encKey)));
			} catch (IOException e)
			{
				// An encoding failure yields null instead of an exception.
				return null;
			}
        }
        else
        {
        	NodeHolder  params;
        	
        	 if (this.params instanceof NamedCurveSpec)
             {
                 String  curveName = ((NamedCurveSpec)this.params).getName();

                 // A curve name without a known OID is used as the OID string itself.
                 ObjectIdentifier2  oid = KeyConverter.findAlgorithm(curveName);
                 if (oid == null)
                 {
                      oid = new ObjectIdentifier2(curveName);
                 }
                 params = new NodeHolder(oid);
             }
             else if (this.params == null)
             {
                 // A key with no explicit domain is written with an ASN.1 NULL parameter.
                 params = new NodeHolder(Asn1Null.INSTANCE);
             }
             else
             {
                 ECCurve curve = EcCurves.toEcCurve(this.params.getCurve());
                 CurveDomain ecSpec = new CurveDomain(curve, EcCurves.mapPoint(curve, this.params.getGenerator(),compressed),
                         this.params.getOrder(), BigInteger.valueOf(this.params.getCofactor()),
                         this.params.getCurve().getSeed());
                 params = new NodeHolder(ecSpec);
             } 

             ECCurve    curve = getPublicPoint().getCurve();
             // The point is rebuilt from getPoint's coordinates with the compressed flag, so the
             // encoded form follows that setting.
             PointCodec pointConverter = new PointCodec(curve.createRawPoint(getPoint().getCheckedX().toBigInteger(),
						getPoint().getCheckedY().toBigInteger(), compressed));
        	Asn1Octets key = (Asn1Octets)pointConverter.encode();
        	
            algId = new AlgorithmIdentifier2(LookupTree.ecPublicKeyOid, params);
            return ErrorStrings.encode(new AlgorithmPair2(algId, key.getOctets()));	
        }
    }

    /**
     * return the format for this key.
     */
    @Override
    public String getFormat()
    {
        return SignatureGenerator.decodeString("");
    }

    /**
     * return the EC domain parameters, or null.
     */
    @Override
    public ECParameterSpec getParams() {
        return params;
    }

    @Override
    public ECPoint getW() {
        // Uses the stored point's coordinates directly, not the normalized copy that getPoint
        // returns when params is null.
        return new ECPoint(point.getCheckedX().toBigInteger(),point.getCheckedY().toBigInteger());
    }

    @Override
    public int hashCode()
    {
        // Combines the same two parts that equals compares, so equal keys hash alike.
        return getPublicPoint().hashCode() ^ getDomainParamsOrDefault().hashCode();
    }
    
    @Override
    public String toString()
    {
        // Joins a header line and the x and y coordinates in hexadecimal, each followed by the
        // value of a system property.
        StringBuffer    buf = new StringBuffer();
        String          nl = System.getProperty(WriterSettings.decodeString(""));
        
        buf.append(SignatureGenerator.decodeString("")).append(nl);
        buf.append(WriterSettings.decodeString("")).append(point.getCheckedX().toBigInteger().toString(16)).append(nl);
        buf.append(SignatureGenerator.decodeString("")).append(point.getCheckedY().toBigInteger().toString(16)).append(nl);

        return buf.toString();
    }
}
