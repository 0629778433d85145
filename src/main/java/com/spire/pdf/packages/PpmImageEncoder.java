/*
 * Writes three bands of a Context3 as a binary pixel file with a fixed text header and 3 bytes per
 * pixel. The constructor checks the band indices, checks that each band has a bit depth of at most
 * 8 and matching component sizes, and removes any existing file or directory at the path. It then
 * opens the output, records per-band shifts and offsets and writes the header. write() goes
 * through the current tile in strips of 64 rows and hands each strip to write(x, y, width,
 * height), which places each interleaved row at its computed file offset. close() pads the file
 * with zeros to its full size and then drops the output, so no further writes are possible.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.List;

public class PpmImageEncoder extends PixelWriterBase
{
	private FileStream output;
	private byte[] rowBuffer;
	/**
	 * Holds 1 << (depth - 1) per band, for example 128 for an 8-bit band, and this is added to
	 * every sample before clamping.
	 */
	private int[] maxValues = new int[3];
	private int bytesWritten;
	private int[] sourceBands;
	private int[] sampleShifts;
	private IntBitmap pixelRun;

	public PpmImageEncoder(LocalFile file, Context3 source, int redBand, int greenBand,
			int blueBand) throws Exception
	{
		sourceBands = new int[3];
		sampleShifts = new int[3];
		pixelRun = new IntBitmap();
		if (redBand < 0 || redBand >= source.getComponentCount() || greenBand < 0 || greenBand >= source
				.getComponentCount() || blueBand < 0 || blueBand >= source.getComponentCount() || source.getBitDepth(redBand) > 8
				|| source.getBitDepth(greenBand) > 8 || source.getBitDepth(blueBand) > 8)
		{
			throw new ArgumentException(ErrorMessages7.decodeString(""));
		}
		// These component sizes are used only for the band-size check and are replaced by the
		// image size just below.
		width = source.getComponentWidth(redBand);
		height = source.getComponentHeight(redBand);
		if (width != source.getComponentWidth(greenBand) || width != source.getComponentWidth(blueBand) || height != source
				.getComponentHeight(greenBand) || height != source.getComponentHeight(blueBand))
		{
			throw new ArgumentException(List.decodeString(""));
		}
		width = source.getImageWidth();
		height = source.getImageHeight();
		// If the path existed but neither delete branch ran, construction fails before the output
		// is opened.
		boolean overwrite =  FileUtil.isExistingFile(file.getFilePath()) || FileUtils3.isDirectory2(file.getFilePath());
		boolean fileDeleted = false;
        if (FileUtil.isExistingFile(file.getFilePath()))
        {
        	FileUtil.deleteFile(file.getFilePath());
			fileDeleted = true;
        }
        else if (FileUtils3.isDirectory2(file.getFilePath()))
        {
            FileUtils3.deleteFile(file.getFilePath());
			fileDeleted = true;
        }
		if (overwrite && !fileDeleted)
		{
			throw new PdfException(ErrorMessages7.decodeString(""));
		}
		output = OutputFactory.open(file, List.decodeString(""));
		context = source;
		sourceBands[0] = redBand;
		sourceBands[1] = greenBand;
		sourceBands[2] = blueBand;
		sampleShifts[0] = source.getLevelCount(redBand);
		sampleShifts[1] = source.getLevelCount(greenBand);
		sampleShifts[2] = source.getLevelCount(blueBand);
		maxValues[0] = 1 << source.getBitDepth(redBand) - 1;
		maxValues[1] = 1 << source.getBitDepth(greenBand) - 1;
		maxValues[2] = 1 << source.getBitDepth(blueBand) - 1;
		writeHeader();
	}
	public PpmImageEncoder(String filePath, Context3 source, int redBand, int greenBand,
			int blueBand) throws Exception
	{
		this(new LocalFile(filePath), source, redBand, greenBand, blueBand);
	}
	private void writeHeader() throws Exception
	{
		// Positions at offset 0 and then writes a fixed three-byte magic line, the width and
		// height in ASCII separated by a space, and a fixed four-byte maximum-value line.
		// bytesWritten counts all of these bytes, and it becomes the base of every pixel offset.
		output.readFrom(0L, 0);
		output.writeByte((byte)80);
		output.writeByte((byte)54);
		output.writeByte((byte)'\n');
		bytesWritten = 3;
		String intToString = DataConverter.integerToString(width);
		byte[] widthBytes = AsciiEncoding.getInstance().getBytes(intToString);
		byte[] array = widthBytes;
		for (int n = 0, length = array.length; n < length; ++n)
		{
			byte b = array[n];
			output.writeByte(b);
			++bytesWritten;
		}
		output.writeByte((byte)' ');
		++bytesWritten;
		String intToString2 = DataConverter.integerToString(height);
		byte[] heightBytes = AsciiEncoding.getInstance().getBytes(intToString2);
		byte[] array2 = heightBytes;
		for (int length2 = array2.length, k = 0; k < length2; ++k)
		{
			byte b2 = array2[k];
			output.writeByte(b2);
			++bytesWritten;
		}
		output.writeByte((byte)'\n');
		output.writeByte((byte)50);
		output.writeByte((byte)53);
		output.writeByte((byte)53);
		output.writeByte((byte)'\n');
		bytesWritten += 5;
	}

	@Override
	public void write()
	{
		int imageIndex = context.getTileIndex();
		int width = context.getTileComponentWidth(imageIndex, 0);
		int height = context.getTileComponentHeight(imageIndex, 0);
		int n = 0;
		int startY = 0;
		while (n < height)
		{
			// Each strip is 64 rows except the last. For example, a height of 150 gives strips of
			// 64, 64 and 22 rows starting at 0, 64 and 128.
			int rows = (height - startY < 64) ? (height - startY) : 64;
			write(0, startY, width, rows);
			n += 64;
			startY += 64;
		}
	}

	@Override
	public void close()
	{
		// The expected size is header plus width*3*height bytes, so a 10x10 image with a 12-byte
		// header should be 312 bytes. Zeros fill any gap, and a file that is already larger is
		// left as it is because the pad count is then negative.
		if (output.getSize() != width * 3 * height + bytesWritten)
		{
			output.readFrom(output.getSize(), 0);
			int piSize = width * 3 * height + bytesWritten - (int)output.getSize();
			for (int j = piSize; j > 0; --j)
			{
				output.writeByte((byte)0);
			}
		}
		output.closeStream();
		context = null;
		output = null;
		pixelRun = null;
	}

	@Override
	public void write(int x, int y, int width, int height)
	{
		// The offset comes from the red band alone and is applied to all three bands when placing
		// the row.
		int xOffset = context.getComponentOriginX(sourceBands[0]) - (int)PdfMath.ceil(
				context.getImageOriginX() / (double)context.getSubsamplingX(sourceBands[0]));
		int yOffset = context.getComponentOriginY(sourceBands[0]) - (int)PdfMath.ceil(
				context.getImageOriginY() / (double)context.getSubsamplingY(sourceBands[0]));
		// A buffer shorter than the requested row is discarded rather than reused.
		if (pixelRun.data != null && pixelRun.data.length < width)
		{
			pixelRun.data = null;
		}
		if (rowBuffer == null || rowBuffer.length < width * 3)
		{
			rowBuffer = new byte[width * 3];
		}
		for (int l = 0; l < height; l = l + 1)
		{
			for (int n23 = 0; n23 < 3; ++n23)
			{
				int maximum = (1 << context.getBitDepth(sourceBands[n23])) - 1;
				int start = maxValues[n23];
				pixelRun.x = x;
				pixelRun.y = y + l;
				pixelRun.width = width;
				pixelRun.height = 1;
				// Repeat until the source delivers the complete row
				do
				{
					pixelRun = (IntBitmap)context.readTile(pixelRun, sourceBands[n23]);
				}
				while (pixelRun.dirty);
				int shiftCount = sampleShifts[n23];
				if (shiftCount == 0)
				{
					// Fills from the last pixel backwards in steps of 3, starting at slot
					// 3*width-3+n23. With width 2, red lands at 3 then 0, green at 4 then 1, and
					// blue at 5 then 2.
					for (int i = pixelRun.offset + width - 1, end = width * 3 - 1 + n23 -
							2; end >= 0; i--, end -= 3)
					{
						int value = pixelRun.data[i] + start;
						// Clamps to [0, 2^depth - 1], so with an 8-bit band a sample of -130 plus
						// 128 gives 0.
						rowBuffer[end] = (byte)((value < 0) ? 0 : ((value > maximum) ?
								maximum : value));
					}
				}
				else
				{
					for (int i = pixelRun.offset + width - 1, end = width * 3 - 1 + n23 -
							2; end >= 0; i--, end -= 3)
					{
						// Samples are shifted right by the band's level count before the offset is
						// added.
						int value = BitUtil.shiftRight(pixelRun.data[i], shiftCount) + start;
						rowBuffer[end] = (byte)((value < 0) ? 0 : ((value > maximum) ?
								maximum : value));
					}
				}
			}

			// Here this.width is the full image width and the width parameter is the strip width,
			// so each row lands at header + ((row * imageWidth) + column) * 3.
			output.readFrom(bytesWritten + (this.width * (y + yOffset + l) + x + xOffset) *
					3, 0);
			output.write(rowBuffer, 0, width * 3);
		}
	}

	@Override
	public void flush()
	{
		// write() reallocates rowBuffer on its next call.
		rowBuffer = null;
	}
	@Override
	public String toString()
	{
		return ErrorMessages7.decodeString("") + width + "" + height + List.decodeString("") +
				sourceBands[0] + "" + sourceBands[1] + "" + sourceBands[2] +
				ErrorMessages7.decodeString("") + output.toString();
	}
}
