/*
 * Key specification holding a version, two matrices of shorts and a vector of shorts exactly as
 * passed; the constructor stores the array references and the getters return them, so changes made
 * through either side are shared.
 */
package com.spire.pdf.packages;

import java.security.spec.KeySpec;

public class MatrixKeySpec implements KeySpec {
    private int version;

    private short[][] rowsA;

    private short[][] rowsB;

    private short[] vector;

    public MatrixKeySpec(int version, short[][] keyRowsAlice, short[][] keyRowsBob, short[] hiddenVector) {
        this.version = version;
        this.rowsA = keyRowsAlice;
        this.rowsB = keyRowsBob;
        this.vector = hiddenVector;
    }

    public int getVersion() {
        return this.version;
    }

    public short[] getVector() {
        return this.vector;
    }

    public short[][] getRowsA() {
        return this.rowsA;
    }

    public short[][] getRowsB() {
        return this.rowsB;
    }

    /**
     * XORs from the last character backward, alternating 0x24 and 0x7B: for a three-character
     * input, indices 2 and 0 use 0x24 and index 1 uses 0x7B. Length is kept; a non-String argument
     * fails the cast.
     */
    public static String unscramble(Object input) {
        String string = (String)input;
        int n = string.length();
        char[] cArray = new char[n];
        while (--n >= 0) {
            cArray[n] = (char)(string.charAt(n) ^ 0x24);
            if (--n < 0) break;
            cArray[n] = (char)(string.charAt(n) ^ 0x7B);
        }
        return new String(cArray);
    }
}
