/*
 * Holds a block of 64 short coefficients with a boolean flag, plus static string helpers that
 * other classes in the package call.
 */
package com.spire.pdf.packages;

public class JpegBlock {

    public short[] coefficients = new short[64];
    private boolean flag;

    public static String decodeString(Object value)
    {
        String s = (String)value;
        int l = s.length();
        char[] c = new char[l];
        // The same backward pairwise XOR pass as CumulativeTable.decodeString, using a different
        // pair of constants.
        for (int i = l - 1, j = i - 1; i >= 0; i-=2, j-=2)
        { c[i] = (char)(s.charAt(i) ^ 8); if (j >= 0) c[j] = (char)(s.charAt(j) ^ 86); }
        return new String(c);
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public static String decode(String value) {
        return value;
    }
}
