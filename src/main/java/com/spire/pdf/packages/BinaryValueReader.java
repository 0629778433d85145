/*
 * Wraps a TableHeader3 as a ByteStreamBase. write creates a fresh header and fills it from the
 * buffer, and readFrom and getBodySize then use that header, so write must run before either of
 * them.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class BinaryValueReader extends ByteStreamBase
{
	public TableHeader3 reader;

	@Override
	public int readFrom(byte[] buffer, int offset)
	{
		return this.reader.write(buffer, offset);
	}

	@Override
	public int available()
	{
		return 23;
	}

	@Override
	public void write(byte[] buffer, int offset, int length)
		throws PdfException9, IOException
	{
		this.reader = new TableHeader3();
		offset += reader.read(buffer, offset);
	}

	@Override
	public int getBodySize()
	{
		return reader.getSize();
	}
}
