/*
 * Escapes characters in a name by scanning a buffer and swapping each of twelve punctuation
 * characters for a decoded replacement string. Every other character passes through unchanged.
 * escapeName simply calls escape.
 */
package com.spire.pdf.packages;

public class PdfNameEscaper implements Escaper {
    @Override
    public String escape(String name) {
        // The edits are made in place, so the buffer's length changes as the scan runs and the
        // loop re-reads it each time.
        StringBuffer buf = new StringBuffer(name);
        int i = 0;
        while (i < buf.length()) {
            switch (buf.charAt(i)) {
                case '"':
                    buf.replace(i, i + 1, CurveGraphBuilder.decodeString(""));
                    // Together with the i++ at the end of the loop, a replacement moves the scan
                    // forward four positions in total.
                    i += 3;
                    break;
                case '#':
                    buf.replace(i, i + 1, CurveGraphBuilder.decodeString(""));
                    i += 3;
                    break;
                case '%':
                    buf.replace(i, i + 1, CurveGraphBuilder.decodeString(""));
                    i += 3;
                    break;
                case '&':
                    buf.replace(i, i + 1, ParamsKeySpec.decodeString(""));
                    i += 3;
                    break;
                case '\'':
                    buf.replace(i, i + 1, ParamsKeySpec.decodeString(""));
                    i += 3;
                    break;
                case '(':
                    buf.replace(i, i + 1, CurveGraphBuilder.decodeString(""));
                    i += 3;
                    break;
                case ')':
                    buf.replace(i, i + 1, ParamsKeySpec.decodeString(""));
                    i += 3;
                    break;
                case '+':
                    buf.replace(i, i + 1, CurveGraphBuilder.decodeString(""));
                    i += 3;
                    break;
                case '-':
                    buf.replace(i, i + 1, ParamsKeySpec.decodeString(""));
                    i += 3;
                    break;
                case ';':
                    buf.replace(i, i + 1, ParamsKeySpec.decodeString(""));
                    i += 3;
                    break;
                case '<':
                    buf.replace(i, i + 1, CurveGraphBuilder.decodeString(""));
                    i += 3;
                    break;
                case '>':
                    buf.replace(i, i + 1, ParamsKeySpec.decodeString(""));
                    i += 3;
                    break;
            }
            // Runs for every character, replaced or not.
            i++;
        }
        return buf.toString();
    }

    @Override
    public String escapeName(String name) {
        return escape(name);
    }
}
