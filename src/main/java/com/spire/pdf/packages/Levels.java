/*
 * Three int constants, 8, 4 and 0, shared by whatever implements or references this interface.
 */
package com.spire.pdf.packages;

public interface Levels
{
    /* Declare constants */
    public static final int SIZE_8 = 8;
    public static final int SIZE_4 = 4;
    public static final int SIZE_0 = 0;
}
