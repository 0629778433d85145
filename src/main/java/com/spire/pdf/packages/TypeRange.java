/*
 * Mutable holder of a start and end Alignment and a LayoutKind, defaulting to DEFAULT, None and
 * DEFAULT. copy makes a new holder with the same three values, sharing the referenced objects
 * rather than copying them.
 */
package com.spire.pdf.packages;

public class TypeRange {
    private Alignment start = Alignment.DEFAULT;
    private LayoutKind kind = LayoutKind.None;
    private Alignment end = Alignment.DEFAULT;

    public void setStart(Alignment alignment) {
        start = alignment;
    }

    public Alignment getEnd() {
        return end;
    }

    public Alignment getStart() {
        return start;
    }

    public void setEnd(Alignment alignment) {
        end = alignment;
    }

    public void setKind(LayoutKind layoutKind) {
        kind = layoutKind;
    }

    public TypeRange copy() {
        TypeRange copy = new TypeRange();
        copy.setKind(getKind());
        copy.setStart(getStart());
        copy.setEnd(getEnd());
        return copy;
    }

    public LayoutKind getKind() {
        return kind;
    }
}
