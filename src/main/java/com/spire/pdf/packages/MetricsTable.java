/*
 * Public mutable fields for a set of font metrics values with no behavior of their own, plus a
 * static helper that reverses a character XOR encoding.
 */
package com.spire.pdf.packages;

public final class MetricsTable {
    public int advanceWidthMax;
    public short ascender;
    public short descender;
    public float version;
    public short lineGap;
    public short minLeftSideBearing;
    public short minRightSideBearing;
    public short xMaxExtent;
    public short caretSlopeRise;
    public short caretSlopeRun;
    public int numberOfHMetrics;
    public short reserved5;
    public short metricDataFormat;

    // Undoes the alternating XOR applied to the characters, walking from the end.
    public static String decodeString(Object value) {
        // The argument must be a String, or a ClassCastException is thrown; an empty string gives
        // an empty result.
        String text = (String) value;
        int length = text.length();
        char[] charArray = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char current = text.charAt(i);
            int index = i - 1;
            // Keys alternate from the end: with length 3, index 2 uses 'm', index 1 uses 'z' and
            // index 0 uses 'm' again, so the last character always takes 'm'.
            charArray[i] = (char) (current ^ 'm');
            // Stops once the walk passes the start, which happens for strings of odd length.
            if (index < 0) {
                break;
            }
            i = index - 1;
            charArray[index] = (char) (text.charAt(index) ^ 'z');
        }
        return new String(charArray);
    }

}
