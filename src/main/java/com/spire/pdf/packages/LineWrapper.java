/*
 * Encodes a byte range to text with DataConverter.encodeBase64 and returns that text in slices of
 * at most 76 characters, keeping a read position between calls. wrapLines joins the slices and
 * puts the separator after every slice, including the last one.
 */
package com.spire.pdf.packages;

public class LineWrapper {
    private static final int LINE_LENGTH = 76;
    private String text;
    private int position;

    public LineWrapper(byte[] data, int offset, int length) {
        this.text = DataConverter.encodeBase64(data, offset, length);
    }

    public static String wrapLines(byte[] data, String separator) {
        StringBuilder result = new StringBuilder();
        LineWrapper wrapper = new LineWrapper(data, 0, data.length);

        while(true) {
            StrBuilder.appendIfNotNull(result, wrapper.nextLine());
            // The end check comes after a slice is taken, so at least one slice is always written,
            // followed by a separator.
            if (wrapper.isAtEnd()) {
                StrBuilder.appendIfNotNull(result, separator);
                return result.toString();
            }

            StrBuilder.appendIfNotNull(result, separator);
        }
    }

    public boolean isAtEnd() {
        return this.position >= this.text.length();
    }

    public String nextLine() {
        // The step is 76 or whatever is left, whichever is smaller; e.g. 100 characters come back
        // as slices of 76 and then 24, after which isAtEnd is true.
        int nextPosition = this.position + Math.min(76, this.text.length() - this.position);
        String line = this.text.substring(this.position, nextPosition);
        this.position = nextPosition;
        return line;
    }
}
