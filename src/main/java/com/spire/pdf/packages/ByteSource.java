/*
 * Holds a fixed byte array; subclasses define readBytes, which takes an offset and a maximum
 * count.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class ByteSource extends BaseParser2
{
	public final byte[] data;

	public ByteSource(byte[] data)
	{
		this.data = data;
	}

	public abstract int readBytes(int offset, int maxCount) throws CodecException, IOException;
}
