package com.spire.pdf.packages;

/**
 * Retrieves tokens from a byte buffer and interprets them.
 */
public class PdfTokenizer2
{
     //Constants

    /**
     * Character sequences looked up by isSkippable.
     */
    public static String[] QUOTES = new String[] {"", "'", "", "\""};

     //Fields

    /**
     * The parsed data.
     */
    private byte[] data;

    /**
     * The position (data index) currently being read.
     */
    private int position;

    /**
     * The buffer currently being filled
     */
    private StringBuilder buffer;

    /**
     * The character most recently read
     */
    private char current;

    /**
     * The next character to be read
     */
    private char next;

    /**
     * The type of the current token
     */
    private TokenType tokenType;


     //Constructors

    /**
     * Initializes the reader over the given data.
     *
     * @param data The data to parse.
     */
    public PdfTokenizer2(byte[] data)
    {
        buffer = new StringBuilder();
        tokenType = TokenType.None;
        this.data = data;
    }


     //Operations
    /**
     * Reads a token enclosed in (possibly nested) angle brackets.
     *
     * @return Returns the angle bracket token type
     */
    private TokenType readAngleToken()
    {
        char c = consumeChar();
        for (int depth = 0; true; )
        {
            if (c == '<')
            {
                c = consumeChar();
                depth += 1;
            }
            else if (c == '>')
            {
                if (depth != 0)
                {
                    c = consumeChar();
                    depth -= 1;
                }
                else
                {
                    consumeChar();
                    return TokenType.Dictionary;
                }
            }
            else if (c == '\uffff') return TokenType.Dictionary;
            else c = consumeChar();
        }
    }

    /**
     * Appends the current character to buffer and reads the next one
     */
    private char consumeChar()
    {
        buffer.append(current);
        return readNextChar();
    }

    /**
     * Checks whether the next character, or the two characters following
     * an optional whitespace, match one of the QUOTES entries.
     */
    private boolean isSkippable()
    {
        char c = next;
        if (ArrayUtils4.indexOfObjectRange(QUOTES, Character.toString(c), 0, QUOTES.length) < 0)
        {
            int n = 0;
            if (isWhitespace(c))
            {
                c = (char) (this.data[position] & 0xff);
                n = 1;
            }
            String prefix = StringUtils2.concat2(Character.toString(c), Character.toString((char) (this.data[n + position] & 0xff)));
            return ArrayUtils4.indexOfObjectRange(QUOTES, prefix, 0, QUOTES.length) >= 0;
        }
        return true;
    }

    /**
     * Reads the next array.
     *
     * @return Returns the array token type
     */
    private TokenType readArray()
    {
        clearBuffer();
        // Remember the opening character
        char prv;
        if (current == '(')
            prv = current;
        else
            prv = current;
        char c = consumeChar();
        while (true)
        {
          if ( prv == '(' )
          {
              String text = this.readLiteralString(c);
              NBc.appendIfNotNull(buffer, text);
              readNextChar();
          }
          else
          {
              if ( c == '(' )
              {
                  String text = this.readLiteralString(consumeChar());
                  NBc.appendIfNotNull(buffer, text);
                  c = readNextChar();
                  continue;
              }
              if ( c == ']' )
                  consumeChar();
              else if ( c != '\uffff' )
              {
                  c = consumeChar();
                  continue;
              }
          }
          return TokenType.Array;
        }
    }

    /**
     * Reads a literal string
     *
     * @param start The first character of the string
     * @return Returns the literal string
     */
    private String readLiteralString(char start)
    {
        String literal = "";
        for (int n = 0; true; )
        {
          if (start == '\\')
          {
              literal = StringUtils2.concat2(StringUtils2.concat2(literal, Character.toString(start)), Character.toString(readNextChar()));
              start = readNextChar();
          }
          else if (start == '(')
          {
              String str = Character.toString(start);
              n += 1;
              literal = StringUtils2.concat2(literal, str);
              start = readNextChar();
          }
          else if (start == ')' && n != 0)
          {
              literal = StringUtils2.concat2(literal, Character.toString(start));
              n -= 1;
              start = readNextChar();
          }
          else if (start == ')' && n == 0)
          {
              literal = StringUtils2.concat2(literal, Character.toString(start));
              return literal;
          }
          else if (start == '\uffff') return literal;
          else
          {
              literal = StringUtils2.concat2(literal, Character.toString(start));
              start = readNextChar();
          }
        }
    }

    /**
     * Advances reader until the first non-whitespace character is encountered.
     */
    private char skipWhitespace()
    {
        while (current != '\uffff')
        {
            switch (current)
            {
                case '\0':
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                case '\u007f': readNextChar(); continue;
                default:       return current;
            }
        }
        return current;
    }

