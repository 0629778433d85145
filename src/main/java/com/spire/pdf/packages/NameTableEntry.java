/*
 * Builds, sizes, writes and reads one binary entry of encoded text at a point, with an optional
 * rectangle and optional per-character shorts. Callers size a buffer with byteLength and then fill
 * it with writeTo; readFrom parses the same layout back into the fields.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

// 名称表条目：编码后的文本、位置、可选矩形与字符索引
public final class NameTableEntry extends ValueKeyDecoder {

	private byte[] data;
	private Point7 point;
	private IntRect rect;
	private int flags;
	private String text;
	private int[] indexes;

	public NameTableEntry()
	{
	}
	
	public NameTableEntry(final String text, final Charset charset, final IntRect rect)
	{
		this(text, charset, rect, null);
	}

	/**
	 * Flags value 4 marks that a rectangle follows. Indexes are copied only when their count
	 * equals the text's char count; otherwise they are dropped and none are written.
	 */
	public NameTableEntry(final String text, final Charset charset, final IntRect rect, final int[] indexes)
	{
		final ByteBuffer bb = charset.encode(text); 
		data = new byte[bb.remaining()];
		bb.get(data);				
		point = rect.getLocation();
		this.rect = rect;
		flags = 4;
		this.text = text;
		if ((indexes == null) || (text.toCharArray().length != indexes.length))
			return;
		this.indexes = indexes.clone();		
	}
	
	/**
	 * Flags stay 0, and rect and indexes stay null, so only the header and the text are written.
	 */
	public NameTableEntry(final String text, final Charset charset, final Point7 point)
	{
		final ByteBuffer bb = charset.encode(text); 
		data = new byte[bb.remaining()];
		bb.get(data);				
		this.point = point;
		this.text = text;
	}

	/**
	 * The header is four shorts (8 bytes), plus 8 for the rectangle when flag bit 1 or 2 is set,
	 * plus padded text, plus 2 per index; 5 text bytes with a rectangle and 5 indexes need 8 + 8 +
	 * paddedLength(5) + 10.
	 */
	public int byteLength()
	{			
		return ((flags & 6) != 0 ? 8 : 0) + 8 + ByteCodec2.paddedLength(data.length)
				+ ((indexes != null) ? indexes.length * Short.BYTES : 0);
	}

	/**
	 * The bytes array must already hold byteLength() bytes from byteIndex; the return value is the
	 * index just past the entry.
	 */
	public int writeTo(final byte[] bytes, int byteIndex)
	{			
		ByteCodec2.writeShort(bytes, byteIndex, (short) point.y);
		byteIndex += Short.BYTES;
		ByteCodec2.writeShort(bytes, byteIndex, (short) point.x);
		byteIndex += Short.BYTES;
		ByteCodec2.writeShort(bytes, byteIndex, (short) data.length);
		byteIndex += Short.BYTES;
		ByteCodec2.writeShort(bytes, byteIndex, (short) flags);
		byteIndex += Short.BYTES;
		if ((flags & 6) != 0)
		{
			ByteCodec2.writeShortRect(bytes, byteIndex, rect);
			byteIndex += 8;
		}
		System.arraycopy(data, 0, bytes, byteIndex, data.length);
		// Advancing to the padded length leaves any padding byte as it already was in the buffer.
		byteIndex += ByteCodec2.paddedLength(data.length);
		if (indexes != null)
		{
			for (int i = 0; i < indexes.length; i++, byteIndex += Short.BYTES)
				ByteCodec2.writeShort(bytes, byteIndex, (short) indexes[i]);
		}
		return byteIndex;
	}
	
	public int readFrom(final byte[] bytes, int byteIndex, final int maxByteIndex) throws PdfException9
	{
		final int start = byteIndex;
		// The second short is passed as the first constructor argument and the first short as the
		// second, which matches writeTo writing y before x.
		point = new Point7(ByteCodec2.readShort(bytes, byteIndex + Short.BYTES), ByteCodec2.readShort(bytes, byteIndex));
		byteIndex += 2 * Short.BYTES;
		final int n = ByteCodec2.readShort(bytes, byteIndex);
		byteIndex += Short.BYTES;
		flags = ByteCodec2.readShort(bytes, byteIndex);
		byteIndex += Short.BYTES;
		if ((flags & 6) != 0)
		{
			rect = ByteCodec2.readShortRect(bytes, byteIndex);
			byteIndex += 8;
		}
		data = readData(bytes, byteIndex, n);
		// Text is aligned to 2 bytes, so n = 5 advances 6.
		byteIndex += (n + 1) / 2 * 2;

		// Indexes are read only when at least two bytes remain, and their count is capped at n and
		// at the number of shorts left; n = 5 with 6 bytes left reads 3.
		if (byteIndex < maxByteIndex - 1)
		{
			indexes = new int[Math.min(n, (maxByteIndex - byteIndex) / Short.BYTES)];
			for (int i = 0; i < indexes.length; i++, byteIndex += Short.BYTES)
				indexes[i] = ByteCodec2.readShort(bytes, byteIndex);
		}
		return byteIndex - start;
	}

	private static byte[] readData(final byte[] bytes, final int byteIndex, final int length)
	{
		// copyOfRange zero-fills any part past the array's end and throws if byteIndex lies beyond
		// it.
		return java.util.Arrays.copyOfRange(bytes, byteIndex, byteIndex + length);
	}
}
