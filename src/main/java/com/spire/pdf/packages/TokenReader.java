package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class TokenReader
{
    private char readChar()
        throws IOException
    {
        int i = input.read();
        if(i < 0)
            throw new IOException(EncodedMessages.decodeString(""));
        else
            return (char)i;
    }

    public String readToken()
        throws IOException
    {
        char c;
        for(c = readNonComment(); Character.isWhitespace(c); c = readNonComment());
        StringBuffer stringbuffer = new StringBuffer();
        for(; !Character.isWhitespace(c); c = readNonComment())
            stringbuffer.append(c);

        return stringbuffer.toString();
    }

    // Skips a '#' comment up to the line end
    public char readNonComment()
        throws IOException
    {
        char c = readChar();
        if(c == '#')
        {
            while(c != '\n' && c != '\r') 
                c = readChar();
        }
        return c;
    }

    public TokenReader(InputStream stream)
    {
        position = 0;
        input = stream;
    }

    public int position;
    private final InputStream input;

    /** The style tokens of a value's text. */
    public static TextRunEnumerator tokenize(String text)
    {
        return new TextRunEnumerator(new TokenEnumerator(text));
    }

    /**
     * The text of a string token: its quotes taken off and its escapes read (a backslash before
     * a line break drops both, before up to six hex digits gives that character and one space
     * after them, before any other character gives the character).
     */
    public static String readString(Token3 token)
    {
        String value = token.getValue();
        int end = value.length();
        int start = 0;
        if (end > 0 && (value.charAt(0) == '"' || value.charAt(0) == '\'')) {
            start = 1;
            if (end > 1 && value.charAt(end - 1) == value.charAt(0)) {
                end--;
            }
        }
        StringBuilder text = new StringBuilder(end - start);
        int i = start;
        while (i < end) {
            char c = value.charAt(i++);
            if (c != '\\' || i >= end) {
                text.append(c);
                continue;
            }
            char next = value.charAt(i);
            if (next == '\n' || next == '\f') {
                i++;
            } else if (next == '\r') {
                i++;
                if (i < end && value.charAt(i) == '\n') {
                    i++;
                }
            } else if (Character.digit(next, 16) >= 0) {
                int code = 0;
                int digits = 0;
                while (i < end && digits < 6 && Character.digit(value.charAt(i), 16) >= 0) {
                    code = code * 16 + Character.digit(value.charAt(i), 16);
                    i++;
                    digits++;
                }
                text.appendCodePoint(code);
                if (i < end && Character.isWhitespace(value.charAt(i))) {
                    i++;
                }
            } else {
                text.append(next);
                i++;
            }
        }
        return text.toString();
    }
}
