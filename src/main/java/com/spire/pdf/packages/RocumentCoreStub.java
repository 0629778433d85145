/*
 * Builds a whole BMP file in one byte array and writes it to the output in a single call.
 * setOutput must be given an InputSource before writeHeader is called, or writeHeader throws.
 * writeHeader casts the request's content to Image and reads it pixel by pixel through getRgb. The
 * four parameter methods each return null.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The BMP image writer: a Windows bitmap of the image (BITMAPFILEHEADER, a 40-byte
 * BITMAPINFOHEADER, then the rows bottom-up, each padded to four bytes), with 32-bit BGRA pixels
 * where the image has alpha and 24-bit BGR pixels otherwise.
 */
public class RocumentCoreStub extends BaseWriter
{
	private static final int FILE_HEADER_SIZE = 14;
	private static final int INFO_HEADER_SIZE = 40;
	/** 96 dpi in pixels per metre. */
	private static final int PIXELS_PER_METRE = 3780;

	private InputSource streamTarget = null;

	public RocumentCoreStub(WriterConfig configuration)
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
		boolean alpha = image.getColorModel().hasAlpha();
		int bytesPerPixel = alpha ? 4 : 3;
		// Rounds each row up to a multiple of four bytes: a width of 5 at 3 bytes a pixel gives 15
		// + 3 = 18, masked to 16.
		int rowSize = (width * bytesPerPixel + 3) & ~3;
		int imageSize = rowSize * height;
		byte[] data = new byte[FILE_HEADER_SIZE + INFO_HEADER_SIZE + imageSize];
		data[0] = 'B';
		data[1] = 'M';
		// Offset 2 holds the total file size, and offset 10 holds where the pixels start (14 + 40
		// = 54).
		putInt(data, 2, data.length);
		putInt(data, 10, FILE_HEADER_SIZE + INFO_HEADER_SIZE);
		putInt(data, 14, INFO_HEADER_SIZE);
		putInt(data, 18, width);
		putInt(data, 22, height);
		putShort(data, 26, 1);
		putShort(data, 28, bytesPerPixel * 8);
		putInt(data, 34, imageSize);
		putInt(data, 38, PIXELS_PER_METRE);
		putInt(data, 42, PIXELS_PER_METRE);
		int pos = FILE_HEADER_SIZE + INFO_HEADER_SIZE;
		// Starts from the last image row, so the first row stored in the file is the bottom of the
		// image.
		for (int y = height - 1; y >= 0; y--)
		{
			int rowStart = pos;
			for (int x = 0; x < width; x++)
			{
				int argb = image.getRgb(x, y);
				// Stores the low byte first, so each pixel comes out as blue, green, red, then
				// alpha.
				data[pos++] = (byte) argb;
				data[pos++] = (byte) (argb >> 8);
				data[pos++] = (byte) (argb >> 16);
				if (alpha)
				{
					data[pos++] = (byte) (argb >>> 24);
				}
			}
			// Jumps to the next row start; the padding bytes stay zero from the array's creation.
			pos = rowStart + rowSize;
		}
		streamTarget.write(data, 0, data.length);
	}

	/**
	 * Writes the value little-endian, least significant byte first.
	 */
	private static void putInt(byte[] data, int offset, int value)
	{
		data[offset] = (byte) value;
		data[offset + 1] = (byte) (value >> 8);
		data[offset + 2] = (byte) (value >> 16);
		data[offset + 3] = (byte) (value >> 24);
	}

	private static void putShort(byte[] data, int offset, int value)
	{
		data[offset] = (byte) value;
		data[offset + 1] = (byte) (value >> 8);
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
		// A null target leaves any earlier target in place; any other type is rejected.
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
