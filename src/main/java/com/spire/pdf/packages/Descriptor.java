/*
 * Plain holder of a label and two int values, length and index, all public.
 */
package com.spire.pdf.packages;

public class Descriptor {
    public String label;
    public int length;
    public int index;
}
