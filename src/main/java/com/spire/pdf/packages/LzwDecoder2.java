/*
 * Decodes LZW-compressed bytes into an output stream. decodeStream, decodeBytes and
 * decodeLzwString gather input bytes and call decodeInto, which resets every bit-reader and
 * dictionary field and then loops on readCode, handling clear and end codes and growing the
 * dictionary. Because that state lives in fields, one instance must not decode two inputs at once.
 * The wrappers print and swallow decoding exceptions and return whatever was written before the
 * failure.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentTemplate;

public class LzwDecoder2 implements PdfFilter
{
	private static final int clearCode = 256;
	private static final int maxCode12Bit = 2047;
	private static final int maxCode10Bit = 1023;
	private static final int firstCode = 258;
	private static final int endCode = 257;
	private static final int maxCode9Bit = 511;
	private byte[][] dictionary;
	private int bitBuffer;
	private int bitCount;
	private int inputPos;
	private byte[] input;
	private InputSource output;
	private int nextCode;
	private int codeSize;
	/**
	 * Indexed by codeSize - 9: masks for 9, 10, 11 and 12 bit codes.
	 */
	private int[] codeMasks = new int[] {(int)maxCode9Bit, (int)maxCode10Bit, (int)maxCode12Bit, (int) 0xFFF};
	
	/**
	 * Entries 0..255 are single bytes; 256 and 257 are the clear and end codes, so new entries
	 * start at 258 with 9-bit codes.
	 */
	private void resetDictionary()
	{
		this.dictionary = new byte[8192][];
		int symbol = 0;
		int i = 0;
		while ( symbol < clearCode )
		{
			this.dictionary[i] = new byte[1];
			this.dictionary[i][0] = (byte) i;
			symbol = i = i + 1;
		}
		this.nextCode = firstCode;
		this.codeSize = 9;
	}
	
	/**
	 * Feeds one or two bytes into bitBuffer and takes the top codeSize unread bits; fewer than 8
	 * bits stay behind after each code, so two bytes always suffice for codes up to 12 bits.
	 * Running out of input, or having too few bits left, yields the end code.
	 */
	private int readCode()
	{
		int result;
		if ( this.inputPos >= this.input.length )
		{
			result = endCode;
		}
		else
		{
			this.bitBuffer = (this.bitBuffer << 8 | this.input[ this.inputPos++ ] & 255);
			this.bitCount += 8;
			if ( this.bitCount < this.codeSize && this.inputPos < this.input.length )
			{
				this.bitBuffer = (this.bitBuffer << 8 | this.input[ this.inputPos++ ] & 255);
				this.bitCount += 8;
			}
			if ( this.bitCount < this.codeSize )
			{
				result = endCode;
			}
			else
			{
				// Example: with 15 bits buffered and 9-bit codes, the code is bits 14..6 and 6
				// bits remain.
				result = (this.bitBuffer >> (this.bitCount - this.codeSize)) & this.codeMasks[this.codeSize - 9];
				this.bitCount -= this.codeSize;
			}
		}
		return result;
	}
	
	/**
	 * Rejects codes not yet defined, so a corrupt stream throws IllegalStateException instead of
	 * reading a null entry.
	 */
	private byte[] entryAt(int code)
	{
		if ( code < 0 || code >= this.nextCode || code >= this.dictionary.length || this.dictionary[code] == null )
		{
			throw new IllegalStateException();
		}
		return this.dictionary[code];
	}
	
	private void emit(byte[] data) throws Exception
	{
		this.output.write(data, 0, data.length);
	}
	
	private byte[] appendByte(byte[] entry, byte extra)
	{
		int length = entry.length;
		byte[] result = new byte[length + 1];
		System.arraycopy(entry, 0, result, 0, length);
		result[length] = extra;
		return result;
	}
	
	/**
	 * Stops adding once 8192 entries exist. The width becomes 10, 11 and 12 bits when nextCode
	 * reaches 511, 1023 and 2047, one code before the old width would be full.
	 */
	private void addToDictionary(byte[] entry)
	{
		if ( this.nextCode >= this.dictionary.length )
		{
			return;
		}
		this.dictionary[ this.nextCode++ ] = entry;
		if ( this.nextCode == maxCode9Bit )
		{
			this.codeSize = 10;
		}
		else if ( this.nextCode == maxCode10Bit )
		{
			this.codeSize = 11;
		}
		else if ( this.nextCode == maxCode12Bit )
		{
			this.codeSize = 12;
		}
	}
	
	private void addEntryWithByte(byte[] prefix, byte extra)
	{
		int length = prefix.length;
		byte[] entry = new byte[length + 1];
		System.arraycopy(prefix, 0, entry, 0, length);
		entry[length] = extra;
		this.addToDictionary(entry);
	}
	
	/**
	 * Reads the whole stream from position 0 into memory before decoding.
	 */
	@Override
	public InputSource decodeStream(InputSource stream)
	{
		ByteArrayStream output = new ByteArrayStream();
		byte[] bytes = new byte[(int) stream.getSize()];
		stream.setPosition(0);
		stream.read(bytes, 0, (int) stream.getSize());
		try
		{
			this.decodeInto(bytes, output);
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		return output;
	}
	
	@Override
	public byte[] encodeString(String input)
	{
		return null;
	}
	
	/**
	 * The string is first turned into bytes by CodePageEncoding.utf8Bom, and those bytes are
	 * decoded.
	 */
	@Override
	public byte[] decodeLzwString(String input)
	{
		byte[] inputBytes = CodePageEncoding.utf8Bom().encodeString(input);
		ByteArrayStream stream = new ByteArrayStream();
		byte[] result;
		try
		{
			try
			{
				this.decodeInto(inputBytes, stream);
			}
			catch ( Exception e )
			{
				e.printStackTrace();
			}
			result = new byte[(int) stream.getSize()];
			stream.setPosition(0);
			stream.read(result, 0, (int) stream.getSize());
		}
		finally
		{
			if ( stream != null )
			{
				stream.close();
			}
		}
		return result;
	}
	
	@Override
	public InputSource encodeStream(InputSource stream)
	{
		return null;
	}
	
	/**
	 * Both arguments must be non-null. previous holds the code read in the prior iteration so that
	 * each new code can extend its entry.
	 */
	public void decodeInto(byte[] input, InputSource output) throws Exception
	{
		if ( output == null )
		{
			throw new NullPointerException(HintingContext.decodeString(""));
		}
		if ( input == null )
		{
			throw new NullPointerException(PdfDocumentTemplate.decryptString(""));
		}
		this.input = input;
		this.output = output;
		this.inputPos = 0;
		this.bitBuffer = 0;
		this.bitCount = 0;
		this.resetDictionary();
		int code = 0;
		int previous = 0;
		while ( true )
		{
			previous = code;
			code = this.readCode();
			if ( code == endCode )
			{
				break;
			}
			if ( code == clearCode )
			{
				// After a clear code the first code is written without adding an entry, since
				// there is no previous string to extend.
				this.resetDictionary();
				code = this.readCode();
				if ( code == endCode )
				{
					break;
				}
				this.emit(this.entryAt(code));
			}
			else
			{
				// A known code is written, and the previous entry plus this entry's first byte
				// becomes the next entry.
				if ( code < this.nextCode )
				{
					byte[] entry = this.entryAt(code);
					this.emit(entry);
					this.addEntryWithByte(this.entryAt(previous), entry[0]);
				}
				else
				{
					// A code equal to nextCode names the entry being built: the previous entry
					// plus its own first byte, so a previous "ab" gives "aba". Anything larger is
					// invalid.
					if ( code > this.nextCode )
					{
						throw new IllegalStateException();
					}
					byte[] prevEntry = this.entryAt(previous);
					byte[] entry = this.appendByte(prevEntry, prevEntry[0]);
					this.emit(entry);
					this.addToDictionary(entry);
				}
			}
		}
	}
	
	@Override
	public String getFilterName()
	{
		return null;
	}
	
	@Override
	public byte[] encodeBytes( byte[] input)
	{
		return null;
	}
	
	/**
	 * The result is a fresh array sized to the output; empty output yields an empty array.
	 */
	@Override
	public byte[] decodeBytes( byte[] input)
	{
		ByteArrayStream stream = new ByteArrayStream();
		byte[] result;
		try
		{
			try
			{
				this.decodeInto(input, stream);
			}
			catch ( Exception e )
			{
				e.printStackTrace();
			}
			result = new byte[(int) stream.getSize()];
			stream.setPosition(0);
			if ( stream.getSize() > 0 )
			{
				stream.read(result, 0, (int) stream.getSize());
			}
		}
		finally
		{
			if ( stream != null )
			{
				stream.close();
			}
		}
		return result;
	}
	
	@Override
	public FilterType getFilterType()
	{
		return FilterType.LZW;
	}
}
