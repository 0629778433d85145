/*
 * A mutable record of a text run's string, size, ascent, bold and italic flags and font name, plus
 * a helper that XORs a string's characters alternately with 'c' and '`', starting from the end.
 */
package com.spire.pdf.packages;

public class TextStyle4 {
        public String text;
        public float width;
        public float height;
        public float ascent;
        public boolean bold;
        public boolean italic;
        public String fontName;
    public static String xorDecodeText(Object o) {
        String s = (String) o;
        int n = s.length();
        char[] c = new char[n];

        for (int i = n - 1; i >= 0;) {
            c[i] = (char)(s.charAt(i) ^ 'c');
            if (--i < 0) {
                break;
            }
            c[i] = (char)(s.charAt(i) ^ '`');
            --i;
        }

        return new String(c);
    }
}
