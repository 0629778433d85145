package com.spire.pdf.packages;

/**
 * Reads the chars of a string, one at a time, and takes back the last ones read, to be
 * read again.
 */
public class PushbackStringReader {
    private final String text;
    private int position;

    public PushbackStringReader(String text) {
        this.text = text;
    }

    /** The next char, or -1 at the end. */
    public int read() {
        return position < text.length() ? text.charAt(position++) : -1;
    }

    /** Takes the char back; the end (-1) is not a char and stays where it is. */
    public void unread(int c) {
        if (c != -1 && position > 0) {
            position--;
        }
    }
}
