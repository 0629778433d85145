/*
 * Turns a source URI into a byte stream for an InputSource request. A local, readable URI with a
 * non-empty query has its file path cleaned, is read from disk into a ByteArrayStream, and its
 * file handle is closed. A null source and a URI with an authority both yield an empty stream.
 */
package com.spire.pdf.packages;

public class DocumentSourceLoader extends UriResolver2 {

	// Strips the marker strings from the path
	private String normalizeText(String text) {

		text=StringUtils2.replaceText(text,StringTable.decodeString(""),"");
		text=StringUtils2.replaceText(text,TextTable.decodeString(""),"");

		text=StringUtils2.replaceText(text,StringTable.decodeString(""),"");
		text=StringUtils2.replaceText(text,TextTable.decodeString(""),"");

		// Unlike the other replacements, this one substitutes a space rather than nothing.
		text=StringUtils2.replaceText(text,StringTable.decodeString("")," ");
		text=StringUtils2.replaceText(text,TextTable.decodeString(""),"");

		return text;

	}

	@Override
	public Object resolveWith(ContentStream5 source, String name, RuntimeType2 type)
	{
		if (source == null) {
			return new ByteArrayStream();
		}
		// A null type counts as a request for InputSource, so only that type or null gets past the
		// next check.
		if (type == null) {
			type = TypeUtil.forClass(InputSource.class);
		}
		if (!type.equals(TypeUtil.forClass(InputSource.class)))
		{
			throw new MalformedError(TextTable.decodeString(""));
		}
		if (!source.isReadable())
		{
			throw new ArgumentException(StringTable.decodeString(""), TextTable.decodeString(""));
		}
		else
		{
			if (source.getAuthority().equals(""))
			{
				// A query equal to StringUtils2.EMPTY is rejected even though the file is opened
				// by its path.
				if (StringUtils2.EMPTY.equals(source.getQuery()))
				{
					throw new ArgumentException(StringTable.decodeString(""),
							TextTable.decodeString(""));
				}
				else
				{
					// The path comes from getFilePath after normalizeText. The finally block
					// disposes the stream even when loading throws.
					FileStream fs = new FileStream(normalizeText(source.getFilePath()), 3, 1, 1, 131072);
					try
					{
						ByteArrayStream bs = DocumentWriter3.load(fs);
						return bs;
					}
					finally{
						fs.dispose();
					}
				}
			}
			else
			{
                    return new ByteArrayStream();
			}
		}
	}

	@Override
	public ContentStream5 resolveUri(ContentStream5 baseUri, String relativeUri) {
		return super.resolveUri(baseUri, relativeUri);
	}

}
