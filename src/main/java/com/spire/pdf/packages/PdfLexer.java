package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.ImageBrush;

import java.util.Arrays;

public class PdfLexer
{
	private static String[] quoteChars = {"", "'", "", "\""};
	private StringBuilder buffer;
	private TokenType tokenType;
	private char currentChar;
	private char lookaheadChar;
	private byte[] data;
	private int position;

	/**
	 * Initializes a new instance of the <see cref="PdfLexer"/> class.
	 * @param content The content.
	 */
	public PdfLexer(final byte[] content)
	{
		this.buffer = new StringBuilder();
		this.data = content;
	} // End Constructor [PdfLexer]

	/**
	 * Append current characther and advance
	 * @param append true, append
	 * @return Lexer current char
	 */
	private char appendAndAdvance(boolean append)
	{
		if (append)
		{
			buffer.append(currentChar);
		}

		return advance();
	} // End Method appendAndAdvance

	/**
	 * Read characther
	 * @return Lexer Current char
	 */
	private char readChar()
	{
		return appendAndAdvance(true);
	} // End Method readChar

	/**
	 * Determines whether the lookahead characters form one of the quote strings.
	 * A whitespace lookahead is skipped in favour of the next data byte.
	 * @return true if a quote string was found.
	 */
	private boolean appendLookahead()
	{
		boolean read = false;
		char c = lookaheadChar;
		if ((ArrayUtils4.indexOf(quoteChars, Character.toString(c), 0, quoteChars.length) < 0))
		{
			if (isWhitespace(c))
			{
				c = (char)(this.data[this.position] & 0xFF);
				read = true;
			} 

			String cData = "" + c + (char)(this.data[(read ? 1 : 0) + this.position] & 0xFF);
			int i = ArrayUtils4.indexOf(quoteChars, cData, 0, quoteChars.length);
			if (i < 0)
			{
				return false;
			} 
		} 
		return true;
	} // End Method appendLookahead

	/**
	 * Lex the bracketed string
	 * @return Token Type
	 */
	private TokenType readBracketed()
	{
		return readDelimitedString();
	} // End Method readBracketed

	/**
	 * Reads array input
	 * @return Token Type
	 */
	private TokenType readArray()
	{
		this.clearBuffer();

		char tmp = this.currentChar;
		char terminator = tmp;
		tmp = readChar();

		while (tmp != (char)0xFFFF)
		{
			if (terminator == '(')
			{
				// Intercept quote handling here.
				StringBuilderHelper.append(this.buffer, this.readLiteralString(tmp));
				tmp = this.advance();
				break;
			} 
			else if (tmp == '(')
			{
				// We have entered a nested string.
				// Lex it like the top level stirng.
				String temp = this.readLiteralString(readChar());
				StringBuilderHelper.append(this.buffer, temp);
				tmp = this.advance();
			} 
			else if (tmp == ']')
			{
				readChar();
				break;
			} 
			else
			{
				tmp = this.readChar();
			} 
		} 

		return TokenType.STRING;
	} // End Method readArray

