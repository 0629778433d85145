package com.spire.pdf.packages;

/**
 * Reads a string line by line from a position that can be moved.
 */
public class TextScanner {
    private final String text;
    private int index;

    public TextScanner(String text) {
        this.text = text;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The text from the current position up to the next line break (\n, \r or
     * \r\n), which is passed over; null once the whole text is read.
     */
    public String readLine() {
        if (index >= text.length()) {
            return null;
        }
        int start = index;
        while (index < text.length()) {
            char c = text.charAt(index);
            if (c == '\n' || c == '\r') {
                String line = text.substring(start, index);
                index++;
                if (c == '\r' && index < text.length() && text.charAt(index) == '\n') {
                    index++;
                }
                return line;
            }
            index++;
        }
        return text.substring(start);
    }
}
