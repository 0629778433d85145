/*
 * Reads hexBinary text into a byte array. The text is trimmed, and it must hold an even number of
 * digits. Each pair of digits becomes one byte, with the first digit as the high four bits.
 */
package com.spire.pdf.packages;

/** The hexBinary datatype of an XML schema: two hexadecimal digits a byte, its value the bytes. */
public class PrimaryCodec21 extends StringTypeInfo {
    @Override
    public RuntimeType2 getFilterType() {
        return TypeUtil.forClass(byte[].class);
    }

    @Override
    public Object decode(String value, ParseContext2 parseContext, Context2 context) {
        String text = value.trim();
        // Each byte takes exactly two digits, so one digit left over cannot be read.
        if (text.length() % 2 != 0) {
            throw new ArgumentException("hexBinary text has an odd number of digits: " + text);
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit accepts both upper-case and lower-case digits, and it returns -1 for
            // any other character.
            int high = Character.digit(text.charAt(2 * i), 16);
            int low = Character.digit(text.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new ArgumentException("hexBinary text holds a character that is no hexadecimal digit: " + text);
            }
            // For example, "4F" gives 4 << 4 | 15 = 79. The cast wraps values above 127, so "FF"
            // gives -1.
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }

    @Override
    public int getLength(String value) {
        // This is half the length of the text as it is given, not trimmed.
        return value.length() / 2;
    }

    @Override
    public int getOptions() {
        return 26;
    }
}
