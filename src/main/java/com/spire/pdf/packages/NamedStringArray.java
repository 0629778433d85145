/*
 * Holds a name count fixed at construction, a bound, and a names array that starts null. The count
 * must not be negative; the bound is stored unchecked.
 */
package com.spire.pdf.packages;

public class NamedStringArray extends Callback2
{
    private String[] names;
    private int count;
    private int bound;

    public NamedStringArray(int count, int bound)
    {
        if (count < 0)
        {
            throw new IllegalArgumentException(DestinationMessages.decodeString(""));
        }
        this.count = count;
        this.bound = bound;
    }

    public int getCount()
    {
        return this.count;
    }

    public String[] getNames()
    {
        return this.names;
    }

    public void setNames(String[] value)
    {
        // With count 3, a 3-element array or null is accepted and a 2-element one throws; with
        // count 0 any length is accepted.
        if (this.count != 0 && value != null && value.length != this.count)
        {
            throw new IllegalArgumentException(CertificateSigner3.decodeString(""));
        }

        this.names = value;
    }

    public int getBound()
    {
        return this.bound;
    }
}
