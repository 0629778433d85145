/*
 * Holds an int of flag bits, built empty, from the full mask or from an AccessFlags2 value, and
 * combines masks either by AND into a new mask or by OR in place.
 */
package com.spire.pdf.packages;

public class BitMask {

    private int bits;

    public final static BitMask FULL_MASK = new BitMask(0x80ff);

    private BitMask(int i)
    {
        bits = i;
    }

    public BitMask()
    {
        this(0);
    }

    public BitMask(AccessFlags2 accessFlags) {
        bits = accessFlags.intValue();
    }

    public BitMask intersect(BitMask bitMask)
    {
        BitMask retMask = new BitMask();
        retMask.addBits(new BitMask(bits & bitMask.getBits() ));
        return retMask;
    }

    public boolean addsBits(BitMask extraMask)
    {
        int val = (bits | (extraMask.getBits() ^ bits));
        return val != 0;
    }

    public boolean isAllSet()
    {
        // The bits must equal the full mask's bits exactly, so a mask with any extra bit set
        // beyond the full mask counts as not all set.
        return bits == BitMask.FULL_MASK.bits;
    }

    public int getBits()
    {
        return bits;
    }

    public void addBits(BitMask extraMask)
    {
        bits = (bits | extraMask.getBits());
    }

}
