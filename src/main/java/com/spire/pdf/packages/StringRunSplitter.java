package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFontBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a string that is drawn from one point into the runs that are drawn one by one: each line
 * of the string (lines end at CR LF, LF or CR) is a run in the string's font, the first at the
 * point and each next one a line height below the one before.
 */
public final class StringRunSplitter {
    private StringRunSplitter() {
    }

    public static List<PdfStringSpan> parseRuns(String text, Point4 origin, PdfFontBase font) {
        List<PdfStringSpan> runs = new ArrayList<PdfStringSpan>();
        float y = origin.getY();
        int start = 0;
        int i = 0;
        while (i <= text.length()) {
            char c = i < text.length() ? text.charAt(i) : '\n';
            if (c == '\r' || c == '\n') {
                runs.add(new PdfStringSpan(text.substring(start, i), font, new Point4(origin.getX(), y)));
                y += font.getHeight();
                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                start = i + 1;
            }
            i++;
        }
        return runs;
    }
}
