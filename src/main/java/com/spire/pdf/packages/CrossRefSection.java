/*
 * Reads and writes a record made of a packed header, a table and a footer, in that order both
 * ways. Writing replaces the header with one built from createDefaultHeader and sets its extra
 * length from the table first, while reading first checks the stream against that default header.
 */
package com.spire.pdf.packages;

public class CrossRefSection extends PdfNodeEncoder {
	/**
	 * Builds the record header expected at the start of this section.
	 */
	public static Box createDefaultHeader() {
		Box blockHeader = new Box();
		blockHeader.setVersion((short)0);
		blockHeader.setInstance((short)0);
		
		blockHeader.setRecordType(0xf006);
		return blockHeader;
	}
	
	
	public CrossRefSection() {
		header = new PackedHeader();
		table = new LongQuadRecord();
		footer = new OffsetRange();
	}

	private OffsetRange footer;


	public PackedHeader getHeader() {
		return header;
	}


	public LongQuadRecord getTable() {
		return table;
	}

	public void setHeader(PackedHeader header) {
		this.header = header;
	}
	
		@Override
	public void doAccept(PdfDataWriter writeAt) {
		Box blockHeader = CrossRefSection.createDefaultHeader();
		setHeader(blockHeader.toPackedHeader());
		// Extra is 16 plus 8 for each table value beyond the first, so getSecondValue() of 3 gives
		// 16 + 8 * 2 = 32.
		getHeader().setExtra(8L * (1 + 1) + 8L * (getTable().getSecondValue() - 1L));
		getHeader().writeTo(writeAt);
		getTable().writeTo(writeAt);
		getFooter().writeTo(writeAt);
	}

	public OffsetRange getFooter() {
		return footer;
	}

	@Override
	public void doEncode(InputReader reader) {
		try {
			// A header mismatch only prints a stack trace here, and reading still goes on with
			// header, table and footer.
			if (!Box.matches(CrossRefSection.createDefaultHeader(), reader))
				throw new Exception(RecordStringDecoder.decodeString(""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		getHeader().readFrom(reader);
		getTable().readFrom(reader);
		getFooter().readFrom(reader);
	}


	private PackedHeader header;
	private LongQuadRecord table;
}
