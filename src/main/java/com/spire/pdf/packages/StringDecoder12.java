package com.spire.pdf.packages;

/**
 * Decodes a string by XOR-ing its characters, from the end, alternately with 0x2F and 0x2E.
 */
public final class StringDecoder12
{
    public AffineMatrix4 source;
    public int position;


    public static String decode(Object encoded) {
        String text = (String)encoded;
        int length = text.length();
        char[] chars = new char[length];

        int i;
        char current;
        int next;
        for(i = length - 1; i >= 0; i = next - 1) {
            current = text.charAt(i);
            next = i - 1;
            chars[i] = (char)(current ^ 47);
            if (next < 0) {
                break;
            }

            i = next - 1;
            chars[next] = (char)(text.charAt(next) ^ 46);
        }

        return new String(chars);
    }
}
