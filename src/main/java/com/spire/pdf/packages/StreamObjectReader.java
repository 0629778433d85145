/*
 * Reads objects sequentially from a StreamReader4, where each offset argument marks an end
 * position: the byte count to read is that offset minus the underlying stream's length. readObject
 * reads a leading int and a kind, then dispatches to a bitmap reader or a stream reader. Each call
 * therefore consumes ints in a fixed order and depends on the source's current position.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

@Alias
public class StreamObjectReader
{
	// fields

	private StreamReader4 source;
	private DocumentContext3 resolver;

	// ctors

	/** Creates a new {@link StreamObjectReader} over a stream source. */
	public StreamObjectReader(StreamReader4 source,
		DocumentContext3 resolver)
	{
		this.source = source;
		this.resolver = resolver;
	}

	// engine

	private byte[] readRawAt(long offset)
	{
		// An offset of 1000 against a length of 900 reads 100 bytes; a negative difference is
		// rejected.
		int offsetInStream = (int)(offset - source.getStream().getLength());
		if (offsetInStream < 0)
			throw new IllegalArgumentException();
		return source.readBytes(offsetInStream);
	}

	/** Reads color map entries. */
	private Color3[] readEntries()
	{
		// A leading int is skipped, then a non-negative count of colors follows.
		source.readInt();
		int count = source.readInt();
		if (count < 0)
			throw new IllegalArgumentException();
		ArrayList<Color3> entries = new ArrayList<Color3>();
		for (int i = 0; i < count; i++)
		{
			Color3 color = source.readColor4();
			entries.add(color);
		}
		return entries.toArray(new Color3[entries.size()]);
	}

	/** Reads a stream object of the type read first; type 2 skips two bytes after the first 22. */
	private ContentParser readStreamObject(long offset)
	{
		int type = source.readInt();
		source.readInt();
		int length = (int)(offset - source.getStream().getLength());
		byte[] data;
		if (type == 2)
		{
			data = inflateStream(length);
			if (data == null)
				return null;
		}
		else
		{
			if (length < 0)
				throw new IllegalArgumentException();
			data = source.readBytes(length);
		}
		return new ContentParser(data, type, resolver);
	}

	private byte[] inflateStream(int offset)
	{
		// At least 24 bytes are needed, otherwise null is returned; a length of 100 yields 22 + 76
		// = 98 bytes.
		if (offset < 24)
			return null;
		ByteArrayStream output = new ByteArrayStream();
		try
		{
			byte[] tmp = source.readBytes(22);
			output.write(tmp, 0, tmp.length);
			source.readBytes(2);
			tmp = source.readBytes(offset - 22 - 2);
			output.write(tmp, 0, tmp.length);
			return output.toByteArray();
		}
		finally
		{
			if (output != null)
				output.close();
		}
	}

	private ByteStreamObject readTypedObject(long offset)
	{
		int width = source.readInt();
		int height = source.readInt();
		int stride = source.readInt();
		int flags = source.readInt();
		ByteStreamObject buffer;
		switch (source.readInt())
		{
			// Kind 0 rebuilds a bitmap from its dimensions and compresses it; kind 1 copies raw
			// bytes up to offset.
			case ((int)(0)) :
				byte[] data = decodeFilterData(
					width, height, stride, flags);
				buffer = new ByteStreamObject(data);
				break;

			case ((int)(1)) :
				byte[] raw = readRawAt(offset);
				buffer = new ByteStreamObject(raw);
				break;

			default :
				throw new IllegalArgumentException();
		}
		return buffer;
	}

	private byte[] decodeFilterData(int width, int height,
		int stride, int flags)
	{
		// Bit 16 of flags means palette entries come before the pixel data, so they must be read
		// first.
		Color3[] entries = (flags & (1 << 16)) == (1 << 16)
			? readEntries() : null;
		// Guards height * stride against int overflow: with stride 4, any height above 536870911
		// is rejected.
		if (height < 0 || stride < 0
			|| (stride != 0 && height > Integer.MAX_VALUE / stride))
			throw new IllegalArgumentException();
		int length = height * stride;
		byte[] data = source.readBytes(length);
		PdfBitmap2 image = new PdfBitmap2(width, height, stride,
			flags, data, entries);
		try
		{
			ByteArrayStream output = new ByteArrayStream();
			try
			{
				image.writeCompressed(output);
				output.setPosition(0L);
				return output.toByteArray();
			}
			finally
			{
				if (output != null)
					output.close();
			}
		}
		finally
		{
			if (image != null)
				image.close();
		}
	}

	// ops

	/** Returns the object described at the specified position. */
	public StreamObject readObject(long offset)
	{
		source.readInt();
		StreamObject value;
		// Kind 0 is an empty slot and returns null; unknown kinds throw IllegalArgumentException.
		switch (source.readInt())
		{
			case ((int)(0)) :
				value = null;
				break;

			case ((int)(1)) :
				value = readTypedObject(offset);
				break;

			case ((int)(2)) :
				value = readStreamObject(offset);
				break;

			default :
				throw new IllegalArgumentException();
		}
		return value;
	}
}
