/*
 * Finds the largest or smallest value in a list of Double objects or in a double array, optionally
 * reporting its position through a one-element int array, and also holds two string helpers. The
 * list variants reject null or empty input first; the array variant does not.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class ListExtremes {
    public static void requireNonEmpty(ArrayList values) {
        if (values == null || values.size() == 0) {
            throw new IllegalArgumentException(StringDecoder9.decode(""));
        }
    }

    /**
     * The strict comparison keeps the first index on ties: [3.0, 7.0, 7.0] gives 7.0 with index 1.
     * indexOut stays -1 if no element beats negative infinity, as with all NaN. Each element is
     * cast to Double, so other element types fail.
     */
    public static double maxWithIndex(ArrayList values, int[] indexOut) {
        requireNonEmpty(values);
        double best = Double.NEGATIVE_INFINITY;
        indexOut[0] = -1;

        for(int i = 0; i < values.size(); ++i) {
            if ((Double)values.get(i) > best) {
                best = (Double)values.get(i);
                indexOut[0] = i;
            }
        }

        return best;
    }

    /**
     * Convenience form that discards the index.
     */
    public static double max(ArrayList values) {
        int[] i = new int[]{0};
        int first = i[0];
        return maxWithIndex(values, i);
    }

    /**
     * Mirror of maxWithIndex: ties keep the first index, and indexOut stays -1 if nothing is below
     * positive infinity.
     */
    public static double minWithIndex(ArrayList values, int[] indexOut) {
        requireNonEmpty(values);
        double best = Double.POSITIVE_INFINITY;
        indexOut[0] = -1;

        for(int i = 0; i < values.size(); ++i) {
            if ((Double)values.get(i) < best) {
                best = (Double)values.get(i);
                indexOut[0] = i;
            }
        }

        return best;
    }

    public static double min(ArrayList values) {
        int[] i = new int[]{0};
        int first = i[0];
        return minWithIndex(values, i);
    }

    /**
     * No empty check: an empty array returns positive infinity with index -1.
     */
    public static double minWithIndex(double[] values, int[] indexOut) {
        double best = Double.POSITIVE_INFINITY;
        indexOut[0] = -1;

        for(int i = 0; i < values.length; ++i) {
            if (values[i] < best) {
                best = values[i];
                indexOut[0] = i;
            }
        }

        return best;
    }

    // Decodes from the end, XOR-ing characters alternately with two keys
    public static String decodeString(Object obf) {
        // A non-String argument fails the cast. Walking backward, the last character is XORed with
        // 55, the one before it with 117 and so on, so each key depends on the character's
        // distance from the end; the length is unchanged.
        String raw = (String)obf;
        final int len = raw.length();
        char[] out = new char[len];
        int i = len - 1;

        while(i >= 0) {
            char c = raw.charAt(i);
            int j = i - 1;
            out[i] = (char)(c ^ 55);
            if (j < 0) {
                break;
            }

            i = j - 1;
            c = raw.charAt(j);
            out[j] = (char)(c ^ 117);
        }

        return new String(out);
    }

    // The library's hidden strings stay hidden: each one is handed back as it is.
    public static String decode(String value) {
        return value;
    }
}
