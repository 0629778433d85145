/*
 * Models an ASN.1 sequence of two required integers followed by an optional third, and converts in
 * both directions. getInstance parses an object as a sequence or returns an existing instance, and
 * toAsnObject rebuilds the sequence. The third integer is encoded only when present, and the
 * BigInteger constructor treats a third value of 0 as absent.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class SignatureValue extends Asn1Base
{
    public IntegerValue firstValue;
    public IntegerValue secondValue;
    public IntegerValue optionalValue; 

    /**
     * The sequence needs at least two elements, or nextElement throws; the third element is cast
     * directly instead of going through IntegerValue.getInstance.
     */
    private SignatureValue(SequenceReader seq)
    {
    	Enumeration objects = seq.getObjects();

        this.firstValue = IntegerValue.getInstance(objects.nextElement());
        this.secondValue = IntegerValue.getInstance(objects.nextElement());

        // the third element is optional
        if (objects.hasMoreElements())
        {
            this.optionalValue = (IntegerValue)objects.nextElement();
        }
        else
        {
            this.optionalValue = null;
        }
    }

    public SignatureValue(BigInteger first,
        BigInteger second, int third)
    {
        this.firstValue = new IntegerValue(first);
        this.secondValue = new IntegerValue(second);
        // Zero means absent, so new SignatureValue(a, b, 0) encodes only two integers.
        if (third != 0)
        {
            this.optionalValue = new IntegerValue(third);
        }
        else
        {
            this.optionalValue = null;
        }
    }

    /**
     * Returns null for null input, and returns an existing instance unchanged.
     */
    public static SignatureValue getInstance(Object obj)
    {
        if (obj instanceof SignatureValue)
        {
            return (SignatureValue)obj;
        }
        else if (obj != null)
        {
            return new SignatureValue(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public BigInteger getOptionalValue()
    {
        return optionalValue == null ? null : optionalValue.getValue();
    }
   
    @Override
    public AsnObject toAsnObject()
    {
        ObjectList v = new ObjectList();

        v.add(firstValue);
        v.add(secondValue);

        // The third element is appended only when present, matching the parsing constructor.
        if (getOptionalValue() != null)
        {
            v.add(optionalValue);
        }

        return new CachedSequence(v);
    }
    
    public BigInteger getFirstValue()
    {
        return firstValue.getValue();
    }

    public BigInteger getSecondValue()
    {
        return secondValue.getValue();
    }
    
   
}
