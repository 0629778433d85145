/*
 * Writes and reads a container record: a fixed header followed by up to six optional child records
 * in a fixed order. On write, the header goes out first as a placeholder and is rewritten once the
 * total length is known. On read, the header is checked, then each child is read only if the next
 * data matches that child type's default header.
 */
package com.spire.pdf.packages;

public class RecordContainer extends PdfNodeEncoder
{
	private CrossRefSection nameTable;
	private ContainerRecord fontTable;
	private HeaderedRecord postTable;
	private ChainLinkCounter headTable;
	private ItemTable osTable;
	private SegmentRecord cvtTable;
	private PackedHeader locaTable = new PackedHeader();

	/**
	 * Each call builds a new header: version 15, instance 0 and record type 61440. It is used both
	 * for writing and for matching on read.
	 */
	public static Box createDefaultHeader()
	{
		Box header = new Box();
		header.setVersion((short) 15);
		header.setInstance((short) 0);
		header.setRecordType(61440);
		return header;
	}
	public void setFontTable(ContainerRecord value)
	{
		fontTable = value;
	}
	public ItemTable getOsTable()
	{
		return osTable;
	}
	public CrossRefSection getNameTable()
	{
		return nameTable;
	}
	public void setOsTable(ItemTable value)
	{
		osTable = value;
	}
	public PackedHeader getLocaTable()
	{
		return locaTable;
	}
	public ContainerRecord getFontTable()
	{
		return fontTable;
	}
	public void setHeadTable(ChainLinkCounter value)
	{
		headTable = value;
	}

	/** The chain of items the container indexes (its head table), under the name its writers use. */
	public ChainLinkCounter getIndex()
	{
		return getHeadTable();
	}

	/**
	 * Writes the same field as setHeadTable.
	 */
	public void setIndex(ChainLinkCounter value)
	{
		setHeadTable(value);
	}
	public ChainLinkCounter getHeadTable()
	{
		return headTable;
	}
	public void setLocaTable(PackedHeader value)
	{
		locaTable = value;
	}
	public void setPostTable(HeaderedRecord value)
	{
		postTable = value;
	}
	public SegmentRecord getCvtTable()
	{
		return cvtTable;
	}
	public void setNameTable(CrossRefSection value)
	{
		nameTable = value;
	}

	@Override
	public void doAccept(PdfDataWriter writer)
	{
		// A fresh header replaces any stored one on each write, so a header read by doEncode is
		// not written back.
		setLocaTable(createDefaultHeader().toPackedHeader());
		long start = writer.getOutput().getLength();
		// This first write only reserves the header's bytes and is overwritten below.
		getLocaTable().accept(writer);
		// Children are written in this order: name, head, post, cvt, os, font. doEncode checks
		// them in the same order, and null children are left out.
		if (getNameTable() != null)
		{
			getNameTable().accept(writer);
		}
		if (getHeadTable() != null)
		{
			getHeadTable().accept(writer);
		}
		if (getPostTable() != null)
		{
			getPostTable().accept(writer);
		}
		if (getCvtTable() != null)
		{
			getCvtTable().accept(writer);
		}
		if (getOsTable() != null)
		{
			getOsTable().accept(writer);
		}
		if (getFontTable() != null)
		{
			getFontTable().accept(writer);
		}
		long end = writer.getOutput().getLength();
		// rewrite the header now that the total length is known
		writer.getOutput().setPosition(start);
		// The stored length covers everything after the first 8 bytes written. For example, start
		// 100 and end 260 gives 152.
		getLocaTable().setExtra(end - start - 8L);
		getLocaTable().accept(writer);
		// Moving back to the end lets later writes follow this record rather than overwrite its
		// children.
		writer.getOutput().setPosition(end);
	}
	public HeaderedRecord getPostTable()
	{
		return postTable;
	}
	public void setCvtTable(SegmentRecord value)
	{
		cvtTable = value;
	}

	@Override
	public void doEncode(InputReader reader)
	{
		try
		{
			// A header mismatch is only printed, and reading carries on into the header.
			if (!Box.matches(createDefaultHeader(), reader))
			{
				throw new Exception(MessageStrings.decode(""));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		this.getLocaTable().encode(reader);
		try
		{
			// Each child is created only when the next header matches that type's default. The
			// field is set before its encode runs, so a child whose encode throws stays assigned,
			// and the error is printed.
			if (Box.matches(CrossRefSection.createDefaultHeader(), reader))
			{
				this.setNameTable(new CrossRefSection());
				this.getNameTable().encode(reader);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			if (Box.matches(ChainLinkCounter.createDefaultTable(), reader))
			{
				this.setHeadTable(new ChainLinkCounter());
				this.getHeadTable().encode(reader);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			if (Box.matches(HeaderedRecord.createDefaultHeader(), reader))
			{
				this.setPostTable(new HeaderedRecord());
				this.getPostTable().encode(reader);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			if (Box.matches(SegmentRecord.createDefaultBody(), reader))
			{
				this.setCvtTable(new SegmentRecord());
				this.getCvtTable().encode(reader);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			if (Box.matches(ItemTable.createDefaultHeader(), reader))
			{
				this.setOsTable(new ItemTable());
				this.getOsTable().encode(reader);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			if (Box.matches(ContainerRecord.createDefaultHeader(), reader))
			{
				this.setFontTable(new ContainerRecord());
				this.getFontTable().encode(reader);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
