package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the characters of a stream: UTF-16 where the stream starts with its byte order mark (a
 * UTF-8 mark is skipped) or with "<?" in UTF-16, else the encoding its XML declaration names, else
 * UTF-8. Nothing is read before the first character is asked for.
 */
public class InputSourceReader extends ByteReader2 {
    private final InputSource source;
    private Reader reader;
    private int peeked = -2;
    /** How many bytes at the start are looked at for a byte order mark or an XML declaration. */
    private static final int HEAD = 256;
    private static final Pattern ENCODING = Pattern.compile("\\sencoding\\s*=\\s*[\"']([A-Za-z][A-Za-z0-9._-]*)[\"']");

    public InputSourceReader(InputSource source) {
        if (source == null) {
            throw new NullValueException("source");
        }
        this.source = source;
    }

    private Reader reader() throws IOException {
        if (this.reader == null) {
            PushbackInputStream in = new PushbackInputStream(InputSource.toInputStream(this.source), HEAD);
            byte[] mark = new byte[HEAD];
            int n = 0;
            for (int read; n < HEAD && (read = in.read(mark, n, HEAD - n)) > 0; n += read) {
            }
            Charset charset = StandardCharsets.UTF_8;
            int skip = 0;
            if (n >= 2 && (mark[0] & 0xFF) == 0xFE && (mark[1] & 0xFF) == 0xFF) {
                charset = StandardCharsets.UTF_16BE;
                skip = 2;
            } else if (n >= 2 && (mark[0] & 0xFF) == 0xFF && (mark[1] & 0xFF) == 0xFE) {
                charset = StandardCharsets.UTF_16LE;
                skip = 2;
            } else if (n >= 3 && (mark[0] & 0xFF) == 0xEF && (mark[1] & 0xFF) == 0xBB && (mark[2] & 0xFF) == 0xBF) {
                skip = 3;
            } else if (n >= 4 && mark[0] == '<' && mark[1] == 0 && mark[2] == '?' && mark[3] == 0) {
                charset = StandardCharsets.UTF_16LE;
            } else if (n >= 4 && mark[0] == 0 && mark[1] == '<' && mark[2] == 0 && mark[3] == '?') {
                charset = StandardCharsets.UTF_16BE;
            } else {
                charset = declaredCharset(new String(mark, 0, n, StandardCharsets.ISO_8859_1));
            }
            if (n > skip) {
                in.unread(mark, skip, n - skip);
            }
            this.reader = new InputStreamReader(in, charset);
        }
        return this.reader;
    }

    /** The encoding that the XML declaration at the start of the text names, else UTF-8 (XML 1.0, 4.3.3). */
    private static Charset declaredCharset(String head) {
        int end = head.startsWith("<?xml") ? head.indexOf("?>") : -1;
        Matcher encoding = ENCODING.matcher(end < 0 ? "" : head.substring(0, end));
        try {
            Charset named = encoding.find() ? Charset.forName(encoding.group(1)) : StandardCharsets.UTF_8;
            // a name the declaration's own bytes don't read as in (a UTF-16 name on single bytes) is not taken (XML 1.0, F)
            return new String(head.getBytes(StandardCharsets.ISO_8859_1), named).startsWith("<?xml") ? named : StandardCharsets.UTF_8;
        } catch (IllegalArgumentException e) {
            return StandardCharsets.UTF_8;
        }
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
