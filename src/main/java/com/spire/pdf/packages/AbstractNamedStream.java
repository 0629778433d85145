/*
 * Abstract named source of bytes that subclasses back with whole reads, range reads, a length, a
 * content type and freshly opened streams.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractNamedStream
{
	public abstract byte[] readBytes() throws IOException;

	public abstract InputStream openStream() throws IOException;

	public abstract long getLength() throws IOException;

	public final InputStream openStreamAt(int offset) throws IOException {
		InputStream stream = openStream();
		// Skips offset bytes of a newly opened stream so the caller starts reading at that byte.
		PngStreamUtils.skipBytes(stream, offset);
		return stream;
	}

	public final String name;

	public AbstractNamedStream(String name)
	{
		this.name = name;
	}

	public abstract String getContentType();

	public final String getName()
	{
		return this.name;
	}

	public abstract byte[] readRange(int offset, int length)throws IOException;
}
