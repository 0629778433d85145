/*
 * Holds a version and three integers, p, q and g, read from and written to an ASN.1 sequence in
 * that order. The reading constructor and toASN1Primitive must keep the same order. The getters
 * return the positive values of p, q and g.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class DhParameters extends Asn1Base
{
    public IntegerValue g, p, q;
    public int version;

	public DhParameters(int version, BigInteger p, BigInteger q, BigInteger g)
	{
        this.version = version;
		this.p = new IntegerValue(p);
		this.q = new IntegerValue(q);
		this.g = new IntegerValue(g);
	}

	/**
	 * Reads exactly four elements, in the order version, p, q, g, and casts each to IntegerValue;
	 * any further elements are left unread.
	 */
	public DhParameters(SequenceReader reader) {
        Enumeration e = reader.getObjects();
        version = ((IntegerValue) e.nextElement()).getValue().intValue();
        p = (IntegerValue) e.nextElement();
        q = (IntegerValue) e.nextElement();
        g = (IntegerValue) e.nextElement();
    }

    public static DhParameters getInstance(TaggedObject taggedObject, boolean explicit)
    {
        return fromObject(SequenceReader.getInstance(taggedObject, explicit));
    }

    /**
     * Null and existing instances pass through unchanged, and a sequence is parsed. Anything else
     * is rejected, with the object's class name in the message.
     */
    public static DhParameters fromObject(Object obj)
    {
        if (obj == null || obj instanceof DhParameters)
        {
            return (DhParameters)obj;
        }
        else if (obj instanceof SequenceReader)
        {
            return new DhParameters((SequenceReader)obj);
        }

        throw new IllegalArgumentException(ElGamalProviderNames.decryptString("") + obj.getClass().getName());
    }

    public int getVersion()
    {
        return version;
    }
    
    public BigInteger getP()
    {
        return p.getPositiveValue();
    }

    public BigInteger getG()
    {
        return g.getPositiveValue();
    }

    public BigInteger getQ()
    {
        return q.getPositiveValue();
    }
    
    public int getVersionNumber()
    {
        return this.version;
    }

	@Override
	public AsnObject toASN1Primitive() {
        ObjectList v = new ObjectList();

        v.add(new IntegerValue(version));
        v.add(p);
        v.add(q);
        v.add(g);

        return new CachedSequence(v);
	}
}
