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
}
