/*
 * Plain mutable holder of one entry's numbers, tied for its whole life to the XrefTable passed to
 * its constructor.
 */
package com.spire.pdf.packages;

public final class XrefEntry4 {
    public int objectNumber;
    public int generation;
    public int streamOffset;
    public short flags;
    public final XrefTable source;

    public XrefEntry4(XrefTable source) {
        this.source = source;
    }
}
