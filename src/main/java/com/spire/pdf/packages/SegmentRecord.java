package com.spire.pdf.packages;

/**
 * Option table record of a shape (0xF122): its packed header (body) followed by its property table.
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

    /** The instance field of the record's header: for a shape, its shape type. */
    public int getType()
    {
        return body.getMidBits();
    }

    /** The record's property table. */
    public RecordTable6 getTable()
    {
        return header;
    }
    public void setTable(RecordTable6 value)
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

		getBody().setMidBits((short)getTable().getKids().size());

		long bytesToFill = writer.getOutput().getPosition();
		
		//Need to fill in the length
		getBody().accept(writer);

		getTable().accept(writer);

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
		setTable(new RecordTable6((int) getBody().getExtra(), getBody().getMidBits()));
		getTable().encode(reader);
	}
}
