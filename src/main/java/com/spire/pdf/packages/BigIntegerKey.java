/*
 * Holds a BigInteger value together with Key2 parameters, passing false and the parameters to the
 * TaggedKey base. Two keys are equal when both the value and the base state match.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigIntegerKey
    extends TaggedKey
{
	private BigInteger value;

    public BigIntegerKey(
        BigInteger value, Key2 parameters)
    {
        super(false, parameters);
        this.value = value;
    }

    public BigInteger  getValue()
    {
        return value;
    }

    public boolean equals(
        Object  obj)
    {
        if (!(obj instanceof BigIntegerKey))
        {
            return false;
        }

        BigIntegerKey other = (BigIntegerKey)obj;

        // The instanceof check runs first, so super.equals only ever sees another BigIntegerKey.
        return other.getValue().equals(this.value) && super.equals(obj);
    }

    public int hashCode()
    {
        // XOR-ing both hashes keeps hashCode consistent with equals, since equal keys share both
        // parts.
        return value.hashCode() ^ super.hashCode();
    }

}
