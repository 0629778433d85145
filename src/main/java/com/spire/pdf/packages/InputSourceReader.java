package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads the characters of a stream: UTF-8, or UTF-16 where the stream starts with its byte
 * order mark (a UTF-8 mark is skipped). Nothing is read before the first character is asked for.
 */
public class InputSourceReader extends ByteReader2 {
    private final InputSource source;
    private Reader reader;
    private int peeked = -2;

    public InputSourceReader(InputSource source) {
        if (source == null) {
            throw new NullValueException("source");
        }
        this.source = source;
    }

    private Reader reader() throws IOException {
        if (this.reader == null) {
            PushbackInputStream in = new PushbackInputStream(InputSource.toInputStream(this.source), 3);
            byte[] mark = new byte[3];
            int n = in.read(mark, 0, 3);
            Charset charset = StandardCharsets.UTF_8;
            int skip = 0;
            if (n >= 2 && (mark[0] & 0xFF) == 0xFE && (mark[1] & 0xFF) == 0xFF) {
                charset = StandardCharsets.UTF_16BE;
                skip = 2;
            } else if (n >= 2 && (mark[0] & 0xFF) == 0xFF && (mark[1] & 0xFF) == 0xFE) {
                charset = StandardCharsets.UTF_16LE;
                skip = 2;
            } else if (n == 3 && (mark[0] & 0xFF) == 0xEF && (mark[1] & 0xFF) == 0xBB && (mark[2] & 0xFF) == 0xBF) {
                skip = 3;
            }
            if (n > skip) {
                in.unread(mark, skip, n - skip);
            }
            this.reader = new InputStreamReader(in, charset);
        }
        return this.reader;
    }

    @Override
    public int readChar() {
        if (this.peeked != -2) {
            int c = this.peeked;
            this.peeked = -2;
            return c;
        }
        try {
            return reader().read();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public int peekChar() {
        if (this.peeked == -2) {
            this.peeked = readChar();
        }
        return this.peeked;
    }

    @Override
    public void release(boolean release) {
        this.source.close();
        super.release(release);
    }
}
