/*
 * Static helpers for comparing colors, choosing float bounds, splitting ints into bytes, and
 * drawing and centering rectangles.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class GeometryUtils {

    /**
     * With a tolerance of 1 and the test diff >= EPSILON, channels must match exactly: red 200
     * against 201 already fails.
     */
    private static final int EPSILON = 1;

    public static boolean colorsAlmostEqual(PdfColor c1, PdfColor c2) {
        // Masking to 0..255 compares the channels as unsigned values.
        int r1 = c1.getRed() & 255;
        int r2 = c2.getRed() & 255;
        if (Math.abs(r1 - r2) >= EPSILON) return false;
        int g1 = c1.getGreen() & 255;
        int g2 = c2.getGreen() & 255;
        if (Math.abs(g1 - g2) >= EPSILON) return false;
        int b1 = c1.getBlue() & 255;
        int b2 = c2.getBlue() & 255;
        if (Math.abs(b1 - b2) >= EPSILON) return false;
        return true;
    }

    public static Comparator createComparator() {
        return new ElementComparator(null);
    }

    /**
     * Ermittelt ein Minimum.
     */
    public static float minFloat(float a, float b) {
        // If either value is NaN the comparison is false and a is returned.
        if (a > b) return b;
        return a;
    }

    public static float maxFloat(float a, float b) {
        if (a < b) return b;
        return a;
    }

    public static void fillBooleans(boolean[] array, boolean value) {
        for (int i = 0, to = array.length; i < to; i++) {
            array[i] = value;
        }
    }

    /**
     * Builds the indices 0..n-1 and sorts them together with the given floats.
     */
    public static int[] sortedIndices(float[] array) {
        // Starts as the identity 0..n-1 and is then handed with the floats to sortTogether over
        // the whole length.
        int[] result = new int[array.length];
        for (int i = 0, to = array.length; i < to; i++) {
            result[i] = i;
        }
        ArrayBase2.sortTogether(ArrayBase2.boxFloats(array), ArrayBase2.boxInts(result), 0, array.length);
        return result;
    }

    public static byte highByte(int value) {
        // Takes bits 8 to 15 of value: 0x1234 gives 0x12, and lowByte gives 0x34.
        return (byte) ((value & 0xFF00) >> 8);
    }

    public static byte lowByte(int value) {
        return (byte) ((value & 0x00FF));
    }

    public static void swapFirst(float[] f1, float[] f2) {
        float fs = f1[0];
        f1[0] = f2[0];
        f2[0] = fs;
    }

    public static void drawRect(PdfCanvas2 g2, StrokePen pen, PdfRectangle2 rect2D) {
        g2.drawRectangle(pen, rect2D.getX(), rect2D.getY(), rect2D.getWidth(), rect2D.getHeight());
    }

    public static Point4 centerOf(PdfRectangle2 rectangle2D) {
        // An empty rectangle throws NullPointerException. Otherwise the center is the location
        // plus half the size, e.g. x 10 and width 4 give 12.
        if (rectangle2D.isEmpty()) throw new NullPointerException(ImageStringDecoder.decodeString(""));
        return new Point4(rectangle2D.getLocation().getX() + rectangle2D.getWidth()/2f,
                rectangle2D.getLocation().getY() + rectangle2D.getHeight()/2f);
    }

}
