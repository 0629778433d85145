package com.spire.pdf.packages;

/**
 * String decoder utility for obfuscated strings.
 * Implements a simple XOR-based string decoding scheme:
 *   - Counting from the last character, characters are alternately
 *     XORed with 0x43 and 0x32
 */
public class StringDecoder17 {

    /**
     * Decodes an obfuscated string using XOR-based algorithm.
     *
     * @param encoded The encoded string object
     * @return The decoded string
     */
    public static String decodeString(Object encoded) {
        String input = (String) encoded;
        int len = input.length();
        char[] result = new char[len];
        int i = len - 1;

        while (i >= 0) {
            char c = input.charAt(i);
            int next = i - 1;
            result[i] = (char) (c ^ 'C');

            if (next < 0) {
                break;
            }

            c = input.charAt(next);
            i = next - 1;
            result[next] = (char) (c ^ '2');
        }
        return new String(result);
    }
}
