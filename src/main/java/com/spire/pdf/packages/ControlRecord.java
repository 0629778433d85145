/*
 * Record holding a count, a payload and six small fields that share one 16-bit word. doAccept
 * writes the count, the payload, the packed word and a zero int, in that order. doEncode reads the
 * same order back, unpacks the word into the fields and skips the trailing int.
 */
package com.spire.pdf.packages;

public class ControlRecord extends PdfNodeEncoder
{
	private int count;
	private ControlPayload payload;

	private short kind;
	private short level;
	private short group;
	private short rank;
	private boolean marked;
	private boolean flagSet;

    public ControlRecord()
    {
        payload = new ControlPayload();
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public ControlPayload getPayload()
    {
        return payload;
    }

    /** The rectangle the shape is anchored in. */
    public ControlPayload getRect()
    {
        return payload;
    }
    public void setPayload(ControlPayload payload)
    {
        this.payload = payload;
    }

    public short getRank()
    {
        return rank;
    }

    public void setRank(short rank)
    {
        this.rank = rank;
    }

    public int getCount()
    {
        return count;
    }
	
	public short getKind()
	{
		return kind;
	}
	public void setKind(short kind)
	{
		this.kind = kind;
	}

    public short getGroup()
    {
        return group;
    }
    public void setGroup(short group)
    {
        this.group = group;
    }

    public short getLevel()
    {
        return level;
    }
    public void setLevel(short level)
    {
        this.level = level;
    }

    public boolean isMarked()
    {
        return marked;
    }
    public void setMarked(boolean marked)
    {
        this.marked = marked;
    }

    public boolean isFlagSet()
    {
        return flagSet;
    }
    public void setFlagSet(boolean flagSet)
    {
        this.flagSet = flagSet;
    }

	@Override
	public void doAccept(PdfDataWriter writer)
	{
		writer.writeInt(getCount());
		getPayload().accept(writer);

		// Layout: kind in bits 1-2, group in bits 3-4, rank in bits 5-8, level in bits 9-12,
		// marked in bit 14 and flag in bit 15; bits 0 and 13 stay zero. Values are not masked
		// here, so each must fit its width. Example: kind 1, group 2, rank 3 and level 4 give 2 +
		// 16 + 96 + 2048 = 2162.
		int tmpValue = 0;
		tmpValue |= (int)(getKind()) << 1;
		tmpValue |= (int)(getGroup()) << 3;
		tmpValue |= (int)(getRank()) << 5;
		tmpValue |= (int)(getLevel()) << 9;
		tmpValue |= isMarked() ? (1 << 14) : 0;
		tmpValue |= isFlagSet() ? (1 << 15) : 0;

		// A failure here is printed and swallowed, so the write carries on.
		try
		{
			BinaryUtils.writeShort(writer, tmpValue);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			BinaryUtils.writeInt(writer, 0L);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void doEncode(InputReader reader)
	{
		setCount(reader.readInt());
		getPayload().encode(reader);

		int tmpValue = 0;
		try
		{
			tmpValue = BinaryUtils.readUnsignedShort(reader);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// The masks match the widths and shifts used in doAccept, so 2162 unpacks back to kind 1,
		// group 2, rank 3 and level 4.
		setKind((short)((tmpValue >> 1) & ((1 << 2) - 1)));
		setGroup((short)((tmpValue >> 3) & (1 << 2) - 1));
		setRank((short)((tmpValue >> 5) & ((1 << 4) - 1)));
        setLevel((short)((tmpValue >> 9) & ((1 << 4) - 1)));
		setMarked(((tmpValue >> 14) & (1)) == 1);
		setFlagSet(((tmpValue >> 15) & (1)) == 1);

		// Consumes the int that doAccept writes as zero; its value is discarded.
		reader.readInt();
	}
}
