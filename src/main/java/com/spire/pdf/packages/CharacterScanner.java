/*
 * Reads Unicode code points from a stack of character sources, so text added by pushInput is read
 * first and reading falls back to the saved source when that text ends. One code point of
 * lookahead is kept in currentChar and hasPeeked: peekCodePoint fills it and readCodePoint
 * consumes it. expect and expectString build on readCodePoint to demand exact input. Line, column
 * and source name always come from the source being read at that moment.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

public class CharacterScanner
{
    private CharStreamBuffer currentInput;
    private Stack inputStack = new Stack();
    private int currentChar;
    private boolean hasPeeked;
    private boolean ignoreCase = true;

    public CharacterScanner(ByteReader2 reader, String source)
    {
        this(reader, source, 1, 0);
    }

    public CharacterScanner(ByteReader2 reader, String source, int startLine, int startColumn)
    {
        this.currentInput = new CharStreamBuffer(reader, source, false, startLine, startColumn);
    }

    private MalformedError newError(String message)
    {
        return new MalformedError(message, null, this.getColumn(), this.getLine());
    }

    private int readRawChar()
    {
        int c = this.currentInput.read();
        // A negative read means the current source is exhausted. Stacked sources are resumed in
        // last-pushed-first order until one yields a character or none are left.
        while (c < 0 && this.inputStack.size() > 0)
        {
            Object top = this.inputStack.pop();
            this.currentInput = (top instanceof CharStreamBuffer) ? (CharStreamBuffer) top : null;
            c = this.currentInput.read();
        }
        return c;
    }

    public void close()
    {
        while (this.inputStack.size() > 0)
        {
            CharStreamBuffer reader = (CharStreamBuffer) this.inputStack.pop();
            reader.close();
        }
        this.currentInput.close();
    }

    public void pushInput(SourceInput input)
    {
        this.inputStack.push(this.currentInput);
        this.currentInput = new CharStreamBuffer(
                new StringCharReader(input.getText()),
                input.getSourceName(), true, 1, 0);
    }

    public boolean hasPendingInput()
    {
        return this.inputStack.size() > 0;
    }

    public int peekCodePoint() {
        if (this.hasPeeked)
        {
            return this.currentChar;
        }

        this.currentChar = this.readRawChar();
        // combine a high surrogate with the following low surrogate
        if (this.currentChar >= 0xD800 && this.currentChar <= 0xDBFF)
        {
            // For example, 0xD83D followed by 0xDE00 gives 0x10000 + (0x3D << 10) = 0x1F400, plus
            // 0xDE00 - 0xDC00 = 0x200, for 0x1F600.
            this.currentChar = 0x10000 + ((this.currentChar - 0xD800) << 10);
            int low = this.readRawChar();
            if (low >= 0xDC00 && low <= 0xDFFF)
            {
                this.currentChar += low - 0xDC00;
            }
        }

        this.hasPeeked = true;
        return this.currentChar;
    }

    public void expect(int c)
    {
        // The mismatch error carries the line and column after the wrong code point has already
        // been consumed.
        int actual = this.readCodePoint();
        if (actual != c)
        {
            throw this.newError(StringUtils2.format(
                    CultureInfo.getCachedInvariant(),
                    CountingOutputStream2.decodeString(""),
                    (char) c, c, (char) actual, actual));
        }
    }

    public void expectString(String str)
    {
        for (int i = 0; i < str.length(); i++)
        {
            this.expect(str.charAt(i));
        }
    }

    public int getLine()
    {
        return this.currentInput.getLine();
    }

    public String getSource()
    {
        return this.currentInput.source;
    }

    public void setIgnoreCase(boolean ignoreCase)
    {
        this.ignoreCase = ignoreCase;
    }

    public boolean isIgnoreCase()
    {
        return this.ignoreCase;
    }

    public int getColumn()
    {
        return this.currentInput.getColumn();
    }

    public int readCodePoint()
    {
        int result = this.peekCodePoint();
        this.hasPeeked = false;
        return result;
    }
}
