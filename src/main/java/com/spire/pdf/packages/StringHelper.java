/*
 * Static string helpers. Most forward to StringUtils2 under the names their callers use; the rest
 * are an alternating XOR transform, pass-throughs that return their argument and NFC
 * normalization.
 */
package com.spire.pdf.packages;

public final class StringHelper {
    /**
     * Private constructor, so the class is never instantiated.
     */
    private StringHelper() {}

    public static String format(String format, Object... args) {
        return StringUtils2.format(format, args);
    }

    /**
     * Walks from the last index backward, XOR-ing the last character with 114, the one before it
     * with 'm', and so on alternately. A three-character string gets 114, 'm' and 114 from index 2
     * down to 0. The length is unchanged, and applying it twice restores the input.
     */
    public static String decode(Object obj) {
        // obj must be a String; the cast assumes it.
        String s = (String)obj;
        int l = s.length();
        char[] buf = new char[l];
        for(int i1 = l - 1; i1 >= 0; i1 = i1 - 1) {
            buf[i1] = (char)(s.charAt(i1) ^ 114);
            // On odd lengths the pass ends at index 0 after its 114 XOR.
            if(i1 - 1 < 0) {
                break;
            }
            i1 = i1 - 1;
            buf[i1] = (char)(s.charAt(i1) ^ 'm');
        }
        return new String(buf);
    }

    /**
     * Returns the same reference it was given.
     */
    public static String passThrough(String src) {
        return src;
    }

    // A hidden string stays hidden: it is handed back as it is.
    public static String getString(String text) {
        return text;
    }

    // The string operations of StringUtils2, under the names these callers use.
    public static final String EMPTY = StringUtils2.EMPTY;

    public static String concat(String a, String b) {
        return StringUtils2.concat(a, b);
    }

    public static String concat(String a, String b, String c) {
        return StringUtils2.concat(a, b, c);
    }

    public static String concatChar(String a, char ch) {
        return StringUtils2.concatChar(a, ch);
    }

    public static int indexOfChar(String value, char c) {
        return StringUtils2.indexOfChar(value, c);
    }

    public static int lastIndexOfChar(String value, char c) {
        return StringUtils2.lastIndexOfChar(value, c);
    }

    public static String substringRange(String str, int startIndex, int length) {
        return StringUtils2.substringRange(str, startIndex, length);
    }

    public static String substringFrom(String str, int startIndex) {
        return StringUtils2.substringFrom(str, startIndex);
    }

    public static boolean startsWithInvariant(String value, String text) {
        return StringUtils2.startsWithInvariant(value, text);
    }

    public static int compareOption(String str, String strB, short option) {
        return StringUtils2.compareOption(str, strB, option);
    }

    public static String trimWhitespace(String str) {
        return StringUtils2.trimWhitespace(str);
    }

    public static boolean equalsNullSafe(String value, String other) {
        return StringUtils2.equalsNullSafe(value, other);
    }

    public static boolean isNullOrEmpty(String value) {
        return StringUtils2.isNullOrEmpty(value);
    }

    public static String[] splitOnChar(String value, char ch) {
        return StringUtils2.splitOnChar(value, ch);
    }

    public static String[] splitOnChars(String value, char... ch) {
        return StringUtils2.splitOnChars(value, ch);
    }

    public static String[] splitOnCharsLimit(String value, char[] ch, int count) {
        return StringUtils2.splitOnCharsLimit(value, ch, count);
    }

    /**
     * Same as splitOnChar, under another name.
     */
    public static String[] split(String value, char ch) {
        return StringUtils2.splitOnChar(value, ch);
    }

    public static String concatAll(String... parts) {
        return StringUtils2.concatAll(parts);
    }

    public static String toLowerCulture(String str, CultureInfo culture) {
        return StringUtils2.toLowerCulture(str, culture);
    }

    /** The text in the Unicode composed form (NFC). */
    public static String normalize(String str) {
        // For example "e" followed by U+0301 becomes the single character U+00E9.
        return java.text.Normalizer.normalize(str, java.text.Normalizer.Form.NFC);
    }
}
