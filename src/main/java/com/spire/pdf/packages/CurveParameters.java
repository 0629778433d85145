/*
 * Holds the ASN.1 parameters of a curve over a binary field. These are a field object built from
 * the reduction polynomial's exponents, the coefficient a in order, the encoded coefficient b in
 * seed, the cofactor, an encoded point in secondSeed, and an optional version. One constructor
 * builds them from a CurveParams object and the other parses them from a sequence; getInstance
 * chooses between them. toPrimitive writes the fields back in the same order the parser reads
 * them.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class CurveParameters extends Asn1Base
{
    /**
     * A zero version is treated by toPrimitive as absent and is left out of the encoding.
     */
    public BigInteger version = BigInteger.valueOf(0);
    public ObjectVersion curve;
    public IntegerValue order;
    public Asn1Octets seed;
    public IntegerValue cofactor;
    public Asn1Octets secondSeed;
    
    public CurveParameters(
        CurveParams x9)
    {
        ECCurve ec = x9.getCurve();

        // Only curves accepted by isSpecialCurve are allowed, and the BinaryField cast below
        // assumes that check passed.
        if (!EcPointMath.isSpecialCurve(ec))
        {
            throw new IllegalArgumentException(PkixChainBuilder.decodeXor(""));
        }

        BinaryField fp2 = (BinaryField)ec.getField();
        int[] exponents = fp2.getField().getExponents();

        // Three exponents give a trinomial and five a pentanomial. In both cases the last exponent
        // is passed first, followed by the middle ones. Any other length leaves curve null.
        if (exponents.length == 3)
        {
            this.curve = new ObjectVersion(exponents[2], exponents[1]);
        }
        else if (exponents.length == 5)
        {
            this.curve = new ObjectVersion(exponents[4], exponents[1], exponents[2], exponents[3]); 
        }

        this.order = new IntegerValue(ec.getA().toBigInteger()); 
        this.seed = new ByteStream2(ec.getB().getEncoded());
        this.cofactor = new IntegerValue(x9.getCofactor());
        this.secondSeed = new ByteStream2(PointCodec.encodePoint(x9.getSecondSeed()));
    }

    private CurveParameters(
        SequenceReader   seq)
    {
        int index = 0;
        // an optional leading explicit [0] tag carries the version
        if (seq.getObjectAt(0) instanceof TaggedObject)
        {
            TaggedObject v = (TaggedObject)seq.getObjectAt(0);
            // A tagged first element that is not explicit tag 0 is rejected. When it is accepted,
            // the five fields start at index 1; otherwise they start at 0.
            if(v.isExplicit()&&v.getTagNo()==0)
                this.version = IntegerValue.getInstance(v.getObject()).getValue();
            else
                throw new IllegalArgumentException(ExceptionMessages.decodeMessage(""));
            index=1;
        }

        // The five fields are read in the order toPrimitive writes them, so the two methods must
        // change together.
        this.curve = ObjectVersion.fromObject(seq.getObjectAt(index++));
        this.order = IntegerValue.getInstance(seq.getObjectAt(index++));
        this.seed = Asn1Octets.getInstance(seq.getObjectAt(index++));
        this.cofactor = IntegerValue.getInstance(seq.getObjectAt(index++));
        this.secondSeed = Asn1Octets.getInstance(seq.getObjectAt(index++));
    }

    public static CurveParameters getInstance(
        Object  obj)
    {
        // An existing CurveParameters is returned as is, any other non-null object is parsed as a
        // sequence, and null gives null.
        if (obj instanceof CurveParameters)
        {
            return (CurveParameters)obj;
        }
        else if (obj != null)
        {
            return new CurveParameters(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public byte[] getSeed()
    {
        return ArrayUtils.cloneBytes(seed.getOctets());
    }

    public ObjectVersion getCurve()
    {
        return curve;
    }

    public BigInteger getCofactor()
    {
        return cofactor.getValue();
    }

    @Override
    public AsnObject toPrimitive()
    {
        ObjectList v = new ObjectList();
        // A zero version is omitted, so a sequence parsed without the tag encodes back without it.
        if (this.version.compareTo(BigInteger.valueOf(0))!= 0)
        {
            // Explicit tag 0, which matches the check in the parsing constructor.
            v.add(new Asn1Wrapper(true, 0, new IntegerValue(version)));
        }
        v.add(curve);
        v.add(order);
        v.add(seed);
        v.add(cofactor);
        v.add(secondSeed);

        return new CachedSequence(v);
    }

	public BigInteger getOrder() {
		return order.getValue();
	}

	public byte[] getSecondSeed() {
		return ArrayUtils.cloneBytes(secondSeed.getOctets());
	}
    
}
