/*
 * Builds the whole document body in memory through the subclass's writeBody, then copies that
 * buffer to the destination stream given at construction. writeOut works once, because it drops
 * the stream reference afterwards.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public abstract class AbstractDocumentWriter
{
	private OutputStream stream;
	/**
	 Decodes an obfuscated string by XOR-ing its characters alternately with 1 and 'f', starting from the end.
	*/
	public static String decodeString(Object blackStr)
	{
		blackStr = (String)blackStr;
		char[] chars = new char[ ((String) blackStr).length()];
		for (int i = chars.length - 1; i >= 0; --i)
		{
			chars[i] = (char)(((String)blackStr).charAt(i) ^ (1));
			--i;
			if (i < 0)
				break;
			chars[i] = (char)(((String)blackStr).charAt(i) ^ ('f'));
		}
		return new String(chars);
	}
	public AbstractDocumentWriter(OutputStream destination)
	{
		stream = destination;
	}
	public void writeOut()
	{
		ByteArrayStream bodyWriter = new ByteArrayStream();
		try
		{
			writeBody(bodyWriter);
			DocumentWriter3.writeTo(bodyWriter,stream);
		}
		finally
		{
			bodyWriter.close();
			// Clearing the destination means a second writeOut call passes a null destination to
			// DocumentWriter3.writeTo.
			stream = null;
		}
	}
	public abstract void writeBody(InputSource bodyWriter);
}