	/**
	 * Reads a literal sting
	 * @param  currentChar The current character.
	 * @return The PDF string.
	 */
	private String readLiteralString(final char currentChar)
	{
		String result = String.valueOf("");
		char tmp = currentChar;
		int openParens = 0;

		while (tmp != (char)0xFFFF)
		{
			if (tmp == '\\')
			{
				tmp = this.advance();
				if ((tmp >= '0') && (tmp < '8'))
				{
					int tot = 0;
					int count = 0;
					while ((tmp >= '0') && (tmp < '8') && (count < 3))
					{
						// If the tmp char is a number 0..8 then
						// calculate the actual number and advance
						// the read position
						tot = (tot * 8) + (tmp - 48);
						count++;
						tmp = this.advance();
					} 

					tmp = (char)tot;
					this.position--;
				} 
				else
				{
					switch (tmp)
					{
						case 'n':
							tmp = '\n';
							break;
						case 'r':
							tmp = '\r';
							break;
						case 't':
							tmp = '\t';
							break;
						case 'b':
							tmp = (char)0x8;
							break;
						case 'f':
							tmp = (char)0xC;
							break;
						case ')':
						case '(':
							result = StringHelper.concat(result, SecondaryDecoder.decode(""));
							break;
					} 
				} 

				result = StringHelper.concat(result, Character.toString(tmp));
				tmp = this.advance();
			}
			else if (tmp == '(')
			{
				result = StringHelper.concat(result, Character.toString(tmp));
				tmp = this.advance();
				openParens++;
			}
			else if ((tmp == ')') && (openParens != 0))
			{
				result = StringHelper.concat(result, Character.toString(tmp));
				tmp = this.advance();
				openParens--;
			}
			else if ((tmp == ')') && (openParens == 0))
			{
				result = StringHelper.concat(result, Character.toString(tmp));
				break;
			}
			else
			{
				result = StringHelper.concat(result, Character.toString(tmp));
				tmp = this.advance();
			} 
		} 

		return result;
	}

	/**
	 * Skips whitespace and returns the first non whitespace char
	 * @return First non whitespace characther
	 */
	private char peekNonSpace()
	{
		while (this.currentChar != (char)0xFFFF)
		{
			switch (this.currentChar)
			{
			case (char)0:
			case '\t':
			case '\n':
			case (char)0x000C:
			case '\r':
			case ' ':
				this.advance();
				continue;
			} 

			return this.currentChar;

		} 

		return this.currentChar;
	} // End Method peekNonSpace

	/**
	 * Skips a dictionary up to the matching '>' character. Nested '<' are not
	 * counted after a 0xFE 0xFF marker until a ")/" sequence is reached.
	 * @return Token Type - DICT_END, or EOF when the data ends first
	 */
	private TokenType skipInlineImage()
	{
		char tmp = this.readChar();
		boolean countNesting = true;
		int openBrackets = 0;
		while (true)
		{
			if ((tmp == (char)0xFFFF) && (this.data.length <= this.position))
			{
				return TokenType.EOF;
			}
			if ((this.currentChar == '\u00FE') && (this.lookaheadChar == '\u00FF'))
			{
				countNesting = false;
			}
			if ((this.currentChar == ')') && (this.lookaheadChar == '/'))
			{
				countNesting = true;
			}

			while ((tmp == '<') && countNesting)
			{
				tmp = this.readChar();
				openBrackets++;
			}

			if (tmp == '>')
			{
				if (openBrackets == 0)
				{
					this.readChar();
					return TokenType.DICT_END;
				}
				openBrackets--;
				tmp = this.readChar();
				continue;
			}
			tmp = this.readChar();
		} 

	} // End Method skipInlineImage

	/**
	 * Reads operator, numerical operands
	 * @return Token Type
	 */
	private TokenType readNumber()
	{
		char tmp = this.currentChar;
		switch (tmp)
		{
		case '+':
		case '-':
			this.buffer.append(this.currentChar);
			tmp = this.advance();
			break;
		} // end switch

		while (true)
		{
			if ((Character.isDigit(tmp)))
			{
				this.buffer.append(this.currentChar);
			} 
			else if (tmp == '.')
			{
				this.buffer.append(this.currentChar);
			} 
			else
			{
				return TokenType.NUMBER;
			} 
			tmp = this.advance();
		} 
	} // End Method readNumber

	/**
	 * Read name input
	 * @return Token Type
	 */
	private TokenType readName()
	{
		this.clearBuffer();

		char tmp = this.readChar();
		while ((!isWhitespace(tmp) && !isDelimiter(tmp) && (tmp != (char)0xFFFF)))
		{
			tmp = this.readChar();
		} 
		return TokenType.Name;
	} // End Method readName

