/*
 * A pair of ints that serializes as two consecutive ints, first then second. readFrom reads them
 * back in that same order, so the two methods must keep their order matched.
 */
package com.spire.pdf.packages;

public class Point6 extends PdfNodeEncoder   {
    private int first;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int value) {
        second = value;
    }

    public int getSecond() {
        return second;
    }

    private int second;

    public Point6(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves both fields at 0. It is meant to be filled later by readFrom.
     */
    public Point6() {}

    @Override
    public void writeTo(PdfDataWriter writer){
        writer.writeInt(getFirst());
        writer.writeInt(getSecond());
    }

    @Override
    public void readFrom(InputReader reader) {
        setFirst(reader.readInt());
        setSecond(reader.readInt());
    }
}
