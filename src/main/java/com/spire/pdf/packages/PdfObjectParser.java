/*
 * Parses PDF objects from a tokenizer, using a Lexer over that tokenizer to produce tokens, with
 * currentToken holding the one under examination. readObject dispatches on that token to readers
 * for numbers, references, reals, booleans, names, strings, arrays and dictionaries; each reader
 * consumes its tokens and advances, leaving the next token current. When an integer is followed by
 * a second integer, the second is read ahead; if no reference token follows, it is queued in
 * pendingTokens and returned by the next readObject. A dictionary followed by a stream keyword
 * becomes a stream, sized from its length entry, from a resolved reference, or by scanning for
 * endstream. The seek methods reset the tokenizer and lexer, so currentToken must be loaded by
 * advance or a seek before readObject is called.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Queue;

import java.io.IOException;
import java.util.HashMap;

public class PdfObjectParser
{

	/**
	 * The tokenizer behind the lexer; readStream and isValidOffset also use it directly to move,
	 * scan for keywords and read raw bytes.
	 */
	private PdfTokenizer source;
	private PdfDocumentReader resolver;
	private ObjectResolver security;
	/**
	 * The last token the lexer produced; readers check it with expectToken and call advance once
	 * they have consumed it.
	 */
	private TokenType currentToken;
	/**
	 * readStream swaps in a temporary Lexer while it scans and restores this one afterwards, so
	 * later tokens still come from the original lexer.
	 */
	private Lexer lexer;

	/**
	 * Only read and written through isLenient and setLenient.
	 */
	private boolean lenient;

	/**
	 * Integers read ahead by readNumberOrRef that turned out not to start a reference. While the
	 * queue is non-empty, readObject returns from it first and ignores currentToken.
	 */
	private Queue<Integer> pendingTokens;

	/**
	 * Set by readArray while the array's first element is a particular name, and restored when the
	 * array ends; it switches readLiteralString and readPdfString to the prefixing path.
	 */
	private boolean decryptStrings;

	/**
	 * Each argument is required: a null tokenizer, resolver or security object throws
	 * NullPointerException before any field is assigned.
	 */
	public PdfObjectParser(PdfDocumentReader resolver, PdfTokenizer tokenizer, ObjectResolver security)
	{
		pendingTokens = new Queue<Integer>();
		lenient = false;
		decryptStrings = false;

		if (tokenizer == null)
		{
			throw new NullPointerException(TableHolder.decodeText(""));
		}

		if (resolver == null)
		{
			throw new NullPointerException(StringDecoder14.decode(""));
		}

		if (security == null)
		{
			throw new NullPointerException(TableHolder.decodeText(""));
		}

		source = tokenizer;
		this.resolver = resolver;
		this.security = security;
		lexer = new Lexer(tokenizer);
	}

	/**
	 * Chooses a base message by kind, adds the details and the lexer position when details is
	 * non-null, and always ends by throwing ParseException2; code after a call to it in this class
	 * does not run on that path.
	 */
	private void throwError(ErrorKind kind, String details)
	{
		String message;
		switch (kind)
		{
			case INVALID_NUMBER:
				message = StringDecoder14.decode("");
				break;
			case INVALID_REFERENCE:
				message = TableHolder.decodeText("");
				break;
			case INVALID_REAL:
				message = TableHolder.decodeText("");
				break;
			case INVALID_KEY:
				message = StringDecoder14.decode("");
				break;
			case UNEXPECTED_TOKEN:
				message = StringDecoder14.decode("");
				break;
			default:
				message = TableHolder.decodeText("");
				break;
		}

		if (details != null)
		{
			message += details + StringDecoder14.decode("") + lexer.getPosition();
		}
		throw new ParseException2(message);
    }

    /**
     * On a mismatch, the details passed on are the display name of the token actually found, not
     * the name of the one expected.
     */
    private void expectToken(TokenType token, TokenType expected)
	{
		if (token != expected)
		{
			throwError(ErrorKind.UNEXPECTED_TOKEN, token.getDisplayName());
		}
	}

	/**
	 * Parses the token text as a double with flags 7 under the invariant culture, then truncates
	 * it to a long; for example "12" gives 12. The token type is not checked here, so
	 * readNumberOrRef checks it before its first call. The method advances afterwards, so
	 * currentToken then holds the token after the number.
	 */
	private PdfNumber2 readNumber()
	{
		PdfNumber2 result = null;

		double value = 0.0;
		final double[] parsedValue = new double[] { value };
		boolean parsed = NumberParser3.tryParseWithFlags(lexer.getTokenText(), 7, CultureInfo.getCachedInvariant(), parsedValue);
		value = parsedValue[0];
		
		if (parsed)
		{
			result = new PdfNumber2((long)value);
		}
		else
		{
			throwError(ErrorKind.INVALID_NUMBER, lexer.getTokenText());
		}

		advance();
		return result;
	}

	/**
	 * Without decryptStrings, a string that starts with the two-character UTF-16BE byte order mark
	 * is decoded as UTF-16BE. Otherwise the escapes are undone first and the mark is tested again,
	 * so a mark written as octal escapes such as \376\377 is still found. With decryptStrings,
	 * escapes are undone only for an encrypted document, and the value gets a prefix. Any string
	 * not decoded as UTF-16BE is marked RAW.
	 */
	private PdfObject3 readLiteralString()
    {
		expectToken(currentToken, TokenType.LITERAL_START);

		String value = lexer.readLiteral().toString();
		boolean isHex;
		
        if (!decryptStrings)
        {
            if (isHexEncoded(value))
            {
				String[] holder = new String[] { value };
				unescapeHexPairs(holder);
				value = holder[0];
				isHex = true;
            }
            else
            {
                value = unescapeLiteral(value);

                if (isHexEncoded(value))
                {
					String[] holder = new String[] { value };
					unescapeHexPairs(holder);
					value = holder[0];
					isHex = true;
                }
                else
                {
                    isHex = false;
                }
            }
        }
		else
		{
            if (security.getDocument().isEncrypted())
                value = unescapeLiteral(value);

            value = StringDecoder14.decode("") + value;
            isHex = false;
        }

		PdfString str = new PdfString(value);
		if (!isHex)
		{
			str.setEncoding(StringEncoding.RAW);
		}
		advance();
		return str;
    }

	/**
	 * Joins characters in pairs: a character in the even position is held shifted left by 8 bits
	 * and added to the next one. A space in the even position is copied as it is and does not
	 * start a pair. In the odd position, '\\' and '\r' are skipped and the held high byte waits
	 * for the next character. A sum up to 257 is kept: 0x00 then 'A' gives 'A', 0x01 then 0x01
	 * gives 257. A larger sum keeps only the low character, and only once the result is non-empty.
	 * The joined text then goes through unescapeLiteral.
	 */
	private String decodeTextBytes(String input)
		{
			StringBuilder result = new StringBuilder(input.length() / 2);

			char even = '\0';
			boolean isEven = true;
			int code;
			for (int i = 0; i < input.length(); i++)
			{
				code = input.charAt(i);

				if (isEven)
				{
					if (code == ' ')
					{
						result.append((char)code);
						isEven = !(isEven);
					}
					else
					{
						even = (char)(code << 8);
					}
				}
				else
				{
					if (code == '\\' || code == '\r')
					{
						isEven = !(isEven);
					}
					else
					{
						if (even + code <= 257)
						{
							even = (char)(code + even);
							result.append(even);
						}
						else
						{
							if (result.length() > 0)
							{
								even = (char)code;
								result.append(even);
							}
						}
					}
				}
				isEven = !(isEven);
			}

			return unescapeLiteral(result.toString());
		}

		/**
		 * Undoes backslash escapes. \n, \r, \t, \b and \f become control characters; \(, \) and \\
		 * become the character itself. A backslash followed by a line end, with CR and LF counted
		 * as one line end, is dropped as a line continuation. Octal escapes of one to three digits
		 * are decoded. Any other escaped character is kept without its backslash. A backslash at
		 * the very end of the input adds nothing.
		 */
		private String unescapeLiteral(String input)
		{
			StringBuilder result = new StringBuilder(input.length());
			boolean isEscaped = false;

			int count = input.length();
			for (int i = 0; i < count; i++)
			{
				char ch = input.charAt(i);

				if (!isEscaped)
				{
					if (ch == '\\')
					{
						isEscaped = true;
					}
					else
					{
						result.append(ch);
					}
				}
				else
				{
					switch (ch)
					{
						case 'n':
							result.append('\n');
							break;

						case 'r':
							result.append('\r');
							break;

						case 't':
							result.append('\t');
							break;

						case 'b':
							result.append('\b');
							break;

						case 'f':
							result.append('\f');
							break;

						case '(':
						case ')':
						case '\\':
							result.append(ch);
							break;

						case '\r':
							// a carriage return and line feed are one end of line (ISO 32000-1 7.2.3)
							if (i + 1 < count && input.charAt(i + 1) == '\n')
								i++;
							break;
                        case '\n':
                            break;

						default:
							// readOctalEscape moves the index past the digits. The index is then
							// set to one before the first non-digit, because the loop's i++ brings
							// it there; for example "\101" gives 'A' and resumes after the 1.
							if ((ch <= '7') && (ch >= '0'))
                            {
								int[] index = new int[] { i };
								ch = (char)readOctalEscape(input, index);
								i = index[0] - 1;
							}
			
							// Values of 0x100 and above are dropped; for example "\777" decodes to
							// 511 and appends nothing.
							if (ch < '\u0100')
							{
								result.append(ch);
							}

							break;
					}

					isEscaped = false;
				}
			}

			return result.toString();
		}

		/**
		 * The UTF-16BE preamble bytes are turned into two Latin-1 characters and compared with the
		 * first two characters; a string shorter than two characters is never a match.
		 */
		private boolean isHexEncoded(String toTest)
					{
						
						String hi = PdfString.fromLatin1(CodePageEncoding.utf16BE().createPreamble());

						return (toTest.length() > 1) && (toTest.substring(0, 2).equals(hi));
					}

					/**
					 * Reads at most three octal digits starting at i[0] and stops at the first
					 * non-octal character. i[0] is left just after the last digit read, and the
					 * digits are returned as one base-8 value cast to a char.
					 */
					private char readOctalEscape(String input, int[] i)
					{
						int count = input.length();
						String result = "";

						int digitCount = 0;
						while ((i[0] < count) && (digitCount < 3))
						{
							char digit = input.charAt(i[0]);

							if ((digit <= '7') && (digit >= '0'))
							{
								result = StringUtils2.concat(result, Character.toString(digit));
							}
							else
							{
								break;
							}

							i[0]++;
							digitCount++;
						}

						return (char)DataConverter.parseIntWithRadix(result, 8);
					}

					/**
					 * Drops the two mark characters, then decodes the remaining bytes as UTF-16BE.
					 * The result is written back into input[0], so the one-element array serves as
					 * an out-parameter.
					 */
					private void unescapeHexPairs(String[] input)
						{
							// PdfString.unescapeLiteral has undone the escapes: the bytes are the UTF-16BE text as they stand
							byte[] value = PdfString.unescapeLiteral(input[0].substring(2));
							input[0] = CodePageEncoding.utf16BE().decodeRangeToString(value, 0, value.length);
						}

						// Decodes text whose characters were XOR-ed with alternating keys.
						public static String xorText(Object encoded) {
							String text = (String) encoded;
							int len = text.length();
							char[] buffer = new char[len];

							// The walk runs from the last index backwards, so the last character
							// always gets 0x37 and the one before it gets 0x54. For a length of 3,
							// indices 2 and 0 use 0x37 and index 1 uses 0x54. An empty string
							// gives an empty string.
							int i = len - 1;

							do {
								if (i < 0) {
									break;
								}

								char c1 = text.charAt(i);
								buffer[i] = (char) (c1 ^ 0x37);

								int j = i - 1;
								if (j < 0) {
									break;
								}

								i = j - 1;
								char c2 = text.charAt(j);
								buffer[j] = (char) (c2 ^ 0x54);

							} while (true);

							return new String(buffer);
						}

						private PdfObject3 readBoolean()
						{
							expectToken(currentToken, TokenType.BOOLEAN);

							String value = lexer.getTokenText();
							// Only the exact text "true" gives true; any other boolean token text
							// gives false.
							PdfBoolean result = new PdfBoolean("true".equals(value));
							advance();

							return result;
						}

						/**
						 * After the stream keyword, one run of whitespace and one line end are
						 * skipped, so position marks the first data byte. The length comes from
						 * Length, or from a second key when Length is absent.
						 */
						private PdfObject3 readStream(PdfDictionary5 dic)
						{
							expectToken(currentToken, TokenType.KEYWORD_STREAM);
							lexer.skipWhiteSpace();
							lexer.skipLineEnd();
							lexer.syncStreamPosition();

							int position = lexer.getPosition();
							PdfObject3 lengthToken = dic.getItem("Length");
							if (lengthToken == null && dic.containsKey(TableHolder.decodeText("")))
							{
								lengthToken = dic.getItem(StringDecoder14.decode(""));
							}

							PdfNumber2 length = TypeUtil.tryCast(lengthToken, PdfNumber2.class);
							PdfReference2 referenceLength =  TypeUtil.tryCast(lengthToken, PdfReference2.class);
							PdfStream result;

							// Neither a number nor a reference: the data is measured between the
							// stream and endstream keywords. A temporary lexer is used and the
							// tokenizer position is restored, so the main lexer then reads the
							// data from where it stopped.
							if (length == null && referenceLength == null)
							{
								// No usable length entry: measure the data between the stream keywords
								Lexer lxr = this.lexer;
								long pos = source.getPosition();
								this.lexer = new Lexer(source);
								long begin = source.findEnd("stream");
								long end = source.findStart("endstream");
								long lengthValue = dataEnd(end, begin) - begin;
								source.setPosition(pos);
								this.lexer = lxr;

								byte[] octets = this.lexer.readBytes(checkedStreamLength(lengthValue));
								result = new PdfStream(dic, octets);
								advance();

								// Whatever token follows the data is treated as endstream, and the
								// token after that as endobj, so a missing keyword does not stop
								// the parse.
								if (currentToken != TokenType.KEYWORD_ENDSTREAM)
								{
									currentToken = TokenType.KEYWORD_ENDSTREAM;
								}

								expectToken(currentToken, TokenType.KEYWORD_ENDSTREAM);
								advance();

							if (currentToken != TokenType.KEYWORD_ENDOBJ)
							{
								currentToken = TokenType.KEYWORD_ENDOBJ;
							}
							}
							else
							{
								// Resolving the reference moves the tokenizer, so the position and
								// lexer are saved and restored around it before the data is read.
								if (referenceLength != null)
								{
									Lexer lxr = this.lexer;
									long pos = source.getPosition();
									this.lexer = new Lexer(source);
									length = TypeUtil.tryCast(resolver.resolve(referenceLength.getObjectKey()), PdfNumber2.class);
									source.setPosition(pos);
									this.lexer = lxr;
								}

								int value = length.intValue();

								// Above 20,000,000 the declared value is not used: the data is
								// measured from position to the endstream keyword and read
								// straight from the tokenizer's stream, and the earlier position
								// is then restored. currentToken is set to endstream without
								// asking the lexer for a token.
								if (value > 20000000)
								{
									// Very large streams are read directly up to the endstream keyword
									long pos = source.getPosition();
									source.setPosition(position);
									long begin = source.findStart("endstream");
									long lengthValue = dataEnd(begin, position) - position;
									source.setPosition(position);
									byte[] octets = new byte[checkedStreamLength(lengthValue)];
									try
									{
										source.getStream().read(octets, 0, (int)lengthValue);
				
									}
									catch (IOException e)
									{
										e.printStackTrace();
									}
									result = new PdfStream(dic, octets);
									source.setPosition(pos);

									currentToken = TokenType.KEYWORD_ENDSTREAM;

									
								}
								else
								{
									byte[] octets = this.lexer.readBytes(value);
									result = new PdfStream(dic, octets);
									advance();
							
									// For example, if Length is 100 but 120 bytes come before
									// endstream, the token after 100 bytes is not endstream, and
									// the data is read again at 120 bytes, less any trailing line
									// end.
									if (currentToken != TokenType.KEYWORD_ENDSTREAM)
									{
										// The declared length was wrong: reread up to the endstream keyword
										result.dispose();
										long pos = source.getPosition();
										source.setPosition(position);
										long begin = source.findStart("endstream");
										long lengthValue = dataEnd(begin, position) - position;
										source.setPosition(position);
										byte[] octets1 = new byte[checkedStreamLength(lengthValue)];
										try
										{
											source.getStream().read(octets1, 0, (int)lengthValue);
						
										}
										catch (IOException e)
										{
											e.printStackTrace();
										}
										result = new PdfStream(dic, octets1);
										source.setPosition(pos);

										currentToken = TokenType.KEYWORD_ENDSTREAM;
										
									}
								}
								expectToken(currentToken, TokenType.KEYWORD_ENDSTREAM);
								advance();
							}
							return result;
						}

						// The end of line before endstream is not part of the data (ISO 32000-1 7.3.8.1)
						private long dataEnd(long keyword, long start)
						{
							// Steps back over one LF and then one CR, but never past start. For
							// data "abc\r\n" starting at 100 with the keyword at 105, the end
							// becomes 103, a length of 3.
							long end = keyword;
							if (end > start && byteBefore(end) == '\n')
							{
								end--;
							}
							if (end > start && byteBefore(end) == '\r')
							{
								end--;
							}
							return end;
						}

						/**
						 * Leaves the tokenizer just after the byte it read, so callers set the
						 * position again afterwards; it returns -1 if the read throws IOException.
						 */
						private int byteBefore(long position)
						{
							source.setPosition(position - 1);
							try
							{
								return source.getStream().read();
							}
							catch (IOException e)
							{
								return -1;
							}
						}

						/**
						 * A negative length, for example when endstream is found before the data
						 * start, or one above the int range, throws PdfParseException, because the
						 * byte arrays here are indexed by int.
						 */
						private int checkedStreamLength(long lengthValue)
						{
							if (lengthValue < 0 || lengthValue > Integer.MAX_VALUE)
							{
								throw new PdfParseException("Invalid/Unknown/Unsupported format");
							}
							return (int)lengthValue;
						}

						/**
						 * The trailer keyword ends the cross-reference entries and an integer
						 * starts another subsection; any other token throws PdfParseException.
						 */
						private boolean hasNextEntry()
						{
							boolean result;

							if (currentToken == TokenType.KEYWORD_TRAILER)
							{
								result = false;
							}
							else if (currentToken == TokenType.INTEGER)
							{
								result = true;
							}
							else
							{
								throw new PdfParseException("Invalid/Unknown/Unsupported format");
							}

							return result;
						}

						private void readEntries(PdfDocumentReader resolver, HashMap<Long, ObjectStreamIndex> map)
						{
							advance();

							// The loop ends only once trailer is current, so each readXrefTable
							// call must advance this parser past the subsection it read.
							while (hasNextEntry())
							{
								resolver.readXrefTable(this, map);
							}
						}

						private PdfObject3 readName()
						{
							expectToken(currentToken, TokenType.Name);
							String value = lexer.getTokenText();
							// Drops the first character of the token text, which is the solidus in
							// PDF name syntax.
							PdfName result = PdfName.create(value.substring(1));
							advance();

							return result;
						}

						private PdfObject3 readReal()
						{
							PdfNumber2 result = null;
							expectToken(currentToken, TokenType.REAL);
							double value = 0.0;
							final double[] parsedValue = new double[] { value };
							boolean done =
								 NumberParser3.tryParseWithFlags(lexer.getTokenText(), 167, CultureInfo.getCachedInvariant(), parsedValue);
							value = parsedValue[0];
							
							if (done)
							{
								result = new PdfNumber2((float)value);
							}
							else
							{
								throwError(ErrorKind.INVALID_REAL, lexer.getTokenText());
							}

							advance();
							return result;
						}


						private void advance()
						{
							currentToken = lexer.nextToken();
						}

						/**
						 * Reads the "number generation obj" header, then the body, and requires
						 * endobj. For "12 0 obj", the first readObject reads 12, reads 0 ahead,
						 * finds obj instead of a reference token and queues 0. The second
						 * readObject takes 0 from the queue without reading a token.
						 */
						public PdfObject3 readIndirectObject()
						{
							expectToken(currentToken, TokenType.INTEGER);
							
							PdfNumber2 objectNumber = TypeUtil.tryCast(readObject(), PdfNumber2.class);
							PdfNumber2 generation = TypeUtil.tryCast(readObject(), PdfNumber2.class);

							expectToken(currentToken, TokenType.KEYWORD_OBJ);
							advance();

							PdfObject3 result = readObject();

							if (currentToken != TokenType.KEYWORD_ENDOBJ)
							{
								currentToken = TokenType.KEYWORD_ENDOBJ;
							}

							expectToken(currentToken, TokenType.KEYWORD_ENDOBJ);

							// When the lexer has a lookahead, the flag is cleared instead of
							// reading a new token.
							if (!lexer.hasLookahead())
							{
								advance();
							}
							else
							{
								lexer.setLookahead(false);
							}

							return result;
						}


						/**
						 * Concatenates the text of each token up to HEX_END; a HEX_ESCAPE token
						 * loses its first character.
						 */
						private PdfObject3 readHexString()
						{
							expectToken(currentToken, TokenType.HEX_START);

							advance();
							StringBuilder stringBuilder = new StringBuilder(100);
							// Starts true and is cleared by any digits or escape token, so the
							// flag passed to PdfString is true whenever such a token was seen and
							// false for an empty "<>".
							boolean hasOddNumberOfBytes = true;

							while (currentToken != TokenType.HEX_END)
							{
								String value = lexer.getTokenText();

								if (currentToken == TokenType.HEX_DIGITS)
								{
									hasOddNumberOfBytes = false;
								}
								else
								{
									if (currentToken == TokenType.HEX_ESCAPE)
									{
										value = value.substring(1);
										hasOddNumberOfBytes = false;
									}
								}

								StrBuilder.appendIfNotNull(stringBuilder, value);
								advance();
							}
							expectToken(currentToken, TokenType.HEX_END);
							advance();

							PdfString result = new PdfString(stringBuilder.toString(), !hasOddNumberOfBytes);
							return result;
						}

						/**
						 * Collects elements until readObject returns null, which happens for any
						 * token it does not dispatch, such as ARRAY_END.
						 */
						private PdfObject3 readArray()
						{
							expectToken(currentToken, TokenType.ARRAY_START);
							advance();

							PdfArray2 result = new PdfArray2();
							boolean oldDecryptStrings = decryptStrings;

							while (true)
							{
								PdfObject3 element = readObject();

								if (element == null)
								{
									break;
								}

								result.add(element);
								
					
								// Re-evaluated after every element while the first element is a
								// name, so strings read later in this array use the prefixing path
								// when that name matches; a SKIP_TOKEN after an element is
								// consumed.
								if (result.getItem(0) instanceof PdfName)
								{
									decryptStrings = TableHolder.decodeText("").equals(result.getItem(0).toString());
									if (currentToken == TokenType.SKIP_TOKEN)
									{
										advance();
									}
								}
							}

							// The outer value is restored, so a nested array cannot leave the mode
							// set for the enclosing object.
							decryptStrings = oldDecryptStrings;
							expectToken(currentToken, TokenType.ARRAY_END);
							advance();

							result.setParser(this);
							return result;
						}

						private PdfObject3 readPdfString()
						{
							

							char[] chars = lexer.getTokenText().toCharArray();
							// The token's first and last characters are removed, keeping only the
							// text between them.
							String str = new String(chars, 1, chars.length - 2);

							String prefix = PdfString.fromLatin1(CodePageEncoding.utf16BE().createPreamble());

							String value = null;
							if (chars.length <= 1)
							{
								
								value = decodeTextBytes(str);
							}
							else
							{
								// With decryptStrings, escapes are undone only for an encrypted
								// document, and a prefix is added. Otherwise a leading UTF-16BE
								// mark selects UTF-16BE decoding, and any other text is joined in
								// pairs by decodeTextBytes.
								if (decryptStrings)
								{
									if (security.getDocument().isEncrypted())
										str = unescapeLiteral(str);
									value = TableHolder.decodeText("") + str;
								}
								else
								{
									if (str.substring(0, 2).equals(prefix))
									{
										String[] holder = new String[] { str };
										unescapeHexPairs(holder);
										value = holder[0];
									}
									else
									{
										value = decodeTextBytes(str);
									}
								}
							}

							PdfString ps = new PdfString(value);
							// With a lookahead, currentToken becomes SKIP_TOKEN instead of a newly
							// read token, and the RAW encoding is not set.
							if (!lexer.hasLookahead())
							{
								if (chars.length > 1 && decryptStrings)
									ps.setEncoding(StringEncoding.RAW);
									
								advance();
							}
							else
							{
								currentToken = TokenType.SKIP_TOKEN;
							}
							return ps;
						}

						/**
						 * Reads key and value entries until readDictEntry returns the EMPTY
						 * marker; a later key that matches an earlier one is passed to setItem
						 * again.
						 */
						private PdfObject3 readDictionary()
						{
							expectToken(currentToken, TokenType.DICT_START);
							advance();

							PdfDictionary5 dictionary = new PdfDictionary5();
							PdfObject3 result = dictionary;
							ComparableKey entry = null;

							while (!ComparableKey.isEqual((entry = readDictEntry()), ComparableKey.EMPTY))
							{
								dictionary.setItem(entry.owner, entry.kind);
							}

							// The closing token is taken to be SKIP_TOKEN whatever was read, so
							// the expectToken check that follows passes.
							if (currentToken != TokenType.SKIP_TOKEN)
							{
								currentToken = TokenType.SKIP_TOKEN;
							}

							expectToken(currentToken, TokenType.SKIP_TOKEN);

							if (!lexer.hasLookahead())
							{
					
								// If reading the token after the dictionary throws, a diagnostic
								// is printed when the feature toggle is on, and the parse goes on
								// as if endobj followed.
								try
								{
									advance();
								}
								catch (Exception e)
								{
									if (FeatureToggle.getInstance().enabled)
									{
										System.out.println(StringDecoder14.decode(""));
									}

									currentToken = TokenType.KEYWORD_ENDOBJ;
									lexer.setLookahead(false);
								}
							}
							else
							{
								currentToken = TokenType.KEYWORD_ENDOBJ;
								lexer.setLookahead(false);
							}

							// A stream keyword after the dictionary turns the result into a stream
							// that holds this dictionary. Both kinds are then linked back to this
							// parser through PdfContainer.
							if (currentToken == TokenType.KEYWORD_STREAM)
							{
								result = readStream(dictionary);
							}

							PdfContainer container = TypeUtil.tryCast(result, PdfContainer.class);
							container.setParser(this);

							return result;
						}

						/**
						 * Narrows each character to its low byte and decodes the bytes with the
						 * UTF-8 BOM encoding; for example the characters 0xC3 and 0xA9 become "é".
						 */
						private String toByteStringDecoded(String value)
						{
							char[] array_val = value.toCharArray();
							byte[] data = new byte[array_val.length];

							for (int i = 0; i < array_val.length; i++)
							{
								data[i] = (byte)array_val[i];
							}

							String result = CodePageEncoding.utf8Bom().decodeString(data);
							return result;
						}

						private ComparableKey readDictEntry()
						{
							ComparableKey result = null;
							PdfObject3 left = readObject();

							// A null object, meaning a token readObject does not dispatch, or a
							// null keyword, which readObject returns as SecurityState, ends the
							// dictionary.
							if (left == null || left instanceof SecurityState)
							{
								result = ComparableKey.EMPTY;
							}
							else
							{
								// A string key read while the current token is Unknown also ends
								// the dictionary.
								if (!(left instanceof PdfString && currentToken == TokenType.Unknown))
								{
									PdfName key = TypeUtil.tryCast(left, PdfName.class);

									// A key that is not a name ends the dictionary if it is a
									// blank string; any other non-name key throws INVALID_KEY.
									if (key == null)
									{
										if (left instanceof PdfString)
										{
											PdfString value = (PdfString)left;
											if (value != null)
											{
												if (value.getText() != null)
												{
													if("".equals(value.getText().trim()))
													{
														return ComparableKey.EMPTY;
													}
												}
											}
										}

										throwError(ErrorKind.INVALID_KEY, TableHolder.decodeText(""));
									}

									PdfObject3 value;
									// These keys are stored without a value when a name follows them
									if (currentToken == TokenType.Name && (key.getText().equals("Title") || key.getText().equals("Author") || key.getText().equals("Creator")))
									{
										value = null;
									}
									else
									{
										value = readObject();
									}

									result = new ComparableKey(key, value);
								}
								else
								{
									result = ComparableKey.EMPTY;
								}
							}

							return result;
						}

						public TokenType getCurrentToken()
						{

							return currentToken;
						}
			
						public PdfObject3 readObject()
						{
							PdfObject3 result = null;

							// A queued integer is returned before anything else, whatever the
							// current token is.
							if (pendingTokens.size() == 0)
							{
								
								switch (currentToken)
								{
										case INTEGER:
									
											result = readNumberOrRef();
											break;
										case REAL:
											result = readReal();
											break;
										case BOOLEAN:
											result = readBoolean();
											break;
										case Name:
											result = readName();
											break;
										case PDF_STRING_START:
											result = readPdfString();
											break;
										case LITERAL_START:
											result = readLiteralString();
											break;
										case HEX_START:
											result = readHexString();
											break;
										case ARRAY_START:
											result = readArray();
											break;
										case DICT_START:
											result = readDictionary();
											break;
										case NULL:
										result = new SecurityState();
											advance();
											break;
								}
							}
							else
							{
								result = readNumberOrRef();
							}

							return result;
						}

						/**
						 * "12 0 R" gives a reference to 12 0, and advance moves past R. For "1 2 3
						 * R", the first call returns 1 and queues 2; the next call takes 2 from
						 * the queue, reads 3, finds R and returns the reference 2 3.
						 */
						private PdfObject3 readNumberOrRef()
						{
							PdfNumber2 first;
							PdfObject3 result;
							if (pendingTokens.size() > 0)
							{
								first = new PdfNumber2(pendingTokens.dequeue());
								result = first;
							}
							else
							{
					
								expectToken(currentToken, TokenType.INTEGER);
								first = readNumber();
								result = first;
							}

							if (currentToken == TokenType.INTEGER)
							{
								PdfNumber2 second = readNumber();
								if (currentToken == TokenType.Reference)
								{
									
									// The reference takes the security object given to the
									// constructor.
									NumericPair r = new NumericPair(first.intValue(), second.intValue());

									result = new PdfReference2(r, security);
									advance();
									if (FeatureToggle.getInstance().enabled)
									{
									}
								}
								else
        						{
									// Not a reference: keep the second number for the next read
									pendingTokens.enqueue(second.intValue());
								}
							}
							return result;
						}

						/**
						 * Advances, requires a LONG_INTEGER token, advances again and reads a
						 * number. The value is taken through intValue, so it is truncated to the
						 * int range before being widened back to long.
						 */
						public long readLongValue()
						{
							advance();
							expectToken(currentToken, TokenType.LONG_INTEGER);
							advance();

							PdfNumber2 result = TypeUtil.tryCast(readNumberOrRef(), PdfNumber2.class);
							return result.intValue();
						}

						public char readCharToken()
						{
							expectToken(currentToken, TokenType.CHARACTER);
							String value = lexer.getTokenText();
							char result = value.charAt(0);

							advance();
							return result;
						}

			
						/**
						 * Moves to position and loads the first token there, so readObject can
						 * start at once.
						 */
						public void seekTo(long position)
						{
							resetTo(position);
							advance();
						}

						
						/**
						 * Moves to position, then decides from the first token: ARRAY_END repeats
						 * the seek, DICT_START returns the bare object with no obj header, and
						 * endobj is skipped as the end of the previous object. An indirect object
						 * is then read.
						 */
						public PdfObject3 seekAndReadObject(long position)
						{
							PdfObject3 result = null;

							
							resetTo(position);
							advance();

							if (currentToken == TokenType.ARRAY_END)
							{
								resetTo(position);
								advance();
							}
							else if (currentToken == TokenType.DICT_START)
							{
								// Returns here without the obj and endobj checks that
								// readIndirectObject makes.
								return readObject();
							}
							else if (currentToken == TokenType.KEYWORD_ENDOBJ)
							{
								advance();
							}
			
							result = readIndirectObject();
							return result;
						}

						
						public long skipTo(long tagPos)
							{
								return source.skipTo(tagPos);
							}

						
						/**
						 * resetTo does not load a token, so readStreamDict checks whatever token
						 * is current at that point.
						 */
						public PdfObject3 seekAndReadStreamDict(long position)
							{
								resetTo(position);
								return readStreamDict();
							}

						
						/**
						 * Requires the trailer keyword as the current token, then reads the
						 * dictionary after it.
						 */
						public PdfObject3 readStreamDict()
						{
							expectToken(currentToken, TokenType.KEYWORD_TRAILER);
							advance();

							return readDictionary();
						}

						
						public boolean isLenient()
						{
							return lenient;
						}

						
						public void setLenient(boolean lenient)
						{
							this.lenient = lenient;
						}

						
						public Queue<Integer> getPendingTokens()
						{
							return pendingTokens;
						}

						/**
						 * Loads the first token, reads an indirect object and casts it to
						 * PdfStream with TypeUtil.tryCast.
						 */
						public PdfStream readStreamObject()
						{
							advance();

							PdfObject3 value = readIndirectObject();
							PdfStream result = TypeUtil.tryCast(value, PdfStream.class);

							return result;
						}

						/**
						 * Checks that offset holds the given object number with no leading bytes.
						 * The first token must end exactly as many bytes after offset as the
						 * number has digits; for example offset 1000 and object 42 need position
						 * 1002. On every path the tokenizer position is restored. A
						 * ParseException2 gives false, and any other throwable is rethrown.
						 */
						public boolean isValidOffset(long offset, long objectNumber)
						{
							boolean result = false;
							long oldPosition = source.getPosition();

							resetTo(offset);

							long expectedOffset = Long.toString(objectNumber).length() + offset;

							advance();

							long currentPosition = lexer.getPosition();

							int readObjectNumber;
							try
							{
								readObjectNumber = TypeUtil.tryCast(readNumberOrRef(), PdfNumber2.class).intValue();
							}
							catch (ParseException2 e)
							{
								source.setPosition(oldPosition);
								return result;
							}
							catch (Throwable e)
							{
								source.setPosition(oldPosition);
								throw e;
							}

							if (readObjectNumber == objectNumber)
							{
								result = (expectedOffset == currentPosition) ? true : false;
								source.setPosition(oldPosition);
							}
							else
							{
								source.setPosition(oldPosition);
							}

							return result;
						}

						
						/**
						 * Lets a caller such as the cross-reference reader set the token the next
						 * reader will check.
						 */
						public void setCurrentToken(TokenType currentToken)
						{
							this.currentToken = currentToken;
						}

			/**
			 * Advances to the first token. An xref keyword starts a cross-reference table, whose
			 * subsections are read into objectOffsets, followed by the trailer dictionary. Any
			 * other token starts an indirect object, which is taken as a stream and whose entries
			 * readXrefStreamEntries puts into objectOffsets.
			 */
			public PdfObject3 readAndResolve(HashMap<Long, ObjectStreamIndex> objectOffsets,PdfDocumentReader r)
			{
				advance();

				PdfObject3 result;
				if (currentToken == TokenType.KEYWORD_XREF)
				{
					readEntries(r,objectOffsets);
					result = readStreamDict();
				}
				else
				{
					result = readIndirectObject();
					PdfStream xrefStm = TypeUtil.tryCast(result, PdfStream.class);
					r.readXrefStreamEntries(xrefStm,objectOffsets);
				}

				return result;
			}

			/**
			 * Moves the tokenizer and resets the lexer; currentToken keeps its old value until the
			 * next advance.
			 */
			public void resetTo(long position)
			{
				source.setPosition(position);
				lexer.reset();
			}

			
	

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }
}
