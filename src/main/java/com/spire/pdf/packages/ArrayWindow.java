/*
 * Presents a movable view over a contiguous range of a shared ArrayList, kept as an offset and a
 * length. Moving the start with setOffset or advance keeps the end fixed. setLength, setEnd and
 * trimEnd move the end, and setLength clamps it so the window never runs past the list's current
 * size. getAt, getFirst and getLast read relative to the offset, and copy yields a clone that
 * shares the same list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class ArrayWindow implements Cloneable {
    private int offset;
    private int length;
    private ArrayList source;

    public ArrayWindow(ArrayList source) {
        if (source == null) {
            throw new NullPointerException(HtmlTagClose.decode(""));
        }
        this.source = source;
        // The offset is set before the length because setLength clamps against the offset.
        setOffset(0);
        setLength(source.size());
    }

    public Object getFirst() {
        return getAt(0);
    }

    public int getOffset() {
        return this.offset;
    }

    public ArrayWindow copy() {
        return (ArrayWindow) cloneUnchecked();
    }

    public void setSource(ArrayList source) {
        this.source = source;
    }

    public void setLength(int length) {
        // Clamps to the list's size; for example, offset 3, requested length 10 and list size 8
        // give length 5.
        this.length = getOffset() + length > getSource().size() ? getSource().size() - getOffset() : length;
    }

    public boolean hasElements() {
        return getLength() > 0;
    }

    public Object getAt(int index) {
        if (index < 0 || index >= getLength()) {
            throw new IllegalArgumentException(XpsNamespaces.decodeString(""));
        }
        // Window index 0 maps to source index offset, so the bounds check above keeps reads inside
        // the window.
        return this.source.get(getOffset() + index);
    }

    public void advance(int step) {
        setOffset(getOffset() + step);
    }

    public int getLength() {
        return this.length;
    }

    public void trimEnd(int step) {
        setEnd(getEnd() - step);
    }

    public int getEnd() {
        return this.offset + getLength();
    }

    public Object getLast() {
        return getAt(getLength() - 1);
    }

    public void setEnd(int end) {
        // An end before the offset gives an empty window rather than a negative length.
        setLength(end < getOffset() ? 0 : end - this.offset);
    }

    public void setOffset(int value) {
        // The end is read before the offset changes so the end stays fixed. For example, offset 2
        // and length 5 (end 7) with setOffset(4) give length 3, and setOffset(9) is clamped to 7,
        // giving length 0.
        int end = getEnd();
        this.offset = value > getEnd() ? getEnd() : value;
        setLength(end - this.offset);
    }

    public Object cloneUnchecked() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public ArrayList getSource() {
        return this.source;
    }
}
