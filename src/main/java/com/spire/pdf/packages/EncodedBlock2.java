/*
 * Holds an integer kind and two byte arrays; hasFlag reports whether kind equals 1028.
 */
package com.spire.pdf.packages;

public class EncodedBlock2 {
    public final byte[] tail;
    public final byte[] head;
    public final int kind;

    public EncodedBlock2(int k, byte[] h, byte[] t) {
        tail = t;
        head = h;
        kind = k;
    }

    public boolean hasFlag() {
        return kind == 1028;
    }
}
