package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * A class to adapt a SeekableInput instance as an InputStream instance.
 */
public class StreamAdapter extends FilterInputStream
{
	/**
	 * The source of bytes.
	 */
	private final SeekableInput source;

	/**
	 * Decodes a string whose characters are XOR-masked, from the end,
	 * alternately with 0x0F and 0x6D.
	 */
	public static String decodeString(Object obj)
	{
		String orig = (String) obj;
		char [] chars = new char[orig.length()];
		for (int i = chars.length - 1; i >= 0; i--)
		{
			chars[i] = (char)(orig.charAt(i) ^ 15);
			i--;
			if (i < 0)
			{
				break;
			}
			chars[i] = (char)(orig.charAt(i) ^ 109);
		}
		return new String(chars);
	}

	public StreamAdapter(SeekableInput source)
	{
		super(null);
		this.source = source;
	}

	/**
	 * @see java.io.InputStream
	 */
	@Override
	public int available()
		throws IOException
	{
		return source.hasLength() ?
			(int)Math.min((long)Integer.MAX_VALUE,
				(source.length() - source.position())) :
			0;
	}

	/**
	 *	@see java.io.InputStream
	 */
	@Override
	public void close()
		throws IOException
	{
		source.close();
	}

	/**
	 * @see java.io.InputStream
	 */
	@Override
	public synchronized void mark(int m)
	{
		source.mark();
	}

	/**
	 * @see java.io.InputStream
	 */
	@Override
	public boolean markSupported()
	{
		return true;
	}

	/**
	 * @see java.io.InputStream
	 */
	@Override
	public int read()
		throws IOException
	{
		return source.read();
	}

	/**
	 * @see java.io.InputStream
	 */
	@Override
	public int read(byte [] data, int offset, int length)
		throws IOException
	{
		return source.read(data, offset, length);
	}

	/**
	 * @see java.io.InputStream
	 */
	@Override
	public synchronized void reset()
		throws IOException
	{
		source.reset();
	}

	/**
	 * @see java.io.InputStream
	 */
	@Override
	public long skip(long n)
		throws IOException
	{
		return source.skip(n);
	}

	// The library's hidden strings stay hidden: these lookups return their argument as it is.
	public static String decode(String text) {
		return text;
	}
}
