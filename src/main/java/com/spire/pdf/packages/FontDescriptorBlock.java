package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that moves the viewport origin by an offset (function 0x0211): the offset,
 * stored as two 16-bit values, y first.
 */
public final class FontDescriptorBlock extends AbstractProtocolMessage
{
	/** The offset the origin is moved by. */
	public IntPoint origin;

	public FontDescriptorBlock()
	{
		this.origin = new IntPoint();
	}

	public FontDescriptorBlock(int coordinate, int width)
	{
		this.origin = new IntPoint(coordinate, width);
	}

	@Override
	public int getPosition()
	{
		return 0x211;
	}

	@Override
	public int readFrom(byte[] buf, int offset)
	{
		ByteCodec2.writeShort(buf, offset, (short) this.origin.y);
		ByteCodec2.writeShort(buf, offset + 2, (short) this.origin.x);
		return offset + 4;
	}

	@Override
	public void write(byte[] rawData, int startOffset, int dataLength) throws PdfException9, IOException
	{
		this.origin = new IntPoint(ByteCodec2.readShort(rawData, startOffset + 2), ByteCodec2.readShort(rawData, startOffset));
	}

	@Override
	public int getBodyLength()
	{
		return 4;
	}

	@Override
	public void process(PdfContentProcessor processor, ContentContext context, int depth) throws PdfException9
	{
		processor.translateOrigin(origin.x, origin.y);

		super.process(processor, context, depth);
	}
}
