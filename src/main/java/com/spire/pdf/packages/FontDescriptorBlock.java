package com.spire.pdf.packages;

public final class FontDescriptorBlock extends PositionedRecord
{
	public FontDescriptorBlock()
	{
	}

	public FontDescriptorBlock(int coordinate, int width)
	{
		super(coordinate, width);
	}

	@Override
	public int getRecordType()
	{
		return 0x211;
	}

	@Override
	public void writeBody(PdfContentProcessor processor, ContentContext context, int depth) throws PdfException9
	{
		processor.translateOrigin(origin.nestingDepth, origin.y);

		super.writeBody(processor, context, depth);
	}
}
