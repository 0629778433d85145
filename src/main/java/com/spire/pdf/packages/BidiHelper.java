package com.spire.pdf.packages;

import java.text.Bidi;

/**
 * Reorders a right-to-left run of text between the order its characters stand on the page and
 * the order they are read in: right-to-left runs are reversed and the runs placed by their
 * embedding levels, while numbers and left-to-right words keep their own order.
 */
public final class BidiHelper {

    private BidiHelper() {
    }

    public static String reorder(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT);
        int count = bidi.getRunCount();
        byte[] levels = new byte[count];
        String[] runs = new String[count];
        for (int i = 0; i < count; i++) {
            int level = bidi.getRunLevel(i);
            levels[i] = (byte) level;
            String run = text.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
            runs[i] = (level & 1) != 0 ? new StringBuilder(run).reverse().toString() : run;
        }
        Bidi.reorderVisually(levels, 0, runs, 0, count);
        StringBuilder out = new StringBuilder(text.length());
        for (String run : runs) {
            out.append(run);
        }
        return out.toString();
    }
}
