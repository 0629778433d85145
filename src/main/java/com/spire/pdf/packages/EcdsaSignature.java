/*
 * Holds an ECDSA signature as the two ASN.1 integers r and s, and converts between that pair and a
 * sequence. toAsn1Primitive writes r and then s, and the private constructor reads them back in
 * the same order, so the two stay compatible.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class EcdsaSignature extends Asn1Base
{
    public IntegerValue rValue;

    public IntegerValue sValue;

    /**
     * Takes the first two elements as r and s. A shorter sequence, or elements that are not
     * integers, fail in nextElement or in the cast.
     */
    private EcdsaSignature(SequenceReader sequence)
    {
        Enumeration e = sequence.getObjects();
        this.rValue = (IntegerValue)e.nextElement();
        this.sValue = (IntegerValue)e.nextElement();
    }

    public EcdsaSignature(BigInteger r, BigInteger s)
    {
        this.rValue = new IntegerValue(r);
        this.sValue = new IntegerValue(s);
    }

    /**
     * Returns an existing instance as it is, parses any other non-null value as a sequence, and
     * maps null to null.
     */
    public static EcdsaSignature fromObject(Object obj)
    {
        if (obj instanceof EcdsaSignature)
        {
            return (EcdsaSignature)obj;
        }
        else if (obj != null)
        {
            return new EcdsaSignature(SequenceReader.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnObject toAsn1Primitive()
    {
        ObjectList v = new ObjectList();

        v.add(this.rValue);
        v.add(this.sValue);

        return new CachedSequence(v);
    }

    public BigInteger getR()
    {
        return this.rValue.getValue();
    }

    public BigInteger getS()
    {
        return this.sValue.getValue();
    }
}
