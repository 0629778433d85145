/*
 * Entry packed into 16 bits: the top 3 bits hold the kind code. Indexed kinds keep high in bits 8
 * to 12 and low in bits 0 to 7; other kinds keep low in the lower 13 bits.
 */
package com.spire.pdf.packages;

public class TableEntry5 extends  PdfNodeEncoder
{
	private int low;
	private EntryKind kind;
	private int high;
	
	public TableEntry5()
	{
	}
	
	/**
	 * High stays 0 in this constructor, which fits kinds that store only low.
	 */
	public TableEntry5(EntryKind kind, int low)
	{
		this.kind = kind;
		this.low = low;
	}
	
	
	public TableEntry5(EntryKind kind, int high, int low)
	{
		this.kind = kind;
		this.high = high;
		this.low = low;
	}

	public int getLow()
	{
		return low;
	}

	public void setLow(int low)
	{
		this.low = low;
	}

	public EntryKind getKind()
	{
		return kind;
	}

	public void setKind(EntryKind kind)
	{
		this.kind = kind;
	}
	
	public int getHigh()
	{
		return high;
	}

	public void setHigh(int high)
	{
		this.high = high;
	}


	@Override
	public void write(PdfDataWriter _out)
	{
		int v = 0;
		// Values are not masked, so callers must keep high within 0 to 31 and low within 0 to 255
		// (or within 0 to 8191 for other kinds). With kind code 5, high 3 and low 0x20, v becomes
		// 0xA000 | 0x300 | 0x20 = 0xA320.
		if (getKind() == EntryKind.INDEXED_SECOND || getKind() == EntryKind.INDEXED_FIRST)
			v = ((getKind().getCode() << 13) | (getHigh() << 8) | getLow());
		else
			v  =(getKind().getCode() << 13) | getLow();
		
		_out.writeShort(v);
	}	
	
	@Override
	public void read(InputReader reader)
	{
		// Masking with 0xFFFF drops the sign of the short, so 0xA320 reads as 41760 and shifting
		// right by 13 gives kind code 5.
		int v = reader.readShort() & 0xFFFF;
		setKind(EntryKind.fromCode((v >> 13) & 0x7));
		if (getKind() == EntryKind.INDEXED_SECOND || getKind() == EntryKind.INDEXED_FIRST)
		{
			setHigh((v >> 8) & 0x1F);
			setLow(v & 0xFF);
		}
		else 
			setLow(v & 0x1FFF);
	}

	
}
