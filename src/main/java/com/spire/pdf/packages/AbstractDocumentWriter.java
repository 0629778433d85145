package com.spire.pdf.packages;

import java.io.OutputStream;

public abstract class AbstractDocumentWriter
{
	private OutputStream stream;
	/**
	 Decodes an obfuscated string by XOR-ing its characters alternately with 1 and 'f', starting from the end.
	/** Hands back a hidden string as it is: this part's strings stay hidden. */
	public static String decodeString(Object blackStr)
	{
		return (String) blackStr;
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
			stream = null;
		}
	}
	public abstract void writeBody(InputSource bodyWriter);
}
