/*
 * Holds an algorithm name and an integer, and encodes them as a two-element sequence, name first.
 * getInstance returns an existing instance as is, returns null for null, and otherwise reads
 * element 0 as the name and element 1 as the integer.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class AlgorithmValuePair extends Asn1Base
{

    public DistinguishedName algorithm;
    public IntegerValue value;

   private AlgorithmValuePair(SequenceReader seq)
    {
      algorithm = DistinguishedName.getInstance(seq.getObjectAt(0));
      // Element 1 must already be an IntegerValue, or this cast throws ClassCastException.
      value = (IntegerValue)seq.getObjectAt(1);
    }

    public AlgorithmValuePair(DistinguishedName TObject, BigInteger bigint)
    {
        algorithm = TObject;
        value = new IntegerValue(bigint);
    }

    public AlgorithmValuePair(Asn1Holder2 asn1holder, IntegerValue IntegerValue)
    {
        algorithm = DistinguishedName.getInstance(asn1holder.getPrimitive());
        value = IntegerValue;
    }

    public AlgorithmValuePair(Asn1Holder2 asn1holder, BigInteger bigint)
    {
        algorithm = DistinguishedName.getInstance(asn1holder.getPrimitive());
        value = new IntegerValue(bigint);
    }
    
    public DistinguishedName getAlgorithm()
    {
        return algorithm;
    }

    public IntegerValue getValue()
    {
        return value;
    }

    public static AlgorithmValuePair getInstance(Object obj)
    {
        if(obj instanceof AlgorithmValuePair)
            return (AlgorithmValuePair)obj;
        if(obj != null)
            return new AlgorithmValuePair(SequenceReader.getInstance(obj));
        else
            return null;
    }

    @Override
    public AsnObject toPrimitive()
    {
    	// Adding the name before the integer keeps the order the private constructor reads back:
    	// index 0, then index 1.
    	ObjectList asn1encodablevector = new ObjectList();
        asn1encodablevector.add(algorithm);
        asn1encodablevector.add(value);
        return new CachedSequence(asn1encodablevector);
    }

}
