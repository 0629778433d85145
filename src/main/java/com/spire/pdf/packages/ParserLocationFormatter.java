package com.spire.pdf.packages;

/**
 * Tells where a parser of the byte-pattern tree stopped, for its error messages: the offset it
 * was matching from and the bytes that stand there, with the parsers it is nested in.
 */
public class ParserLocationFormatter {

    private static final int SHOWN_BYTES = 24;

    /** " at offset N near "..." in Outer > Inner", or "" where the parser has no data. */
    public String format(FilterNode parser) {
        if (parser == null || parser.pattern == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        int offset = Math.max(0, Math.min(parser.matchIndex, parser.pattern.length));
        text.append(" at offset ").append(offset).append(" near \"");
        int end = Math.min(parser.pattern.length, offset + SHOWN_BYTES);
        for (int i = offset; i < end; i++) {
            int b = parser.pattern[i] & 0xFF;
            if (b >= 0x20 && b < 0x7F) {
                text.append((char) b);
            } else {
                text.append('.');
            }
        }
        text.append('"');
        FilterNode outer = parser.getParentNode();
        if (outer != null) {
            StringBuilder path = new StringBuilder();
            while (outer != null) {
                path.insert(0, outer.getClass().getSimpleName() + " > ");
                outer = outer.getParentNode();
            }
            text.append(" in ").append(path).append(parser.getClass().getSimpleName());
        }
        return text.toString();
    }
}
