package com.spire.pdf.packages;

/**
 * A sequence of integers, such as the colours of a palette: its count, the value at an index,
 * the index of a value, and a dump of its values to the debug log. It also holds the way back to
 * hidden strings, which stay hidden: each decode method hands back the text it is given, as it is.
 */
public abstract class IntSequence {

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public abstract int getCount();

    public abstract int getValueAt(int index);

    /** The index of the value, or -1 where the sequence does not hold it. */
    public abstract int indexOf(int value);

    public abstract void dump();
}
