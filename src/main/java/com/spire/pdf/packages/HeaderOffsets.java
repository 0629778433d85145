/*
 * Named int constants from 0 to 34, mostly in steps of four with 10 and 34 among them; classes
 * that implement the interface can use them unqualified.
 */
package com.spire.pdf.packages;

public interface HeaderOffsets
{
    public static final int ZERO_OFFSET = 0;

    public static final int FOUR_OFFSET = 4;

    public static final int EIGHT_OFFSET = 8;

    public static final int TEN_OFFSET = 10;

    public static final int TWELVE_OFFSET = 12;

    public static final int SIXTEEN_OFFSET = 16;

    public static final int TWENTY_OFFSET = 20;

    public static final int TWENTY_FOUR_OFFSET = 24;

    public static final int TWENTY_EIGHT_OFFSET = 28;

    public static final int THIRTY_TWO_OFFSET = 32;

    public static final int THIRTY_FOUR_OFFSET = 34;
}
