/*
 * Enumerates the octets of a ByteSequence one at a time, reading the array again on each call and
 * returning each byte boxed as a Byte.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class ArrayEnumerator implements Enumeration {
    public final ByteSequence source;
    public int index;

    public ArrayEnumerator(ByteSequence sequence) {
        this.source = sequence;
        this.index = 0;
    }

    @Override
    public boolean hasMoreElements() {
        return this.index < this.source.getOctets().length;
    }

    @Override
    public Object nextElement() {
        // Past the end, this throws ArrayIndexOutOfBoundsException.
        return this.source.getOctets()[this.index++];
    }
}
