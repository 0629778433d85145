/*
 * Collects named byte tables and writes them out as a font file: a header with the version and
 * table count, a directory with one record per table, then each table's bytes padded to a 4-byte
 * boundary. put and build are aliases of addEntry and toBytes, and toBytes runs write against an
 * in-memory stream.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;

public class EntryTableWriter implements FontTableSink {

	private StringSet entries;
	private int version;

	public EntryTableWriter() {
		entries = new StringSet(true);
	}

	public EntryTableWriter(int version) {
		this.version = version;
		entries = new StringSet(true);
	}

	private void verifyAlignment(ByteWriter2 writer) {
		ByteCodec3.alignStream((ByteSink2) writer.getStream(), 4);
	}

	@Override
	public byte[] toBytes() {
		ByteArrayStream stream = new ByteArrayStream();
		try {
			write(stream);
			byte[] bytes = stream.toByteArray();
			return bytes;
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
	}

	@Override
	public void addEntry(String name, byte[] bytes) {
		entries.addItem(name, bytes);
	}

	/** Adds the table under its tag, as the font transformer names it. */
	public void put(String tag, byte[] table) {
		addEntry(tag, table);
	}

	/** The finished font file, as the font transformer names it. */
	public byte[] build() {
		return toBytes();
	}

	@Override
	public void setVersion(int version) {
		this.version = version;
	}

	@Override
	public void write(ByteSink2 destination) {
		ByteWriter2 writer = new ByteWriter2(destination);
		FontHeader2 content = new FontHeader2();
		content.version = version;
		content.numTables = entries.size();
		content.write(writer);
		// The first table starts after the header plus 16 bytes per directory record. For example,
		// if the stream is 12 bytes long after the header and holds 3 tables, data begins at 12 +
		// 48 = 60. The mask keeps the value as an unsigned 32-bit number.
		long offset = 0xFFFFFFFFL & 
				(destination.getLength() + 16 * entries.size());
		long oldLen = destination.getLength();
		
		// Two cursors alternate here: oldLen marks where the next directory record goes, and
		// offset marks where the next table's data goes. After padding, the stream length becomes
		// the offset of the following table.
		for (DictionaryEntry item : (Iterable<DictionaryEntry>) entries) {
			destination.setPosition(oldLen);
			byte[] data = (byte[]) item.getValue();
			FontTableHeader2 header = new FontTableHeader2();
			
			header.tag = (String) item.getKey();
			header.length = data.length;
			header.offset = offset;
			header.checksum = FontTableHeader2.hashBytes(data);
			header.writeTo(writer);
			
			oldLen = destination.getLength();
			destination.setPosition(offset);
			writer.writeBytesRange(data, 0, data.length);
			verifyAlignment(writer);
			offset = destination.getLength();
		}
	}

	@Override
	public int getVersion() {
		return version;
	}

}
