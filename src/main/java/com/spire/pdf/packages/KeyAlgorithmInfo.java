/*
 * Pairs an elliptic curve with one of two identifiers, ecPublicKeyOid or childB, plus optional
 * parameter bytes, and converts them to and from ASN.1. The curve constructors get the identifier
 * from detectAlgorithm. The decoding constructor reads it from algId and rebuilds the curve from a
 * sequence whose elements 0 and 1 are octet strings and whose optional element 2 is a bit string.
 * toASN1Primitive writes the values from getA and getB, then the bytes if present. Each
 * constructor either sets one of the two identifiers or throws.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/** @exclude */
public class KeyAlgorithmInfo extends Asn1Base implements LookupTree
{   
    private ObjectIdentifier2 algorithm = null;
    private ECCurve keyParameters;
    private byte[] parameterBytes;
    
    public KeyAlgorithmInfo(ECCurve keyParameters)
    {
        this.keyParameters = keyParameters;
        this.parameterBytes = null;
    	// Throws IllegalArgumentException when the curve passes neither test in detectAlgorithm.
    	detectAlgorithm();
    }
    
    public KeyAlgorithmInfo(ECCurve keyParameters, byte[] parameterBytes)
    {
        this.keyParameters = keyParameters;
        this.parameterBytes = parameterBytes;
        detectAlgorithm();
    }
    
    public KeyAlgorithmInfo(SignatureParameters algId, SequenceReader seq)
    {
        // The identifier decides how the curve is rebuilt; an identifier that is neither of the
        // two throws at the final else.
        this.algorithm = algId.getAlgorithm();
        if (algorithm.equals(ecPublicKeyOid))
        {
            // Here the parameters are a single integer p, which both EcCurveParams use to read
            // their octet strings.
            BigInteger p = ((IntegerValue)algId.getParameters()).getValue();
            EcCurveParams par1 = new EcCurveParams(p,((Asn1Octets) seq.getObjectAt(0)));
            EcCurveParams par2 = new EcCurveParams(p,((Asn1Octets) seq.getObjectAt(1)));
            keyParameters = new BinaryCurve(p, par1.getCurve().toBigInteger(), par2.getCurve().toBigInteger());
        }
        else if (algorithm.equals(childB))
        {
            SequenceReader pubKeyParameter = SequenceReader.getInstance(algId.getParameters());
            // The parameter sequence holds m at element 0, an identifier for the polynomial form
            // at element 1, and that form's integers at element 2.
            int m = ((IntegerValue)pubKeyParameter.getObjectAt(0)).getValue().intValue();
            ObjectIdentifier2 pentanomial = ((ObjectIdentifier2)pubKeyParameter.getObjectAt(1));
            int k1,k2,k3;
            // childBB carries one integer, so k2 and k3 stay zero; childBC carries a sequence of
            // three integers; any other form throws.
            if (pentanomial.equals(childBB))
            {
                k1 = IntegerValue.getInstance(pubKeyParameter.getObjectAt(2)).getValue().intValue();
                k2 = 0;
                k3 = 0;
            }
            else if (pentanomial.equals(childBC))
            {
                SequenceReader pentanomialParameters = SequenceReader.getInstance(pubKeyParameter.getObjectAt(2));
                k1 = IntegerValue.getInstance(pentanomialParameters.getObjectAt(0)).getValue().intValue();
                k2 = IntegerValue.getInstance(pentanomialParameters.getObjectAt(1)).getValue().intValue();
                k3 = IntegerValue.getInstance(pentanomialParameters.getObjectAt(2)).getValue().intValue();
            }
            else
            {
                throw new IllegalArgumentException(Polynomial.unscramble(""));
            }
            EcCurveParams par1 = new EcCurveParams(m,k1,k2,k3,((Asn1Octets) seq.getObjectAt(0)));
            EcCurveParams par2 = new EcCurveParams(m,k1,k2,k3,((Asn1Octets) seq.getObjectAt(1)));
            keyParameters = new CurveParams2(m, k1, k2, k3, par1.getCurve().toBigInteger(), par2.getCurve().toBigInteger());
        }
        else
        {
            throw new IllegalArgumentException(DecodeException2.decodeText(""));    
        }
        
        // Only a sequence of exactly three elements gives parameter bytes; any other size leaves
        // parameterBytes null.
        if (seq.size() == 3)
        {
            parameterBytes = ((BitString)seq.getObjectAt(2)).getBytes();
        }
    }

	/**
	 * isPrimeField is tried first, so a curve that passes both tests gets ecPublicKeyOid.
	 */
	private void detectAlgorithm() {
		if (EcPointMath.isPrimeField(keyParameters))
        {
            algorithm = ecPublicKeyOid;
        }
        else if (EcPointMath.isSpecialCurve(keyParameters))
        {
            algorithm = childB;
        }
        else
        {
            throw new IllegalArgumentException(Polynomial.unscramble(""));
        }
	}
    
    public ECCurve getKeyParameters()
    {
        return keyParameters;
    }
    
    @Override
    public AsnObject toASN1Primitive()
    {
        ObjectList parameters = new ObjectList();
        
        // Both identifiers write the getA value and then the getB value, each wrapped by
        // EcCurveParams, in the order the decoding constructor reads elements 0 and 1.
        if (algorithm.equals(ecPublicKeyOid))
        {
            parameters.add(new EcCurveParams(keyParameters.getA()).toASN1Primitive());
            parameters.add(new EcCurveParams(keyParameters.getB()).toASN1Primitive());
        }
        else if (algorithm.equals(childB))
        {
            parameters.add(new EcCurveParams(keyParameters.getA()).toASN1Primitive());
            parameters.add(new EcCurveParams(keyParameters.getB()).toASN1Primitive());
        }
        
        // The bit string goes third, which is the position the decoding constructor reads when the
        // sequence size is 3.
        if (parameterBytes != null)
        {
            parameters.add(new BitString(parameterBytes));
        }
        
        return new CachedSequence(parameters);
    }
    
    /**
     * Returns the stored array itself, so changes to it show in later encodings.
     */
    public byte[] getParameterBytes()
    {
    	return parameterBytes;
    }
}
