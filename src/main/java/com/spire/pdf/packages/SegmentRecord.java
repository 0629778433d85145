package com.spire.pdf.packages;

/**
 * Record written as a packed header (body) followed by a record table (header).
 */
public class SegmentRecord extends PdfNodeEncoder
{
    private RecordTable6 header;
	private PackedHeader body;

    public SegmentRecord()
    {
        body = new PackedHeader();
    }

    public PackedHeader getBody()
    {
        return body;
    }
    public void setBody(PackedHeader value)
    {
        body = value;
    }

    public RecordTable6 getHeader()
    {
        return header;
    }
    public void setHeader(RecordTable6 value)
    {
        header = value;
    }

    public static Box createDefaultBody()
    {
        Box header = new Box();
        header.setVersion((short)3);
        header.setRecordType((int) 0xF122);
        return header;
    }

	@Override
	public void doAccept(PdfDataWriter writer)
	{
		setBody(createDefaultBody().toPackedHeader());

		getBody().setMidBits((short)getHeader().getKids().size());

		long bytesToFill = writer.getOutput().getPosition();
		
		//Need to fill in the length
		getBody().accept(writer);

		getHeader().accept(writer);

		long endSize = writer.getOutput().getPosition();

		//Go back and fill in the length
		writer.getOutput().setPosition(bytesToFill);
		getBody().setExtra(endSize - bytesToFill - 8L);
		getBody().accept(writer);

		//Put the stream back
		writer.getOutput().setPosition(endSize);
	}

	@Override
	public void doEncode(InputReader reader)
	{
		try
		{
			boolean headerSizeCorrect = Box.matches(createDefaultBody(), reader);
			if(!headerSizeCorrect)
				throw new Exception(Labels.decodeString(""));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		getBody().encode(reader);
		setHeader(new RecordTable6((int) getBody().getExtra(), getBody().getMidBits()));
		getHeader().encode(reader);
	}
}
