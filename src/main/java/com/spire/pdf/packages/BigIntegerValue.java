/*
 * Holds one BigInteger together with group domain parameters, which go to the base class; the
 * value is stored and returned as given.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigIntegerValue extends BigIntegerBase
{
    private BigInteger value;

    public BigIntegerValue(
        BigInteger      value,
        GroupParameterSpec     domainParams)
    {
        super(domainParams);

        this.value = value;
    }

     public BigInteger getValue()
    {
        return value;
    }
}
