/*
 * Makes zero-filled byte rows: newArray as primitives, apply as boxed Byte arrays with every slot
 * set to zero rather than left null.
 */
package com.spire.pdf.packages;

import java.util.function.IntFunction;

/** Makes rows of bytes, zeroed. */
public class ByteArrayFactory implements IntFunction<Byte[]> {

    public static byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public Byte[] apply(int length) {
        Byte[] row = new Byte[length];
        java.util.Arrays.fill(row, Byte.valueOf((byte) 0));
        return row;
    }
}
