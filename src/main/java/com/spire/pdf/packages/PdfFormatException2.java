/*
 * A checked exception carrying a message, plus a static helper that turns an encoded string back
 * into text by XOR on each character.
 */
package com.spire.pdf.packages;

public class PdfFormatException2
        extends Exception {
    public PdfFormatException2(String message) {
        super(message);
    }

    // Decodes from the end, alternating the XOR keys 72 and 13
    public static String decodeString(Object input) {
        // input must be a String, and the output has the same length as the input.
        String str = (String) input;
        char[] chars = new char[str.length()];
        int index = chars.length - 1;
        // Starting from the last character and moving left, characters take the key 72 and 13 in
        // turn.
        while (index >= 0) {
            char ch = str.charAt(index);
            int next = index - 1;
            chars[index] = (char) (72 ^ ch);
            if (next < 0) break;
            index = next - 1;
            chars[next] = (char) (str.charAt(next) ^ 13);
        }
        return new String(chars);
    }
}
