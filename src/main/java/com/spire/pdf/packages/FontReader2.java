/*
 * Reads a font file's table directory, then single tables from the underlying source. loadEntries
 * parses the header and, when it is valid, reads numTables table records (the count taken as
 * unsigned 16-bit) into entries keyed by tag. loadEntries must run before selectEntry or
 * readEntry, which seek to a table's offset; readEntry then reads that table's length in bytes.
 */
package com.spire.pdf.packages;

public class FontReader2 {
	private CmapInput stream;
	
	private FontHeader2 header;
	private StringSet entries;

	public FontReader2(CmapInput stream) {
		this.stream = stream;
	}
	
	public FontReader2(InputSource source) {
		this.stream = new CmapInput(source);
	}

	public CmapInput getStream() {
		return stream;
	}

	public void requireLoaded() {
		if (!loadEntries()) throw new IllegalStateException(GraphicsStyle.decode(""));
	}
	
	public StringSet getEntries() {
		return entries;
	}
	
	public boolean loadEntries() {
		boolean flag;

		header = FontHeader2.read(stream);
		flag = getHeader().isValid();
		if (flag)
		{
			entries = new StringSet();
			int index = 0;
			while (index < (getHeader().numTables & 0xffff))
			{
				FontTableHeader2 tableHeader = FontTableHeader2.fromStream(stream);
				StringSet entries = getEntries();
				index++;
				entries.addItem(tableHeader.tag, tableHeader);
			}
		}
		return flag;
	}
	
	public byte[] readEntry(String str) {
		selectEntry(str);
		FontTableHeader2 item = (FontTableHeader2)this.entries.get_Item(str);
		long length = item.length & 0xffffffffL;
		// Length is an unsigned 32-bit value; tables over Integer.MAX_VALUE bytes are rejected
		// because readBytes takes an int.
		if (length > Integer.MAX_VALUE) throw new IllegalStateException();
		return stream.readBytes((int)length);
	}

	public void selectEntry(String str) {
		FontTableHeader2 item = (FontTableHeader2)entries.get_Item(str);
		if (item == null) throw new IllegalStateException(StringUtils2.format(ErrorMessages13.decode(""), str));
		stream.getSource().setPosition(item.offset);
	}
	
	public InputSource getSource() {
		return stream.getSource();
	}
	
	public FontHeader2 getHeader() {
		return header;
	}
}
