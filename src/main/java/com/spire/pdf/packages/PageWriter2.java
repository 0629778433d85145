/*
 * Turns an image stamp into an embedded stream plus a named entry, both written through the
 * content writer of the ResourceRegistry. createAppearance takes a fresh id from the registry,
 * derives an identifier and a reference name from it, renders the image into a buffer, filters it
 * through the stamp's encoder when one exists, and writes the bytes. It then writes an array
 * holding a fixed 1, the image bounds, a new AffineMatrix8 and a text block built by
 * buildAppearanceString. Callers get back the reference name.
 */
package com.spire.pdf.packages;

public class PageWriter2
{
	private ResourceRegistry context;

	public PageWriter2(ResourceRegistry context)
	{
		this.context = context;
	}

	/**
	 * Looked up on every call rather than cached, so it always follows the registry's current
	 * owner.
	 */
	private PdfContentWriter getContentWriter()
	{
		return context.getOwner();
	}

	private String buildAppearanceString(ImageRenderer2 stamp, String identifier)
	{
		StringBuilder sb = new StringBuilder();
		StrBuilder.appendLineTo(sb, MessageCatalog2.decodeString(""));
		StrBuilder.appendLineTo(sb, MessageResolver.decodeString(""));
		StrBuilder.appendFormatTo(sb, MessageCatalog2.decodeString(""), identifier);
		StrBuilder.appendNewLineTo(sb);
		StrBuilder.appendLineTo(sb, MessageResolver.decodeString(""));
		StrBuilder.appendFormatTo(sb, MessageCatalog2.decodeString(""), HexFormat.formatDouble(stamp.getImage().getWidth()), HexFormat.formatDouble(stamp.getImage().getHeight()));
		StrBuilder.appendNewLineTo(sb);
		// Indexed images list their whole palette; the count written first is the highest index,
		// so a 16-color palette writes 15.
		if (stamp.getPixelFormat() == ColorSpaceType.getIndexed())
		{
			String paramColor = MessageResolver.decodeString("");
			StrBuilder.appendFormatTo(sb, paramColor, stamp.getIndexes().length - 1);
			StrBuilder.appendIfNotNull(sb, "");

			// palette entries as red, green and blue components
			for (int i = 0; i < stamp.getIndexes().length; i++)
			{
				StrBuilder.appendFormatTo(sb, "", stamp.getIndexes()[i].getRed());
				StrBuilder.appendFormatTo(sb, "", stamp.getIndexes()[i].getGreen());
				StrBuilder.appendFormatTo(sb, "", stamp.getIndexes()[i].getBlue());
				// A single space separates one palette entry from the next.
				StrBuilder.appendIfNotNull(sb, " ");
			}
			StrBuilder.appendIfNotNull(sb, "");
			StrBuilder.appendLineTo(sb, MessageCatalog2.decodeString(""));
		}
		else
		{
			// Other color spaces are written by name only, with no palette.
			StrBuilder.appendFormatTo(sb, MessageResolver.decodeString(""), stamp.getPixelFormat().getName());
			StrBuilder.appendLineTo(sb, MessageCatalog2.decodeString(""));
		}
		StrBuilder.appendIfNotNull(sb, "");
		StrBuilder.appendLineTo(sb, MessageResolver.decodeString(""));
		StrBuilder.appendFormatTo(sb, MessageCatalog2.decodeString(""), stamp.getImage().getWidth());
		StrBuilder.appendFormatTo(sb, MessageResolver.decodeString(""), stamp.getImage().getHeight());
		StrBuilder.appendFormatTo(sb, MessageCatalog2.decodeString(""), stamp.getImage().getWidth(), stamp.getImage().getHeight());
		StrBuilder.appendFormatTo(sb, MessageResolver.decodeString(""), identifier);
		StrBuilder.appendFormatTo(sb, MessageCatalog2.decodeString(""), stamp.getBitDepth());
		if (stamp.getPixelFormat() == ColorSpaceType.getIndexed())
		{
			StrBuilder.appendNewLineTo(sb);
			// Writes 2^bitDepth - 1, the largest value the bit depth can hold; for example, 8 bits
			// gives 255.
			StrBuilder.appendFormatTo(sb, MessageResolver.decodeString(""), Math.pow(2.0, stamp.getBitDepth()) - 1.0);
		}
		else
		{
			StrBuilder.appendLineTo(sb, MessageCatalog2.decodeString(""));
		}
		StrBuilder.appendLineTo(sb, "");
		StrBuilder.appendLineTo(sb, "");
		StrBuilder.appendLineTo(sb, MessageResolver.decodeString(""));
		StrBuilder.appendLineTo(sb, MessageCatalog2.decodeString(""));
		return sb.toString();
	}

	public String createAppearance(ImageRenderer2 stamp)
	{
		// Both names come from one id, so they always pair up; each call uses up a new id.
		int id = context.nextId();
		String identifier = StringUtils2.format(MessageCatalog2.decodeString(""), id);
		String referenceName = StringUtils2.format(MessageResolver.decodeString(""), id);
		ByteArrayStream buffer = new ByteArrayStream();
		try
		{
			try
			{
				// A rendering failure does not propagate: stamp is replaced, so the later size,
				// format and depth reads also come from the fallback image.
				stamp.render(buffer);
			}
			catch (Exception e)
			{
				// fall back to the built-in resource image
				stamp = ImageRenderer2.forPattern(context, ByteCodec3.readResourceBytes(), null);
				// If the fallback also fails, the exception escapes, and the outer finally still
				// closes the buffer.
				stamp.render(buffer);
			}
			ContentFilter2 encoder = stamp.createEncoder();
			byte[] content;
			// Without an encoder the raw rendered bytes are written unchanged and null is passed
			// on as the encoder.
			if (encoder != null)
			{
				ByteArrayStream filtered = new ByteArrayStream();
				try
				{
					// The filter stream writes into filtered, whose bytes are then read back as
					// the content.
					encoder.createStreamFilter(filtered).write(buffer.toByteArray(), 0, (int)buffer.getSize());
					content = ByteCodec3.readAllBytes(filtered);
				}
				finally
				{
					if(filtered != null)
						filtered.close();
				}
			}
			else
			{
				content = ByteCodec3.readAllBytes(buffer);
			}
			// The stream is written before the entry below, which refers to it through the same
			// identifier.
			getContentWriter().writeFontDescriptor(content, encoder, identifier);
		}
		finally
		{
			if(buffer != null)
				buffer.close();
		}
		getContentWriter().writeNamedPair(MessageCatalog2.decodeString(""), referenceName);
		// beginArray and endArray must pair up around the named values.
		getContentWriter().beginArray();
		getContentWriter().writeNamedInt(MessageResolver.decodeString(""), 1);
		getContentWriter().writeNamedMatrix(MessageCatalog2.decodeString(""), new RectF2(0f, 0f, stamp.getImage().getWidth(), stamp.getImage().getHeight()));
		getContentWriter().writeNamedRect(MessageResolver.decodeString(""), new AffineMatrix8());
		getContentWriter().writeNamedString(MessageCatalog2.decodeString(""), buildAppearanceString(stamp, identifier));
		getContentWriter().endArray();
		getContentWriter().writeLine(MessageResolver.decodeString(""));
		return referenceName;
	}
}
