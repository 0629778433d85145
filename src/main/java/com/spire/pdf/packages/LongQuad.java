package com.spire.pdf.packages;

/**
 * The Class LongQuad.
 */
public class LongQuad {

    /**
     * The first.
     */
    public long first;

    /**
     * The second.
     */
    public long second;

    /**
     * The third.
     */
    public long third;

    /**
     * The fourth.
     */
    public long fourth;
}
