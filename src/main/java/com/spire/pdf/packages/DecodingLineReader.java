package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;

/**
 * Reads text from a stream or a file, decoding its bytes with an encoding: a
 * char at a time (with a look at the next one), a line at a time, or all of
 * the rest. As .NET's StreamReader, a byte order mark at the start (UTF-8,
 * UTF-16 or UTF-32 in either order) names the encoding instead and is skipped.
 */
public class DecodingLineReader extends ByteReader2 {

    private final InputSource source;
    private final CodePageEncoding charset;
    private final Reader reader;
    /** The byte order marks .NET's StreamReader knows, and their encodings, each mark before any it starts with. */
    private static final byte[][] MARKS = { {0, 0, (byte) 0xFE, (byte) 0xFF}, {(byte) 0xFF, (byte) 0xFE, 0, 0},
            {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, {(byte) 0xFE, (byte) 0xFF}, {(byte) 0xFF, (byte) 0xFE} };
    private static final String[] MARKED = { "UTF-32BE", "UTF-32LE", "UTF-8", "UTF-16BE", "UTF-16LE" };
    /** The char read ahead by peekChar, or NONE. */
    private int lookahead = NONE;
    private static final int NONE = -2;

    public DecodingLineReader(InputSource source) {
        this(source, CodePageEncoding.defaultCharset());
    }

    public DecodingLineReader(InputSource source, CodePageEncoding charset) {
        this.source = source;
        this.charset = charset;
        this.reader = new Reader() {
            private Reader decoder;

            @Override
            public int read(char[] buffer, int offset, int length) throws IOException {
                if (this.decoder == null) {
                    this.decoder = decoder(new PushbackInputStream(new SourceInput(source), 4),
                            CodePageEncoding.toJavaCharset(charset));
                }
                return this.decoder.read(buffer, offset, length);
            }

            @Override
            public void close() throws IOException {
                if (this.decoder != null) {
                    this.decoder.close();
                } else {
                    source.close();
                }
            }
        };
    }

    /** A reader of the stream in the encoding its byte order mark names, past the mark; else in the given one. */
    private static Reader decoder(PushbackInputStream in, java.nio.charset.Charset charset) throws IOException {
        byte[] head = new byte[4];
        int n = 0;
        while (startsMark(head, n, false) >= 0 && in.read(head, n, 1) > 0) {
            n++;
        }
        int mark = startsMark(head, n, true);
        if (mark >= 0) {
            charset = java.nio.charset.Charset.forName(MARKED[mark]);
        }
        int skip = mark < 0 ? 0 : MARKS[mark].length;
        in.unread(head, skip, n - skip);
        return new InputStreamReader(in, charset);
    }

    /** The first mark that is the n bytes of head (whole), or that they begin and that goes on past them; else -1. */
    private static int startsMark(byte[] head, int n, boolean whole) {
        for (int i = 0; i < MARKS.length; i++) {
            int k = 0;
            while (k < n && k < MARKS[i].length && MARKS[i][k] == head[k]) {
                k++;
            }
            if (whole ? k == MARKS[i].length : k == n && n < MARKS[i].length) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the lines of the characters a text reader gives, already decoded; the charset is the
     * one they were decoded with. The reader has no byte source of its own.
     */
    public DecodingLineReader(final ByteReader2 text, CodePageEncoding charset) {
        this.source = null;
        this.charset = charset;
        this.reader = new Reader() {
            @Override
            public int read(char[] buffer, int offset, int length) {
                int count = text.read(buffer, offset, length);
                return count == 0 && length > 0 ? -1 : count;
            }

            @Override
            public void close() {
                text.close();
            }
        };
    }

    public DecodingLineReader(String path) {
        this(path, CodePageEncoding.defaultCharset());
    }

    public DecodingLineReader(String path, CodePageEncoding charset) {
        this(new FileStream(path, false, false), charset);
    }

    public InputSource getSource() {
        return this.source;
    }

    public CodePageEncoding getCharset() {
        return this.charset;
    }

    /** The next char without taking it, or -1 at the end. */
    public int peekChar() {
        if (this.lookahead == NONE) {
            this.lookahead = next();
        }
        return this.lookahead;
    }

    /** Takes the next char, or -1 at the end. */
    public int readChar() {
        if (this.lookahead != NONE) {
            int c = this.lookahead;
            this.lookahead = NONE;
            return c;
        }
        return next();
    }

    private int next() {
        try {
            return this.reader.read();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean atEnd() {
        return peekChar() == -1;
    }

    /** The next line without its line end (\n, \r or \r\n), or null at the end. */
    public String readLine() {
        int c = readChar();
        if (c == -1) {
            return null;
        }
        StringBuilder line = new StringBuilder();
        while (c != -1 && c != '\n' && c != '\r') {
            line.append((char) c);
            c = readChar();
        }
        if (c == '\r' && peekChar() == '\n') {
            readChar();
        }
        return line.toString();
    }

    /** All the text left. */
    public String readAll() {
        StringBuilder text = new StringBuilder();
        int c;
        while ((c = readChar()) != -1) {
            text.append((char) c);
        }
        return text.toString();
    }

    public void closeReader() {
        try {
            this.reader.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void close() {
        closeReader();
    }

    public void dispose() {
        closeReader();
    }

    /** The source's bytes as a java.io stream; closing it lets the source go. */
    private static final class SourceInput extends InputStream {
        private final InputSource source;

        SourceInput(InputSource source) {
            this.source = source;
        }

        @Override
        public int read() {
            return this.source.readByte();
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            if (count == 0) {
                return 0;
            }
            int n = this.source.read(buffer, offset, count);
            return n <= 0 ? -1 : n;
        }

        @Override
        public void close() {
            this.source.close();
        }
    }
}
