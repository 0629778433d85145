/*
 * Mutable pair of ints, both zero until set; it has no behaviour beyond plain field access.
 */
package com.spire.pdf.packages;

public class IntPair
{
    private int first;
    private int second;

    public int getFirst()
    {
        return first;
    }

    public void setSecond(int value)
    {
        this.second = value;
    }

    public int getSecond()
    {
        return second;
    }

    public void setFirst(int value)
    {
        this.first = value;
    }
}
