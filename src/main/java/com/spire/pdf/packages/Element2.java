package com.spire.pdf.packages;

/**
 * One keyed entry of a table. A lookup table's iterator gives one per index, with the table's
 * data offset, the index's delta from it, its length and the table's format; a layer map keeps
 * one per layer. Either way the entry tells where its bytes start, how many there are and the
 * format they are read in. Entries order by their index.
 * The class also holds hidden strings of the library; they stay hidden, so each one is handed
 * back as it is.
 */
public class Element2 {
    private final int index;
    private int endIndex;
    private int delta;
    private int value;
    private int startIndex;
    private int offset;
    private int length;
    private int data;

    public Element2(int index, int endIndex, int delta, int value, int startIndex) {
        this.index = index;
        this.endIndex = endIndex;
        this.delta = delta;
        this.value = value;
        this.startIndex = startIndex;
        this.offset = endIndex + delta;
        this.length = value;
        this.data = startIndex;
    }

    public Element2(int key, int offset, int length, int data) {
        this.index = key;
        this.offset = offset;
        this.length = length;
        this.data = data;
    }

    /** The order value an element sorts by: its index. */
    public static int getOrder(Element2 element) {
        return element.index;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getLength() {
        return this.length;
    }

    public int getData() {
        return this.data;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
