/*
 * Four separate zero-length int arrays, shared as constants wherever an empty array is needed.
 */
package com.spire.pdf.packages;

public class EmptyIntArrays {
    public static final int[] emptyIntsA = new int[0];
    public static final int[] emptyIntsB = new int[0];
    public static final int[] emptyIntsC = new int[0];
    public static final int[] emptyIntsD = new int[0];
}
