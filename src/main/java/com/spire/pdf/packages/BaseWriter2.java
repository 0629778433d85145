package com.spire.pdf.packages;

/**
 * A writer of text, one character at a time at the bottom: a subclass gives the writing of
 * one character (under either of its names) and its encoding; everything else here (strings,
 * values, formats, line ends) is written through that.
 * A format is a composite format as {@link StringUtils2#format} reads it ("{0}" and so on).
 */
public abstract class BaseWriter2 {

    /** The text that ends a line. */
    protected String newLineText = System.lineSeparator();

    /** Writes one character; a subclass gives this or {@link #writeChar(char)}. */
    public void write(char value) {
        writeChar(value);
    }

    public void writeChar(char value) {
        write(value);
    }

    /** Writes {@code count} characters of {@code buffer} from {@code index}. */
    public void write(char[] buffer, int index, int count) {
        for (int i = index; i < index + count; i++) {
            write(buffer[i]);
        }
    }

    public void writeChars(char[] buffer, int index, int count) {
        write(buffer, index, count);
    }

    public void writeCharRange(char[] buffer, int index, int count) {
        write(buffer, index, count);
    }

    public void writeCharArrayRange(char[] buffer, int index, int count) {
        write(buffer, index, count);
    }

    public void write(char[] buffer) {
        if (buffer != null) {
            write(buffer, 0, buffer.length);
        }
    }

    public void writeChars(char[] buffer) {
        write(buffer);
    }

    public void write(String value) {
        if (value != null) {
            write(value.toCharArray(), 0, value.length());
        }
    }

    public void writeString(String value) {
        write(value);
    }

    public void newLine() {
        write(newLineText);
    }

    public void writeLine(String value) {
        write(value);
        newLine();
    }

    public void writeCharArrayLine(char[] buffer) {
        write(buffer);
        newLine();
    }

    public void writeBoolean(boolean value) {
        write(String.valueOf(value));
    }

    public void writeInt(int value) {
        write(String.valueOf(value));
    }

    public void writeLong(long value) {
        write(String.valueOf(value));
    }

    public void writeFloat(float value) {
        write(String.valueOf(value));
    }

    public void writeDouble(double value) {
        write(String.valueOf(value));
    }

    /** Writes the text of a value (nothing for null). */
    public void writeValue(Object value) {
        if (value != null) {
            write(value.toString());
        }
    }

    /** Writes the text of a value and ends the line. */
    public void writeObject(Object value) {
        writeValue(value);
        newLine();
    }

    public void appendChar(char value) {
        write(value);
        newLine();
    }

    public void appendBoolean(boolean value) {
        writeBoolean(value);
        newLine();
    }

    public void appendInt(int value) {
        writeInt(value);
        newLine();
    }

    public void appendLong(long value) {
        writeLong(value);
        newLine();
    }

    public void appendFloat(float value) {
        writeFloat(value);
        newLine();
    }

    public void appendDouble(double value) {
        writeDouble(value);
        newLine();
    }

    public void writeFormatPair(String format, Object arg0) {
        write(StringUtils2.format(format, arg0));
    }

    public void writeFormatPairLine(String format, Object arg0) {
        writeLine(StringUtils2.format(format, arg0));
    }

    public void writeFormatTriple(String format, Object arg0, Object arg1) {
        write(StringUtils2.format(format, arg0, arg1));
    }

    public void writeFormatTriple2(String format, Object arg0, Object arg1) {
        writeLine(StringUtils2.format(format, arg0, arg1));
    }

    public void writeFormatQuad(String format, Object arg0, Object arg1, Object arg2) {
        write(StringUtils2.format(format, arg0, arg1, arg2));
    }

    public void appendFormatQuad(String format, Object arg0, Object arg1, Object arg2) {
        writeLine(StringUtils2.format(format, arg0, arg1, arg2));
    }

    /** Writes the format with its arguments put in, and ends the line. */
    public void writeFormatted(String format, Object[] args) {
        writeLine(StringUtils2.format(format, args));
    }

    /** Writes the format with its arguments put in. */
    public void writeLineFormatted(String format, Object[] args) {
        write(StringUtils2.format(format, args));
    }

    /** The encoding the text goes out in; a subclass gives this or {@link #getEncoder()}. */
    public CodePageEncoding getEncoding() {
        return getEncoder();
    }

    public CodePageEncoding getEncoder() {
        return getEncoding();
    }

    /** Writes out what is held back; this base holds nothing back. */
    public void flush() {
    }

    /** Frees what the writer holds; {@code disposing} is true when called through close or dispose. */
    public void closeStream(boolean disposing) {
    }

    public void close() {
        closeStream(true);
    }

    public void dispose() {
        closeStream(true);
    }

    /** A writer that hands all it is given to {@code target}, one caller at a time. */
    public static BaseWriter2 wrap(final CharStreamWriter target) {
        return new BaseWriter2() {
            @Override
            public synchronized void write(char value) {
                target.write(String.valueOf(value));
            }

            @Override
            public synchronized void write(String value) {
                if (value != null) {
                    target.write(value);
                }
            }

            @Override
            public synchronized void write(char[] buffer, int index, int count) {
                target.write(new String(buffer, index, count));
            }

            /** The target does not tell its encoding; the console streams it wraps use the default one. */
            @Override
            public CodePageEncoding getEncoding() {
                return CodePageEncoding.defaultCharset();
            }

            @Override
            public synchronized void flush() {
                target.flush();
            }

            @Override
            public synchronized void closeStream(boolean disposing) {
                target.dispose();
            }
        };
    }
}