	/**
	 * Determines whether <paramref name="ch"/> is a delimiter.
	 * @param ch The character.
	 * @return true if the char is a delimiter
	 */
	private boolean isDelimiter(final char ch)
	{
		switch (ch)
		{
		case '/':
		case '[':
		case ']':
		case '(':
		case ')':
		case '<':
		case '>':
		case '%':
			return true;
		} // end switch

		return false;
	} // End Method isDelimiter

	/**
	 * Clears the buffer.
	 */
	private void clearBuffer()
	{
		buffer.setLength(0);
	} // End Method clearBuffer

	/**
	 * Read Delimited String
	 * @return Token Type
	 */
	private TokenType readDelimitedString()
	{
		this.clearBuffer();

		char delimiter = (this.currentChar == '(') ? (char)')' : ']';
		char tmp = this.readChar();
		boolean lastWasSlash = false || (delimiter == ')' && tmp == '\\');
		int openParens = 0;
		boolean skipThisAppend = false;

		while ((tmp != (char)0xFFFF))
		{
			if (tmp == delimiter && !lastWasSlash)
			{
				if (openParens == 0)
				{
					this.readChar();
					return TokenType.STRING;
				} 
				else if ((openParens > 0) && this.atTokenEnd())
				{
					this.readChar();
					return TokenType.STRING;
				} 
				tmp = this.readChar();
				continue;
			} 

			boolean isSlash = (tmp == '\\');
			lastWasSlash = (tmp == '\\' ? !lastWasSlash : false);
			if (!lastWasSlash)
			{
				// Parentheses produced by an escape sequence are not counted
				if (!skipThisAppend)
				{
					switch (tmp)
					{
					case ')':
						openParens--;
						break;

					case '(':
						openParens++;
						break;
					} // end switch
				} 
				skipThisAppend = false;
			} 

			// A backslash is kept as is when a digit follows
			boolean handled = !isSlash || ((this.lookaheadChar >= '0') && (this.lookaheadChar <= '9'));

			tmp = this.appendAndAdvance(handled);
			if (!handled)
			{
				if (this.currentChar == 'b')
				{
					tmp = (char)0x8;
					currentChar = tmp;
				}
				else if (this.currentChar == 't')
				{
					tmp = '\t';
					currentChar = tmp;
				}
				else if (this.currentChar == 'n')
				{
					tmp = '\n';
					currentChar = tmp;
				}
				else if (this.currentChar == 'r')
				{
					tmp = '\r';
					currentChar = tmp;
				}
				else if (this.currentChar == 'f')
				{
					tmp = (char)0xC;
					currentChar = tmp;
				}
				else if (this.currentChar == '(')
				{
					StringBuilderHelper.append(this.buffer, SecondaryDecoder.decode(""));
					skipThisAppend = true;
				}
				else if (this.currentChar == ')')
				{
					StringBuilderHelper.append(this.buffer, ImageBrush.decode(""));
					skipThisAppend = true;
					lastWasSlash = true;
				}
				else if (this.currentChar == '\\')
				{
					this.buffer.append('\\');
					tmp = this.appendAndAdvance(true);
					lastWasSlash = false;
				}
				else if ((this.currentChar == '\r') || (this.currentChar == '\n'))
				{
					tmp = this.appendAndAdvance(false);
					lastWasSlash = false;
				}
			} 
		} 

		return TokenType.STRING;

	} // Enmethod readDelimitedString

	/**
	 * Lexer Read Keyword
	 * @return Lexer Token Type
	 */
	private TokenType readKeyword()
	{
		this.clearBuffer();
		char tmp = this.currentChar;

		while (this.isKeywordChar(tmp))
		{
			tmp = this.readChar();
		} 
		return TokenType.KEYWORD;
	} // End Method readKeyword

