/*
 * Splits a character stream into tokens: a 256-slot class table decides whether each char starts a
 * word, number, quoted string, comment, whitespace or an ordinary single-char token. Each
 * constructor picks one source; a string reader is buffered in full first. Every read and pushback
 * goes through readChar and unreadChar. Callers adjust the table with the set methods, call
 * nextToken repeatedly, and read tokenType, numberValue and stringValue; pushBackToken makes the
 * next call replay the last token. getLineNumber reports lines counted from CR, LF or CRLF.
 */
package com.spire.pdf.packages;

public class PdfTokenizer3
{
    /**
     * Each table slot holds exactly one of these values, so they are compared with == and never
     * masked.
     */
    private static final byte CT_ORDINARY = (byte) 0x00;
    private static final byte CT_WORD = (byte) 0x01;
    private static final byte CT_WHITESPACE = (byte) 0x02;
    private static final byte CT_COMMENT = (byte) 0x04;
    private static final byte CT_QUOTE = (byte) 0x08;
    private static final byte CT_NUMERIC = (byte) 0x10;

    /**
     * Ordinary and quote chars come back as their own char code, so the special types are
     * negative, except end-of-line, which equals '\n' (10).
     */
    public static final int TOKEN_EOF = -1;
    public static final int TOKEN_EOL = '\n';
    public static final int TOKEN_NUMBER = -2;
    public static final int TOKEN_WORD = -3;
    /**
     * Set before the first token; pushBackToken does nothing while the type still has this value.
     */
    private static final int TOKEN_NOTHING = -4;

    private static final String DOT_STRING = ".";
    private static final String MINUS_DOT = "-.";

    private static final int STATE_START = 0;
    private static final int STATE_WORD = 1;
    private static final int STATE_MINUS = 2;
    private static final int STATE_NUMBER = 3;
    private static final int STATE_DOT = 4;
    private static final int STATE_FRACTION = 5;
    private static final int STATE_QUOTE = 6;
    private static final int STATE_SLASH = 7;
    private static final int STATE_CR = 8;
    private static final int STATE_CR_SKIP = 9;
    private static final int STATE_SLASH_COMMENT = 10;
    private static final int STATE_STAR_END = 11;
    private static final int STATE_BLOCK_COMMENT = 12;
    private static final int STATE_ESCAPE = 13;
    private static final int STATE_OCTAL = 14;
    private static final int STATE_DONE = 100;

    private static final String EMPTY_STRING = "";

    private static final String EOF_LABEL = "EOF";
    private static final String NOTHING_LABEL = "NOTHING";
    private static final String TOKEN_PREFIX = "Token[";
    private static final String LINE_SUFFIX = "], Line ";
    private static final String NUMBER_PREFIX = "number=";
    private static final String QUOTED_PREFIX = "quoted string=";

    public int tokenType;
    public double numberValue;
    public String stringValue;

	private int lineNumber;
    private boolean eolSignificant;
    private boolean slashStarEnabled;
    private boolean slashSlashEnabled;
    private boolean lowerCaseMode;
    private boolean pushedBackToken;
    private StringBuilder buffer;
	private byte[] charTable;
	/**
	 * Exactly one of the three sources is non-null, depending on the constructor used; readChar
	 * and unreadChar test them in the order byte, char, string.
	 */
	private PushbackSourceReader charSource;
    private PushbackDecodingReader byteSource;
    private PushbackStringReader stringSource;

	public PdfTokenizer3(DecodingLineReader reader)
	{
        charTable = new byte[256];
        eolSignificant = false;
        slashStarEnabled = false;
        slashSlashEnabled = false;
        lowerCaseMode = false;
        pushedBackToken = false;
        lineNumber = 1;
        // A pushback depth of 2 is needed because the '-.' case in nextToken unreads the lookahead
        // char and then the '.'.
        byteSource = new PushbackDecodingReader(new DecodingLineReader(reader.getSource(), reader.getCharset()).getSource(), 2, reader.getCharset());
        initCharTable();
	}

    public PdfTokenizer3(StringCharReader stringReader)
    {
        charTable = new byte[256];
        eolSignificant = false;
        slashStarEnabled = false;
        slashSlashEnabled = false;
        lowerCaseMode = false;
        pushedBackToken = false;
        lineNumber = 1;
        // The whole reader is drained into one string and closed here, so all later reads come
        // from memory.
        String data = "";
        int ch = stringReader.readChar();
        for (; ch != -1; ch = stringReader.readChar())
            data = StringUtils2.concatChar(data, (char)ch);
        stringReader.close();
        stringSource = new PushbackStringReader(data);
        initCharTable();
    }

