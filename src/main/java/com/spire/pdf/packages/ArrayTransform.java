/*
 * Abstract base for block transforms over long arrays; the constructor stores both arrays by
 * reference, and subclasses encrypt or decrypt from input into output.
 */
package com.spire.pdf.packages;

public abstract class ArrayTransform {
    public final long[] state;
    public final long[] table;

    public ArrayTransform(long[] state, long[] table) {
        this.state = state;
        this.table = table;
    }

    public abstract void encryptBlock(long[] input, long[] output);

    public abstract void decryptBlock(long[] input, long[] output);
}