	/**
	 * Indicates if a character is a keyword char
	 * @param ch The character
	 * @return
	 *     true - char is keyword.
	 *      false - char is not keyword.
	 */
	private boolean isKeywordChar(final char ch)
	{
		return Character.isLetter(ch) || (ch == '"') || (ch == '\'') || (ch == '*');
	} // End Method isKeywordChar

	/**
	 * Gets the current position.
	 * @return The current position.
	 */
	public int getPosition()
	{
		return this.position;
	} // End Method getPosition

	/**
	 * Gets the current character.
	 * @return The current character.
	 */
	public char getCurrentChar()
	{
		return this.currentChar;
	} // End Method getCurrentChar

	/**
	 * Gets the lookahead char.
	 * @return The lookahead char.
	 */
	public char getLookahead()
	{
		return lookaheadChar;
	} // End Method getLookahead

	/**
	 * Read a comment
	 * @return Lexer Token Type
	 */
	private TokenType readComment()
	{
		this.clearBuffer();
		char tmp = this.readChar();
		while ((tmp != '\n') && (tmp != (char)0xFFFF))
		{
			tmp = this.readChar();
		} 
		return TokenType.Comment;
	} // End Method readComment

	/**
	 * Detects if a character is whitespace
	 * @param ch Char to detect
	 * @return
	 *      true - if char is whitespace.
	 *      false -  if char is not whitespace.
	 */
	private boolean isWhitespace(final char ch)
	{
		switch (ch)
		{
		case (char)0:
		case '\t':
		case '\n':
		case (char)0x000C:
		case '\r':
		case ' ':
			return true;
		} // end switch
		return false;
	} // End Method isWhitespace

	/**
	 * Sets the position.
	 * @param pos The position.
	 */
	public void setPosition(int pos)
	{
		this.position = pos;
	} // End Method setPosition

	/**
	 * This method copies a range of <c>bytes</c> from the specified array.
	 * @param from The range from.
	 * @param to The range to.
	 * @return The array of the specified range.
	 */
	public byte[] copyRange(int from, int to)
	{
		if (to > this.data.length - 1)
		{
			to = this.data.length - 1;
		} 
		if (((from >= 0) && (from < this.data.length) && ((to > from) && (to < this.data.length))))
		{
			return Arrays.copyOfRange(this.data, from, to);
		} 

		return null;
	} // End Method copyRange

	/**
	 * Gets the type of the token.
	 * @return The type of the token.
	 */
	public TokenType getTokenType()
	{
		return this.tokenType;
	} // Get TokenType

	/**
	 * Gets the data.
	 * @return Lexer Data
	 */
	public byte[] getData()
	{
		return this.data;
	} // Get Data

	/**
	 * This method skips three bytes of data in the array.
	 */
	public void skipThreeBytes()
	{
		this.position = (this.position + 3);
	} // skipThreeBytes

	/**
	 * Sets the lookahead char.
	 * @param offset The lookahead char.
	 */
	public void setLookahead(char offset)
	{
		this.lookaheadChar = offset;
	} // End Method setLookahead

	/**
	 * Gets the buffer.
	 * @return The buffer.
	 */
	public StringBuilder getBuffer()
	{
		return this.buffer;
	} // Get Buffer

	/**
	 * Converts the data to a string, one char per byte.
	 * @return The data as a string.
	 */
	public String bytesToString()
	{
		String content = String.valueOf("");

		for (byte c : this.data)
		{
			content = StringHelper.concatChar(content, (char)(c & 0xFF));
		} 

		return content;
	} // End Method bytesToString

