package com.spire.pdf.packages;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Writes text to a file, encoding it with a code page (UTF-8 by default),
 * either replacing the file or adding to its end.
 */
public class CharStreamWriter {

    private final Writer writer;
    private boolean autoFlush;

    public CharStreamWriter(String path) {
        this(path, false);
    }

    public CharStreamWriter(String path, boolean append) {
        this(path, append, CodePageEncoding.utf8Replacement());
    }

    public CharStreamWriter(String path, boolean append, CodePageEncoding encoding) {
        try {
            this.writer = new OutputStreamWriter(new FileOutputStream(path, append),
                    CodePageEncoding.toJavaCharset(encoding));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public CharStreamWriter(InputSource stream) {
        this(stream, CodePageEncoding.utf8Replacement());
    }

    /** Writes the text, encoded, to the stream. */
    public CharStreamWriter(final InputSource stream, CodePageEncoding encoding) {
        this.writer = new OutputStreamWriter(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                stream.writeByte((byte) b);
            }

            @Override
            public void write(byte[] buffer, int offset, int count) {
                stream.write(buffer, offset, count);
            }

            @Override
            public void flush() {
                stream.flush();
            }
        }, CodePageEncoding.toJavaCharset(encoding));
    }

    /** With auto-flush on, every write goes to the file at once. */
    public void setAutoFlush(boolean autoFlush) {
        this.autoFlush = autoFlush;
    }

    public void write(String text) {
        try {
            this.writer.write(text);
            if (this.autoFlush) {
                this.writer.flush();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeLine(String text) {
        write(text + System.lineSeparator());
    }

    /** Writes the format with the value put in its place. */
    public void writeEntry(String format, Object value) {
        write(StringUtils2.format(format, value));
    }

    public void flush() {
        try {
            this.writer.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes out what is left and closes the file. */
    public void dispose() {
        try {
            this.writer.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