    /**
     * Reads a number.
     *
     * @return Returns the number token type
     */
    private TokenType readNumber()
    {
        char c  = current;
        switch (c)
        {
            case '+':
            case '-':
                buffer.append(current);
                c = readNextChar();
        }
        for ( ; true; c = readNextChar())
            if (Character.isDigit(c)) buffer.append(current);
            else if (c == '.') buffer.append(current);
            else return TokenType.Number;
    }

    /**
     * Reads the next name
     *
     * @return Returns the name type
     */
    private TokenType readName()
    {
        clearBuffer();
        for (char c = consumeChar(); true; c = consumeChar())
          if ( isWhitespace(c) ) return TokenType.Name;
          else if ( isDelimiter(c) ) return TokenType.Name;
    }

    /**
     * Determines if the given char is a delimiter
     */
    private boolean isDelimiter(char value)
    {
        switch (value)
        {
            case '%':
            case '/':
            case '[':
            case ']':
            case '<':
            case '>':
            case '(':
            case ')': return true;
            default:   return false;
        }
    }

    /**
     * Empties the token buffer.
     */
    private void clearBuffer()
    {
        buffer.setLength(0);
    }

    /**
     * Reads the next keyword.
     *
     * @return Returns the token type.
     */
    private TokenType readKeyword()
    {
        clearBuffer();
        for (char c = current; isKeywordChar(c); c = consumeChar()) ;
        return TokenType.Keyword;
    }

    /**
     * Determines if given char is a letter, a quote or an asterisk.
     */
    private boolean isKeywordChar(char value)
    {
        boolean result = true;
        if (!Character.isLetter(value))
        {
            switch (value)
            {
                case '\"':
                case '\'':
                case '*':
                    break;
                default:
                    result = false;
                    break;
            }
        }
        return result;
    }

    /**
     * Reads till the end of line as comment
     *
     * @return Returns the comment token type
     */
    private TokenType readComment()
    {
        clearBuffer();
        char c;
        do
        {
            c = consumeChar();
        } while (c != '\n' && c != '\uffff');
        return TokenType.Comment;
    }

    /**
     * The characters that are identified as whitespace
     */
    private boolean isWhitespace(char value)
    {
        switch (value)
        {
            case ' ':
            case '\0':
            case '\f':
            case '\n':
            case '\r':
            case '\t': return true;
            default:   return false;
        }
    }

    //
    // Internal Properties
    //

    /**
     * Sets the position (data index) that the reader is currently at
     */
    public void setPosition(int value)
    {
        this.position = value;
    }

    /**
     * Gets the type of the current token
     */
    public TokenType getTokenType()
    {
        return tokenType;
    }

    /**
     * Gets the raw data
     */
    public byte[] getData()
    {
        return data;
    }

    /**
     * Gets the next character in the stream
     */
    public char getNext()
    {
        return next;
    }

    //
    // Public Properties
    //

    /**
     * Gets the StringBuilder for the current token
     */
    public StringBuilder getBuffer()
    {
        return buffer;
    }

    //
    // Public Methods
    //

    /**
     * Reads the next token.
     *
     * @return The type of the next token.
     */
    public TokenType nextToken()
    {
        TokenType tt = TokenType.None;
        clearBuffer();
        char c = skipWhitespace();
        switch (c)
        {
            case '/':
                tt = readName();
                return (tokenType = tt);
            case '.':
            case '+':
            case '-':
                tt = readNumber();
                return (tokenType = tt);
            case '\'':
            case '\"':
                tt = readKeyword();
                return (tokenType = tt);
            case '%':
                tt = readComment();
                return (tokenType = tt);
            case '[':
            case '(':
                tt = readArray();
                return (tokenType = tt);
            case '<':
                tt = readAngleToken();
                return (tokenType = tt);
            default:
                if (Character.isDigit(c))
                {
                    tt = readNumber();
                    return (tokenType = tt);
                }
                if (Character.isLetter(c))
                {
                    tt = readKeyword();
                    return (tokenType = tt);
                }
                if (c == '\uffff')
                {
                    tt = TokenType.Eof;
                    return (tokenType = tt);
                }
                readNextChar();
                return TokenType.None;
        }
    }

    /**
     * Gets the position that the reader is currently at
     */
    public int getPosition()
    {
        return position;
    }

    /**
     * Gets the current character
     */
    public char getCurrent()
    {
        return current;
    }

    /**
     * Reads and returns the next character
     */
    public char readNextChar()
    {
        if (this.data.length <= position)
        {
            next = '\uffff';
            current = next;
        }
        else
        {
            current = next;
            next = (char) (this.data[position++] & 0xff);
        }
        return current;
    }

    /**
     * Sets the current character
     */
    public void setCurrent(char value)
    {
        this.current = value;
    }

    /**
     * Sets the next character in the stream
     */
    public void setNext(char value)
    {
        this.next = value;
    }


}
