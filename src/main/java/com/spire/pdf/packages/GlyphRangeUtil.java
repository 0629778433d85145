package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the codes of a font's character map into runs of consecutive codes, and writes a
 * code as a PostScript hexadecimal string.
 */
public final class GlyphRangeUtil {
    private GlyphRangeUtil() {
    }

    /** The runs of consecutive codes of the map, in code order. */
    public static CharCodeRange[] getRanges(CmapRangeMap map) {
        List<CharCodeRange> ranges = new ArrayList<CharCodeRange>();
        int count = map.size();
        int index = 0;
        while (index < count) {
            int first = map.keyAt(index);
            int length = 1;
            while (index + length < count && map.keyAt(index + length) == first + length) {
                length++;
            }
            ranges.add(new CharCodeRange(first, length));
            index += length;
        }
        return ranges.toArray(new CharCodeRange[0]);
    }

    /** The code as a hexadecimal string of two bytes: {@code <0041>}. */
    public static String formatCode(int code) {
        return String.format("<%04X>", code & 0xFFFF);
    }
}
