package com.spire.pdf.packages;

/**
 * One input of a character scanner: a reader with the name of its source and the position
 * reached in it. The line is counted from the position the input starts at and goes up at each
 * line feed, which puts the column back to 1; every other character read moves the column on.
 * An input may be internal: text the scanner pushed itself (a replacement text) rather than a
 * source of the document.
 */
public class CharStreamBuffer {

    /** The name of the input's source. */
    public final String source;

    private final ByteReader2 reader;

    private final boolean internal;

    private int line;

    private int column;

    /**
     * Creates the input.
     *
     * @param reader the reader the characters come from
     * @param source the name of the input's source
     * @param internal whether the input is text the scanner pushed itself
     * @param line the line the input starts at
     * @param column the column the input starts at
     */
    public CharStreamBuffer(ByteReader2 reader, String source, boolean internal, int line, int column) {
        this.reader = reader;
        this.source = source;
        this.internal = internal;
        this.line = line;
        this.column = column;
    }

    /** Reads the next character, or returns -1 at the end of the input. */
    public int read() {
        int c = reader.readChar();
        if (c == '\n') {
            line++;
            column = 1;
        } else if (c >= 0) {
            column++;
        }
        return c;
    }

    /** The line of the last character read. */
    public int getLine() {
        return line;
    }

    /** The column of the last character read. */
    public int getColumn() {
        return column;
    }

    /** Closes the reader. */
    public void close() {
        reader.close();
    }
}
