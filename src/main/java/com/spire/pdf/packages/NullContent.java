package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A content source that writes nothing and supplies no stream or value.
 */
public class NullContent implements CmsContent, DataSource2
{
	/**
	 * The content that this supplies.
	 */
	private final ObjectIdentifier2 content;

	/**
	 * Initialise an instance of this class.
	 */
	public NullContent()
	{
		this(new ObjectIdentifier2(PdfConstants2.NONE.getId()));
	}

	/**
	 * Initialise an instance of this class.
	 *
	 * @param content the content to supply.
	 */
	public NullContent(ObjectIdentifier2 content)
	{
		this.content = content;
	}

	@Override
	public void writeTo(OutputStream out)
		throws IOException, StreamException
	{
		// Null content -- do nothing.
	}

	@Override
	public ObjectIdentifier2 getContent()
	{
		return content;
	}

	@Override
	public Object getValue()
	{
		return null;
	}

	@Override
	public InputStream openStream()
	{
		return null;
	}
}
