/*
 * Plain mutable holder of five integer fields and a four-slot array.
 */
package com.spire.pdf.packages;

public class SegmentState {
    public int[] slots = new int[4];
    public int mark;
    public int index;
    public int value;
    public int length;
    public int depth;
}
