/*
 * Decodes a string by XOR-ing each char with one of two constants, alternating from the end.
 */
package com.spire.pdf.packages;

public final class StringDecoder14 {
    public int seed;
    public long token;
    public int offsetA;
    public int flags;
    public int version;
    public int checksum;

    public static String decode(Object str) {
        String str2 = (String) str;
        char[] buffer = new char[str2.length()];

        // Index length-1 and every second index before it use 113, the rest use 49; for example,
        // length 3 gives 113, 49, 113.
        for (int i = buffer.length - 1; i >= 0; i -= 2) {
            buffer[i] = (char) (str2.charAt(i) ^ 113);

            if (i < 1) {
                break;
            }

            buffer[i - 1] = (char) (str2.charAt(i - 1) ^ 49);
        }

        return new String(buffer);
    }
}