	public PdfTokenizer3(InputSource source)
	{
        charTable = new byte[256];
        eolSignificant = false;
        slashStarEnabled = false;
        slashSlashEnabled = false;
        lowerCaseMode = false;
        pushedBackToken = false;
        lineNumber = 1;
        // Same pushback depth of 2 as the byte source, for the same two-char unread.
        charSource = new PushbackSourceReader(new InputSourceReader(source), Integer.valueOf(2));
        initCharTable();
	}

    private void unreadChar(int c)
    {
        if (byteSource != null)
            byteSource.unread(c);
        else if (charSource != null)
            charSource.unread(c);
        else
            stringSource.unread(c);
    }

    /**
     * Default syntax: letters and 160–255 form words, 0–32 are whitespace, '/' starts a line
     * comment, both quote marks delimit strings, and digits, '.' and '-' start numbers. Resetting
     * tokenType here means no pushback is possible before the first read.
     */
    private void initCharTable()
    {
        buffer = new StringBuilder();
        tokenType = TOKEN_NOTHING;
        setWordChars('A', 'Z');
        setWordChars('a', 'z');
        setWordChars(160, 255);
        setWhitespaceChars(0, ' ');
        setCommentChar('/');
        setQuoteChar('\'');
        setQuoteChar('"');
        setDefaultNumberChars();
    }

    private boolean isWordChar(int c)
    {
        // Chars above 255 have no table slot and always continue a word; numeric chars also
        // continue a word, so 'a1.5-b' is a single word.
        return c != -1 && ((char)c > 255 || charTable[(char)c] == CT_WORD || charTable[(char)c] == CT_NUMERIC);
    }

    private void setCharType(int low, int high, byte value)
    {
        // Clamps the range to 0–255 and fills it inclusively; a low bound above the high bound
        // changes nothing.
        int i = PdfMath.maxInt(0, low);
        for (int j = PdfMath.minInt(255, high); i <= j; charTable[i++] = value);
    }

    private int readChar()
    {
        if (byteSource != null)
            return byteSource.read();
        if (charSource != null)
            return charSource.read();
        else
            return stringSource.read();
    }

	public void setLowerCaseMode(boolean isLower)
	{
	    lowerCaseMode = isLower;
	}

	public void setSlashSlashComments(boolean slashComments)
	{
	    slashSlashEnabled = slashComments;
	}

    public void setWhitespaceChars(int low, int high)
	{
	    setCharType(low, high, CT_WHITESPACE);
	}

	/**
	 * Values outside 0–255 are ignored here, as in setOrdinaryChar and setQuoteChar.
	 */
	public void setCommentChar(int ch)
	{
	    if (ch >= 0 && ch <= 255)
                charTable[ch] = CT_COMMENT;
	}

	/**
	 * nextToken returns the saved type before it resets anything, so numberValue and stringValue
	 * also keep their values for the replay.
	 */
	public void pushBackToken()
	{
	    if (tokenType != TOKEN_NOTHING)
            pushedBackToken = true;
	}

	public void setOrdinaryChar(int ch)
	{
	    if (ch >= 0 && ch <= 255)
                charTable[ch] = CT_ORDINARY;
	}

	public void setQuoteChar(int quote)
	{
	    if (quote >= 0 && quote <= 255)
                charTable[quote] = CT_QUOTE;
	}