	/**
	 * Read the next token
	 * @return Token Type
	 */
	public TokenType nextToken()
	{
		this.clearBuffer();
		char tmp = this.peekNonSpace();

		switch (tmp)
		{
		case '/':
			this.tokenType = this.readName();
			break;
		case '[':
		case '(':
			this.tokenType = this.readBracketed();
			break;
		case '\'':
		case '"':
			this.tokenType = this.readKeyword();
			break;
		case '%':
			this.tokenType = this.readComment();
			break;
		case '+':
		case '-':
			this.tokenType = this.readNumber();
			break;
		case '.':
			this.tokenType = this.readNumber();
			break;
		case '<':
			if (this.lookaheadChar == '<')
			{
				this.tokenType = this.skipInlineImage();
			}
			else
			{
				this.tokenType = this.readDictionary();
			} 
			break;
		default:
			if ((Character.isDigit(tmp)))
			{
				this.tokenType = this.readNumber();
			}
			else if ((Character.isLetter(tmp)))
			{
				this.tokenType = this.readKeyword();
			}
			else if (tmp == (char)0xFFFF)
			{
				this.tokenType = TokenType.EOF;
			}
			else
			{
				// Unknown chars are skipped without changing the stored token type
				this.advance();
				return TokenType.None;
			} 
			break;
		} // end switch

		return this.tokenType;
	} // End Method nextToken

	/**
	 * Reads all characters up to and including the matching '>' character
	 * @return A <see cref="TokenType"/> of DICT_END, or EOF when the data ends first.
	 */
	private TokenType readDictionary()
	{
		int rebal = 0;
		char tmp = this.readChar();
		while (true)
		{
			if (tmp == '<')
			{
				tmp = this.readChar();
				rebal++;
			}
			else if (tmp != '>')
			{
				tmp = this.readChar();
				if ((this.data.length <= this.position) && (tmp == (char)0xFFFF))
				{
					return TokenType.EOF;
				} 
			}
			else if (rebal == 0)
			{
				this.readChar();
				return TokenType.DICT_END;
			}
			else
			{
				rebal--;
				tmp = this.readChar();
			}
		} // End while
	} // End Method readDictionary

	/**
	 * Peeks at the next two <c>chars</c>.
	 * @return The next two <c>chars</c>.
	 */
	public String peekTwoChars()
	{
		String result = String.valueOf(String.valueOf(""));
		boolean offset = false;
		char ch;
		if (this.data.length > this.position)
		{
			ch = this.lookaheadChar;

			if ((Character.toString('\'').indexOf(ch) != -1))
			{
				result += Character.toString(ch);
			} 
			else
			{
				if (isWhitespace(ch))
				{
					ch = (char)(this.data[this.position] & 0xFF);
					offset = true;
				} 

				result += Character.toString(ch) + Character.toString((char)(this.data[(offset ? 1 : 0) + this.position] & 0xFF));
			} 
		} 

		return result;
	} // End Method peekTwoChars

	/**
	 * Sets the current character.
	 * @param value The value.
	 */
	public void setCurrentChar(char value)
	{
		this.currentChar = value;
	} // End Method

	/**
	 * Advances to the next char
	 * @return Lexer Current Char
	 */
	public char advance()
	{
		if (this.data.length <= position)
		{
			this.currentChar = this.lookaheadChar;
			this.lookaheadChar = (char)0xFFFF;
		} 
		else
		{
			this.currentChar = this.lookaheadChar;
			this.lookaheadChar = (char)(this.data[this.position++] & 0xFF);
		} 
		return this.currentChar;
	} // End Method advance

	/**
	 * Indicates if the current token ends
	 * @return
	 *      true - token ends.
	 *      false - has not reached the end of the token.
	 */
	public boolean atTokenEnd()
	{
		boolean offset = false;
		if (this.data.length > this.position)
		{
			char ch = this.lookaheadChar;

			if (isWhitespace(ch))
			{
				ch = (char)(this.data[this.position] & 0xFF);
				offset = true;
			} 

			String lahead = String.valueOf(String.valueOf("")) + ch + (char)(this.data[(offset ? 1 : 0) + this.position] & 0xFF);
			if (("".equals(lahead)))
			{
				return true;
			} 
			else if (("".equals(lahead)))
			{
				return true;
			} 
			else
			{
				return false;
			} 
		} 

		return false;

	} // End Method atTokenEnd
}
