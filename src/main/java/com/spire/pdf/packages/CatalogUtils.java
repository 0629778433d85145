package com.spire.pdf.packages;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

/**
 * Helpers of the writer of a font's character table: the codes a width cache holds, with the
 * glyph keys they map to, in the order of their codes, and a code as the hexadecimal digits it
 * is written with.
 */
public final class CatalogUtils {
    private CatalogUtils() {
    }

    /** The cache's codes with their keys, by ascending code. */
    public static CodeGlyphPair[] toArray(CharMapTable cache) {
        CodeGlyphPair[] pairs = new CodeGlyphPair[cache.size()];
        int i = 0;
        for (Map.Entry<Integer, Integer> entry : cache.entrySet()) {
            pairs[i++] = new CodeGlyphPair(entry.getKey().intValue(), entry.getValue().intValue());
        }
        Arrays.sort(pairs, new Comparator<CodeGlyphPair>() {
            @Override
            public int compare(CodeGlyphPair a, CodeGlyphPair b) {
                return a.getCode() < b.getCode() ? -1 : (a.getCode() == b.getCode() ? 0 : 1);
            }
        });
        return pairs;
    }

    /** The code as four upper-case hexadecimal digits (more for a code past 0xFFFF). */
    public static String formatCode(int code) {
        return String.format("%04X", code);
    }
}
