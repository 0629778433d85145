/*
 * Holds a static decode routine and two public fields that decode never uses.
 */
package com.spire.pdf.packages;

public final class StringDecoder9 {
    public TextState holder;
    public int offset;

    // Decodes from the end, XOR-ing characters alternately with 21 and 119.
    public static String decode(Object value) {
        String text = (String)value;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        // The key depends on position counted from the end, so the last character always uses 21:
        // for length 3 the keys from index 0 are 21, 119, 21, and an empty string returns empty.
        while (index >= 0) {
            char current = text.charAt(index);
            int next = index - 1;
            chars[index] = ((char)(current ^ 21));
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = ((char)(text.charAt(next) ^ 119));
        }

        return new String(chars);
    }
}
