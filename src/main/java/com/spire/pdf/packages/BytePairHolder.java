/*
 * Holds two byte arrays by reference, exactly as passed in, and returns them through the BytePair2
 * getters.
 */
package com.spire.pdf.packages;

public class BytePairHolder implements BytePair2
{
    public byte[] first;
    public byte[] second;

    public BytePairHolder(byte[] first, byte[] second)
    {
        this.first = first;
        this.second = second;
    }

    public byte[] getFirst()
    {
        return first;
    }

    public byte[] getSecond()
    {
        return second;
    }
}
