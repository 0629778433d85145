/*
 * Reports the inherited byte length as its size and reads single values from the buffer by index.
 */
package com.spire.pdf.packages;

public final class StreamBitReader extends BaseFilter
{
	public StreamBitReader(PageContext var1, AnnotationSettings var2)
	{
		super(var1, var2);
	}

	public int getSize()
	{
		return getByteLength() / 1;
	}

	public int readValue(int var1)
	{
		return buffer.readAt(var1);
	}
}
