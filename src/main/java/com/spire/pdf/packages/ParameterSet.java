/*
 * Carries eleven fixed integers plus an array of resource handles sized at construction, and can
 * print the integers as labelled lines. The counting constructors zero every integer and leave
 * each array slot null for the caller to fill through getItems.
 */
package com.spire.pdf.packages;

import java.io.PrintWriter;

public class ParameterSet {
    public final int value1;
    public final int value2;
    public final int value3;
    public final int value4;
    public final int value5;
    public final int value6;
    public final int value7;
    public final int value8;
    public final int value9;
    public final int value10;
    public final int value11;
    private ResourceHandle[] items;

    /** The parameters an image is encoded with: room for one. */
    public ParameterSet() {
        this(1);
    }

    /** The parameters an image is encoded with: room for the given number. */
    public ParameterSet(int count) {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // getItems hands out this array itself, so writes through it change this object; a
        // negative count throws NegativeArraySizeException.
        this.items = new ResourceHandle[count];
    }

    /** The encoder parameters, each set in its place. */
    public ResourceHandle[] getItems() {
        return items;
    }

    /**
     * This constructor leaves items null, so getItems returns null unless one of the counting
     * constructors was used.
     */
    public ParameterSet(int v1, int v2, int v3, int v4, int v5, int v6,
                     int v7, int v8, int v9, int v10, int v11) {
        value1 = v1;
        value2 = v2;
        value3 = v3;
        value4 = v4;
        value5 = v5;
        value6 = v6;
        value7 = v7;
        value8 = v8;
        value9 = v9;
        value10 = v10;
        value11 = v11;
    }

    public void dump(PrintWriter out) {
        // One header line comes first, then the eleven values in order, each after a decoded
        // label.
        out.println(CodePoints.decodeString(""));
        out.println(ScheduleFuture.decodeString("") + value1);
        out.println(CodePoints.decodeString("") + value2);
        out.println(ScheduleFuture.decodeString("") + value3);
        out.println(CodePoints.decodeString("") + value4);
        out.println(ScheduleFuture.decodeString("") + value5);
        out.println(CodePoints.decodeString("") + value6);
        out.println(ScheduleFuture.decodeString("") + value7);
        out.println(CodePoints.decodeString("") + value8);
        out.println(ScheduleFuture.decodeString("") + value9);
        out.println(CodePoints.decodeString("") + value10);
        out.println(ScheduleFuture.decodeString("") + value11);
    }
}