	public int nextToken()
	{
	    if (pushedBackToken)
        {
            pushedBackToken = false;
            return tokenType;
        }

	    // Reset for each token: a number leaves stringValue null, and a word leaves numberValue at
	    // 0.0.
	    tokenType = TOKEN_NOTHING;
	    numberValue = 0.0D;
	    stringValue = null;
	    buffer.setLength(0);

	    int ch = -1;
	    int octal = 0;
	    char quoteChar = '\0';
	    int state = STATE_START;
        char previousCh = '\0';
	    // Character state machine; runs until a complete token has been read
	    do
	    {
			// Every pass reads one char, so a state that ends a token without using that char must
			// unread it for the next call.
			ch = readChar();
			char c = (char)ch;
		    switch (state)
		    {
			default:
			    break;

            case STATE_START:
                if (ch == -1)
                {
                    tokenType = TOKEN_EOF;
                    state = STATE_DONE;
                    break;
                }
                // Chars above 255 cannot index the table and always begin a word.
                if (c > '\377')
                {
                    buffer.append(c);
                    state = STATE_WORD;
                    tokenType = TOKEN_WORD;
                } else
                if (charTable[c] == CT_COMMENT)
                {
                    state = STATE_SLASH;
                } else
                if (charTable[c] == CT_WORD)
                {
                    buffer.append(c);
                    state = STATE_WORD;
                    tokenType = TOKEN_WORD;
                } else
                if (charTable[c] == CT_NUMERIC)
                {
                    // The type is provisional: a '-' that no digit follows is later returned as
                    // the ordinary token '-'.
                    tokenType = TOKEN_NUMBER;
                    buffer.append(c);
                    if (c == '-')
                        state = STATE_MINUS;
                    else
                    if (c == '.')
                        state = STATE_DOT;
                    else
                        state = STATE_NUMBER;
                } else
                if (charTable[c] == CT_QUOTE)
                {
                    state = STATE_QUOTE;
                    // A string token's type is its opening quote char, e.g. 34 for '"'.
                    tokenType = c;
                    quoteChar = c;
                } else
                if ((slashSlashEnabled || slashStarEnabled) && c == '/')
                {
                    state = STATE_SLASH_COMMENT;
                } else
                if (charTable[c] == CT_ORDINARY)
                {
                    // The ordinary test comes before the newline test, so after resetSyntax CR and
                    // LF come back as tokens and no longer count lines.
                    tokenType = c;
                    state = STATE_DONE;
                } else
                if (c == '\n' || c == '\r')
                {
                    lineNumber++;
                    if (eolSignificant)
                    {
                        tokenType = 10;
                        // A CRLF pair counts as one line and yields one EOL token, because '\r'
                        // moves to a state that swallows a following '\n'.
                        if (c == '\n')
                            state = STATE_DONE;
                        else
                        if (c == '\r')
                            state = STATE_CR;
                    } else
                    if (c == '\r')
                        state = STATE_CR_SKIP;
                }
                break;
            case STATE_WORD: // '\001'
                if (isWordChar(ch))
                {
                    buffer.append(c);
                } else
                {
                    // The stop char is unread so the next call sees it; at EOF there is nothing to
                    // push back.
                    if (ch != -1)
                        unreadChar(c);
					stringValue = buffer.toString();
                    state = STATE_DONE;
                }
                break;
            case STATE_MINUS: // '\002'
                // A second '-' ends the number: '--5' yields the ordinary token '-' and then -5. A
                // comment-class char continues it only if CharClassifier.isNumberChar accepts it.
                if (ch != -1 && charTable[c] == CT_NUMERIC && c != '-')
                {
                    buffer.append(c);
                    if (c == '.')
                        state = STATE_DOT;
                    else
                        state = STATE_NUMBER;
                } else
                if (ch != -1 && charTable[c] == CT_COMMENT && CharClassifier.isNumberChar(c))
                {
                    buffer.append(c);
                    state = STATE_NUMBER;
                } else
                {
                    if (ch != -1)
                        unreadChar(c);
                    tokenType = '-';
                    state = STATE_DONE;
                }
                break;
            case STATE_NUMBER: // '\003'
                // '-' never continues a number, so '3-4' reads as 3 and then -4; a '.' moves on to
                // the dot state.
                if (ch != -1 && charTable[c] == CT_NUMERIC && c != '-')
                {
                    buffer.append(c);
                    if (c == '.')
                        state = STATE_DOT;
                } else
                if (CharClassifier.isNumberChar(c) && charTable[c] == CT_WORD)
                {
                    buffer.append(c);
                } else
                if (c == '.' && charTable[c] == CT_WHITESPACE)
                {
                    buffer.append(c);
                } else
                if (ch != -1 && charTable[c] == CT_COMMENT && CharClassifier.isNumberChar(c))
                {
                    buffer.append(c);
                } else
                {
                    if (ch != -1)
                        unreadChar(c);
                    // If parseDouble throws AddressParseException, numberValue stays 0.0 while the
                    // type remains TOKEN_NUMBER.
                    try
                    {
                        numberValue = DoubleFormatter.parseDouble(buffer.toString());
                    }
                    catch (AddressParseException e) { }
                    state = STATE_DONE;
                }
                break;
            case STATE_DOT: // '\004'
                // After a dot only a digit moves on; a second '.' or a '-' ends the token.
                if (ch != -1 && charTable[c] == CT_NUMERIC && c != '-' && c != '.')
                {
                    buffer.append(c);
                    state = STATE_FRACTION;
                } else
                if (ch != -1 && charTable[c] == CT_COMMENT && CharClassifier.isNumberChar(c))
                {
                    buffer.append(c);
                } else
                {
                    if (ch != -1)
                        unreadChar(c);
                    String stringTest = buffer.toString();
                    // For '-.' followed by a non-digit, the lookahead and then the '.' are pushed
                    // back and '-' is returned alone, so the next call starts at the '.'.
                    if (stringTest.equals(MINUS_DOT))
                    {
                        unreadChar('.');
                        tokenType = '-';
                    } else
                    if (stringTest.equals(DOT_STRING) && CT_WORD == charTable[previousCh])
                    {
                        tokenType = '.';
                    } else
                        try
                        {
                            numberValue = DoubleFormatter.parseDouble(stringTest);
                        }
                        catch (AddressParseException e) { }
                    state = STATE_DONE;
                }
                break;
            case STATE_FRACTION: // '\005'
                // For '1.2.3' this stops at the second '.', which is pushed back: the buffer '1.2'
                // is parsed and the next call starts from '.3'.
                if (ch != -1 && charTable[c] == CT_NUMERIC && c != '-' && c != '.')
                {
                    buffer.append(c);
                } else
                {
                    if (ch != -1)
                        unreadChar(c);
                    try
                    {
                        numberValue = DoubleFormatter.parseDouble(buffer.toString());
                    }
                    catch (AddressParseException test)
                    {
                    }
                    state = STATE_DONE;
                }
                break;
            case STATE_QUOTE: // '\006'
                // A string ends at its matching quote, at EOF, or at CR/LF. The line break is
                // pushed back so START counts it; the closing quote is consumed but not stored.
                if (ch == -1 || c == quoteChar || c == '\r' || c == '\n')
                {
                    stringValue = buffer.toString();
                    if (c == '\r' || c == '\n')
                        unreadChar(c);
                    state = STATE_DONE;
                } else
                if (c == '\\')
                    state = STATE_ESCAPE;
                else
                    buffer.append(c);
                break;

            case STATE_SLASH:
                // Line comment: chars are discarded until CR/LF, which is pushed back so START
                // counts the line. EOF inside the comment returns TOKEN_EOF.
                if (ch == -1)
                {
                    tokenType = TOKEN_EOF;
                    state = STATE_DONE;
                } else
                if (c == '\n' || c == '\r')
                {
                    unreadChar(c);
                    state = STATE_START;
                }
                break;

            case STATE_CR: // '\b'
                if (c != '\n' && ch != -1)
                    unreadChar(c);
                state = STATE_DONE;
                break;
            case STATE_CR_SKIP: // '\t'
                if (c != '\n' && ch != -1)
                    unreadChar(c);
                state = STATE_START;
                break;

            case STATE_SLASH_COMMENT: // '\n'
                // The char after '/' picks the style: '*' opens a block comment and '/' a line
                // comment. Anything else is pushed back and '/' is returned as an ordinary token.
                if (c == '*')
                {
                    state = STATE_BLOCK_COMMENT;
                } else
                if (c == '/')
                {
                    state = STATE_SLASH;
                } else
                {
                    if (ch != -1)
                        unreadChar(c);
                    tokenType = '/';
                    state = STATE_DONE;
                }
                break;

            case STATE_BLOCK_COMMENT: // '\f'
                // Inside a block comment only '\n' increments the line count.
                if (c == '*')
                    state = STATE_STAR_END;
                if (c == '\n')
                    lineNumber++;
                else
                if (ch == -1)
                {
                    tokenType = TOKEN_EOF;
                    state = STATE_DONE;
                }
                break;
            case STATE_STAR_END: // '\013'
                if (ch == -1)
                {
                    tokenType = TOKEN_EOF;
                    state = STATE_DONE;
                } else
                if (c == '/')
                    state = STATE_START;
                else
                if (c != '*')
                    state = STATE_BLOCK_COMMENT;
                break;

            case STATE_ESCAPE: // '\r'
                // A backslash at EOF is dropped, and the text read so far becomes the string.
                if (ch == -1)
                {
					stringValue = buffer.toString();
                    state = STATE_DONE;
                } else
                {
                    state = STATE_QUOTE;
                    // Escapes \a \b \f \n \r \t \v map to control chars and 0–7 begin an octal
                    // code. Any other char is kept literally, so \\ gives a backslash and \" gives
                    // a quote.
                    if (c == 'a')
                        buffer.append('\007');
                    else
                    if (c == 'b')
                        buffer.append('\b');
                    else
                    if (c == 'f')
                        buffer.append('\f');
                    else
                    if (c == 'n')
                        buffer.append('\n');
                    else
                    if (c == 'r')
                        buffer.append('\r');
                    else
                    if (c == 't')
                        buffer.append('\t');
                    else
                    if (c == 'v')
                        buffer.append('\013');
                    else
                    if (c >= '0' && c <= '7')
                    {
                        // c - 48 is the digit value, since '0' is 48.
                        octal = c - 48;
                        state = STATE_OCTAL;
                    } else
                    {
                        buffer.append(c);
                    }
                }
                break;

            case STATE_OCTAL: // '\016'
                // Digits accumulate while the value stays below 256: "\101" gives 65 ('A'), and
                // "\12x" stores char 10 and pushes 'x' back to the string state.
                if (ch == -1 || c < '0' || c > '7')
                {
                    buffer.append((char)octal);
                    if (ch == -1)
                    {
						stringValue = buffer.toString();
                        state = STATE_DONE;
                    } else
                    {
                        unreadChar(c);
                        state = STATE_QUOTE;
                    }
                } else
                {
                    // Overflow ends the escape: in "\477", 4*8+7 = 39, then 39*8+7 = 319 is too
                    // large, so char 39 and a literal '7' are stored.
                    int newOctal = octal * 8 + (c - 48);
                    if (newOctal < 256)
                        octal = newOctal;
                    else
                    {
                        buffer.append((char)octal);
                        buffer.append(c);
                        state = STATE_QUOTE;
                    }
                }
                break;
		    }
		    previousCh = c;
	    } while (state != STATE_DONE);
	    // Lower-casing applies only to word tokens and uses toLowerCase() with the default locale.
	    if (tokenType == TOKEN_WORD && lowerCaseMode)
			stringValue = stringValue.toLowerCase();
	    return tokenType;
	}

