package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The PNM image writer: a binary Netpbm pixmap (P6) of the image, its header giving the width,
 * the height and the largest sample value 255, then three bytes (red, green, blue) a pixel,
 * row after row from the top. Alpha is dropped.
 */
public class PnmImageWriter extends BaseWriter
{
	private InputSource streamTarget = null;

	public PnmImageWriter(WriterConfig configuration)
	{
		super(configuration);
	}

	@Override
	public void writeHeader(ElementBase imageResource, ImageRequest request, WriteOptions options) throws IOException
	{
		if (streamTarget == null)
		{
			throw new InvalidStateException("No output set");
		}
		if (request == null)
		{
			throw new IllegalArgumentException("request");
		}
		Image image = (Image) request.getContent();
		int width = image.getWidth();
		int height = image.getHeight();
		byte[] header = ("P6\n" + width + " " + height + "\n255\n").getBytes(StandardCharsets.US_ASCII);
		byte[] data = new byte[header.length + width * height * 3];
		System.arraycopy(header, 0, data, 0, header.length);
		int pos = header.length;
		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++)
			{
				int argb = image.getRgb(x, y);
				data[pos++] = (byte) (argb >> 16);
				data[pos++] = (byte) (argb >> 8);
				data[pos++] = (byte) argb;
			}
		}
		streamTarget.write(data, 0, data.length);
	}

	@Override
	public ElementBase getPrimaryParams(WriteOptions options)
	{
		return null;
	}

	@Override
	public ElementBase createDefaultParams(TextRun5 resource, WriteOptions options)
	{
		return null;
	}

	@Override
	public ElementBase transformParams(ElementBase resource, TextRun5 currentNode, WriteOptions options)
	{
		return null;
	}

	@Override
	public ElementBase prepareParams(ElementBase resource, WriteOptions options)
	{
		return null;
	}

	@Override
	public void setOutput(Object targetStream)
	{
		if (targetStream instanceof InputSource)
		{
			streamTarget = (InputSource) targetStream;
		}
		else if (targetStream != null)
		{
			throw new IllegalArgumentException("output");
		}
	}
}
