package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

/**
 * 
 * Enumerator class to enumerate the tokens of a text.
 *
 */
@Marker
public class StringTokenEnumerator implements IEnumerator
{

    private int offset;
    private int tokenStart;
    private int position;
    private String text;
    private String currentToken;

    public StringTokenEnumerator(String text, int offset)
    {
        position = -1;
        this.offset = offset;
        this.text = StringUtils2.substringFrom(text, offset);
        currentToken = null;
    }

    /**
     * The current token.
     * 
     * @return The token.
     */
    public String getToken()
    {
        if (currentToken == null)
            throw new InvalidStateException();
        return currentToken;
    }

    /**
     * The starting index of the current token.
     * 
     * @return The token starting index.
     */
    public int getTokenIndex()
    {
        if (currentToken == null)
            throw new InvalidStateException();
        return tokenStart + offset;
    }

    /**
     * Moves to the next token.
     * 
     * @return <code>true</code> when a next token was obtained,
     *         <code>false</code> otherwise.
     */
    @Override
    public  boolean hasNext()
    {
        tokenStart = position + 1;
        boolean result;
        if (tokenStart < text.length())
        {
            result = true;
            currentToken = Tokens.readToken(text, tokenStart);
            position = position + currentToken.length();
        }
        else
        {
            currentToken = null;
            result = false;
        }
        return result;
    }

    @Override
    public Object next()
    {
        if (currentToken == null)
            throw new InvalidStateException();
        return currentToken;
    }

    @Override
    public void remove()
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void reset()
    {
        currentToken = null;
        position = -1;
    }

}
