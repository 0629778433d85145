/*
 * Builds text by appending decoded markers and fragments: writeNumber adds a marker paired with
 * the decimal form of the number, endLine ends a line, and writeText wraps its text in fragments.
 */
package com.spire.pdf.packages;

public class SpacedTextWriter extends TextWriterBase {
    private static final String HEAD_MARK = "";
    private static final String SPACE_MARK = "";
    private static final String TAIL_MARK = "";

    public SpacedTextWriter() {
        super("");
        append("");
    }

    public void writeNumber(int number) {
        appendPair(Markers.decode(""), Integer.toString(number));
    }

    public void endLine() {
        appendLine("");
    }

    public void writeText(String text, boolean verbatim) {
        append(Fragments.decode(""));
        // Verbatim text is appended as given; any other text goes through normalizeSymbols and
        // sits between a marker and a fragment. A leading space takes the same path, and the
        // length check keeps charAt away from empty text.
        if(verbatim) {
            append(text);
        }
        else if(text.length() > 0 && text.charAt(0) == ' ') {
            StringBuilder builder = new StringBuilder().insert(0, Markers.decode(""));
            append(builder.append(TableConstants.normalizeSymbols(text)).append(Fragments.decode("")).toString());
        }
        else {
            StringBuilder builder = new StringBuilder().insert(0, Markers.decode(""));
            append(builder.append(TableConstants.normalizeSymbols(text)).append(Fragments.decode("")).toString());
        }

        append(Markers.decode(""));
        append(Fragments.decode(""));
    }
}
