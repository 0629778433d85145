/*
 * Wraps an in-memory byte array as a named stream, so whole-content reads, new input streams,
 * length and range copies all work on the same array.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteArraySource extends AbstractNamedStream
{
	private final byte[] bytes;

	public ByteArraySource(String name, byte[] bytes)
	{
		super(name);
		this.bytes = bytes;
	}

	public ByteArraySource(byte[] bytes)
	{
		super(null);
		this.bytes = bytes;
	}

	@Override
	public byte[] readBytes() throws IOException
	{
		// Returns the held array itself, not a copy, so changes made by a caller show up in later
		// reads and streams.
		return bytes;
	}

	@Override
	public InputStream openStream()
	{
		return new ByteArrayInputStream(bytes);
	}
	@Override
	public long getLength()
	{
		return bytes.length;
	}
	@Override
	public String getContentType()
	{
		return bytes.length + KeyParams.decode("");
	}
	@Override
	public byte[] readRange(int offset, int count) throws IOException
	{
		// The sum test catches int overflow. For example, offset 3 and count 5 on 6 bytes gives 8
		// > 6 and throws, while offset 2 and count 4 copies bytes 2 to 5.
		if (offset < 0 || count < 0 || (offset + count) < 0 || (offset + count) > bytes.length)
		{
			throw new IOException(KeyParams.decode("") + offset + EcKeyPairGenerator.decodeString("") + count + KeyParams.decode("") + bytes.length + EcKeyPairGenerator.decodeString(""));
		}
		byte[] output = new byte[count];
		System.arraycopy(bytes, offset, output, 0, count);
		return output;
	}
}
