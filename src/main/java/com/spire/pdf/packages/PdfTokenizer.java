package com.spire.pdf.packages;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a PDF (or FDF) file from its source at a position that can be moved: its tokens (a
 * comment, string, name, number, keyword or delimiter such as "<<" or "["), its lines, and where
 * keywords stand in it.
 */
public class PdfTokenizer {
    private static final int BLOCK = 64 * 1024;

    private final InputSource source;

    public PdfTokenizer(InputSource source) {
        this.source = source;
    }

    /** The source as a stream, read from the current position. */
    public InputStream getStream() {
        return source.openInputStream();
    }

    public long getPosition() {
        return source.getPosition();
    }

    public void setPosition(long position) {
        source.setPosition(position);
    }

    public void setPosition(int position) {
        source.setPosition(position);
    }

    /** Moves to the offset from the start (0), the current position (1) or the end (2). */
    public long readFrom(long offset, int origin) {
        return source.readFrom(offset, origin);
    }

    public long skipTo(long position) {
        source.setPosition(position);
        return position;
    }

    /** The next token, or "" at the end. */
    public String nextToken() {
        int c = read();
        while (c >= 0 && isWhitespace(c)) {
            c = read();
        }
        if (c < 0) {
            return "";
        }
        StringBuilder token = new StringBuilder();
        token.append((char) c);
        switch (c) {
            case '%':
                for (c = read(); c >= 0 && c != '\n' && c != '\r'; c = read()) {
                    token.append((char) c);
                }
                return token.toString();
            case '(': {
                int depth = 1;
                while (depth > 0 && (c = read()) >= 0) {
                    token.append((char) c);
                    if (c == '\\') {
                        c = read();
                        if (c >= 0) {
                            token.append((char) c);
                        }
                    } else if (c == '(') {
                        depth++;
                    } else if (c == ')') {
                        depth--;
                    }
                }
                return token.toString();
            }
            case '<':
                c = read();
                if (c == '<') {
                    return "<<";
                }
                while (c >= 0 && c != '>') {
                    token.append((char) c);
                    c = read();
                }
                return token.append('>').toString();
            case '>':
                c = read();
                if (c == '>') {
                    return ">>";
                }
                unread(c);
                return ">";
            case '[':
            case ']':
            case '{':
            case '}':
            case ')':
                return token.toString();
            default:
                for (c = read(); c >= 0 && !isWhitespace(c) && !isDelimiter(c); c = read()) {
                    token.append((char) c);
                }
                unread(c);
                return token.toString();
        }
    }

    public String readToken() {
        return nextToken();
    }

    /** The rest of the current line, without its end; null at the end of the source. */
    public String readLine() {
        int c = read();
        if (c < 0) {
            return null;
        }
        StringBuilder line = new StringBuilder();
        while (c >= 0 && c != '\n' && c != '\r') {
            line.append((char) c);
            c = read();
        }
        if (c == '\r') {
            int next = read();
            if (next != '\n') {
                unread(next);
            }
        }
        return line.toString();
    }

    /**
     * Moves to where the keyword next starts, from the current position, and gives that
     * position; -1 (not moving) where it does not occur again.
     */
    public long findStart(String keyword) {
        long found = search(keyword.getBytes(StandardCharsets.ISO_8859_1), source.getPosition(), false);
        if (found >= 0) {
            source.setPosition(found);
        }
        return found;
    }

    /**
     * Moves past where the keyword last occurs before the current position and the end of line
     * that follows it (as stream data starts after "stream" and its end of line, where the parser
     * stands when it measures a stream without a length), and gives that position; -1 (not
     * moving) where the keyword does not occur before.
     */
    public long findEnd(String keyword) {
        byte[] pattern = keyword.getBytes(StandardCharsets.ISO_8859_1);
        byte[] candidate = new byte[pattern.length];
        long position = source.getPosition();
        long found = position - pattern.length;
        for (; found >= 0; found--) {
            source.setPosition(found);
            if (readFully(candidate, candidate.length) == candidate.length && matches(candidate, 0, pattern)) {
                break;
            }
        }
        if (found < 0) {
            source.setPosition(position);
            return -1;
        }
        source.setPosition(found + keyword.length());
        int c = read();
        if (c == '\r') {
            c = read();
        }
        if (c != '\n') {
            unread(c);
        }
        return source.getPosition();
    }

    /** Where the keyword first occurs in the source, or -1. */
    public long indexOfKeyword(String keyword) {
        long position = source.getPosition();
        long found = search(keyword.getBytes(StandardCharsets.ISO_8859_1), 0, false);
        source.setPosition(position);
        return found;
    }

    /** Where the keyword, or else the other keyword, last occurs in the source, or -1. */
    public long lastIndexOfKeyword(String keyword, String other) {
        long position = source.getPosition();
        long found = search(keyword.getBytes(StandardCharsets.ISO_8859_1), 0, true);
        if (found < 0 && other != null && other.length() > 0) {
            found = search(other.getBytes(StandardCharsets.ISO_8859_1), 0, true);
        }
        source.setPosition(position);
        return found;
    }

    public void close() {
        source.close();
    }

    public void dispose() {
        close();
    }

    /** The first (or last) place from {@code from} on where the bytes occur, or -1. */
    private long search(byte[] pattern, long from, boolean last) {
        if (pattern.length == 0) {
            return -1;
        }
        long result = -1;
        long length = source.getSize();
        byte[] block = new byte[BLOCK + pattern.length];
        long start = from;
        while (start < length) {
            source.setPosition(start);
            int count = readFully(block, (int) Math.min(block.length, length - start));
            for (int i = 0; i + pattern.length <= count; i++) {
                if (matches(block, i, pattern)) {
                    result = start + i;
                    if (!last) {
                        return result;
                    }
                }
            }
            if (count < block.length) {
                break;
            }
            start += BLOCK;
        }
        return result;
    }

    private static boolean matches(byte[] block, int offset, byte[] pattern) {
        for (int j = 0; j < pattern.length; j++) {
            if (block[offset + j] != pattern[j]) {
                return false;
            }
        }
        return true;
    }

    private int readFully(byte[] buffer, int count) {
        int done = 0;
        while (done < count) {
            int read = source.read(buffer, done, count - done);
            if (read <= 0) {
                break;
            }
            done += read;
        }
        return done;
    }

    private int read() {
        byte[] one = new byte[1];
        return source.read(one, 0, 1) <= 0 ? -1 : one[0] & 0xff;
    }

    /** Steps back over a byte read, unless the end had been reached. */
    private void unread(int c) {
        if (c >= 0) {
            source.setPosition(source.getPosition() - 1);
        }
    }

    private static boolean isWhitespace(int c) {
        return c == 0 || c == 9 || c == 10 || c == 12 || c == 13 || c == 32;
    }

    private static boolean isDelimiter(int c) {
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']'
                || c == '{' || c == '}' || c == '/' || c == '%';
    }
}