	public void setWordChars(int low, int high)
	{
	    setCharType(low, high, CT_WORD);
	}

	public void setOrdinaryChars(int low, int high)
	{
	    setCharType(low, high, CT_ORDINARY);
	}

	public void resetSyntax()
	{
	    // Makes every char 0–255 ordinary, including whitespace, digits and quotes, so each one
	    // returns as a one-char token until classes are set again.
	    setOrdinaryChars(0, 255);
	}

    public void setDefaultNumberChars()
	{
        // Marks '0' to '9' (48–57) numeric over ten passes, then '.' (46) and '-' (45).
        int i = 48;
        for (int j = 48;i <= 57; charTable[j++] = CT_NUMERIC)
            i++;

        charTable[46] = CT_NUMERIC;
	    charTable[45] = CT_NUMERIC;
	}

    public int getLineNumber()
	{
	    return lineNumber;
	}

	public void setSlashStarComments(boolean slashStarComments)
	{
	    slashStarEnabled = slashStarComments;
	}

	public void setEolIsSignificant(boolean isSignificant)
	{
	    eolSignificant = isSignificant;
	}

    @Override
    public String toString()
	{
	    StringBuilder sbBuilder = new StringBuilder(TOKEN_PREFIX);
	    switch (tokenType)
	    {
		case TOKEN_EOF: // '\uFFFF'
		    StrBuilder.appendIfNotNull(sbBuilder, EOF_LABEL);
		    break;

		case TOKEN_EOL: // '\n'
		    StrBuilder.appendIfNotNull(sbBuilder, EMPTY_STRING);
		    break;

		case TOKEN_NUMBER: // '\uFFFE'
		    StrBuilder.appendIfNotNull(sbBuilder, NUMBER_PREFIX);
		    sbBuilder.append(numberValue);
		    break;

		case TOKEN_WORD: // '\uFFFD'
			StrBuilder.appendIfNotNull(sbBuilder, stringValue);
            break;

		case TOKEN_NOTHING: // '\uFFFC'
		    StrBuilder.appendIfNotNull(sbBuilder, NOTHING_LABEL);
		    break;
		}
		// Positive types are single chars: a quote char prints "quoted string=" with its text, and
		// every other char, end-of-line (10) included, prints between single quotes.
		if (tokenType > 0)
			if (charTable[tokenType] == CT_QUOTE)
			{
				StrBuilder.appendIfNotNull(sbBuilder, QUOTED_PREFIX);
				StrBuilder.appendIfNotNull(sbBuilder, stringValue);
			}
			else
			{
				sbBuilder.append('\'');
				sbBuilder.append((char)tokenType);
				sbBuilder.append('\'');
			}
		StrBuilder.appendIfNotNull(sbBuilder, LINE_SUFFIX);
	    sbBuilder.append(lineNumber);
	    return sbBuilder.toString();
	}
}
