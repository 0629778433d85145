/*
 * A mutable holder of two int fields and three LongWrapper references, all public and unchecked.
 */
package com.spire.pdf.packages;

public final class MutableState {
    public int count;
    public LongWrapper head;
    public LongWrapper tail;
    public LongWrapper current;
    public int length;
}
