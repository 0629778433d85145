/*
 * Record of mutable public fields that sorts by its order value alone.
 */
package com.spire.pdf.packages;

public class OrderedEntry implements Comparable<OrderedEntry> {
    public OrderedEntry(int order) {
        this.order = order;
    }
    @Override
    public int compareTo(OrderedEntry other) {
        // Sorts ascending by order; for example, orders 3 and 5 give -2, so 3 comes first. No
        // other field affects the result.
        return this.order - other.order;
    }
    public long offset = -1;
    public int shift = -1;
    public int[] indices = null;
    public boolean[] flags = null;
    public int count = -1;
    public boolean fixed = false;
    public int width = -1;
    public byte[] data = null;
    public byte[] mask = null;
    public boolean valid = false;
    public int order;
    public int length = -1;
}
